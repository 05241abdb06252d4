/*
 * Wraps the factory and optional update callbacks as ComposeFunctions and forwards everything to
 * AndroidViews.androidView.
 */
package app.core;

// Stand-in for Compose's AndroidView(factory, modifier, update) under the name UiBlock calls: AndroidViews.androidView.
public final class CanvasLayer {
    private CanvasLayer() {
    }

    public static void draw(kotlin.jvm.functions.Function1 factory, Modifier2 modifier, kotlin.jvm.functions.Function1 update,
                            Object composer, int changed, int defaults) {
        ComposeFunction<Object, Object> make = new ComposeFunction<Object, Object>() {
            @Override
            public Object invoke(Object context) {
                return factory.invoke(context);
            }
        };
        ComposeFunction<Object, Object> refresh = update == null ? null : new ComposeFunction<Object, Object>() {
            @Override
            public Object invoke(Object view) {
                return update.invoke(view);
            }
        };
        AndroidViews.androidView(make, modifier, refresh, composer, changed, defaults);
    }
}
