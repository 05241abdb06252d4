package app.core;

import java.util.LinkedHashMap;

/** The saved-state handles of one view model store, by key (a SavedStateHandleHolder saves each). */
public final class HandlesSnapshot {
    public static final String KEY = "androidx.lifecycle.internal.SavedStateHandlesVM";
    public final LinkedHashMap handles = new LinkedHashMap();
}
