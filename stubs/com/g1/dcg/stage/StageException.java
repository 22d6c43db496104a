// Host stand-in.
package com.g1.dcg.stage;

public class StageException extends Exception {
}
