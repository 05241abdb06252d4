/*
 * Gathers player settings, seeded with defaults by the main constructor, and turns them into one
 * ExoPlayerImpl. The setters and the useDefault methods change fields only while built is false.
 * build checks that flag, sets it and passes the builder itself to the player, so one builder
 * yields at most one player. A class-level block picks DEFAULT_TIMEOUT_MS once from the device
 * name, and the constructor uses it for minBufferMs.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.os.Looper;

import androidx.media3.exoplayer.RenderersFactory;

import app.aether.player.PlaybackService;

public final class PlayerBuilder {
    /**
     * Either 30000 or 10000, fixed when the class loads and shared by all builders.
     */
    public static final int DEFAULT_TIMEOUT_MS;
    public static final boolean USE_TIMEOUTS;
    /**
     * Set by build and never cleared; every setter checks it first.
     */
    public boolean built;
    public boolean handleFocus;
    public boolean skipSilence;
    public boolean pauseAtEnd;
    public final Context context;
    public final Provider2 factorySupplier;
    public Provider2 serviceSupplier;
    public final ContextSupplier contextSupplier;
    public Provider2 defaultSupplier;
    public final ContextSupplier extraContextSupplier;
    public final CollectorFunction defaultFactory;
    public final Looper looper;
    public AudioConfig audioConfig;
    public byte mode;
    public final boolean lazyPrepare;
    public boolean handleNoisy;
    public SeekConfig seekConfig;
    public final short seekBackMs;
    public final short seekForwardMs;
    public final short maxSeekPreviousMs;
    public final ModeConfig modeConfig;
    public final SpeedControl speedControl;
    public final TimeSource timeSource;
    public final short releaseTimeoutMs;
    public final short detachTimeoutMs;
    public int backBufferMs;
    public int minBufferMs;
    public int maxBufferMs;
    public int loadTimeoutMs;
    public final boolean reportEnabled;
    public final String playerName;
    public int priority;
    public final boolean renderEnabled;
    public final boolean audioEnabled;

    static {
        String deviceInfo = BuildConfig.DEVICE_INFO;
        String device = DrawPath.lowercase(Build.DEVICE);
        // Longer default on emulator-like devices.
        DEFAULT_TIMEOUT_MS = (device.contains("emulator") || device.contains("") || device.contains("") || device.contains("generic") || device.contains("")) ? 30000 : 10000;
        USE_TIMEOUTS = true;
    }

    /**
     * The main constructor: the other two constructors delegate here with their own suppliers, and
     * every tunable field gets its default below.
     */
    public PlayerBuilder(Context context, Provider2 factorySupplier, Provider2 serviceSupplier) {
        ContextSupplier contextSupplier = new ContextSupplier(context, (byte) 1);
        DefaultSupplier defaultSupplier = new DefaultSupplier((byte) 4);
        ContextSupplier extraContextSupplier = new ContextSupplier(context, (byte) 2);
        CollectorFunction defaultFactory = new CollectorFunction((byte) 5);
        this.context = context;
        this.factorySupplier = factorySupplier;
        this.serviceSupplier = serviceSupplier;
        this.contextSupplier = contextSupplier;
        this.defaultSupplier = defaultSupplier;
        this.extraContextSupplier = extraContextSupplier;
        this.defaultFactory = defaultFactory;
        this.looper = BuildConfig.currentLooper();
        this.audioConfig = AudioConfig.DEFAULT;
        this.mode = 0;
        this.lazyPrepare = true;
        this.handleNoisy = true;
        this.seekConfig = SeekConfig.DEFAULT;
        this.seekBackMs = 5000;
        this.seekForwardMs = 15000;
        this.maxSeekPreviousMs = 3000;
        this.modeConfig = ModeConfig.DEFAULT;
        long minOffset = BuildConfig.toMicros(20L);
        long maxOffset = BuildConfig.toMicros(500L);
        // The speed control gets bounds of 20 and 500, each passed through BuildConfig.toMicros.
        this.speedControl = new SpeedControl(minOffset, maxOffset);
        this.timeSource = SystemTimeSource.INSTANCE;
        this.releaseTimeoutMs = 500;
        this.detachTimeoutMs = 2000;
        this.backBufferMs = 600000;
        boolean useTimeouts = USE_TIMEOUTS;
        // Because USE_TIMEOUTS is true, minBufferMs starts at DEFAULT_TIMEOUT_MS (10000 or 30000)
        // and maxBufferMs at 60000; the Integer.MAX_VALUE branches are not taken.
        this.minBufferMs = useTimeouts ? DEFAULT_TIMEOUT_MS : Integer.MAX_VALUE;
        this.maxBufferMs = useTimeouts ? 60000 : Integer.MAX_VALUE;
        this.loadTimeoutMs = 600000;
        this.reportEnabled = true;
        this.playerName = "";
        this.priority = -1000;
        new PlaybackDefaults();
        this.renderEnabled = true;
        this.audioEnabled = true;
    }

    public final ExoPlayerImpl build() {
        // The check comes before the flag is set, so a second build fails instead of making
        // another player that shares this builder's fields.
        Checks.checkState(!this.built);
        this.built = true;
        return new ExoPlayerImpl(this);
    }

    // The builder starts with the default renderers, track selector, media source factory and bandwidth meter
    // (its suppliers); each of these keeps that default and, like every setter, is refused once it has built.
    public final void useDefaultRenderers() {
        Checks.checkState(!this.built);
    }

    public final void useDefaultTrackSelector() {
        Checks.checkState(!this.built);
    }

    public final void useDefaultMediaSourceFactory() {
        Checks.checkState(!this.built);
    }

    public final void useDefaultBandwidthMeter() {
        Checks.checkState(!this.built);
    }

    /**
     * Lowers the back buffer from its 600000 default to 90000.
     */
    public final void setBackBufferLong() {
        Checks.checkState(!this.built);
        this.backBufferMs = 90000;
    }

    /**
     * Lowers the load timeout from 600000 to 90000.
     */
    public final void setLoadTimeoutLong() {
        Checks.checkState(!this.built);
        this.loadTimeoutMs = 90000;
    }

    public final void setMaxBufferLong() {
        Checks.checkState(!this.built);
        this.maxBufferMs = 60000;
    }

    /**
     * Raises minBufferMs from its starting 10000 or 30000 to 60000.
     */
    public final void setMinBufferLong() {
        Checks.checkState(!this.built);
        this.minBufferMs = 60000;
    }

    public PlayerBuilder(PlaybackService playbackService, RenderersFactory serviceFactory) {
        // Wraps the renderers factory and the service as the factory and service suppliers
        // (InstanceSupplier kinds 3 and 4); the service also serves as the Context.
        this(playbackService, new InstanceSupplier(serviceFactory, (byte) 3), new InstanceSupplier(playbackService, (byte) 4));
    }

    public PlayerBuilder(Context context) {
        // Uses ContextSupplier kinds 3 and 4 over the same context for the factory and service
        // suppliers.
        this(context, new ContextSupplier(context, (byte) 3), new ContextSupplier(context, (byte) 4));
    }
}
