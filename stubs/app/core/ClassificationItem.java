package app.core;

import android.graphics.drawable.Drawable;
import android.view.textclassifier.TextClassification;

// Stand-in for Compose's text-classification menu entry: the classification, which of its actions the entry is
// (negative: the classification's own primary action) and the icon shown with it.
public final class ClassificationItem implements MenuEntry {
    public final TextClassification classification;
    public final int index;
    public final Drawable icon;

    public ClassificationItem(TextClassification classification, int index, Drawable icon) {
        this.classification = classification;
        this.index = index;
        this.icon = icon;
    }
}
