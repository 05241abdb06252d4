/*
 * Holds twenty-one small coroutine bodies in one class, chosen by the kind byte. They cover
 * artwork decoding and lookup, a size-capped HTTP text read, replacing a job in a slot, a blocking
 * call that reacts to cancellation, track and preference housekeeping, and several UI state
 * reactions. A caller builds a task with a kind, an input and sometimes a payload. invoke then
 * calls create to get a fresh copy with the same kind and input, and runs invokeSuspend on that
 * copy with Unit. For nine kinds create stores its first argument as the new payload, while the
 * others carry the existing payload over. No body suspends, and any throwable leaves through
 * sneakyThrow unchanged.
 */
package app.core;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.LruCache;
import android.util.Size;

import app.aether.MainActivity;
import app.aether.player.PlaybackService;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Response;
import okhttp3.ResponseBody;

import sun.misc.Unsafe;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * Suspend lambdas of several call sites; {@link #kind} selects which body runs.
 */
public final class MediaTask extends SuspendLambdaBase implements BinaryFunction, EffectFunction {
    /**
     * Chooses the body in create, invoke and invokeSuspend. Values 0 to 19 each have their own
     * case. Any other value reaches the default branch, and create rebuilds such a task as kind
     * 20.
     */
    public final byte kind;
    /**
     * Fixed at construction and passed unchanged to every copy that create makes. Its runtime type
     * depends on the kind: for example a byte[] for kind 0, an ArtworkLoader for kind 1 and a Set
     * of names for kind 15.
     */
    public final Object input;
    /**
     * Mutable because create assigns it after construction for kinds 1, 2, 3, 5, 6, 7, 8, 9 and
     * 15. For the other kinds it is copied from the task that create is called on.
     */
    public Object payload;

    /**
     * Used by the kinds whose payload is known when the task is built. create copies this payload
     * into each new task and ignores its own value argument for these kinds.
     */
    public MediaTask(Object payload, Object input, Continuation completion, byte kind) {
        super(2, completion);
        this.kind = kind;
        this.payload = payload;
        this.input = input;
    }

    /**
     * Makes a fresh task for one run. Kinds 1, 2, 3, 5, 6, 7, 8, 9 and 15 store value as the
     * payload; this is whatever invoke passes as p1, such as the coroutine scope, a preferences
     * editor or a list. All other kinds ignore value and keep the current payload. A
     * ClassCastException follows if input or payload has a different type than the kind expects.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        byte kind = this.kind;
        Object input = this.input;
        switch (kind) {
            case 0:
                // Kind 0 keeps its payload and takes the image bytes as input, but its body reads
                // only the bytes.
                return new MediaTask((ResultValue) this.payload, (byte[]) input, completion, (byte) 0);
            case 1:
                {
                    MediaTask task = new MediaTask((ArtworkLoader) input, completion, (byte) 1);
                    task.payload = value;
                    return task;
                }
            case 2:
                {
                    MediaTask task = new MediaTask((JobSlot) input, completion, (byte) 2);
                    task.payload = value;
                    return task;
                }
            case 3:
                {
                    MediaTask task = new MediaTask((RankedOutcome) input, completion, (byte) 3);
                    task.payload = value;
                    return task;
                }
            case 4:
                return new MediaTask((HttpFetcher) this.payload, (String) input, completion, (byte) 4);
            case 5:
                {
                    MediaTask task = new MediaTask((kotlin.jvm.functions.Function0) input, completion, (byte) 5);
                    task.payload = value;
                    return task;
                }
            case 6:
                {
                    MediaTask task = new MediaTask((UnaryFunction) input, completion, (byte) 6);
                    task.payload = value;
                    return task;
                }
            case 7:
                {
                    MediaTask task = new MediaTask((MediaStoreHelper) input, completion, (byte) 7);
                    task.payload = value;
                    return task;
                }
            case 8:
                {
                    MediaTask task = new MediaTask((MathBonusCallback) input, completion, (byte) 8);
                    task.payload = value;
                    return task;
                }
            case 9:
                {
                    MediaTask task = new MediaTask((LifecycleDisposer) input, completion, (byte) 9);
                    task.payload = value;
                    return task;
                }
            case 10:
                return new MediaTask((UnaryFunction) this.payload, (TaskQueue) input, completion, (byte) 10);
            case 11:
                return new MediaTask((TrackBatch) this.payload, (PlaybackService) input, completion, (byte) 11);
            case 12:
                return new MediaTask((FeedState) this.payload, (SettableValue) input, completion, (byte) 12);
            case 13:
                return new MediaTask((SearchController) this.payload, (ObservedState) input, completion, (byte) 13);
            case 14:
                return new MediaTask((AppContainer) this.payload, (ObservedState) input, completion, (byte) 14);
            case 15:
                {
                    MediaTask task = new MediaTask((Set) input, completion, (byte) 15);
                    task.payload = value;
                    return task;
                }
            case 16:
                return new MediaTask((ArrayList) this.payload, (Context) input, completion, (byte) 16);
            case 17:
                return new MediaTask((SwipeAnimationState) this.payload, (SettableValue) input, completion, (byte) 17);
            case 18:
                return new MediaTask((SettableValue) this.payload, (SettableValue) input, completion, (byte) 18);
            case 19:
                return new MediaTask((SwipeAnimationState) this.payload, (OverlayHost) input, completion, (byte) 19);
            default:
                // Any kind not matched above is rebuilt as kind 20, so a task built with an
                // out-of-range kind runs the default body on every later run too.
                return new MediaTask((UnaryFunction) this.payload, (SettableValue) input, completion, (byte) 20);
        }
    }

    /**
     * Entry point of the two-argument function interface. p1 becomes the new task's payload for
     * the kinds that take one, p2 is the completion, and the body runs at once with Unit as the
     * resumed result. Kinds 0 to 5, 10, 11 and 15 return what their body returns. The others
     * discard it and return Unit, which is also what their bodies produce.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                return ((MediaTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(unit);
            case 1:
                return ((MediaTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(unit);
            case 2:
                return ((MediaTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(unit);
            case 3:
                // Kind 3 accepts any object as p1, because its body only tests that object with
                // instanceof.
                return ((MediaTask) create(p1, (Continuation) p2)).invokeSuspend(unit);
            case 4:
                return ((MediaTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(unit);
            case 5:
                return ((MediaTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(unit);
            // Kinds 6 and 15 receive a preferences editor instead of a scope, and kind 8 receives
            // a list.
            case 6:
                {
                    ((MediaTask) create((PrefsEditor) p1, (Continuation) p2)).invokeSuspend(unit);
                    return unit;
                }
            case 7:
                {
                    ((MediaTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(unit);
                    return unit;
                }
            case 8:
                {
                    ((MediaTask) create((List) p1, (Continuation) p2)).invokeSuspend(unit);
                    return unit;
                }
            case 9:
                {
                    ((MediaTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(unit);
                    return unit;
                }
            case 10:
                return ((MediaTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(unit);
            case 11:
                return ((MediaTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(unit);
            case 12:
                {
                    ((MediaTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(unit);
                    return unit;
                }
            case 13:
                {
                    ((MediaTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(unit);
                    return unit;
                }
            case 14:
                {
                    ((MediaTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(unit);
                    return unit;
                }
            case 15:
                return ((MediaTask) create((PrefsEditor) p1, (Continuation) p2)).invokeSuspend(unit);
            case 16:
                {
                    ((MediaTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(unit);
                    return unit;
                }
            case 17:
                {
                    ((MediaTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(unit);
                    return unit;
                }
            case 18:
                {
                    ((MediaTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(unit);
                    return unit;
                }
            case 19:
                {
                    ((MediaTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    ((MediaTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(unit);
                    return unit;
                }
        }
    }

    /**
     * Runs the body for this task's kind straight through, with no suspension point. Every body
     * first passes the resumed result to ResultChecks.throwOnFailure.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        try {
            byte kind = this.kind;
            // output stays null unless a branch sets it. That makes null the result of an artwork
            // decode or search that finds nothing.
            Object output = null;
            // Serves as the loop counter in kinds 1, 10, 11 and 16, and as the boolean result in
            // kinds 2, 3 and 15. There, 0 means false unless a branch sets it to 1.
            int i = 0;
            switch (kind) {
                case 0:
                    {
                        ResultChecks.throwOnFailure(result);
                        byte[] bytes = (byte[]) this.input;
                        // decodeByteArray returns null for bytes it cannot decode. In that case
                        // the problem is reported and the task returns null rather than throwing.
                        Bitmap bitmap = android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        if (bitmap != null) {
                            output = coil3.ImageKt.asImage(bitmap);
                        } else {
                            Logger3.report("Failed to decode artwork bytes");
                        }
                        return output;
                    }
                case 1:
                    {
                        CoroutineScope scope = (CoroutineScope) this.payload;
                        ResultChecks.throwOnFailure(result);
                        // The URI string is the key of a miss cache. Despite its name, the
                        // LruCache bitmapCache stores here the millisecond time of the last search
                        // that found no artwork for this key, not bitmaps.
                        String key = ((ArtworkLoader) this.input).dataSource.uri;
                        long now = System.currentTimeMillis();
                        LruCache failures = ArtworkLoader.bitmapCache;
                        Number failedAt;
                        // Reads under the cache's own monitor, the same lock the put at the end of
                        // this case takes.
                        synchronized (failures) {
                            failedAt = (Long) failures.get(key);
                        }
                        // a lookup that found nothing is not repeated within a minute
                        if (failedAt == null || now - failedAt.longValue() >= 60000L) {
                            Uri uri = Uri.parse(((ArtworkLoader) this.input).dataSource.uri);
                            String name = ((ArtworkLoader) this.input).dataSource.name;
                            // A null name counts as empty, which classifies the item as audio.
                            // Lowering with Locale.ROOT keeps the extension checks independent of
                            // the device language.
                            String lowerName = (name == null ? "" : name).toLowerCase(Locale.ROOT);
                            int videoFlag;
                            // videoFlag becomes 1 when the lowered name contains /video/ or ends
                            // in one of six video extensions. It then steers each later step.
                            // Video items try a frame grab and the legacy video thumbnail. Audio
                            // items try the embedded picture, an Ogg cover, album art and folder
                            // images.
                            if (!StringHelpers.contains(lowerName, "/video/", false)
                                    && !kotlin.text.StringsKt.endsWith(lowerName, ".mp4", false)
                                    && !kotlin.text.StringsKt.endsWith(lowerName, ".mkv", false)
                                    && !kotlin.text.StringsKt.endsWith(lowerName, ".webm", false)
                                    && !kotlin.text.StringsKt.endsWith(lowerName, ".3gp", false)
                                    && !kotlin.text.StringsKt.endsWith(lowerName, ".mov", false)
                                    && !kotlin.text.StringsKt.endsWith(lowerName, ".avi", false)) {
                                videoFlag = 0;
                            } else {
                                videoFlag = 1;
                            }
                            // requested size first, then a small fallback
                            int[] sizes = {((ArtworkLoader) this.input).sizeHint, 256};
                            for (int attempt = 0; attempt < 2; attempt++) {
                                int size = sizes[attempt];
                                ArtworkLoader loader = (ArtworkLoader) this.input;
                                Object outcome;
                                try {
                                    // loadThumbnail throws when no thumbnail can be made. The
                                    // catch turns that into a Failure and then into null, so an
                                    // error just moves on to the next size or source.
                                    Bitmap bitmap = loader.context.getContentResolver()
                                            .loadThumbnail(uri, new Size(size, size), null);
                                    // A hardware bitmap keeps its pixels in graphics memory and
                                    // cannot be read by software drawing. It is therefore copied
                                    // to a software ARGB_8888 bitmap before being wrapped for
                                    // coil.
                                    if (bitmap.getConfig() == Bitmap.Config.HARDWARE) {
                                        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
                                    }
                                    coil3.BitmapImage image = new coil3.BitmapImage(bitmap);
                                    coil3.decode.DataSource source = coil3.decode.DataSource.DISK;
                                    // Every success in this case reports the flag true and the
                                    // DISK source, whichever step produced it.
                                    outcome = new coil3.fetch.ImageFetchResult(image, true, source);
                                } catch (Throwable e) {
                                    outcome = new Failure(e);
                                }
                                if (outcome instanceof Failure) {
                                    outcome = null;
                                }
                                coil3.fetch.ImageFetchResult thumbnail = (coil3.fetch.ImageFetchResult) outcome;
                                if (thumbnail != null) {
                                    return thumbnail;
                                }
                                if (((ArtworkLoader) this.input).sizeHint <= 256) {
                                    break;
                                }
                            }
                            ArtworkLoader loader = (ArtworkLoader) this.input;
                            try {
                                // The retriever is released in the finally block on every path.
                                // This includes a missing frame, picture or decoded bitmap, each
                                // of which leaves the labelled block and falls through to the next
                                // source.
                                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                                retrieve: {
                                    coil3.fetch.ImageFetchResult found;
                                    try {
                                        retriever.setDataSource(loader.context, uri);
                                        if (videoFlag != 0) {
                                            // Asks for a frame one second in, since the retriever
                                            // takes microseconds. If that yields nothing, it asks
                                            // for the frame the retriever picks without a time.
                                            Bitmap frameAtTime = retriever.getFrameAtTime(1000000L, 2);
                                            if (frameAtTime == null) {
                                                frameAtTime = retriever.getFrameAtTime();
                                            }
                                            if (frameAtTime == null) {
                                                break retrieve;
                                            }
                                            coil3.BitmapImage image = new coil3.BitmapImage(frameAtTime);
                                            coil3.decode.DataSource source = coil3.decode.DataSource.DISK;
                                            found = new coil3.fetch.ImageFetchResult(image, true, source);
                                        } else {
                                            // For audio only the embedded picture is used.
                                            // decodeSampled turns those bytes into a bitmap for
                                            // sizeHint, and a null result also falls through to
                                            // the next source.
                                            byte[] embeddedPicture = retriever.getEmbeddedPicture();
                                            if (embeddedPicture == null) {
                                                break retrieve;
                                            }
                                            Bitmap bitmap = ArtworkLoader.decodeSampled(loader.sizeHint, embeddedPicture);
                                            if (bitmap == null) {
                                                break retrieve;
                                            }
                                            coil3.BitmapImage image = new coil3.BitmapImage(bitmap);
                                            coil3.decode.DataSource source = coil3.decode.DataSource.DISK;
                                            found = new coil3.fetch.ImageFetchResult(image, true, source);
                                        }
                                    } finally {
                                        retriever.release();
                                    }
                                    return found;
                                }
                            } catch (Throwable e) {
                                // fall through to the next source
                            }
                            coil3.fetch.ImageFetchResult found;
                            oggCover: {
                                if (videoFlag == 0) {
                                    String mimeType;
                                    // The resolver is asked for the mime type only for content:
                                    // URIs. Any other scheme, a null type or a thrown error gives
                                    // an empty string, leaving the name's extension as the only
                                    // test.
                                    if (java.util.Objects.equals(uri.getScheme(), "content")) {
                                        ArtworkLoader artworkLoader = (ArtworkLoader) this.input;
                                        Object typeOutcome;
                                        try {
                                            String type = artworkLoader.context.getContentResolver().getType(uri);
                                            typeOutcome = (type == null ? "" : type).toLowerCase(Locale.ROOT);
                                        } catch (Throwable e) {
                                            typeOutcome = new Failure(e);
                                        }
                                        mimeType = (String) (typeOutcome instanceof Failure ? "" : typeOutcome);
                                    } else {
                                        mimeType = "";
                                    }
                                    // Either the name's extension or the mime type can mark the
                                    // item as Ogg or Opus. Because the mime test matches
                                    // substrings, a type such as audio/ogg qualifies.
                                    if (kotlin.text.StringsKt.endsWith(lowerName, ".ogg", false)
                                            || kotlin.text.StringsKt.endsWith(lowerName, ".opus", false)
                                            || StringHelpers.contains(mimeType, "ogg", false)
                                            || StringHelpers.contains(mimeType, "opus", false)) {
                                        ArtworkLoader artworkLoader = (ArtworkLoader) this.input;
                                        oggStream: {
                                            InputStream stream;
                                            Throwable failure;
                                            try {
                                                // A null stream ends the Ogg step without further
                                                // work. An error while opening is stored in failure,
                                                // and the step is abandoned without rethrowing it.
                                                stream = artworkLoader.context.getContentResolver().openInputStream(uri);
                                                if (stream == null) {
                                                    break oggCover;
                                                }
                                            } catch (Throwable e) {
                                                failure = e;
                                                break oggStream;
                                            }
                                            oggDecoded: {
                                                try {
                                                    // readCoverArt returns null when it finds no cover.
                                                    // Both that case and an undecodable cover leave
                                                    // through oggDecoded, which still closes the stream
                                                    // below.
                                                    byte[] cover = OggCoverReader.readCoverArt(stream);
                                                    if (cover == null) {
                                                        break oggDecoded;
                                                    }
                                                    Bitmap bitmap = ArtworkLoader.decodeSampled(artworkLoader.sizeHint, cover);
                                                    if (bitmap == null) {
                                                        break oggDecoded;
                                                    }
                                                    coil3.BitmapImage image = new coil3.BitmapImage(bitmap);
                                                    coil3.decode.DataSource source = coil3.decode.DataSource.DISK;
                                                    found = new coil3.fetch.ImageFetchResult(image, true, source);
                                                } catch (Throwable e) {
                                                    // An error while reading or decoding closes the
                                                    // stream through AppUtils4.closeQuietly. The nested
                                                    // catch then keeps the error in failure instead of
                                                    // letting it escape, so the search continues with
                                                    // album art.
                                                    try {
                                                        throw e;
                                                    } catch (Throwable rethrown) {
                                                        try {
                                                            AppUtils4.closeQuietly(stream, e);
                                                            throw rethrown;
                                                        } catch (Throwable closeError) {
                                                            failure = closeError;
                                                            break oggStream;
                                                        }
                                                    }
                                                }
                                                // On success the stream is closed before the image
                                                // is returned. If close throws, the decoded image is
                                                // dropped and the search continues.
                                                try {
                                                    stream.close();
                                                    return found;
                                                } catch (Throwable e) {
                                                    failure = e;
                                                    break oggStream;
                                                }
                                            }
                                            try {
                                                stream.close();
                                            } catch (Throwable e) {
                                                failure = e;
                                            }
                                        }
                                    }
                                }
                            }
                            // path starts as the file path for file: URIs and as null otherwise.
                            // The album-art query below may replace it with the _data column, so
                            // the folder-cover step can also work for content: URIs.
                            Object path;
                            if (java.util.Objects.equals(uri.getScheme(), "file")) {
                                path = uri.getPath();
                            } else {
                                path = null;
                            }
                            albumArt: {
                                // Album art is looked up only for audio items with a content: URI.
                                // A null cursor skips straight to the folder step.
                                if (videoFlag == 0 && java.util.Objects.equals(uri.getScheme(), "content")) {
                                    ArtworkLoader artworkLoader = (ArtworkLoader) this.input;
                                    albumCursor: {
                                        Cursor cursor;
                                        Throwable failure;
                                        try {
                                            // Only the first row is read. Column 0 is the album id
                                            // and column 1 is the _data path.
                                            String[] columns = {"album_id", "_data"};
                                            cursor = artworkLoader.context.getContentResolver().query(uri, columns, null, null, null);
                                            if (cursor == null) {
                                                break albumArt;
                                            }
                                        } catch (Throwable e) {
                                            failure = e;
                                            break albumCursor;
                                        }
                                        albumClose: {
                                            coil3.fetch.ImageFetchResult albumThumbnail;
                                            albumThumbnailFound: {
                                                Throwable streamFailure;
                                                albumFailed: {
                                                    InputStream stream;
                                                    try {
                                                        // An empty cursor skips album art. The cursor is
                                                        // still closed at the common exit below.
                                                        if (!cursor.moveToFirst()) {
                                                            break albumClose;
                                                        }
                                                        long albumId = cursor.getLong(0);
                                                        Object dataPath;
                                                        try {
                                                            dataPath = cursor.getString(1);
                                                        } catch (Throwable e) {
                                                            dataPath = new Failure(e);
                                                        }
                                                        // A failing getString clears path, and a null _data
                                                        // value does the same. Either one disables the
                                                        // folder-cover step.
                                                        if (dataPath instanceof Failure) {
                                                            path = null;
                                                        } else {
                                                            path = dataPath;
                                                        }
                                                        // An id of zero or below means there is no album to
                                                        // look up. path has already been updated by then, so
                                                        // the folder step can still use it.
                                                        if (albumId <= 0L) {
                                                            break albumClose;
                                                        }
                                                        // First tries the platform thumbnail of the album
                                                        // row at sizeHint, with the same hardware-bitmap
                                                        // copy as the first step.
                                                        Uri albumUri = ContentUris.withAppendedId(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI,
                                                                albumId);
                                                        Object thumbnailOutcome;
                                                        try {
                                                            ContentResolver contentResolver = artworkLoader.context.getContentResolver();
                                                            int size = artworkLoader.sizeHint;
                                                            Bitmap bitmap = contentResolver.loadThumbnail(albumUri,
                                                                    new Size(size, size), null);
                                                            if (bitmap.getConfig() == Bitmap.Config.HARDWARE) {
                                                                bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
                                                            }
                                                            coil3.BitmapImage image = new coil3.BitmapImage(bitmap);
                                                            coil3.decode.DataSource source = coil3.decode.DataSource.DISK;
                                                            thumbnailOutcome = new coil3.fetch.ImageFetchResult(image, true, source);
                                                        } catch (Throwable e) {
                                                            thumbnailOutcome = new Failure(e);
                                                        }
                                                        albumThumbnail = (coil3.fetch.ImageFetchResult) (thumbnailOutcome instanceof Failure ? null : thumbnailOutcome);
                                                        if (albumThumbnail != null) {
                                                            break albumThumbnailFound;
                                                        }
                                                        // Fallback for when the album thumbnail fails: the
                                                        // id is appended to the older albumart content root.
                                                        // The stream behind that URI is read in full and
                                                        // decoded for sizeHint.
                                                        Uri albumArtRoot = Uri.parse("content://media/external/audio/albumart");
                                                        Uri albumArtUri = ContentUris.withAppendedId(albumArtRoot, albumId);
                                                        stream = artworkLoader.context.getContentResolver().openInputStream(albumArtUri);
                                                        if (stream == null) {
                                                            break albumClose;
                                                        }
                                                    } catch (Throwable e) {
                                                        streamFailure = e;
                                                        break albumFailed;
                                                    }
                                                    albumDecoded: {
                                                        try {
                                                            byte[] bytes = kotlin.io.ByteStreamsKt.readBytes(stream);
                                                            Bitmap bitmap = ArtworkLoader.decodeSampled(artworkLoader.sizeHint, bytes);
                                                            if (bitmap == null) {
                                                                break albumDecoded;
                                                            }
                                                            coil3.BitmapImage image = new coil3.BitmapImage(bitmap);
                                                            coil3.decode.DataSource source = coil3.decode.DataSource.DISK;
                                                            found = new coil3.fetch.ImageFetchResult(image, true, source);
                                                        } catch (Throwable e) {
                                                            try {
                                                                throw e;
                                                            } catch (Throwable rethrown) {
                                                                try {
                                                                    // A read or decode error closes the art stream
                                                                    // quietly and is kept in streamFailure. The cursor
                                                                    // is then closed further down instead of the error
                                                                    // escaping.
                                                                    AppUtils4.closeQuietly(stream, e);
                                                                    throw rethrown;
                                                                } catch (Throwable closeError) {
                                                                    streamFailure = closeError;
                                                                    break albumFailed;
                                                                }
                                                            }
                                                        }
                                                        // The art stream is closed before the cursor. If
                                                        // either close throws, the decoded image is dropped
                                                        // and the search moves on.
                                                        try {
                                                            stream.close();
                                                        } catch (Throwable e) {
                                                            streamFailure = e;
                                                            break albumFailed;
                                                        }
                                                        try {
                                                            cursor.close();
                                                            return found;
                                                        } catch (Throwable e) {
                                                            failure = e;
                                                            break albumCursor;
                                                        }
                                                    }
                                                    // Reached when the album-art bytes do not decode.
                                                    // The stream is closed here and the cursor at the
                                                    // common exit.
                                                    try {
                                                        stream.close();
                                                        break albumClose;
                                                    } catch (Throwable e) {
                                                        streamFailure = e;
                                                    }
                                                }
                                                // An open, read or close error closes the cursor
                                                // quietly and leaves the album-art step entirely.
                                                // The error itself is discarded.
                                                Throwable error = streamFailure;
                                                try {
                                                    throw error;
                                                } catch (Throwable rethrown) {
                                                    try {
                                                        AppUtils4.closeQuietly(cursor, error);
                                                        throw rethrown;
                                                    } catch (Throwable closeError) {
                                                        break albumArt;
                                                    }
                                                }
                                            }
                                            // Success through the album thumbnail: the cursor is
                                            // closed before the thumbnail is returned. A close
                                            // failure drops the thumbnail and continues the
                                            // search.
                                            try {
                                                cursor.close();
                                                return albumThumbnail;
                                            } catch (Throwable e) {
                                                failure = e;
                                                break albumCursor;
                                            }
                                        }
                                        // Common exit for an empty cursor, an album id of zero or
                                        // below, a null art stream or an undecodable image. The
                                        // cursor is closed and a close error is ignored.
                                        try {
                                            cursor.close();
                                        } catch (Throwable e) {
                                            failure = e;
                                        }
                                    }
                                }
                            }
                            // Folder covers are tried only for audio items with a non-blank path,
                            // which comes from the file: URI or from the _data column.
                            if (videoFlag == 0) {
                                CharSequence pathText = (CharSequence) path;
                                if (pathText != null && !StringHelpers.isBlank(pathText)) {
                                    ArtworkLoader artworkLoader = (ArtworkLoader) this.input;
                                    try {
                                        String filePath = (String) path;
                                        File parentFile = new File(filePath).getParentFile();
                                        if (parentFile != null && parentFile.isDirectory()) {
                                            // cover images commonly placed next to the audio files
                                            String[] coverNames = {"cover.jpg", "folder.jpg", "album.jpg", "front.jpg",
                                                    "cover.png", "folder.png"};
                                            // i is the method-wide counter and is still 0 here.
                                            // Names are tried in the listed order and the first
                                            // file that decodes wins, so cover.jpg is preferred to
                                            // folder.jpg in the same directory.
                                            for (; i < 6; i++) {
                                                String coverName = coverNames[i];
                                                File file = new File(parentFile, coverName);
                                                if (file.isFile() && file.canRead()) {
                                                    long length = file.length();
                                                    // Only files of 1 to 8,000,000 bytes are read. An
                                                    // empty file or a larger image is skipped before any
                                                    // of its bytes are loaded.
                                                    if (1L <= length && length < 8000001L) {
                                                        byte[] bytes = kotlin.io.FilesKt.readBytes(file);
                                                        Bitmap bitmap = ArtworkLoader.decodeSampled(artworkLoader.sizeHint, bytes);
                                                        if (bitmap != null) {
                                                            coil3.BitmapImage image = new coil3.BitmapImage(bitmap);
                                                            coil3.decode.DataSource source = coil3.decode.DataSource.DISK;
                                                            return new coil3.fetch.ImageFetchResult(image, true, source);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } catch (Throwable e) {
                                        // no readable cover file
                                    }
                                }
                            }
                            // For video, a numeric last path segment, such as 1234 at the end of a
                            // MediaStore video URI, is used as the row id for the legacy thumbnail
                            // call. A non-numeric or missing segment gives null and skips this
                            // step.
                            if (videoFlag != 0) {
                                String lastPathSegment = uri.getLastPathSegment();
                                Long videoId;
                                if (lastPathSegment != null) {
                                    videoId = kotlin.text.StringsKt.toLongOrNull(lastPathSegment);
                                } else {
                                    videoId = null;
                                }
                                if (videoId != null) {
                                    ArtworkLoader artworkLoader = (ArtworkLoader) this.input;
                                    try {
                                        Bitmap thumbnail = MediaStore.Video.Thumbnails.getThumbnail(artworkLoader.context.getContentResolver(),
                                                videoId.longValue(), 1, null);
                                        if (thumbnail != null) {
                                            coil3.BitmapImage image = new coil3.BitmapImage(thumbnail);
                                            coil3.decode.DataSource source = coil3.decode.DataSource.DISK;
                                            return new coil3.fetch.ImageFetchResult(image, true, source);
                                        }
                                    } catch (Throwable e) {
                                        // no legacy video thumbnail
                                    }
                                }
                            }
                            // Every source failed. The current time is stored as a miss under the
                            // URI, so calls within the next minute return null at once. This call
                            // also returns null.
                            LruCache misses = ArtworkLoader.bitmapCache;
                            synchronized (misses) {
                                misses.put(key, new Long(now));
                                return output;
                            }
                        }
                        // Reached only when a miss for this URI was recorded less than a minute
                        // ago.
                        return output;
                    }
                case 2:
                    {
                        ResultChecks.throwOnFailure(result);
                        CoroutineScope scope = (CoroutineScope) this.payload;
                        JobSlot slot = (JobSlot) this.input;
                        // Empties the slot before launching, so the previous job is handed to the
                        // new JobTask and the slot is free for the new job.
                        Job previous = (Job) slot.current.getAndSet(null);
                        AtomicReference current = slot.current;
                        Job job = CollectionUtils.launch(scope, null, new JobTask(previous, slot, null, (byte) 3), 3);
                        // Stores the new job only if the slot is still empty, and then returns
                        // true. If another job got in first, that job stays and false is returned.
                        // If the slot was emptied between the failed exchange and the read, the
                        // exchange is retried.
                        while (true) {
                            if (current.compareAndSet(null, job)) {
                                i = 1;
                            } else if (current.get() == null) {
                                continue;
                            }
                            return i != 0;
                        }
                    }
                case 3:
                    {
                        ResultChecks.throwOnFailure(result);
                        Object current = this.payload;
                        // Returns true when the value passed to invoke is a RankedOutcome whose
                        // level is at or below the input's level, for example level 2 against 3.
                        // Any other value, including null or another type, gives false.
                        return current instanceof RankedOutcome && ((RankedOutcome) current).level <= ((RankedOutcome) this.input).level ? true : i != 0;
                    }
                case 4:
                    {
                        ResultChecks.throwOnFailure(result);
                        // The URL and a media-type string go to HttpFetcher.get. The body of the
                        // returned response is read here, and the response is closed on every
                        // path.
                        Response response = ((HttpFetcher) this.payload).get((String) this.input, "application/vnd.github+json");
                        String text;
                        readBody: {
                            Throwable failure;
                            closeStream: {
                                InputStream stream;
                                try {
                                    ResponseBody body = response.body();
                                    // A missing body gives an empty string, and the response is
                                    // still closed at the end.
                                    if (body == null) {
                                        text = "";
                                        break readBody;
                                    }
                                    stream = body.source().inputStream();
                                } catch (Throwable e) {
                                    failure = e;
                                    break closeStream;
                                }
                                try {
                                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                                    // Reads in 16 KiB chunks and fails once more than 2,097,152
                                    // bytes (2 MiB) are buffered. A body of exactly that size is
                                    // accepted, while one byte more throws an IOException.
                                    byte[] chunk = new byte[16384];
                                    while (true) {
                                        int read = stream.read(chunk);
                                        if (read < 0) {
                                            break;
                                        }
                                        buffer.write(chunk, 0, read);
                                        if (buffer.size() > 2097152) {
                                            throw new IOException("answer too large");
                                        }
                                    }
                                    byte[] bytes = buffer.toByteArray();
                                    // The whole body is decoded in one go with
                                    // TextCharsets.DEFAULT, so a multi-byte character split across
                                    // two chunks is still decoded correctly.
                                    Charset charset = TextCharsets.DEFAULT;
                                    text = new String(bytes, charset);
                                } catch (Throwable e) {
                                    // A read error or the size limit closes the stream quietly and
                                    // keeps the error in failure. The block below rethrows that
                                    // error after closing the response.
                                    try {
                                        throw e;
                                    } catch (Throwable rethrown) {
                                        try {
                                            AppUtils4.closeQuietly(stream, e);
                                            throw rethrown;
                                        } catch (Throwable closeError) {
                                            failure = closeError;
                                            break closeStream;
                                        }
                                    }
                                }
                                try {
                                    stream.close();
                                    break readBody;
                                } catch (Throwable e) {
                                    failure = e;
                                }
                            }
                            // All failure paths end here. The error is rethrown, and the finally
                            // closes the response quietly, so the caller sees the original error,
                            // such as the IOException for an oversized answer.
                            Throwable error = failure;
                            try {
                                throw error;
                            } finally {
                                AppUtils4.closeQuietly(response, error);
                            }
                        }
                        // Normal exit, including the empty-body case: the response is closed
                        // before the text is returned.
                        response.close();
                        return text;
                    }
                case 5:
                    {
                        CoroutineScope scope = (CoroutineScope) this.payload;
                        ResultChecks.throwOnFailure(result);
                        kotlin.coroutines.CoroutineContext context = scope.getCoroutineContext();
                        kotlin.jvm.functions.Function0 block = (kotlin.jvm.functions.Function0) this.input;
                        try {
                            // lets the InterruptedException handler below compile
                            if (false) {
                                throw (InterruptedException) null;
                            }
                            // The state is registered with invokeOnCompletion on the job found in
                            // the scope's context, and the returned handle is stored on it. The
                            // CancellationException below ties an interrupt to cancellation of
                            // that parent.
                            InterruptibleThreadState state = new InterruptibleThreadState();
                            state.cancelHandle = JobHelpers.invokeOnCompletion(JobHelpers.jobOf(context), true, state);
                            // Reads the state word with a volatile read through Unsafe at
                            // STATE_OFFSET. A value of 0 goes through a compare-and-swap that is
                            // retried on contention. Values 2 and 3 go straight to running the
                            // block. Any other value goes to invalidState, and the call ends in an
                            // exception.
                            while (true) {
                                Unsafe unsafe = UnsafeAccess.UNSAFE;
                                long offset = InterruptibleThreadState.STATE_OFFSET;
                                int current = unsafe.getIntVolatile(state, offset);
                                if (current != 0) {
                                    if (current != 2 && current != 3) {
                                        InterruptibleThreadState.invalidState(current);
                                        throw null;
                                    }
                                } else if (!unsafe.compareAndSwapInt(state, offset, current, 0)) {
                                    continue;
                                }
                                try {
                                    // The block's value is the task's result. clearInterrupt runs
                                    // in the finally block, so it follows the block both on a
                                    // normal return and on an exception.
                                    return block.invoke();
                                } finally {
                                    state.clearInterrupt();
                                }
                            }
                        } catch (InterruptedException e) {
                            // An interrupt that surfaces from the block becomes a
                            // CancellationException with the interrupt as its cause. Coroutines
                            // therefore treat it as cancellation rather than as a failure.
                            throw new CancellationException("Blocking call was interrupted due to parent cancellation")
                                    .initCause(e);
                        }
                    }
                case 6:
                    {
                        ResultChecks.throwOnFailure(result);
                        // Applies the lambda held as input to the preferences editor passed to
                        // invoke. The lambda's return value is dropped.
                        PrefsEditor preferences = (PrefsEditor) this.payload;
                        ((UnaryFunction) this.input).invoke(preferences);
                        return Unit.INSTANCE;
                    }
                case 7:
                    {
                        Unit unit = Unit.INSTANCE;
                        CoroutineScope scope = (CoroutineScope) this.payload;
                        ResultChecks.throwOnFailure(result);
                        MediaStoreHelper store = (MediaStoreHelper) this.input;
                        // Checks every track in the current map snapshot by opening its URI
                        // read-only and closing the descriptor at once. No data is read.
                        Map current = (Map) store.tracks.getValue();
                        LinkedHashMap missing = new LinkedHashMap<>();
                        for (Map.Entry entry : (Set<Map.Entry>) current.entrySet()) {
                            TrackUriEntry track = (TrackUriEntry) entry.getValue();
                            Object gone;
                            try {
                                Closeable descriptor = store.app.getContentResolver().openFileDescriptor(track.uri, "r");
                                boolean absent;
                                if (descriptor != null) {
                                    descriptor.close();
                                    absent = false;
                                } else {
                                    absent = true;
                                }
                                gone = absent;
                            } catch (Throwable e) {
                                gone = new Failure(e);
                            }
                            // an entry that cannot be opened counts as gone
                            Boolean unreadable = Boolean.TRUE;
                            if (gone instanceof Failure) {
                                gone = unreadable;
                            }
                            if ((Boolean) gone) {
                                missing.put(entry.getKey(), entry.getValue());
                            }
                        }
                        Set missingKeys = missing.keySet();
                        // When every track could be opened, the flow and the stored data are left
                        // untouched and save is not called.
                        if (!missingKeys.isEmpty()) {
                            MutableStateFlowImpl entries = store.tracks;
                            // Removal works on a fresh read of the flow, not on the first
                            // snapshot, so entries added during the checks are kept. Only the keys
                            // found missing are removed.
                            Map latest = (Map) entries.getValue();
                            Iterable keys = (Iterable) missingKeys;
                            LinkedHashMap remaining = new LinkedHashMap<>(latest);
                            Collection remainingKeys = (Collection) remaining.keySet();
                            remainingKeys.removeAll(kotlin.collections.CollectionsKt.toList(keys));
                            Map updated = kotlin.collections.MapsKt.toMap(remaining);
                            entries.update(null, updated);
                            store.save();
                        }
                        return unit;
                    }
                case 8:
                    {
                        // Stores the list passed to invoke on the callback, replacing any earlier
                        // list.
                        List items = (List) this.payload;
                        ResultChecks.throwOnFailure(result);
                        ((MathBonusCallback) this.input).items = items;
                        return Unit.INSTANCE;
                    }
                case 9:
                    {
                        ResultChecks.throwOnFailure(result);
                        CoroutineScope scope = (CoroutineScope) this.payload;
                        LifecycleDisposer disposer = (LifecycleDisposer) this.input;
                        LifecycleBase lifecycle = disposer.lifecycle;
                        // If the lifecycle's current state is INITIALIZED or later in
                        // LifecycleStage's order, the disposer starts observing it. Otherwise the
                        // job of the scope passed to invoke is cancelled.
                        if (((LifecycleTracker) lifecycle).currentState.compareTo(LifecycleStage.INITIALIZED) >= 0) {
                            lifecycle.addObserver(disposer);
                        } else {
                            kotlinx.coroutines.JobKt.cancel(scope.getCoroutineContext(), null);
                        }
                        return Unit.INSTANCE;
                    }
                case 10:
                    {
                        ResultChecks.throwOnFailure(result);
                        UnaryFunction action = (UnaryFunction) this.payload;
                        TaskQueue queue = (TaskQueue) this.input;
                        LinkedHashMap cache = queue.cache;
                        // The file is parsed only on first use. Later runs reuse queue.cache and
                        // do not read the file again.
                        if (cache == null) {
                            File file = queue.file;
                            cache = new LinkedHashMap<>();
                            try {
                                if (file.exists()) {
                                    // one tab-separated key and number per line
                                    ArrayList lines = FileHelpers.readLines(file);
                                    int size = lines.size();
                                    while (i < size) {
                                        Object item = lines.get(i);
                                        i++;
                                        String line = (String) item;
                                        // A line is split at its first tab. A line of abc, a tab
                                        // and 42 gives key abc with value 42. A line without a
                                        // tab, with an empty key or with a non-number after the
                                        // tab is skipped.
                                        String entryKey = StringHelpers.substringBefore('\t', line, "");
                                        Long entryValue = kotlin.text.StringsKt.toLongOrNull(kotlin.text.StringsKt.substringAfter(line, '\t', ""));
                                        if (entryKey.length() > 0 && entryValue != null) {
                                            cache.put(entryKey, entryValue);
                                        }
                                    }
                                }
                            } catch (Throwable e) {
                                // unreadable file: start with what was read
                            }
                            // The map is stored even after a read error, so a failing file is not
                            // read again. The cache then holds only the lines read before the
                            // error.
                            queue.cache = cache;
                        }
                        // The action receives the cache map itself, so any changes it makes stay
                        // in queue.cache. Its return value becomes the task's result.
                        return action.invoke(cache);
                    }
                case 11:
                    {
                        ResultChecks.throwOnFailure(result);
                        // Builds a new list of the same length and order. Only a track with a
                        // blank title is replaced, by the environment's known track with the same
                        // id, and it stays as it is when no such track is known.
                        ArrayList tracks = ((TrackBatch) this.payload).tracks;
                        PlaybackService service = (PlaybackService) this.input;
                        int capacity = CollectionUtils.collectionSizeOrDefault(tracks, 10);
                        ArrayList resolved = new ArrayList<>(capacity);
                        int size = tracks.size();
                        while (i < size) {
                            Object item = tracks.get(i);
                            i++;
                            Track track = (Track) item;
                            if (StringHelpers.isBlank(track.title)) {
                                AetherEnv env = service.env;
                                Track known = env.knownTrack(new TrackId(track.trackId));
                                if (known != null) {
                                    track = known;
                                }
                            }
                            resolved.add(track);
                        }
                        return resolved;
                    }
                case 12:
                    {
                        SettableValue tracks = (SettableValue) this.input;
                        ResultChecks.throwOnFailure(result);
                        FeedState source = (FeedState) this.payload;
                        // Only a Present source fills the list, and only while the list is still
                        // empty, so a list that already holds items is not overwritten.
                        if (source instanceof Present) {
                            MutationPolicy marker = MutationPolicy.DEFAULT;
                            if (((List) tracks.getValue()).isEmpty()) {
                                tracks.setValue(((MetadataBundle) ((Present) source).value).content.items);
                            }
                        }
                        return Unit.INSTANCE;
                    }
                case 13:
                    {
                        ResultChecks.throwOnFailure(result);
                        ObservedState active = (ObservedState) this.input;
                        MutationPolicy marker = MutationPolicy.DEFAULT;
                        // Refreshes the controller only while the observed flag is true.
                        if ((Boolean) active.getValue()) {
                            SearchController.refresh((SearchController) this.payload);
                        }
                        return Unit.INSTANCE;
                    }
                case 14:
                    {
                        ResultChecks.throwOnFailure(result);
                        LazyLoader loader = ((AppContainer) this.payload).loader;
                        // Loads only when the loader is active and no item list exists yet. An
                        // empty list counts as already loaded.
                        if (loader.isActive()) {
                            ObservedState items = (ObservedState) this.input;
                            MutationPolicy marker = MutationPolicy.DEFAULT;
                            if ((List) items.getValue() == null) {
                                loader.load();
                            }
                        }
                        return Unit.INSTANCE;
                    }
                case 15:
                    {
                        ResultChecks.throwOnFailure(result);
                        // Collects the name of every key now in the editor, then decides whether a
                        // migration is needed. The MIGRATE_ALL_KEYS set, compared by identity,
                        // gives true. Otherwise the result is true as soon as one wanted name is
                        // missing from those names.
                        Iterable keys = (Iterable) ((PrefsEditor) this.payload).asMap().keySet();
                        int capacity = CollectionUtils.collectionSizeOrDefault(keys, 10);
                        ArrayList names = new ArrayList<>(capacity);
                        for (SongKey preferenceKey : (Iterable<SongKey>) keys) {
                            names.add(preferenceKey.name);
                        }
                        Set wanted = (Set) this.input;
                        if (wanted != SharedPrefsMigration.MIGRATE_ALL_KEYS) {
                            Iterable wantedNames = (Iterable) wanted;
                            // An empty wanted collection gives false. Example: with names a and b,
                            // wanted a and c returns true at c, while wanted a and b runs out of
                            // names and returns false.
                            if (!(wantedNames instanceof Collection) || !((Collection) wantedNames).isEmpty()) {
                                Iterator iterator = wantedNames.iterator();
                                do {
                                    if (!iterator.hasNext()) {
                                        return i != 0;
                                    }
                                } while (names.contains((String) iterator.next()));
                                i = 1;
                            }
                        } else {
                            i = 1;
                        }
                        return i != 0;
                    }
                case 16:
                    {
                        ResultChecks.throwOnFailure(result);
                        ArrayList tracks = (ArrayList) this.payload;
                        Context context = (Context) this.input;
                        // Starts a preload of each track's artwork URL for size 1080, in list
                        // order. Nothing is awaited and Unit is returned.
                        int size = tracks.size();
                        while (i < size) {
                            Object item = tracks.get(i);
                            i++;
                            ImageUtils.Companion.preload(1080, context, ((Track) item).artwork.urlForSize(1080));
                        }
                        return Unit.INSTANCE;
                    }
                case 17:
                    {
                        ResultChecks.throwOnFailure(result);
                        ObservedState status = (SettableValue) this.input;
                        MutationPolicy marker = MutationPolicy.DEFAULT;
                        // When the current-track holder reports that it is inactive, the swipe
                        // state animates back to its start.
                        if (!((CurrentTrackHolder) status.getValue()).isActive()) {
                            ((SwipeAnimationState) this.payload).animateToStart();
                        }
                        return Unit.INSTANCE;
                    }
                case 18:
                    {
                        ResultChecks.throwOnFailure(result);
                        ObservedState asked = (SettableValue) this.payload;
                        MutationPolicy marker = MutationPolicy.DEFAULT;
                        // When the payload flag is true, the input value is set to true and
                        // MainActivity.RecognizeAsked is reset to false. A false flag changes
                        // nothing.
                        if ((Boolean) asked.getValue()) {
                            ((SettableValue) this.input).setValue(Boolean.TRUE);
                            Boolean reset = Boolean.FALSE;
                            ((MutableStateFlowImpl) MainActivity.RecognizeAsked).updateState(null, reset);
                        }
                        return Unit.INSTANCE;
                    }
                case 19:
                    {
                        OverlayHost host = (OverlayHost) this.input;
                        ResultChecks.throwOnFailure(result);
                        // Acts only when the swipe state is open. The sheet is then hidden and the
                        // panel's state set to false.
                        if (((SwipeAnimationState) this.payload).isOpen()) {
                            host.sheet.setVisible(false);
                            ((SettableValue) host.panel.state).setValue(Boolean.FALSE);
                        }
                        return Unit.INSTANCE;
                    }
                default:
                    {
                        ResultChecks.throwOnFailure(result);
                        UnaryFunction onToggle = (UnaryFunction) this.payload;
                        ObservedState checked = (SettableValue) this.input;
                        MutationPolicy marker = MutationPolicy.DEFAULT;
                        // Passes the negation of the current checked value, so true reports false
                        // and false reports true. A null value throws while unboxing.
                        onToggle.invoke(!(Boolean) checked.getValue());
                        return Unit.INSTANCE;
                    }
            }
        } catch (Throwable error) {
            // sneakyThrow always throws by itself. The outer throw only tells the compiler that
            // this branch ends, and the error, checked or not, reaches the caller unchanged.
            throw sneakyThrow(error);
        }
    }

    /**
     * Used by the kinds that get their payload from create. payload stays null until create
     * assigns it.
     */
    public MediaTask(Object input, Continuation completion, byte kind) {
        super(2, completion);
        this.kind = kind;
        this.input = input;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no check happens at runtime and the original
        // throwable is thrown as is.
        throw (T) thrown;
    }
}
