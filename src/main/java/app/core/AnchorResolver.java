package app.core;

/** Where an anchor's element stands now (start) and where the swiped page's stands (end), for DeferredAction kind 2. */
public interface AnchorResolver {
    FloatRange resolve(AnchorNode anchor);
}
