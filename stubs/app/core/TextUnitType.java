package app.core;

// Stand-in for Compose's TextUnitType: whether a text unit is unspecified, in sp or in em (ALL lists them, as the
// inlined text-unit checks read them).
public enum TextUnitType {
    UNSPECIFIED, SP, EM;

    public static final TextUnitType[] ALL = values();
}
