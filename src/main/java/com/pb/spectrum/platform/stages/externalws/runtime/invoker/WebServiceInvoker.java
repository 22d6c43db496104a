package com.pb.spectrum.platform.stages.externalws.runtime.invoker;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.g1.dcg.stage.DataMap;
import com.g1.dcg.stage.metadata.StageInterface;

import java.net.URI;
import java.net.URLEncoder;
import java.util.List;

/** A web service, with the fields it takes and gives. */
public record WebServiceInvoker(String url, List<String> inputFields, List<String> outputFields) {

    /**
     * @return An interface named by the URL, with the service's fields.
     */
    public StageInterface getStageInterface() {

        StageInterface stageInterface = new StageInterface();
        stageInterface.setName(url);
        stageInterface.getInputPorts().get(0).getFields().addAll(inputFields);
        stageInterface.getOutputPorts().get(0).getFields().addAll(outputFields);
        return stageInterface;
    }

    /**
     * Calls the service with the record's input fields as the query.
     * @param dataMap The record.
     * @return Each object returned, with the record's fields it lacks.
     */
    public List<DataMap> invoke(DataMap dataMap) throws Exception {

        StringBuilder query = new StringBuilder();
        for (String field : inputFields)
            query.append(query.length() == 0 ? '?' : '&').append(field).append('=')
                    .append(URLEncoder.encode(String.valueOf(dataMap.get(field)), "UTF-8"));
        DataMap[] results = new ObjectMapper().readValue(
                URI.create(url + query).toURL().openStream(), DataMap[].class);
        for (DataMap result : results)
            dataMap.forEach(result::putIfAbsent);
        return List.of(results);
    }
}
