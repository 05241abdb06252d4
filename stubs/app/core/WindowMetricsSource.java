package app.core;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;

// Stand-in for androidx.window's WindowMetricsCalculator: the metrics (bounds and density) of the window a context shows in.
public interface WindowMetricsSource {
    WindowMetrics createWindowBounds(Context context, DensityProvider densityProvider) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException;
}
