package app.core;

import android.app.RemoteAction;
import android.view.textclassifier.TextClassification;

/**
 * The label of a text-classification entry in the text context menu (SuspendLambda3 kind 7): kind 2 the
 * classification's own label, kind 3 the title of the chosen remote action.
 */
public final class TextAction implements ClickAction {
    public final Object source;
    public final byte kind;

    public TextAction(TextClassification classification, byte kind) {
        this.source = classification;
        this.kind = kind;
    }

    public TextAction(RemoteAction action, byte kind) {
        this.source = action;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        CharSequence label = kind == 2 ? ((TextClassification) source).getLabel() : ((RemoteAction) source).getTitle();
        return label == null ? "" : label.toString();
    }
}
