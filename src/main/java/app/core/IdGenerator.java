/*
 * Hands out numeric ids, optionally prefixed with a number and "/": generateNewId2 yields firstId
 * first, then adds step on each call, and idText holds the formatted current id.
 */
package app.core;

public final class IdGenerator {
    public final String prefix;
    public final int firstId;
    public final short step;
    public int currentId;
    public String idText;

    public IdGenerator(int prefix, int seed, int step) {
        super();
        if (prefix != Integer.MIN_VALUE) {
            this.prefix = TextConcat.concat(prefix, "/");
        } else {
            this.prefix = "";
        }
        this.firstId = seed;
        this.step = (short) step;
        // Integer.MIN_VALUE marks no id yet, as it marks no prefix above; step is truncated to
        // short, so 70000 becomes 4464, and the two-argument form with 100 and 5 yields 100, 105,
        // 110.
        this.currentId = Integer.MIN_VALUE;
        this.idText = "";
    }

    public final void generateNewId2() {
        int nextId = this.currentId;
        if (nextId == Integer.MIN_VALUE) {
            nextId = this.firstId;
        } else {
            nextId += this.step;
        }
        this.currentId = nextId;
        this.idText = this.prefix + this.currentId;
    }

    public final void ensureGenerated() {
        if (this.currentId == Integer.MIN_VALUE) {
            Logger3.fail("generateNewId() must be called before retrieving ids.");
        }
    }

    public IdGenerator(int itemId, int step) {
        this(Integer.MIN_VALUE, itemId, step);
    }
}
