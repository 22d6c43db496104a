// Host stand-in.
package com.g1.dcg.stage.annotations;

public @interface DataflowStage {
}
