// Host stand-in.
package com.g1.dcg.stage;

public record StageContext(InputPort inputPort, OutputPort outputPort) {
    public InputPort getInputPort(int index) { return inputPort; }
    public OutputPort getOutputPort(int index) { return outputPort; }
}
