package app.core;

// Stand-in for Compose's TextAlign under the raw name some files make it by (3 is center): a TextAlignValue.
public final class ct6 extends TextAlignValue {
    public ct6(int value) {
        super(value);
    }
}
