package app.core;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

// Stand-in for the image loader's decoded image, which a target shows as a drawable.
public interface DrawableSource {
    Drawable asDrawable(Resources resources);
}
