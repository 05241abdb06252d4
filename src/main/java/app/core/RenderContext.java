package app.core;

/**
 * The node tree a render pass applies its changes to; render callbacks receive it as their first
 * argument.
 */
public interface RenderContext {
}
