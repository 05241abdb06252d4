package app.core;

import android.content.Context;
import android.view.textclassifier.TextClassifier;

/** A text field's classifier: SuspendTask kind 4 opens the platform's session for its kind of widget and keeps it here. */
public final class TextClassifierSession {
    public final Context context;
    public final TextWidgetType mode;
    public TextClassifier textClassifier;

    public TextClassifierSession(Context context, TextWidgetType mode) {
        this.context = context;
        this.mode = mode;
    }
}
