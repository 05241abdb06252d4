package app.core;

// Stand-in for the lazy layout's item-provider lambda type under its raw name: invoke() gives the current provider.
public interface s53 extends ClickAction {
}
