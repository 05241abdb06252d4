package app.core;

import android.os.Bundle;

// Stand-in for androidx.savedstate's SavedStateProvider: gives the state to keep when the owner is saved.
public interface StateProvider {
    Bundle saveState();
}
