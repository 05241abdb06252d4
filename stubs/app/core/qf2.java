package app.core;

// Stand-in for androidx.compose.runtime.ComposerImpl under the obfuscated name some files cast to: the same
// composer as ComposerImpl, which holds all of its logic (UiComposerImpl, the host's class, extends this one).
public abstract class qf2 extends ComposerImpl {
    protected qf2(ComposeViewNode rootNode) {
        super(rootNode);
    }

    /** changed(long): the raw name of the long overload. */
    public boolean e(long value) {
        return changed(value);
    }

    /** startDefaults(). */
    public void W() {
        startDefaults();
    }

    /** getDefaultsInvalid(). */
    public boolean A() {
        return getDefaultsInvalid();
    }

    /** endDefaults(). */
    public void q() {
        endDefaults();
    }
}
