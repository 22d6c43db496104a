// Host stand-in.
package com.g1.dcg.stage.metadata;

import java.util.ArrayList;
import java.util.List;

public class StageInterface {
    private String name;
    private final List<String> options = new ArrayList<>();
    private final List<Port> inputPorts = List.of(new Port()), outputPorts = List.of(new Port());
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public List<String> getOptions() { return options; }
    public List<Port> getInputPorts() { return inputPorts; }
    public List<Port> getOutputPorts() { return outputPorts; }

    public static class Port {
        private final List<String> fields = new ArrayList<>();
        public Port getSchema() { return this; }
        public List<String> getFields() { return fields; }
    }
}
