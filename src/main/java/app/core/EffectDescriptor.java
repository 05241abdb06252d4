package app.core;

/** An audio effect, known by its key. */
public interface EffectDescriptor {
    String getKey();
}
