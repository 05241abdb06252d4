package app.core;

import android.os.Bundle;

/** Saves one saved-state handle's values as a bundle. */
public interface Saver {
    Bundle save();
}
