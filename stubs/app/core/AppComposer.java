package app.core;

// Stand-in for the Compose runtime's Composer under the name the reel and nav-tree files use; the same composer as Composer.
public interface AppComposer extends Composer {
}
