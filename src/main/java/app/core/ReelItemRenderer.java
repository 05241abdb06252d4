/*
 * Callback contract for rendering an item and reporting when it is selected.
 */
package app.core;

public interface ReelItemRenderer {
    void onItemSelected(Object item);

    void renderItem(Object item, ComposableContent content, AppComposer composer, int changed);
}
