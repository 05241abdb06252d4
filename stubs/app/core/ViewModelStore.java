// Stand-in for androidx.lifecycle.ViewModelStore (the per-owner holder of view models) under the name the files use.
package app.core;

public final class ViewModelStore {
}
