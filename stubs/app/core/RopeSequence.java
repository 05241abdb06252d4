package app.core;

// Stand-in for protobuf's RopeByteString: the concatenation of two byte sequences, kept as a tree.
public final class RopeSequence extends ByteSequence {
    /**
     * The least length a balanced rope of each depth has: the Fibonacci numbers from 1, 1 up to the
     * largest below Integer.MAX_VALUE, then Integer.MAX_VALUE.
     */
    public static final int[] MIN_LENGTH_BY_DEPTH;

    static {
        java.util.ArrayList<Integer> lengths = new java.util.ArrayList<>();
        int previous = 1;
        int current = 1;
        while (current > 0) {
            lengths.add(current);
            int next = previous + current;
            previous = current;
            current = next;
        }
        lengths.add(Integer.MAX_VALUE);
        MIN_LENGTH_BY_DEPTH = new int[lengths.size()];
        for (int i = 0; i < MIN_LENGTH_BY_DEPTH.length; i++) {
            MIN_LENGTH_BY_DEPTH[i] = lengths.get(i);
        }
    }

    public final ByteSequence left;
    public final ByteSequence right;
    public final int totalLength;
    public final int depth;

    public RopeSequence(ByteSequence left, ByteSequence right) {
        this.left = left;
        this.right = right;
        this.totalLength = left.size() + right.size();
        this.depth = Math.max(left.treeDepth(), right.treeDepth()) + 1;
    }

    /** The least length of a balanced rope of the depth; Integer.MAX_VALUE past the table. */
    public static int minLengthForDepth(int depth) {
        if (depth >= MIN_LENGTH_BY_DEPTH.length) {
            return Integer.MAX_VALUE;
        }
        return MIN_LENGTH_BY_DEPTH[depth];
    }

    @Override
    public int size() {
        return totalLength;
    }

    @Override
    public boolean isBalanced() {
        return totalLength >= minLengthForDepth(depth);
    }

    @Override
    public int treeDepth() {
        return depth;
    }

    @Override
    public byte byteAt(int index) {
        ByteSequence.checkIndex(index, totalLength);
        int leftSize = left.size();
        return index < leftSize ? left.byteAt(index) : right.byteAt(index - leftSize);
    }

    @Override
    public ByteSequence substringView(int begin, int end) {
        ByteSequence.checkRange(begin, end, totalLength);
        int leftSize = left.size();
        if (end <= leftSize) {
            return left.substringView(begin, end);
        }
        if (begin >= leftSize) {
            return right.substringView(begin - leftSize, end - leftSize);
        }
        return new RopeSequence(left.substringView(begin, leftSize), right.substringView(0, end - leftSize));
    }
}
