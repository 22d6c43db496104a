package com.pb.spectrum.platform.stages.externalws.runtime.stage;

import com.g1.dcg.stage.DataMap;
import com.g1.dcg.stage.DynamicStage;
import com.g1.dcg.stage.InputPort;
import com.g1.dcg.stage.OutputPort;
import com.g1.dcg.stage.StageContext;
import com.g1.dcg.stage.StageException;
import com.g1.dcg.stage.StageMetadataException;
import com.g1.dcg.stage.annotations.DataflowStage;
import com.g1.dcg.stage.metadata.StageInterface;
import com.pb.spectrum.platform.stages.externalws.runtime.invoker.WebServiceInvoker;

import java.util.List;

/**
 * Dataflow stage that invokes an external web service for each record.
 */
@DataflowStage
public class ExternalWSStage implements DynamicStage {

    private WebServiceInvoker invoker;

    /**
     * Provides the configured service invoker to the stage.
     * @param invoker A configured service invoker.
     */
    public void setInvoker(WebServiceInvoker invoker) {

        this.invoker = invoker;
    }

    /**
     * Provides implementation of stage interface configuration.
     * @param stageInterface The stage interface.
     */
    public void updateInterface(StageInterface stageInterface) throws StageMetadataException {

        assert stageInterface != null : "stageInterface cannot be null";

        // setInvoker must have been called first. The assert only runs when assertions are
        // enabled.
        StageInterface modelStageInterface = invoker.getStageInterface();

        stageInterface.setName(modelStageInterface.getName());
        stageInterface.getOptions().addAll(modelStageInterface.getOptions());
        // Fields are appended to those already present, and both interfaces need at least one
        // input and one output port.
        stageInterface.getInputPorts().get(0).getSchema().getFields().addAll(
                modelStageInterface.getInputPorts().get(0).getSchema().getFields());
        stageInterface.getOutputPorts().get(0).getSchema().getFields().addAll(
                modelStageInterface.getOutputPorts().get(0).getSchema().getFields());
    }

    /**
     * Reads each record, invokes the service with it, and writes the results to the output port.
     * A failed record is written with status fields describing the error.
     * @param context The stage context
     */
    public void execute(StageContext context) throws StageException {

        assert invoker != null : "invoker cannot be null";

        InputPort inputPort = context.getInputPort(0);
        OutputPort outputPort = context.getOutputPort(0);

        DataMap dataMap;
        // A null read means the input is exhausted.
        while ((dataMap = inputPort.read()) != null) {

            // Each record has its own try block, so a failing call writes that record as failed
            // and the loop continues with the next one.
            try {
                List<DataMap> results = invoker.invoke(dataMap);
                // A null or empty result writes nothing for this record.
                if (results != null)
                    results.forEach(outputPort::write);
            } catch (Exception e) {
                // The input record itself is written back with the status fields added. The
                // message may be null, leaving the description empty.
                dataMap.put("Status", "F");
                dataMap.put("Status.Code", e.getClass().getSimpleName());
                dataMap.put("Status.Description", e.getMessage());
                outputPort.write(dataMap);
            }
        }
    }
}
