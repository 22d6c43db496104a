// Host stand-in.
package com.g1.dcg.stage;

public interface InputPort {
    DataMap read();
}
