/*
 * Runs one of four coroutine bodies, chosen by the state byte. Mode 0 launches two child
 * coroutines in the given scope. Mode 1 applies a loaded feed to the header and filter state and
 * caches the result. Mode 2 streams an HTTP download into a file and reports progress. The default
 * body, created as mode 3, saves a downloaded track into the shared media collection with embedded
 * metadata. create copies the four captured objects into a fresh instance bound to a new
 * continuation, and invoke runs that copy's invokeSuspend, so each run works on its own instance.
 */
package app.core;

import app.core.k87;
import app.core.nq6;
import app.core.nz4;
import app.core.or1;
import app.core.py0;
import app.core.re2;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MediaCacheJob extends nq6 implements re2 {
    // Selects which of the four coroutine bodies this instance runs.
    public final byte state;
    /**
     * In mode 1 this holds the feed passed to the first constructor. In the other modes create
     * fills it with the scope value after construction, and invokeSuspend casts it to
     * LayoutProvider.
     */
    public Object data;
    /**
     * These four slots change type by mode, as the casts in create show. Mode 0 holds the artwork,
     * search and artist sources and a SwitchTask. Mode 1 holds the container, header value, cache
     * key and filters value. Mode 2 holds the fetcher, address string, destination file and
     * progress callback. Mode 3 holds the media store helper, track, artwork bytes and a source
     * string.
     */
    public final Object source;
    public final Object target;
    public final Object extra;
    public final Object callback;

    /**
     * Builds a mode 1 job. The feed goes straight into data because create, for mode 1, rebuilds
     * through this constructor and ignores the value it is given.
     */
    public MediaCacheJob(Feed feed, AppContainer appContainer, SettableValue settableValue, String cacheKey, SettableValue filtersValue, py0 continuation) {
        super(2, continuation);
        this.state = (byte) 1;
        this.data = feed;
        this.source = appContainer;
        this.target = settableValue;
        this.extra = cacheKey;
        this.callback = filtersValue;
    }

    /**
     * Returns a new job of the same mode with the same captured objects and the given
     * continuation. For modes 0, 2 and 3 the value, which invoke passes as the scope, is stored in
     * data. Mode 1 carries the feed over instead and drops the value.
     */
    @Override
    public final py0 create(Object value, py0 continuation) {
        switch (this.state) {
            case 0:
                MediaCacheJob artworkJob = new MediaCacheJob((ArtworkSource) this.source, (SearchSource) this.target, (ArtistSource) this.extra, (SwitchTask) this.callback, continuation, (byte) 0);
                artworkJob.data = value;
                return artworkJob;
            case 1:
                return new MediaCacheJob((Feed) this.data, (AppContainer) this.source, (SettableValue) this.target, (String) this.extra, (SettableValue) this.callback, continuation);
            case 2:
                MediaCacheJob downloadJob = new MediaCacheJob((AllowlistRedirectFetcher) this.source, (String) this.target, (File) this.extra, (ComposeLambda) this.callback, continuation, (byte) 2);
                downloadJob.data = value;
                return downloadJob;
            default:
                MediaCacheJob keepJob = new MediaCacheJob((MediaStoreHelper) this.source, (Track) this.target, (byte[]) this.extra, (String) this.callback, continuation, (byte) 3);
                keepJob.data = value;
                return keepJob;
        }
    }

    /**
     * Builds a fresh job through create and runs its body at once, with k87.a as the resume
     * result. Modes 1 and 2 discard what the body returns and answer k87.a. Modes 0 and 3 return
     * the body's value: the second launch result in mode 0, and the saved entry or null in mode 3.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (this.state) {
            case 0:
                return ((MediaCacheJob) create((LayoutProvider) scope, (py0) continuation)).invokeSuspend(k87.a);
            case 1:
                ((MediaCacheJob) create((LayoutProvider) scope, (py0) continuation)).invokeSuspend(k87.a);
                return k87.a;
            case 2:
                ((MediaCacheJob) create((LayoutProvider) scope, (py0) continuation)).invokeSuspend(k87.a);
                return k87.a;
            default:
                return ((MediaCacheJob) create((LayoutProvider) scope, (py0) continuation)).invokeSuspend(k87.a);
        }
    }

    /**
     * Each branch passes result to nz4.Q first and then reads its captured objects from the locals
     * below. The outer catch rethrows anything unchanged through sneakyThrow, so checked
     * exceptions from the I/O branches reach the caller without being wrapped.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        try {
            byte mode = this.state;
            Object unit = k87.a;
            Object callbackValue = this.callback;
            Object extraValue = this.extra;
            Object targetValue = this.target;
            Object sourceValue = this.source;
            switch (mode) {
                case 0: {
                    nz4.Q(result);
                    LayoutProvider layoutProvider = (LayoutProvider) this.data;
                    ArtworkSource artworkSource = (ArtworkSource) sourceValue;
                    SearchSource searchSource = (SearchSource) targetValue;
                    ArtistSource artistSource = (ArtistSource) extraValue;
                    // The first child gets the artwork, search and artist sources. The second gets
                    // the artwork source and the SwitchTask, and its launch result is what mode 0
                    // returns.
                    CollectionUtils.launch(layoutProvider, null, new SyncSuspendLambda2(artworkSource, searchSource, artistSource, null, (byte) 5), 3);
                    SwitchTask switchTask = (SwitchTask) callbackValue;
                    return CollectionUtils.launch(layoutProvider, null, new AutomixLambda(artworkSource, switchTask, null, (byte) 11), 3);
                }
                case 1: {
                    SettableValue settableValue = (SettableValue) targetValue;
                    ServiceHub serviceHub = ((AppContainer) sourceValue).clock;
                    nz4.Q(result);
                    Feed feed = (Feed) this.data;
                    // A null feed leaves the header, the filters and every cache untouched.
                    if (feed != null) {
                        List filters = feed.filters;
                        // The header is keyed by the title of the first section; when the feed has
                        // no sections, firstItemId is null.
                        MediaItem mediaItem = (MediaItem) ListUtils.firstOrNull(feed.sections);
                        String firstItemId = mediaItem != null ? mediaItem.title : null;
                        List coverArtIds = HomeScreenKt2.coverArtIds;
                        SectionPage headerState = (SectionPage) settableValue.getValue();
                        // The header is replaced only when its title differs from the first
                        // section title, compared null-safely, with a missing header counting as a
                        // null title. The new page carries the feed's next value. It is cached
                        // under the key plus ":more" (for example "home:more" for key "home") and
                        // then published.
                        if (!LayoutHelper.equalsNullSafe(headerState != null ? headerState.title : null, firstItemId)) {
                            SectionPage newHeader = new SectionPage(firstItemId, feed.next, or1.a_3);
                            serviceHub.putCached(newHeader, ((String) extraValue).concat(":more"));
                            settableValue.setValue(newHeader);
                        }
                        // An empty filter list keeps whatever filters were shown and stored
                        // before. A non-empty list is published, cached under "home:filters" and
                        // persisted to preferences.
                        if (!filters.isEmpty()) {
                            ((SettableValue) callbackValue).setValue(filters);
                            serviceHub.putCached(filters, "home:filters");
                            PrefsStore prefsStore = ((AppContainer) sourceValue).mediaStore;
                            Object encoded;
                            try {
                                // Each filter becomes an object with key t for its title, s and k
                                // for the destination source and key, and p for params. p is
                                // written only when params is non-null.
                                JSONArray array = new JSONArray();
                                for (FeedFilter homeFilter : (List<FeedFilter>) filters) {
                                    JSONObject object = new JSONObject();
                                    String label = homeFilter.title;
                                    Destination2 filterTarget = homeFilter.destination;
                                    object.put("t", label);
                                    object.put("s", filterTarget.source);
                                    object.put("k", filterTarget.key);
                                    String params = filterTarget.params;
                                    if (params != null) {
                                        object.put("p", params);
                                    }
                                    array.put(object);
                                }
                                encoded = array.toString();
                            } catch (Throwable th) {
                                encoded = kotlin.ResultKt.createFailure(th);
                            }
                            // Any failure while encoding stores "[]" in place of a partial list,
                            // so the preference holds either the full array or an empty one.
                            String filtersJson = (String) (encoded instanceof kotlin.Result.Failure ? "[]" : encoded);
                            // apply queues the preference write without blocking this coroutine.
                            prefsStore.preferences.edit().putString("home_filters_cache", filtersJson).apply();
                        }
                    }
                    return unit;
                }
                case 2: {
                    LayoutProvider scope = (LayoutProvider) this.data;
                    nz4.Q(result);
                    // The response is closed on every path: through closeQuietly with the failure
                    // when something throws, and through close after a full copy.
                    Response response = ((AllowlistRedirectFetcher) sourceValue).fetch((String) targetValue, "application/octet-stream");
                    try {
                        ResponseBody responseBody = response.body();
                        // A missing body is treated as an error rather than written out as an
                        // empty file.
                        if (responseBody == null) {
                            throw new IOException("empty response");
                        }
                        // OkHttp reports -1 when the length is unknown, and zero is handled the
                        // same way. Only a positive length becomes expectedLength, and only then
                        // do the upfront size check and the completeness check run.
                        Long contentLength = new Long(responseBody.contentLength());
                        Long expectedLength = contentLength.longValue() > 0 ? contentLength : null;
                        // 2147483648 is 2^31 bytes (2 GiB). A declared length above it is rejected
                        // before the destination file is opened.
                        if (expectedLength != null && expectedLength.longValue() > 2147483648L) {
                            throw new IOException("too large");
                        }
                        File file = (File) extraValue;
                        File parentFile = file.getParentFile();
                        // The mkdirs result is not checked; if the folder cannot be made, opening
                        // the FileOutputStream fails instead.
                        if (parentFile != null) {
                            parentFile.mkdirs();
                        }
                        InputStream inputStream = responseBody.source().inputStream();
                        try {
                            FileOutputStream fileOutputStream = new FileOutputStream(file);
                            try {
                                // Each read uses 256 KiB (262144 bytes), the same size used for
                                // the copies in the track branch.
                                byte[] buffer = new byte[262144];
                                long written = 0;
                                while (true) {
                                    // Checking the scope's job before every read lets cancellation
                                    // stop a long download between chunks. The resulting exception
                                    // closes both streams and the response like any other failure.
                                    kotlinx.coroutines.JobKt.ensureActive(scope.getTarget());
                                    int read = inputStream.read(buffer);
                                    // At end of stream the copy succeeds when the length was
                                    // unknown or matched exactly. For example, an expected 1000
                                    // bytes with only 600 received throws "cut short".
                                    if (read < 0) {
                                        if (expectedLength == null || written == expectedLength.longValue()) {
                                            break;
                                        }
                                        throw new IOException("cut short");
                                    }
                                    // Each chunk is written, counted and size-checked, then
                                    // reported to the callback as the running total with
                                    // expectedLength, which is null when unknown. The running
                                    // check also catches an unknown or understated length.
                                    fileOutputStream.write(buffer, 0, read);
                                    written += read;
                                    if (written > 2147483648L) {
                                        throw new IOException("too large");
                                    }
                                    ((ComposeLambda) callbackValue).invoke(new Long(written), expectedLength);
                                }
                            } catch (Throwable th) {
                                // The pending failure is handed to closeQuietly, and the original
                                // throwable is then rethrown.
                                AppUtils4.closeQuietly(fileOutputStream, th);
                                throw th;
                            }
                            // On success the streams close in reverse order of opening: the file
                            // stream first, then the network input, then the response.
                            fileOutputStream.close();
                        } catch (Throwable th) {
                            AppUtils4.closeQuietly(inputStream, th);
                            throw th;
                        }
                        inputStream.close();
                    } catch (Throwable th) {
                        AppUtils4.closeQuietly(response, th);
                        throw th;
                    }
                    response.close();
                    return unit;
                }
                default: {
                    LayoutProvider scope = (LayoutProvider) this.data;
                    nz4.Q(result);
                    // An entry already recorded under the track id is returned as is, with no
                    // download and no media store work.
                    MediaStoreHelper trackStore = (MediaStoreHelper) sourceValue;
                    Context context = trackStore.app;
                    Track track = (Track) targetValue;
                    AlbumRef album = track.album;
                    String key = track.trackId;
                    TrackUriEntry trackUriEntry = (TrackUriEntry) CanvasState.getOrNull(key, (Map) trackStore.tracks.getValue());

                    if (trackUriEntry == null) {
                        byte[] artwork = (byte[]) extraValue;
                        if (artwork != null) {
                            // The JPEG and PNG tests look only at the leading signature bytes.
                            // Each is guarded by a length check so that short arrays are not
                            // indexed out of range.
                            boolean isJpeg = artwork.length > 3 && (artwork[0] & 255) == 255 && (artwork[1] & 255) == 216;
                            boolean isPng = artwork.length > 8 && (artwork[0] & 255) == 137 && artwork[1] == 80 && artwork[2] == 78;
                            // Artwork that is neither JPEG nor PNG is re-encoded as JPEG.
                            if (!isJpeg && !isPng) {
                                Object decoded;
                                try {
                                    // A decoding failure, whether thrown or a null bitmap, drops
                                    // the artwork, so the track is saved without a picture.
                                    decoded = BitmapFactory.decodeByteArray(artwork, 0, artwork.length);
                                } catch (Throwable th) {
                                    decoded = kotlin.ResultKt.createFailure(th);
                                }
                                Bitmap bitmap = (Bitmap) (decoded instanceof kotlin.Result.Failure ? null : decoded);
                                if (bitmap == null) {
                                    artwork = null;
                                } else {
                                    try {
                                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                        // The image is re-encoded at JPEG quality 92. The bitmap
                                        // is recycled in finally even if compression throws.
                                        bitmap.compress(Bitmap.CompressFormat.JPEG, 92, byteArrayOutputStream);
                                        artwork = byteArrayOutputStream.toByteArray();
                                    } finally {
                                        bitmap.recycle();
                                    }
                                }
                            }
                        } else {
                            artwork = null;
                        }
                        // The temporary file lives in the app cache under "keeping" and is named
                        // by the id's hash code plus ".part"; a hash of 42, for example, gives
                        // "42.part". The finally below deletes it on every exit, including the
                        // early null returns.
                        File directory = new File(context.getCacheDir(), "keeping");
                        directory.mkdirs();
                        File partFile = new File(directory, TextConcat.concat(key.hashCode(), ".part"));
                        try {
                            // A failed download ends the save with null before any media store row
                            // exists.
                            if (!trackStore.downloadTo(partFile, key)) {
                                return null;
                            }
                            FileInputStream fileInputStream = new FileInputStream(partFile);
                            // Only the first 12 bytes are read. A shorter file leaves the
                            // remaining bytes zero, so a file under 8 bytes cannot match either
                            // container check and the save returns null.
                            byte[] header = new byte[12];
                            try {
                                fileInputStream.read(header);
                            } catch (Throwable th) {
                                AppUtils4.closeQuietly(fileInputStream, th);
                                throw th;
                            }
                            fileInputStream.close();
                            // EBML magic number that starts a Matroska/WebM container
                            boolean isMatroska = header[0] == 26 && header[1] == 69 && header[2] == -33 && header[3] == -93;
                            MediaKind mediaType = track.kind;
                            boolean isVideo = mediaType == MediaKind.MUSIC_VIDEO || mediaType == MediaKind.VIDEO;
                            // Bytes 4 to 7 are read as ISO-8859-1 so that each byte maps to
                            // exactly one character. "ftyp" there marks an MP4-family file.
                            String brand = new String(header, 4, 4, kotlin.text.Charsets.ISO_8859_1);
                            // Video is resolved first, to mp4 or mkv by container; audio then gets
                            // opus for Matroska or m4a for ftyp. For example, an audio track whose
                            // header has "ftyp" gets ("m4a", "audio/mp4"). Anything else,
                            // including a video that matches neither container, gives null and
                            // stops the save.
                            FreqGainPoint format = (isVideo && brand.equals("ftyp")) ? new FreqGainPoint("mp4", "video/mp4") : (isVideo && isMatroska) ? new FreqGainPoint("mkv", "video/x-matroska") : isMatroska ? new FreqGainPoint("opus", "audio/ogg") : brand.equals("ftyp") ? new FreqGainPoint("m4a", "audio/mp4") : null;
                            if (format == null) {
                                return null;
                            }
                            String extension = (String) format.first;
                            String mimeType = (String) format.second;
                            String fileName = MediaStoreHelper.buildFileName(track, extension);
                            // Videos go to the Movies collection and everything else to the audio
                            // collection, each in an app-named subfolder.
                            String relativePath = isVideo ? Environment.DIRECTORY_MOVIES + "/AETHER" : "Music/AETHER";
                            Uri collection = isVideo ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("_display_name", fileName);
                            contentValues.put("mime_type", mimeType);
                            contentValues.put("relative_path", relativePath);
                            // is_pending 1 keeps the new item hidden from other apps until the
                            // final update clears it.
                            contentValues.put("is_pending", new Integer(1));
                            contentValues.put("title", track.title);
                            // Artist is written only when the track has at least one artist, and
                            // album only when it has an album.
                            if (((Artist) ListUtils.firstOrNull(track.artists)) != null) {
                                contentValues.put("artist", track.getArtistNames());
                            }
                            if (album != null) {
                                contentValues.put("album", album.name);
                            }

                            ContentResolver contentResolver = context.getContentResolver();
                            Uri itemUri = contentResolver.insert(collection, contentValues);
                            // A null uri from insert means the row could not be created, so the
                            // save ends with null.
                            if (itemUri == null) {
                                return null;
                            }
                            // The string in the callback slot is embedded in the metadata record
                            // written with the audio.
                            String sourceText = (String) callbackValue;
                            Object written;
                            try {
                                OutputStream openedStream = contentResolver.openOutputStream(itemUri);
                                boolean success;
                                // A null output stream counts as a failed copy, which leads to the
                                // pending row being deleted below.
                                if (openedStream == null) {
                                    success = false;
                                } else {
                                    // The stream is wrapped in a 256 KiB buffer unless the
                                    // resolver already returned a buffered one.
                                    BufferedOutputStream outputStream = openedStream instanceof BufferedOutputStream ? (BufferedOutputStream) openedStream : new BufferedOutputStream(openedStream, 262144);
                                    boolean copied;
                                    try {
                                        // Video files are copied byte for byte, with no tag
                                        // rewriting.
                                        if (isVideo) {
                                            FileInputStream videoInput = new FileInputStream(partFile);
                                            try {
                                                kotlin.io.ByteStreamsKt.copyTo(videoInput, outputStream, 262144);
                                            } catch (Throwable th) {
                                                AppUtils4.closeQuietly(videoInput, th);
                                                throw th;
                                            }
                                            videoInput.close();
                                            copied = true;
                                        } else {
                                            String title = track.title;
                                            // Matroska audio is remuxed with a record marked 1,
                                            // and its boolean result decides success. Other audio
                                            // goes through FileCopier with a record marked 0.
                                            // Because of the plain-copy fallback, that path counts
                                            // as copied whenever no exception escapes.
                                            if (isMatroska) {
                                                String artistNames = track.getArtistNames();
                                                // A blank artist string is passed as null. The whole
                                                // track is also embedded as JSON text decoded from
                                                // TrackMapper's UTF-8 bytes.
                                                String artistName = !StringOpsKt.isBlank(artistNames) ? artistNames : null;
                                                String albumName = album != null ? album.name : null;
                                                Integer year = track.year;
                                                Integer trackNumber = track.trackNumber;
                                                byte[] jsonBytes = TrackMapper.toJsonBytes(track);
                                                Charset charset = kotlin.text.Charsets.UTF_8;
                                                copied = FileWriter.remuxOpusWithMetadata(partFile, outputStream, new MetadataRecord(title, artistName, albumName, year, trackNumber, sourceText, artwork, new String(jsonBytes, charset), (byte) 1));
                                            } else {
                                                String artistNames = track.getArtistNames();
                                                String artistName = !StringOpsKt.isBlank(artistNames) ? artistNames : null;
                                                String albumName = album != null ? album.name : null;
                                                Integer year = track.year;
                                                Integer trackNumber = track.trackNumber;
                                                byte[] jsonBytes = TrackMapper.toJsonBytes(track);
                                                Charset charset = kotlin.text.Charsets.UTF_8;
                                                // Falls back to a plain copy when the metadata could not be written.
                                                if (!FileCopier.copyStream(partFile, outputStream, new MetadataRecord(title, artistName, albumName, year, trackNumber, sourceText, artwork, new String(jsonBytes, charset), (byte) 0))) {
                                                    FileInputStream plainInput = new FileInputStream(partFile);
                                                    try {
                                                        kotlin.io.ByteStreamsKt.copyTo(plainInput, outputStream, 262144);
                                                    } catch (Throwable th) {
                                                        AppUtils4.closeQuietly(plainInput, th);
                                                        throw th;
                                                    }
                                                    plainInput.close();
                                                }
                                                copied = true;
                                            }
                                        }
                                    } catch (Throwable th) {
                                        AppUtils4.closeQuietly(outputStream, th);
                                        throw th;
                                    }
                                    outputStream.close();
                                    success = copied;
                                }
                                written = success;
                            } catch (Throwable th) {
                                // Any throwable while opening or writing is captured as a failure
                                // and treated the same as false.
                                written = kotlin.ResultKt.createFailure(th);
                            }
                            // On failure the pending row is deleted so that no half-written hidden
                            // item stays behind. A delete error is ignored, and the save returns
                            // null.
                            if (!(Boolean) (written instanceof kotlin.Result.Failure ? Boolean.FALSE : written)) {
                                try {
                                    Integer.valueOf(contentResolver.delete(itemUri, null, null));
                                } catch (Throwable th) {
                                    // removing the unfinished entry is best effort
                                }
                                return null;
                            }
                            ContentValues publishedValues = new ContentValues();
                            // Clearing is_pending publishes the finished item.
                            publishedValues.put("is_pending", new Integer(0));
                            contentResolver.update(itemUri, publishedValues, null, null);
                            TrackUriEntry entry = new TrackUriEntry(track, itemUri, fileName);
                            MutableStateFlowImpl tracks = trackStore.tracks;
                            Map currentMap = (Map) tracks.getValue();
                            CacheKey3 cacheKey = new CacheKey3(key);
                            Map updatedMap;
                            // The tracks map is replaced rather than mutated. An empty map becomes
                            // a single-entry map; otherwise a LinkedHashMap copy keeps the old
                            // order and adds or overwrites this key, so the previous value is left
                            // unchanged.
                            if (currentMap.isEmpty()) {
                                updatedMap = Collections.singletonMap(cacheKey, entry);
                            } else {
                                AbstractMap copiedMap = new LinkedHashMap<>(currentMap);
                                copiedMap.put(cacheKey, entry);
                                updatedMap = copiedMap;
                            }
                            tracks.updateValue(null, updatedMap);
                            trackStore.save();
                            return entry;
                        } catch (Exception e) {
                            return null;
                        } finally {
                            // The .part file is removed whether the save succeeds, returns null or
                            // throws.
                            partFile.delete();
                        }
                    } else {
                        return trackUriEntry;
                    }
                }
            }
        } catch (Throwable th) {
            // sneakyThrow never returns; the throw form lets the compiler treat this branch as
            // ending the method.
            throw sneakyThrow(th);
        }
    }

    /**
     * Used by create for modes 0, 2 and 3. data stays null until create assigns the scope.
     */
    public MediaCacheJob(Object first, Object second, Object third, Object fourth, py0 continuation, byte mode) {
        super(2, continuation);
        this.state = mode;
        this.source = first;
        this.target = second;
        this.extra = third;
        this.callback = fourth;
    }

    // Rethrows checked exceptions without declaring them, the way Kotlin code does.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T a no-op at runtime, so the original throwable is thrown
        // unchanged.
        throw (T) thrown;
    }
}
