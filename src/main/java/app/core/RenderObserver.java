package app.core;

import java.util.List;

/**
 * Told when a render pass applies data to the node tree, with or without the frame time. Every
 * method does nothing unless overridden.
 */
public interface RenderObserver {
    default void onRender(RenderContext renderContext, List dataList, List child) {
    }

    default void onRenderWithTime(RenderContext renderContext, long time, List dataList, List child) {
    }
}
