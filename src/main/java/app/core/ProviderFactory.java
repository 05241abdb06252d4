/*
 * Returns a value picked by the kind byte on each invoke call, so one class stands in for many
 * small suppliers. Most kinds hand back Unit, null or a shared instance; kinds 10 and 18 build a
 * new object per call, and kind 1 throws IllegalStateException instead of returning.
 */
package app.core;

import android.os.StatFs;

import androidx.room3.TriggerBasedInvalidationTracker;

import app.aether.player.automix.TrackFeatures;
import app.aether.player.automix.VocalSpectrogram;
import app.aether.ui.account.SignInActivity;

import java.io.File;

import kotlin.Unit;

/**
 * Provides the value chosen by {@code kind}.
 */
public final class ProviderFactory implements ClickAction, NullaryFunction {

    public final byte kind;

    public ProviderFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        byte type = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (type) {
            case 0:
                return unit;
            case 1:
                // Callers selecting kind 1 get an exception rather than a value.
                throw new IllegalStateException("No actions");
            case 2:
                return unit;
            case 3:
                return EmptyState.INSTANCE;
            case 4:
                return SignInActivity.emptyAction();
            case 5:
            case 6:
                return unit;
            case 7:
            case 8:
                return null;
            case 9:
                return DefaultConfig.INSTANCE;
            case 10:
                return new StateHolder(InitialState.INSTANCE);
            case 11:
                return TrackFeatures.createDefault();
            case 12:
                return AnimationUtils.DEFAULT;
            case 13:
                return TriggerBasedInvalidationTracker.b();
            case 14:
                return TriggerBasedInvalidationTracker.e();
            case 15:
                return TriggerBasedInvalidationTracker.c();
            case 16:
                return TriggerBasedInvalidationTracker.a();
            case 17:
                return TriggerBasedInvalidationTracker.d();
            case 18:
                // Sizes a disk cache at 2% of the total capacity of the volume holding the cache
                // directory, clamped between 10 MiB and 250 MiB. A 64 GB volume gives about 1.28
                // GB, clamped to 250 MiB; an 8 GB volume gives 160 MB, kept as is.
                FileStore fileStore = CacheDefaults.fileSystem;
                CachePath cacheDirectory = CacheDefaults.cacheRoot.resolve("coil3_disk_cache");
                long maxSize = 10485760;
                try {
                    // mkdir makes sure the directory exists so StatFs can query its path; any
                    // failure here, including from StatFs, is swallowed and leaves the 10 MiB
                    // default.
                    File file = cacheDirectory.toFile();
                    file.mkdir();
                    StatFs statFs = new StatFs(file.getAbsolutePath());
                    maxSize = MathUtils.coerceIn((long) (0.02 * (statFs.getBlockCountLong() * statFs.getBlockSizeLong())), 10485760L, 262144000L);
                } catch (Exception unused) {
                }
                return new DiskCacheImpl(maxSize, fileStore, cacheDirectory);
            case 19:
                return unit;
            case 20:
                return VocalSpectrogram.getBinCount();
            case 21:
                return VocalSpectrogram.querySampleRate();
            case 22:
                return VocalSpectrogram.getFftSize();
            case 23:
                return VocalSpectrogram.getHopSize();
            case 24:
                // A fixed user-agent string returned as is.
                return "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/141.0.0.0 Safari/537.36";
            // Kinds above 24 return null.
            default:
                return null;
        }
    }
}
