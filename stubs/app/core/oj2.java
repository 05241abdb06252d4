package app.core;

// Stand-in for Compose's GraphicsContext type under its raw name (du0.g provides one; none is provided here):
// b() makes a graphics layer and a(layer) gives it back. LAYERS is the context a node's owner hands out
// (CloseUtil.getGraphicsContext2); its layers hold no native memory, so giving one back frees nothing.
public interface oj2 {
    oj2 LAYERS = new oj2() {
    };

    default NavigateAction b() {
        return new NavigateAction();
    }

    default void a(NavigateAction layer) {
    }
}
