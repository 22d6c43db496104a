// Host stand-in.
package com.g1.dcg.stage;

public class StageMetadataException extends Exception {
}
