package app.core;

// Stand-in for Compose's ColorProducer as a text node reads it (resolve); TextColorSource is it under another name.
public interface ColorProducer extends TextColorSource {
    default long resolve() {
        return invoke();
    }
}
