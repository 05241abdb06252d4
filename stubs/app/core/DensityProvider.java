package app.core;

import android.content.Context;

// Stand-in for androidx.window's DensityCompatHelper: the display density of a context.
public interface DensityProvider {
    float densityOf(Context context);
}
