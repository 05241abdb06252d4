package app.core;

// Stand-in for the output Renderer.apply writes to (SilentRenderer writes one 0).
public interface RenderOutput {
    void write(int value);
}
