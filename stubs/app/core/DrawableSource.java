package app.core;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

// Stand-in for the image loader's decoded image, which a target shows as a drawable (coil3.Image is one).
public interface DrawableSource {
    Drawable asDrawable(Resources resources);
}
