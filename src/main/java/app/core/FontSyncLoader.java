/*
 * Loads a Typeface synchronously for a cache key. A hit in the shared BoundedCache returns at
 * once; otherwise the fonts are fetched through FontProvider, their result codes are checked, and
 * a Typeface is built and cached. The outcome is a TypefaceResult holding either the typeface or
 * an int status code.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Trace;

import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class FontSyncLoader {
    public static final BoundedCache cache = new BoundedCache(16);
    public static final Object lock = new Object();
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 10000L, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<Runnable>(), new NamedThreadFactory((byte) 0));
    public static final RequestMap pendingRequests = new RequestMap(0);

    static {
        executor.allowCoreThreadTimeOut(true);
    }

    public static TypefaceResult getFontSync(String cacheKey, Context context, List requests) {
        BoundedCache fontCache = cache;
        AppUtils.beginTraceSection("getFontSync");
        // The finally closes the trace section opened just above, so it ends on every return,
        // including the early cache hit and the error returns.
        try {
            Typeface typeface = (Typeface) fontCache.get(cacheKey);
            if (typeface != null) {
                return new TypefaceResult(typeface);
            }
            FontFetchResult fetchResult;
            try {
                fetchResult = FontProvider.fetch(context, requests);
            } catch (PackageManager.NameNotFoundException e) {
                // A NameNotFoundException from the fetch becomes status -1 instead of propagating.
                return new TypefaceResult(-1);
            }
            List fontSets = fetchResult.fontSets;
            boolean failed = fetchResult.failed;
            int status;
            if (!failed) {
                // Only the first font set is checked; a null or empty set gives status 1, and a
                // fetch marked failed gives -2.
                FontSource[] entries = (FontSource[]) fontSets.get(0);
                if (entries != null && entries.length != 0) {
                    status = 0;
                    // The first nonzero entry code decides: codes 0, 3, -5 give 3, and codes 0, -7
                    // give -3.
                    for (FontSource entry : entries) {
                        int code = entry.resultCode;
                        if (code != 0) {
                            // Negative codes collapse to -3, positive ones are reported as they are
                            status = code < 0 ? -3 : code;
                            break;
                        }
                    }
                } else {
                    status = 1;
                }
            } else {
                status = -2;
            }
            if (status != 0) {
                return new TypefaceResult(status);
            }
            Typeface created;
            // More than one font set goes through the fallback builder inside its own trace
            // section; a single set is built directly.
            if (fontSets.size() > 1) {
                AppUtils.beginTraceSection("TypefaceCompat.createFromFontInfoWithFallback");
                try {
                    created = TypefaceFactory.impl.createFromFontInfoWithFallback(context, fontSets);
                } finally {
                    Trace.endSection();
                }
            } else {
                created = TypefaceFactory.create(context, (FontSource[]) fontSets.get(0));
            }
            // Only a non-null typeface is cached, so a failed build (status -3) is tried again on
            // the next call.
            if (created != null) {
                fontCache.put(cacheKey, created);
                return new TypefaceResult(created);
            }
            return new TypefaceResult(-3);
        } finally {
            Trace.endSection();
        }
    }
}
