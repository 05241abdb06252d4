package app.core;

// Stand-in for Room's RoomSQLiteQuery bindings: for each 1-based position a type (1 long, 2 double, 3 string, 4 blob,
// 5 null; 0 unbound) and the value arrays it is read from.
public final class BindArgs {
    public final int[] types;
    public final long[] longs;
    public final double[] doubles;
    public final String[] strings;
    public final byte[][] blobs;

    public BindArgs(int argCount) {
        int size = argCount + 1;
        this.types = new int[size];
        this.longs = new long[size];
        this.doubles = new double[size];
        this.strings = new String[size];
        this.blobs = new byte[size][];
    }
}
