/*
 * Pairs a byte array with a writer built on this payload; lookup and reader start null.
 */
package app.core;

public final class Payload {
    /**
     * In base 36 these keys are "0", "1" and "2".
     */
    public static final String KEY_0 = Integer.toString(0, 36);
    public static final String KEY_1 = Integer.toString(1, 36);
    public static final String KEY_2 = Integer.toString(2, 36);

    public final byte[] bytes;
    public ItemLookup lookup;
    public PayloadReader reader;
    public final PayloadWriter writer;

    public Payload(byte[] bytes) {
        this.bytes = bytes;
        this.writer = new PayloadWriter(this);
    }
}
