package app.core;

// Stand-in: a node's pending layout and draw, both of which SwitchFunction1 kind 26 asks for.
public final class RenderFlags {
    public boolean needsLayout;
    public boolean needsDraw;
}
