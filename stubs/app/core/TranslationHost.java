package app.core;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

// Stand-in for Compose's accessibility delegate of a Compose view as its view-translation callbacks read it: the view and its current semantics nodes by id.
public class TranslationHost {
    public final View view;
    private final Map<Integer, ViewEntry> nodes = new HashMap<>();

    public TranslationHost(View view) {
        this.view = view;
    }

    public Map<Integer, ViewEntry> getNodes() {
        return nodes;
    }
}
