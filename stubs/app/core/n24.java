package app.core;

// Stand-in under an obfuscated name for the media session's implementation as ThrowHelpers' session task
// reads it: its pending state e (f65) and F, which hands it the calling controller. No file shows what F
// does with the controller, so here it only takes it. p is the session callback's default answer to a controller's
// items (MediaItemListCommand, u14.resolveAll).
public class n24 {
    public f65 e;

    public Object p(r44 controller, xl5 items) {
        return u14.resolveAll(items);
    }

    public void F(r44 controller) {
    }
}
