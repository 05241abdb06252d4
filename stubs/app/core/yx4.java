package app.core;

// Stand-in under an obfuscated name for what the xy4.a_3 local holds: an owner that takes the list states the
// composables under it remember (attach).
public interface yx4 {
    void attach(ListState state);
}
