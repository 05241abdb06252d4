/*
 * Loads artwork bitmaps. fetch runs a MediaTask built from this loader on the IO dispatcher, and
 * the context, request and size hint held in the fields travel with it. The static helpers decode
 * an image either from a device address or from a byte array, scaling the array case down toward a
 * target size. The static LRU cache is one object shared by every instance.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class ArtworkLoader implements coil3.fetch.Fetcher {
	// Cache shared across all ArtworkLoader instances.
	public static final LruCache bitmapCache = new LruCache<>(1024);

	private static final ReservedHolder Companion = new ReservedHolder();
	public final Context context;
	public final LocalArtworkRequest dataSource;
	public final int sizeHint;

	public ArtworkLoader(Context context, LocalArtworkRequest dataSource, int sizeHint) {
		this.context = context;
		this.dataSource = dataSource;
		this.sizeHint = sizeHint;
	}

	/** A loaded bitmap as the session's artwork loader hands it back (AutomixLambda kind 5). */
	public static Bitmap ready(Bitmap bitmap) {
		return bitmap;
	}

	/** Decodes a content or file address on the device; null when it can't be read. */
	public static Bitmap decodeLocal(Context context, android.net.Uri uri) {
		try (java.io.InputStream input = context.getContentResolver().openInputStream(uri)) {
			return input == null ? null : BitmapFactory.decodeStream(input);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Decodes in two passes: a bounds-only pass reads the dimensions, then the real pass uses a
	 * power-of-two sample size. Empty data gives null, and a target below 128 is raised to 128.
	 */
	public static Bitmap decodeSampled(int targetSize, byte[] data) {
		if (data.length == 0) return null;
		int effectiveSize = targetSize < 128 ? 128 : targetSize;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, 0, data.length, options);
		int maxDim = Math.max(options.outWidth, options.outHeight);
		int sampleSize = 1;
		// Doubles the sample size while the scaled largest side still exceeds twice the target.
		// For a 3000-pixel side and target 100, the target is raised to 128 and the limit is 256,
		// so the side goes 3000, 1500, 750, 375, 187 and the loop stops at 16.
		while (maxDim / sampleSize > effectiveSize * 2) {
			sampleSize *= 2;
		}
		// A fresh Options object, so inJustDecodeBounds from the first pass doesn't stop the
		// pixels being decoded.
		BitmapFactory.Options optionsb = new BitmapFactory.Options();
		optionsb.inSampleSize = sampleSize;
		return BitmapFactory.decodeByteArray(data, 0, data.length, optionsb);
	}

	@Override
	public final Object fetch(Continuation continuation) {
		// The MediaTask's work runs on the IO dispatcher instead of the caller's thread, and the
		// continuation lets the coroutine suspend here until it finishes.
		CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
		return CollectionUtils.withContext(Dispatchers.getIO(),
				new MediaTask(this, null, (byte) 1),
				continuation);
	}
}
