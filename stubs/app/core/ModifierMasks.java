package app.core;

// The modifier-key bits of a key event as LayoutHelper.modifierMask packs them for the text field's key handler.
public final class ModifierMasks {
    public static final int alt = 1;
    public static final int ctrl = 2;
    public static final int meta = 4;
    public static final int shift = 8;

    private ModifierMasks() {
    }
}
