package app.core;

// Stand-in for the Compose runtime's Composer under the name MainActivity uses; the same composer as Composer.
public interface UiComposer extends Composer {
}
