/*
 * Holds six coroutine bodies in one suspend lambda, picked by kind: launching two watcher
 * coroutines, rendering and saving a share card image, resetting swipe animations, refreshing a
 * local media source, launching search work, and purging the app caches. The receiver, extra,
 * payload and sometimes scope fields carry each body's captured objects, and their types differ
 * per kind. A caller runs it through invoke, which calls create to get a fresh instance and then
 * runs invokeSuspend on that copy. sizeOf is the recursive helper the cache purge uses to measure
 * what is left.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public final class CardShareTask extends SuspendLambda implements Function2 {
    // Selects which of the suspend blocks this instance runs.
    public final byte kind;
    public final Object receiver;
    public final Object extra;
    /**
     * Not final because create sets it after construction. For kinds 0, 4 and 5 it receives the
     * coroutine scope; for kinds 1 to 3 it holds a captured object passed to the constructor.
     */
    public Object scope;
    public final Object payload;

    public CardShareTask(Object scope, Object receiver, Object extra, Object payload, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.scope = scope;
        this.receiver = receiver;
        this.extra = extra;
        this.payload = payload;
    }

    /**
     * Leaves scope unset; create fills it afterwards for the kinds that need the coroutine scope.
     */
    public CardShareTask(Object receiver, Object extra, Object payload, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.receiver = receiver;
        this.extra = extra;
        this.payload = payload;
    }

    /** Total size in bytes of a file, or of all files below a directory. */
    public static final long sizeOf(File dir) {
        long j = 0L;
        // A missing path counts as 0, a file counts as its length, and a directory counts as the
        // sum of its children. A directory holding a 10-byte file and a subdirectory with a 5-byte
        // file gives 15.
        if (dir.exists()) {
            if (dir.isFile()) {
                return dir.length();
            }
            File[] listFiles2 = dir.listFiles();
            // listFiles returns null when the directory cannot be listed, and such a directory
            // then adds nothing.
            if (listFiles2 != null) {
                for (File child : listFiles2) {
                    j += sizeOf(child);
                }
            }
        }
        return j;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each case copies the captured objects into a new instance of the same kind. For kinds 1
        // to 3 the incoming value is dropped because scope already carries a captured object, so
        // those bodies never see the coroutine scope.
        switch (kind) {
            case 0: {
                CardShareTask task = new CardShareTask((Threshold) receiver, (ThresholdWatcher) extra, (TelemetryHub) payload, completion, (byte) 0);
                task.scope = value;
                return task;
            }
            case 1:
                return new CardShareTask((BitmapHolder) scope, (PlayerStateHolder) receiver, (Context) extra, (ShareCardContent) payload, completion, (byte) 1);
            case 2:
                return new CardShareTask((SwipeAnimationState) scope, (SwipeAnimationState) receiver, (SwipeAnimationState) extra, (FloatState) payload, completion, (byte) 2);
            case 3:
                return new CardShareTask((LocalMediaSource) scope, (FloatState) receiver, (SettableValue) extra, (FloatState) payload, completion, (byte) 3);
            case 4: {
                CardShareTask task = new CardShareTask((SearchViewModel) receiver, (SearchQuery) extra, (String) payload, completion, (byte) 4);
                task.scope = value;
                return task;
            }
            default: {
                CardShareTask task = new CardShareTask((PlayerController) receiver, (Context) extra, (SettableValue) payload, completion, (byte) 5);
                task.scope = value;
                return task;
            }
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) value;
        Continuation continuation = (Continuation) completion;
        // Kinds 1 and 4 hand back what their body returns, which is the share URI or the last
        // launch result; every other kind returns Unit.
        switch (kind) {
            case 1:
            case 4:
                return ((CardShareTask) create(coroutineScope, continuation)).invokeSuspend(unit);
            default:
                ((CardShareTask) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            Unit unit = Unit.INSTANCE;
            Uri uri = null;
            switch (kind) {
                case 0: {
                    ResultKt.throwOnFailure(result);
                    CoroutineScope coroutineScope = (CoroutineScope) scope;
                    Threshold threshold = (Threshold) receiver;
                    // Starts two child coroutines in this block's scope from the same threshold:
                    // one with the watcher and one with the telemetry hub.
                    Launcher.launch(coroutineScope, null, new ThresholdWatchTask(threshold, (ThresholdWatcher) extra, null, (byte) 0), 1);
                    Launcher.launch(coroutineScope, null, new AutomixLambda(threshold, (TelemetryHub) payload, null, (byte) 22), 1);
                    return unit;
                }
                case 1: {
                    Context ctx = (Context) extra;
                    ResultKt.throwOnFailure(result);
                    Bitmap source = EffectHelpers.bitmapOf((BitmapHolder) scope);
                    boolean darkTheme = (Boolean) ((PlayerStateHolder) receiver).darkTheme.getValue();
                    Bitmap softwareBitmap;
                    // A software Canvas cannot draw hardware bitmaps, so a hardware source is
                    // first copied to ARGB_8888.
                    if (source.getConfig() == Bitmap.Config.HARDWARE) {
                        softwareBitmap = source.copy(Bitmap.Config.ARGB_8888, false);
                    } else {
                        softwareBitmap = source;
                    }
                    int width = softwareBitmap.getWidth();
                    // createBitmap rejects a zero width or height, so each side is raised to at
                    // least 1.
                    if (width < 1) {
                        width = 1;
                    }
                    int height = softwareBitmap.getHeight();
                    if (height < 1) {
                        height = 1;
                    }
                    Bitmap card = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(card);
                    // Flag 1 is Paint.ANTI_ALIAS_FLAG.
                    Paint paint = new Paint(1);
                    float fullWidth = width;
                    float fullHeight = height;
                    // The background is a radial gradient centered on the card, with a smaller
                    // radius in dark theme (1100 against 1500 pixels). CLAMP repeats the outer
                    // color past the radius, and the source bitmap is then drawn over the gradient
                    // at the origin.
                    paint.setShader(new RadialGradient(fullWidth * 0.5F, 0.5F * fullHeight,
                            darkTheme ? 1100.0F : 1500.0F,
                            darkTheme ? new int[]{-15000546, -16777216} : new int[]{-1644308, -7433833}, null,
                            Shader.TileMode.CLAMP));
                    canvas.drawRect(0.0F, 0.0F, fullWidth, fullHeight, paint);
                    canvas.drawBitmap(softwareBitmap, 0.0F, 0.0F, null);
                    // Only the temporary copy is recycled; the source bitmap stays with its
                    // holder.
                    if (softwareBitmap != source) {
                        softwareBitmap.recycle();
                    }
                    ShareCardContent content = (ShareCardContent) payload;
                    String name;
                    // The base name is fixed for generic content. For item content it is built
                    // from the title, trimmed and cut to 40 characters. Any other content type
                    // ends the block with a null result.
                    if (content instanceof GenericCardContent) {
                        name = "AETHER card";
                    } else {
                        if (!(content instanceof ItemCardContent)) {
                            WhenBranches.noMatch();
                            return uri;
                        }
                        String title = ((ItemCardContent) content).item.title;
                        Pattern pattern = Pattern.compile("");
                        String cleaned = pattern.matcher(title).replaceAll("");
                        name = "AETHER ".concat(StringHelpers.take(40, StringHelpers.trim(cleaned).toString()));
                    }
                    ContentResolver contentResolver = ctx.getContentResolver();
                    ContentValues values = new ContentValues();
                    LocalDate date = LocalDate.now();
                    // The file name joins the base name, the ISO date and the clock in
                    // milliseconds modulo 100000, so a millisecond value ending in 1234567
                    // contributes 34567.
                    long suffix = System.currentTimeMillis() % 100000L;
                    values.put("_display_name",
                            new StringBuilder(name).append(" ").append(date).append(" ").append(suffix).append(".png").toString());
                    values.put("mime_type", "image/png");
                    values.put("relative_path", "Pictures/AETHER");
                    // The row is inserted as pending so other apps do not see a half-written
                    // image; the flag is cleared only after the PNG is written.
                    values.put("is_pending", Integer.valueOf(1));
                    Uri pendingUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    // If the insert returns null, the gallery copy is skipped, but the cache copy
                    // and the share URI below are still produced.
                    if (pendingUri != null) {
                        OutputStream outputStream = contentResolver.openOutputStream(pendingUri);
                        if (outputStream != null) {
                            try (OutputStream out = outputStream) {
                                // PNG is lossless, so the quality value 100 does not change the
                                // output.
                                card.compress(Bitmap.CompressFormat.PNG, 100, out);
                            }
                        }
                        values.clear();
                        values.put("is_pending", Integer.valueOf(0));
                        contentResolver.update(pendingUri, values, null, null);
                    }
                    File sharedDir = new File(ctx.getCacheDir(), "shared");
                    sharedDir.mkdirs();
                    // The cache copy always uses the same name, so each share overwrites the
                    // previous file. The cache purge in the default case deletes this folder as
                    // well.
                    File cardFile = new File(sharedDir, "AETHER card.png");
                    try (FileOutputStream fileStream = new FileOutputStream(cardFile)) {
                        card.compress(Bitmap.CompressFormat.PNG, 100, fileStream);
                    }
                    FileRoots fileRoots = FileProvider.b(0, ctx, ctx.getPackageName() + ".fileprovider");
                    String canonicalPath;
                    try {
                        // The canonical form resolves links and relative parts, so the prefix
                        // tests below compare real paths.
                        canonicalPath = cardFile.getCanonicalPath();
                    } catch (IOException e) {
                        FileErrors.illegalArgument(cardFile, "Failed to resolve canonical path for ");
                        return uri;
                    }
                    // Pick the most specific configured root that contains the file.
                    Map.Entry entry = null;
                    // Only a strictly longer matching root replaces the current pick, so ties keep
                    // the first root seen. With roots /c and /c/shared both containing
                    // /c/shared/x.png, /c/shared is chosen.
                    for (Map.Entry candidate : (Set<Map.Entry>) fileRoots.roots.entrySet()) {
                        String rootPath = ((File) candidate.getValue()).getPath();
                        if (FileProvider.d(canonicalPath).startsWith(FileProvider.d(rootPath).concat("/"))
                                && (entry == null || rootPath.length() > ((File) entry.getValue()).getPath().length())) {
                            entry = candidate;
                        }
                    }
                    if (entry != null) {
                        String rootPath = ((File) entry.getValue()).getPath();
                        // The root prefix and its separator are cut off. For root /c with key
                        // cache and file /c/shared/a b.png, the encoded path is
                        // cache/shared/a%20b.png, with the slashes kept by Uri.encode's allow
                        // list.
                        String relativePath = rootPath.endsWith("/") ? canonicalPath.substring(rootPath.length())
                                : canonicalPath.substring(rootPath.length() + 1);
                        String encodedPath = Uri.encode((String) entry.getKey()) + "/" + Uri.encode(relativePath, "/");
                        uri = new Uri.Builder().scheme("content").authority(fileRoots.authority).encodedPath(encodedPath).build();
                        // The card bitmap is recycled only after a URI has been built.
                        card.recycle();
                    } else {
                        Failures.illegalArgument(TextJoin.join("Failed to find configured root that contains ", canonicalPath));
                    }
                    return uri;
                }
                case 2: {
                    ResultKt.throwOnFailure(result);
                    FloatState enabled = (FloatState) payload;
                    // When the enabled flag is false, all three animation states are reset; when
                    // it is true, nothing happens.
                    if (!(Boolean) enabled.getValue()) {
                        ((SwipeAnimationState) scope).reset();
                        ((SwipeAnimationState) receiver).reset();
                        ((SwipeAnimationState) extra).reset();
                    }
                    return unit;
                }
                case 3:
                    ResultKt.throwOnFailure(result);
                    // Refreshes when the first list is still null, or when the flag is set and the
                    // second list is null; && binds tighter than || here.
                    if ((List) ((FloatState) receiver).getValue() == null
                            || (Boolean) ((SettableValue) extra).getValue() && (List) ((FloatState) payload).getValue() == null) {
                        ((LocalMediaSource) scope).refresh();
                    }
                    return unit;
                case 4: {
                    CoroutineScope coroutineScope = (CoroutineScope) scope;
                    ResultKt.throwOnFailure(result);
                    SearchViewModel viewModel = (SearchViewModel) receiver;
                    // Both launches start in this scope, and the block returns the result of the
                    // second one.
                    Launcher.launch(coroutineScope, null, new SearchSubmitTask(viewModel, (SearchQuery) extra, (String) payload, null), 3);
                    return Launcher.launch(coroutineScope, null, new AnimatedFloatSuspendLambda(viewModel, null, (byte) 1), 3);
                }
                default: {
                    ResultKt.throwOnFailure(result);
                    Context context = (Context) extra;
                    try {
                        // Only the children of each cache directory are deleted; the directories
                        // themselves remain.
                        File[] files = context.getCacheDir().listFiles();
                        if (files != null) {
                            for (File file : files) {
                                FilesKt.deleteRecursively(file);
                            }
                        }
                        File externalCacheDir = context.getExternalCacheDir();
                        if (externalCacheDir != null) {
                            File[] externalFiles = externalCacheDir.listFiles();
                            if (externalFiles != null) {
                                for (File file : externalFiles) {
                                    FilesKt.deleteRecursively(file);
                                }
                            }
                        }
                    } catch (Throwable ignored) {
                        // Cleanup is best effort.
                    }
                    Object cacheSize;
                    // The size is measured after deletion, so it reports what could not be
                    // removed. A failure while measuring is held as a FailureResult and read as 0.
                    try {
                        long internalSize = sizeOf(context.getCacheDir());
                        File externalCacheDir = context.getExternalCacheDir();
                        long externalSize = externalCacheDir != null ? sizeOf(externalCacheDir) : 0L;
                        cacheSize = Long.valueOf(internalSize + externalSize);
                    } catch (Throwable t) {
                        cacheSize = new FailureResult(t);
                    }
                    Long zero = Long.valueOf(0L);
                    // Bytes are divided by 1,048,576 to get mebibytes, so 3,145,728 bytes gives
                    // 3.0. From 1024 upward the value is divided again, so 2,147,483,648 bytes is
                    // formatted from 2.0.
                    double megabytes = ((Number) (cacheSize instanceof FailureResult ? zero : cacheSize)).longValue() / 1.048576E06;
                    String formatted = megabytes >= 1024.0
                            ? String.format(Locale.US, "",
                            Arrays.copyOf(new Object[]{Double.valueOf(megabytes / 1024.0)}, 1))
                            : String.format(Locale.US, "", Arrays.copyOf(new Object[]{Double.valueOf(megabytes)}, 1));
                    ((SettableValue) payload).setValue(formatted);
                    ((PlayerController) receiver).messages.show("Storage cache & temporary data purged");
                    return unit;
                }
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // T is erased, so this cast is not checked and the original throwable propagates
        // unchanged. The RuntimeException return type lets callers write throw in front of the
        // call.
        throw (T) th;
    }
}
