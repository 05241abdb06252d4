package app.core;

// Stand-in under an obfuscated name for the media session's implementation as ThrowHelpers' session task
// reads it: its pending state e (f65) and F, which hands it the calling controller. No file shows what F
// does with the controller, so here it only takes it.
public class n24 {
    public f65 e;

    public void F(r44 controller) {
    }
}
