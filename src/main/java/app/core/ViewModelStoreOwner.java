/*
 * Gives access to a ViewModelStore owned by the implementing object.
 */
package app.core;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
