// Host stand-in.
package com.g1.dcg.stage;

public interface OutputPort {
    void write(DataMap dataMap);
}
