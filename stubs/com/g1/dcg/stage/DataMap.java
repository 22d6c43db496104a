// Host stand-in.
package com.g1.dcg.stage;

public class DataMap extends java.util.LinkedHashMap<String, Object> {
}
