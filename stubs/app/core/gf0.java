package app.core;

// Stand-in under an obfuscated name for two of the app's section pieces some files call: i is the section
// header (title, modifier, subtitle, action) and l the clickable modifier with its haptic; ComposeSections
// holds both.
public final class gf0 {
    private gf0() {
    }

    public static void i(String title, Modifier2 modifier, String subtitle, ClickAction onClick, Object composer, int changed, int defaults) {
        ComposeSections.drawSectionHeader(title, modifier, subtitle, onClick, (Composer) composer, changed, defaults);
    }

    public static Modifier2 l(int changed, Object composer, ClickAction onClick, gc4 modifier) {
        return ComposeSections.clickableModifier(changed, (Composer) composer, onClick, (Modifier2) modifier);
    }
    /** A song list's foot: an empty box that holds its padding. */
    public static void f(Modifier2 modifier, Object composer, int changed, int defaults) {
        BoxHelper.box(modifier, composer, changed);
    }
}
