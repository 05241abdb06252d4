/*
 * Holds one Entry behind the ProviderContract interface.
 */
package app.core;

public final class ProviderHolder implements ProviderContract {
    public final Entry viewModel;

    public ProviderHolder(Entry entry) {
        this.viewModel = entry;
    }
}
