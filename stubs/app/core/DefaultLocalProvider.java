package app.core;

// Stand-in for a layout node factory under the name the player files declare it with; ComposeViewNode.factory is one.
public interface DefaultLocalProvider {
}
