/*
 * Concrete LayoutHolderBase that passes its input straight to the base constructor.
 */
package app.core;

public final class DefaultLayoutHolder extends LayoutHolderBase {
    public DefaultLayoutHolder(LayoutHolderInput input) {
        super(input);
    }
}
