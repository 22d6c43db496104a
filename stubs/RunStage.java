// Host stand-in: runs the stage on JSON records read from standard input, one a line.
import com.fasterxml.jackson.databind.ObjectMapper;
import com.g1.dcg.stage.DataMap;
import com.g1.dcg.stage.StageContext;
import com.g1.dcg.stage.metadata.StageInterface;
import com.pb.spectrum.platform.stages.externalws.runtime.invoker.WebServiceInvoker;
import com.pb.spectrum.platform.stages.externalws.runtime.stage.ExternalWSStage;

import java.util.Iterator;
import java.util.List;

public class RunStage {
    /** Args: the service URL, its input fields and its output fields, each list comma-separated. */
    public static void main(String[] args) throws Exception {
        ExternalWSStage stage = new ExternalWSStage();
        stage.setInvoker(new WebServiceInvoker(args[0], List.of(args[1].split(",")), List.of(args[2].split(","))));
        StageInterface stageInterface = new StageInterface();
        stage.updateInterface(stageInterface);
        System.out.println(stageInterface.getOutputPorts().get(0).getFields());
        Iterator<DataMap> records = new ObjectMapper().readerFor(DataMap.class).readValues(System.in);
        stage.execute(new StageContext(() -> records.hasNext() ? records.next() : null, System.out::println));
    }
}
