/*
 * A multi-role adapter: each instance holds one delegate object, fixed by the constructor or
 * factory that built it, and every instance method casts that delegate to the type it needs, so
 * calling a method meant for another role fails with ClassCastException. Static factories build a
 * shared stream-repository hub, a preference-backed sign-in store hub, and an X25519 hub whose
 * delegate is the Conscrypt provider that computeX25519Secret later uses. Other roles wrap an LRU
 * cache of timestamped values, a one-count latch released by task callbacks, a stack that balances
 * rope sequences, and a media renderer whose events are posted to a handler. The two key prefixes
 * tie key generation to secret computation.
 */
package app.core;

import android.app.Notification;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.media3.common.Format;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.KeyAgreement;

import org.json.JSONException;

public final class ServiceHub implements SharedSecretComputer, StatusCallback, OnSuccessListener, OnFailureListener,
        OnCanceledListener, SuccessContinuation, CodecAdapterFactory, ComponentCallback, ResultCallback,
        ValueProvider2, ScrollConnection, AudioSinkListener, RenderObserver, SessionCallback {

    /**
     * loadSignInAccount reads and sets this under the ServiceHub class lock and returns it to
     * every later caller.
     */
    public static ServiceHub defaultInstance;
    /**
     * Set by getInstance while LOCK is held; being volatile, the hub is seen fully built by any
     * thread that reads it afterwards.
     */
    public static volatile ServiceHub sharedInstance;
    public static final Object LOCK = new Object();

    /**
     * Fixed 16-byte header that comes before the 32 raw private-key bytes in the 48-byte encoded
     * form; generateX25519KeyPair checks for it and computeX25519Secret prepends it.
     */
    public static final byte[] PRIVATE_KEY_PREFIX = {
        0x30, 0x2e, 0x02, 0x01, 0x00, 0x30, 0x05, 0x06, 0x03, 0x2b, 0x65, 0x6e, 0x04, 0x22, 0x04, 0x20
    };
    /**
     * Fixed 12-byte header before the 32 raw public-key bytes in the 44-byte encoded form, checked
     * and prepended the same way as the private prefix.
     */
    public static final byte[] PUBLIC_KEY_PREFIX = {
        0x30, 0x2a, 0x30, 0x05, 0x06, 0x03, 0x2b, 0x65, 0x6e, 0x03, 0x21, 0x00
    };

    public static final LogHelper helper = new LogHelper();

    /**
     * Role-specific target of the instance methods; its runtime type depends on which constructor
     * or factory made the hub, and methods cast it without checking.
     */
    public Object delegate;

    /** The frame clock's reading in nanoseconds, under the name a slide animation's start (DispatchLambda2 kind 12) reads. */
    public final long now() {
        return System.nanoTime();
    }

    /**
     * Kind 8 gives a TaggedLruMap for the cache methods, 9 a one-count latch for the task
     * listeners, 16 an ArrayList sized for 20, and 28 an empty deque for pushBalanced; any other
     * kind falls back to an empty AtomicReference.
     */
    public ServiceHub(byte kind) {
        switch (kind) {
            case 8:
                delegate = new TaggedLruMap(this);
                return;
            case 9:
                delegate = new CountDownLatch(1);
                return;
            case 16:
                delegate = new ArrayList<>(20);
                return;
            case 28:
                delegate = new ArrayDeque<>();
                return;
            default:
                delegate = new AtomicReference<>(null);
                return;
        }
    }

    /**
     * Builds the repository hub on the first call and returns that same hub afterwards; every call
     * takes LOCK, and a later call's context is ignored.
     */
    public static ServiceHub getInstance(Context context) {
        synchronized (LOCK) {
            if (sharedInstance == null) {
                // Stores the application context rather than the caller's, along with its
                // ContentResolver, which isTrustedNotificationListener reads later.
                Context appContext = context.getApplicationContext();
                ServiceHub hub = new ServiceHub();
                StreamRepository repository = new StreamRepository();
                repository.context = appContext;
                repository.resolver = appContext.getContentResolver();
                hub.delegate = repository;
                sharedInstance = hub;
            }
            return sharedInstance;
        }
    }

    /**
     * Builds the sign-in store hub once; after that, calls return the cached hub without touching
     * preferences again.
     */
    public static ServiceHub loadSignInAccount(Context context) {
        ServiceHub account;
        synchronized (ServiceHub.class) {
            Context appContext = context.getApplicationContext();
            synchronized (ServiceHub.class) {
                account = defaultInstance;
                if (account == null) {
                    account = new ServiceHub();
                    PreferenceStore preferenceStore = PreferenceStore.of(appContext);
                    account.delegate = preferenceStore;
                    // Preferences are loaded before any key is read; an empty or absent default
                    // account key skips the options lookup, and a missing options string is
                    // skipped as well.
                    preferenceStore.load();
                    String accountKey = preferenceStore.getString("defaultGoogleSignInAccount");
                    if (!TextUtils.isEmpty(accountKey)) {
                        String key = preferenceStore.getString(PreferenceStore.keyFor("googleSignInOptions", accountKey));
                        if (key != null) {
                            try {
                                GoogleSignInOptions.d(key);
                            } catch (JSONException e) {
                                // Stored options that fail to parse are ignored.
                            }
                        }
                    }
                    defaultInstance = account;
                }
            }
        }
        return account;
    }

    /**
     * Confirms that Conscrypt supports XDH and produces keys in the expected encoded layout;
     * returns null with a warning when Conscrypt is absent or when either key fails its length or
     * prefix check.
     */
    public static ServiceHub generateX25519KeyPair() throws NoSuchAlgorithmException {
        Provider providerOrNull = SecurityProviders.conscrypt();
        if (providerOrNull == null) {
            Logs.warn("Conscrypt is not available.");
            return null;
        }
        // These calls matter only because getInstance throws NoSuchAlgorithmException when the
        // provider lacks XDH, which ends the method before any key is made.
        KeyFactory.getInstance("XDH", providerOrNull);
        KeyAgreement.getInstance("XDH", providerOrNull);
        // The returned hub holds the provider as its delegate, which is the object
        // computeX25519Secret casts and uses.
        ServiceHub keyFactory = new ServiceHub(providerOrNull);
        KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("XDH", providerOrNull);
        keyPairGenerator.initialize(255);
        KeyPair keyPair = keyPairGenerator.generateKeyPair();

        byte[] encodedPrivateKey = keyPair.getPrivate().getEncoded();
        // 48 is the 16-byte prefix plus 32 raw bytes, so passing both checks means bytes 16 to 47
        // are the raw private key.
        if (encodedPrivateKey.length != 48) {
            Logs.warn("Invalid encoded private key length");
            return null;
        }

        if (!ByteUtils.hasPrefix(PRIVATE_KEY_PREFIX, encodedPrivateKey)) {
            Logs.warn("Invalid encoded private key prefix");
            return null;
        }
        Arrays.copyOfRange(encodedPrivateKey, 16, 48);

        byte[] encodedPublicKey = keyPair.getPublic().getEncoded();
        // 44 is the 12-byte prefix plus 32 raw bytes, the same layout computeX25519Secret rebuilds
        // for the peer key.
        if (encodedPublicKey.length != 44) {
            Logs.warn("Invalid encoded public key length");
            return null;
        }

        if (!ByteUtils.hasPrefix(PUBLIC_KEY_PREFIX, encodedPublicKey)) {
            Logs.warn("Invalid encoded public key prefix");
            return null;
        }
        Arrays.copyOfRange(encodedPublicKey, 12, 44);

        return keyFactory;
    }

    /**
     * Prints one line to standard error with the event time, log site and message, then flushes so
     * the line is written immediately.
     */
    public static void printLoggingError(String message, LogEvent event) {
        StringBuilder builder = new StringBuilder();
        // Nanoseconds are divided down to milliseconds for Date; for example, 1,500,000,000 ns
        // becomes 1500 ms.
        Date date = new Date(event.timestampNanos / 1000000L);
        builder.append(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(date));
        builder.append(": logging error [");
        LogSiteInfo site = event.site;
        // When the site is missing, nothing is printed and the call goes to StateErrors.fail
        // instead.
        if (site != null) {
            LogFormatter.appendSite(1, site, builder);
            StringBuilder line = builder.append("]: ").append(message);
            System.err.println(line);
            System.err.flush();
            return;
        }
        StateErrors.fail("cannot request log site information prior to postProcess()");
    }

    /**
     * removeEntry, getCached, putCached and clearCache are all synchronized on the hub, so these
     * methods never touch the TaggedLruMap at the same time.
     */
    public synchronized void removeEntry(String str) {
        ((TaggedLruMap) this.delegate).remove(str);
    }

    /**
     * Checks the package and uid from info.key in a fixed order and returns at the first decisive
     * step: an unknown package gives false; uid 1000, the app's own uid, or either permission
     * gives true; otherwise the enabled-listener setting decides.
     */
    public boolean isTrustedNotificationListener(ListenerInfo info) {
        StreamRepository repository = (StreamRepository) delegate;
        CacheKey4 keyVo = info.key;
        String pkg = keyVo.key;
        int uid = keyVo.height;
        ApplicationInfo appInfo;
        try {
            appInfo = ((Context) repository.context).getPackageManager().getApplicationInfo(pkg, 0);
        } catch (PackageManager.NameNotFoundException ex) {
            LayoutHelper.logDebugMessage("Package " + pkg + " doesn't exist");
            return false;
        }
        if (appInfo == null) {
            return false;
        }
        if (uid == 1000) {
            return true;
        }
        if (uid == android.os.Process.myUid()) {
            return true;
        }
        if (repository.hasPermission(keyVo, "android.permission.STATUS_BAR_SERVICE") ||
                repository.hasPermission(keyVo, "android.permission.MEDIA_CONTENT_CONTROL")) {
            return true;
        }
        // The setting is split on colons and each part is parsed as a component name; a match on
        // package name alone is enough, parts that fail to parse are skipped, and a null setting
        // gives false.
        String stringSet = Settings.Secure.getString((ContentResolver) repository.resolver, "enabled_notification_listeners");
        if (stringSet != null) {
            for (String component : stringSet.split(":")) {
                ComponentName cn = ComponentName.unflattenFromString(component);
                if (cn != null && cn.getPackageName().equals(pkg)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Copies the network time into the component, or a sentinel when none is available, and then
     * updates the component; both fields are read inside NetworkTime.lock so the flag and the
     * value belong together.
     */
    public void applyTimeSource() {
        ClockedComponent component = (ClockedComponent) delegate;
        long time;
        synchronized (NetworkTime.lock) {
            time = NetworkTime.available ? NetworkTime.timeValue : -9223372036854775807L;
        }
        component.startTime = time;
        component.update(true);
    }

    /**
     * Real work is done only on SDK 31 and 32; every other level, and the suppressed case, returns
     * a future already completed with TRUE.
     */
    public CallbackFuture prepareOnMainThread(UpdateRequest request) {
        ServiceCore notificationMonitor = (ServiceCore) delegate;
        if (Build.VERSION.SDK_INT >= 31 && Build.VERSION.SDK_INT < 33) {
            // Off the main thread, the request is resubmitted to the monitor's main handler as
            // MainThreadTask kind 23; a null handler throws NullPointerException before anything
            // is submitted.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                MainThreadTask task = new MainThreadTask(this, request, (byte) 23);
                Handler handler = notificationMonitor.mainHandler;
                Objects.requireNonNull(handler);
                return FutureUtils.submit(task, new HandlerExecutor(handler, (byte) 0));
            }
            // On the main thread, the update runs directly unless the monitor's state marks
            // updates as suppressed.
            if (!ServiceCore.stateOf(notificationMonitor).updateSuppressed) {
                return notificationMonitor.onUpdateNotificationInternal(request, true);
            }
            return FutureUtils.completed(Boolean.TRUE);
        }
        return FutureUtils.completed(Boolean.TRUE);
    }

    /**
     * An entry at least 900,000 ms old reads as missing but is not removed here; for example, a
     * value stored at time 1,000,000 is returned up to 1,899,999 and is null from 1,900,000 on.
     */
    public synchronized Object getCached(String key) {
        TimedValue timedValue = (TimedValue) ((TaggedLruMap) this.delegate).get(key);
        if (timedValue == null) {
            timedValue = null;
        } else if (System.currentTimeMillis() - timedValue.timestamp >= 900000L) {
            timedValue = null;
        }
        if (timedValue == null) {
            return null;
        }
        return timedValue.value;
    }

    /**
     * Stamps the value with the current time, which getCached compares against; the value
     * parameter comes before the key.
     */
    public synchronized void putCached(Object value, String key) {
        ((TaggedLruMap) this.delegate).put(key, new TimedValue(value, System.currentTimeMillis()));
    }

    /**
     * Builds up an offset in one direction and snaps once it passes a limit; a change of direction
     * first drops any offset built up the other way.
     */
    @Override
    public long onScroll(long distanceX, int pointerCount, long velocityX) {
        SwipeSnapState scrollState = (SwipeSnapState) this.delegate;
        // The low 32 bits of the packed value hold a float's bits; a zero or NaN delta leaves the
        // offset unchanged.
        float fX = Float.intBitsToFloat((int) (distanceX & 0xffffffffL));
        float fscrollOffset;
        if (fX < 0.0f) {
            // Example: offset 5 with delta -3 gives min(0, 5) + -3 = -3, so the earlier 5 is
            // dropped; with lowerLimit 2, -3 is below -2 and snap(true) runs.
            float ft = Math.min(0.0f, scrollState.offset);
            fscrollOffset = ft + fX;
            scrollState.offset = fscrollOffset;
            if (fscrollOffset < -scrollState.lowerLimit) {
                scrollState.snap(true);
            }
        } else if (fX > 0.0f) {
            float ft = Math.max(0.0f, scrollState.offset);
            fscrollOffset = ft + fX;
            scrollState.offset = fscrollOffset;
            if (fscrollOffset > scrollState.upperLimit) {
                scrollState.snap(false);
            }
        }
        // A positive velocity in the low half, with exactly one pointer, also calls snap(false)
        // whatever the offset is; the method returns 0 in every case.
        float ffX = Float.intBitsToFloat((int) (velocityX & 0xffffffffL));
        if (ffX > 0.0f && pointerCount == 1) {
            scrollState.snap(false);
        }
        return 0L;
    }

    /**
     * The session store is updated first, and only an active state triggers refresh.
     */
    public void setPlaybackActive(boolean playbackActive) {
        PlaybackControl controller = (PlaybackControl) delegate;
        controller.sessionStore.update(controller.sessionKey, playbackActive);
        if (playbackActive) {
            controller.refresh();
        }
    }

    /**
     * Holds both the hub's monitor and the store's own lock while clearing; apply() changes the
     * in-memory preferences at once and writes to disk in the background.
     */
    public synchronized void clearPreferences() {
        PreferenceStore store = (PreferenceStore) this.delegate;

        ReentrantLock lock = store.lock;
        lock.lock();
        try {
            store.prefs.edit().clear().apply();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Rebuilds full encodings by prefixing each 32-byte raw key (16 + 32 = 48 bytes for the
     * private key, 12 + 32 = 44 for the public key), then runs one XDH agreement with the provider
     * held as delegate; any other length throws InvalidKeyException.
     */
    @Override
    public byte[] computeX25519Secret(byte[] privateBytes, byte[] publicBytes) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException {
        int length = privateBytes.length;
        Provider conscryptProvider = (Provider) delegate;
        KeyFactory keyFactory = KeyFactory.getInstance("XDH", conscryptProvider);
        if (length != 32) {
            throw new InvalidKeyException("Invalid X25519 private key");
        }
        PrivateKey privateKey = keyFactory.generatePrivate(new PKCS8EncodedKeySpec(SharedHelpers.concat(PRIVATE_KEY_PREFIX, privateBytes)));
        if (publicBytes.length != 32) {
            throw new InvalidKeyException("Invalid X25519 public key");
        }
        PublicKey publicKey = keyFactory.generatePublic(new X509EncodedKeySpec(SharedHelpers.concat(PUBLIC_KEY_PREFIX, publicBytes)));
        KeyAgreement keyAgreement = KeyAgreement.getInstance("XDH", conscryptProvider);
        // KeyAgreement needs init and then the final doPhase before generateSecret returns the
        // shared secret.
        keyAgreement.init(privateKey);
        keyAgreement.doPhase(publicKey, true);
        return keyAgreement.generateSecret();
    }

    /**
     * On SDK 35 and above, any session holder gets the new id synchronously; the listener event is
     * posted to the dispatcher's handler and is dropped when that handler is null, as in the other
     * renderer callbacks.
     */
    @Override
    public void onAudioSessionChanged(int i) {
        RendererHolder mediaCodecAudioRenderer = (RendererHolder) this.delegate;
        if (Build.VERSION.SDK_INT >= 35) {
            AudioSessionHolder sessionHolder = mediaCodecAudioRenderer.sessionHolder;
            if (sessionHolder != null) {
                sessionHolder.setSessionId(i);
            }
        }
        EventDispatcher eventDispatcher = mediaCodecAudioRenderer.eventDispatcher;
        Handler handler = eventDispatcher.handler;
        if (handler != null) {
            handler.post(new RunnableTask2(eventDispatcher, i, (byte) 1));
        }
    }

    @Override
    public void onSkipSilenceChanged(boolean z) {
        EventDispatcher eventDispatcher = ((RendererHolder) this.delegate).eventDispatcher;
        Handler handler = eventDispatcher.handler;
        if (handler != null) {
            handler.post(new SkipSilenceTask(eventDispatcher, z));
        }
    }

    /**
     * The flag is set before posting, so it holds even when no handler exists to deliver the
     * event.
     */
    @Override
    public void onPositionReset(long j) {
        RendererHolder mediaCodecAudioRenderer = (RendererHolder) this.delegate;
        mediaCodecAudioRenderer.positionReset = true;
        EventDispatcher eventDispatcher = mediaCodecAudioRenderer.eventDispatcher;
        Handler handler = eventDispatcher.handler;
        if (handler != null) {
            handler.post(new SessionTask(eventDispatcher, j));
        }
    }

    /**
     * After the default handling, the delegate list must be empty; any element makes the method
     * throw the exception built by MessageFormat2.unexpectedElement.
     */
    @Override
    public void onRenderWithTime(RenderContext renderContext, long time, List dataList, List child) {
        RenderObserver.super.onRenderWithTime(renderContext, time, dataList, child);
        Iterator it = ((ImmutableList) this.delegate).iterator();
        if (it.hasNext()) {
            throw MessageFormat2.unexpectedElement(it);
        }
    }

    /**
     * Each result is matched with the oldest pending launch, which is removed from the front of
     * the queue even if its fragment is gone; with no pending launch, or an unknown fragment id,
     * the method only logs a warning.
     */
    @Override
    public void onResult(Object o) {
        ActivityResultData result = (ActivityResultData) o;
        FragmentRegistry registry = (FragmentRegistry) this.delegate;
        LaunchRecord record = (LaunchRecord) registry.pendingLaunches.pollFirst();
        if (record == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
            return;
        }
        String fragmentId = record.fragmentId;
        int requestCode = record.requestCode;
        FragmentItem fragment = registry.store.findFragment(fragmentId);
        if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + fragmentId);
            return;
        }
        fragment.onActivityResult(requestCode, result.resultCode, result.data);
    }

    /**
     * Each call returns a new ContextHelper around the same context.
     */
    @Override
    public Object get() {
        Context context = (Context) ((ContextHelper) this.delegate).context;
        return new ContextHelper(context);
    }

    /**
     * Below SDK 31, the default factory is used unless the context exists and reports the hardware
     * feature named in the check; from SDK 31, or with that feature, an asynchronous adapter is
     * built with two callbacks for the track type.
     */
    @Override
    public MediaCodecAdapter create(CodecRequest request) throws IOException {
        if (Build.VERSION.SDK_INT < 31) {
            Context context = (Context) this.delegate;
            if (context == null || !context.getPackageManager().hasSystemFeature("com.amazon.hardware.tv_screen")) {
                return new DefaultCodecFactory((byte) 19).create(request);
            }
        }

        int trackType = TrackTypes.getTrackType(((Format) request.track).sampleMimeType);
        LayoutHelper.logInfoMessage("Creating an asynchronous MediaCodec adapter for track type ".concat(BuildConfig.describeTrackType(trackType)));
        AsyncCodecAdapterFactory factory = new AsyncCodecAdapterFactory(new CodecCallback(trackType, (byte) 0), new CodecCallback(trackType, (byte) 1));
        factory.enabled = true;
        return factory.create(request);
    }

    @Override
    public void onEndOfStream() {
        ((RendererHolder) this.delegate).endOfStream = true;
    }

    @Override
    public void onFlushing() {
        SinkHolder sinkHolder = ((RendererHolder) this.delegate).sinkHolder;
        if (sinkHolder != null) {
            ((SinkWakeup) sinkHolder).sink.flushing = true;
        }
    }

    /**
     * SessionTask kinds 3, 6 and 7 tell the dispatcher which of onSinkInfo, onSinkEvent and
     * onSinkError produced the posted value.
     */
    @Override
    public void onSinkInfo(SinkInfo sinkInfo) {
        EventDispatcher eventDispatcher = ((RendererHolder) this.delegate).eventDispatcher;
        Handler handler = eventDispatcher.handler;
        if (handler != null) {
            handler.post(new SessionTask(eventDispatcher, sinkInfo, (byte) 3));
        }
    }

    /**
     * These getClass calls act as null checks, so a null session or null extras throws
     * NullPointerException before the controller changes.
     */
    @Override
    public void setExtras(PlayerSession session, Bundle extras) {
        session.getClass();
        extras.getClass();

        PlayerController controller = (PlayerController) this.delegate;
        controller.extras = extras;
        controller.publishState();
    }

    /**
     * Status code 0 dispatches the current state with no error; any other code goes to the
     * listener, and is dropped when no listener is set.
     */
    @Override
    public void onStatus(Status status) {
        boolean succeeded = status.getStatusCode() == 0;
        ConnectionController connectionController = (ConnectionController) this.delegate;
        if (succeeded) {
            connectionController.dispatch(null, connectionController.getState());
            return;
        }
        ResultListener resultListener = connectionController.listener;
        if (resultListener != null) {
            resultListener.onResult(status);
        }
    }

    @Override
    public void onRender(RenderContext renderContext, List dataList, List child) {
        RenderObserver.super.onRender(renderContext, dataList, child);
        Iterator it = ((ImmutableList) this.delegate).iterator();
        if (it.hasNext()) {
            throw MessageFormat2.unexpectedElement(it);
        }
    }

    /**
     * onCanceled, onFailure and onSuccess each count the latch down, so a thread waiting on the
     * one-count latch is released however the task ends.
     */
    @Override
    public void onCanceled() {
        ((CountDownLatch) this.delegate).countDown();
    }

    @Override
    public void onFailure(Exception e) {
        ((CountDownLatch) this.delegate).countDown();
    }

    @Override
    public void onSuccess(Object o) {
        ((CountDownLatch) this.delegate).countDown();
    }

    @Override
    public void onCapabilitiesChanged() {
        ((RendererHolder) this.delegate).onRendererCapabilitiesChanged();
    }

    /**
     * The error is logged on the calling thread before it is posted, so the log remains even
     * without a handler.
     */
    @Override
    public void onSinkError(Exception exc) {
        LayoutHelper.logErrorWithThrowable("MediaCodecAudioRenderer", "Audio sink error", exc);
        EventDispatcher eventDispatcher = ((RendererHolder) this.delegate).eventDispatcher;
        Handler handler = eventDispatcher.handler;
        if (handler != null) {
            handler.post(new SessionTask(eventDispatcher, exc, (byte) 7));
        }
    }

    @Override
    public void onSinkEvent(SinkInfo sinkInfo) {
        EventDispatcher eventDispatcher = ((RendererHolder) this.delegate).eventDispatcher;
        Handler handler = eventDispatcher.handler;
        if (handler != null) {
            handler.post(new SessionTask(eventDispatcher, sinkInfo, (byte) 6));
        }
    }

    @Override
    public void onSinkSignal() {
        ((RendererHolder) this.delegate).sinkSignaled = true;
    }

    /**
     * With null settings, the method logs and sends nothing; otherwise it prepares the reporter,
     * sends reports with the current settings and completes the completion source; either way it
     * returns an already finished task.
     */
    @Override
    public Task then(Object o) {
        AppSettingsData settings = (AppSettingsData) o;
        PlaybackSnapshot appSettings = (PlaybackSnapshot) this.delegate;
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
            return Tasks.forResult(null);
        }
        CrashReporter crashReporter = (CrashReporter) appSettings.controller;
        ReportFilter filter = CrashReporter.DEFAULT_FILTER;
        crashReporter.prepare();
        crashReporter.reportManager.sendReports(null, (SettingsHolder) crashReporter.settingsProvider.settings);
        crashReporter.completion.trySetResult(null);
        return Tasks.forResult(null);
    }

    @Override
    public void onSinkStop() {
        SinkHolder sinkHolder = ((RendererHolder) delegate).sinkHolder;
        if (sinkHolder != null) {
            ((SinkWakeup) sinkHolder).stop();
        }
    }

    @Override
    public void onTimestamp(long j, int i, long j2) {
        EventDispatcher eventDispatcher = ((RendererHolder) this.delegate).eventDispatcher;
        Handler handler = eventDispatcher.handler;
        if (handler != null) {
            handler.post(new SessionTask(eventDispatcher, i, j, j2));
        }
    }

    public synchronized void clearCache() {
        ((TaggedLruMap) this.delegate).clear();
    }

    /**
     * Only creates the connection object, without sending anything; a bad URL becomes
     * IllegalArgumentException, any other IO failure becomes IllegalStateException, and the
     * delegate must be the Executor passed to HttpTransport.
     */
    public HttpTransport createConnection(String url, String method, RequestBody body, ByteStream writer) {
        HttpURLConnection connection;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("Url is malformed.", e);
        } catch (IOException e) {
            throw new IllegalStateException("Http connection could not be created.", e);
        }
        return new HttpTransport(connection, method, body, writer, new CompatUtils((byte) 0), (Executor) this.delegate);
    }

    // Pushes a piece onto the stack, merging smaller trees so rope depth limits hold.
    public void pushBalanced(ByteSequence piece) {
        // Balanced pieces go onto the stack; an unbalanced rope is split and its left half is
        // pushed before its right; any other unbalanced type goes to ErrorHelper.throwForClass.
        if (piece.isBalanced()) {
            int size = piece.size();
            // On a miss, binarySearch returns -(insertion point) - 1, and the two steps turn that
            // into insertion point - 1, the last table entry below size; for example, -4 becomes
            // -3 and then 2, while an exact hit keeps its own index.
            int depth = Arrays.binarySearch(RopeSequence.MIN_LENGTH_BY_DEPTH, size);
            if (depth < 0) {
                depth++;
                depth = -depth - 1;
            }
            int nextMin = RopeSequence.minLengthForDepth(depth + 1);
            ArrayDeque stack = (ArrayDeque) this.delegate;
            // Merging is needed only when the top tree is shorter than the minimum length for the
            // next depth; otherwise the piece is pushed unchanged.
            if (!stack.isEmpty() && ((ByteSequence) stack.peek()).size() < nextMin) {
                int depthMin = RopeSequence.minLengthForDepth(depth);
                ByteSequence newTree = (ByteSequence) stack.pop();
                // Trees below the piece's own depth minimum are joined first; each popped tree
                // goes on the left because it came earlier in the sequence.
                while (!stack.isEmpty() && ((ByteSequence) stack.peek()).size() < depthMin) {
                    ByteSequence left = (ByteSequence) stack.pop();
                    newTree = new RopeSequence(left, newTree);
                }
                RopeSequence rope = new RopeSequence(newTree, piece);
                // The combined rope then absorbs earlier trees while each is shorter than the
                // minimum for one depth above the rope's current depth, and the result is pushed
                // as a single stack entry.
                while (!stack.isEmpty()) {
                    int length = rope.totalLength;
                    int ropeDepth = Arrays.binarySearch(RopeSequence.MIN_LENGTH_BY_DEPTH, length);
                    if (ropeDepth < 0) {
                        ropeDepth++;
                        ropeDepth = -ropeDepth - 1;
                    }
                    ropeDepth++;
                    int ropeMin = RopeSequence.minLengthForDepth(ropeDepth);
                    if (((ByteSequence) stack.peek()).size() >= ropeMin) {
                        break;
                    }
                    ByteSequence left = (ByteSequence) stack.pop();
                    rope = new RopeSequence(left, rope);
                }
                stack.push(rope);
                return;
            }
            stack.push(piece);
            return;
        }
        if (piece instanceof RopeSequence) {
            RopeSequence rope = (RopeSequence) piece;
            pushBalanced(rope.left);
            pushBalanced(rope.right);
            return;
        }
        ErrorHelper.throwForClass(piece.getClass(), "Has a new type of ByteString been created? Found ");
    }

    /**
     * Throws NullPointerException at once on a null controller, not later in onStatus.
     */
    public ServiceHub(ConnectionController controller) {
        Objects.requireNonNull(controller);
        this.delegate = controller;
    }

    public ServiceHub(Object delegate) {
        this.delegate = delegate;
    }

    /**
     * getClass serves as a null check on the notification.
     */
    public ServiceHub(Notification notification) {
        notification.getClass();
        this.delegate = notification;
    }

    /**
     * Leaves delegate null; getInstance and loadSignInAccount set it right after construction.
     */
    public ServiceHub() {
    }
}
