/*
 * Holds two shared constants: a fixed set of package-name strings, and a default media3
 * AudioAttributes instance built from fixed constructor arguments.
 */
package app.core;

import androidx.media3.common.AudioAttributes;

import java.util.Set;

public abstract class PackageFilters {
    public static final Set systemPackages = ArraysKt.toSet(new String[]{"com.android.systemui", "com.android.bluetooth", "com.google.android.bluetooth", "com.google.android.projection.gearhead", "com.google.android.googlequicksearchbox", "com.google.android.gms", "com.google.android.wearable.app", "com.android.car.media"});
    public static final AudioAttributes defaultConfig = new AudioAttributes(2, 0, 1, 1, 0, false, true);

    static {
        LayoutHelper.nullableOf(Boolean.FALSE);
    }
}
