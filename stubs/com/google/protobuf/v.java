// Stand-in for a shrunk library class (com.google.protobuf.v) that no package serves.
// Own code, written from its callers.
package com.google.protobuf;

/**
 * A message holding one long value.
 */
public final class v {

    private long value;

    /**
     * Returns a new instance holding the default value, 0.
     */
    public static v K() {
        return new v();
    }

    /**
     * Sets the value of message.
     */
    public static void L(v message, long value) {
        message.value = value;
    }

    /**
     * Clears the value of message back to 0.
     */
    public static void M(v message) {
        message.value = 0L;
    }

    public long getValue() {
        return value;
    }
}
