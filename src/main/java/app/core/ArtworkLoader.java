package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

public final class ArtworkLoader implements oz1 {
	// Cache shared across all ArtworkLoader instances.
	public static final LruCache bitmapCache = new LruCache<>(1024);

	private static final ReservedHolder Companion = new ReservedHolder();
	public final Context context;
	public final ha7 dataSource;
	public final int sizeHint;

	public ArtworkLoader(Context context, ha7 dataSource, int sizeHint) {
		this.context = context;
		this.dataSource = dataSource;
		this.sizeHint = sizeHint;
	}

	public static Bitmap decodeSampled(int targetSize, byte[] data) {
		if (data.length == 0) return null;
		int effectiveSize = targetSize < 128 ? 128 : targetSize;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, 0, data.length, options);
		int maxDim = Math.max(options.outWidth, options.outHeight);
		int sampleSize = 1;
		while (maxDim / sampleSize > effectiveSize * 2) {
			sampleSize *= 2;
		}
		BitmapFactory.Options optionsb = new BitmapFactory.Options();
		optionsb.inSampleSize = sampleSize;
		return BitmapFactory.decodeByteArray(data, 0, data.length, optionsb);
	}

	@Override
	public final Object a(es1 continuation) {
		vb1 ioDispatcher = qi1.a_3;
		return wn0.n0(ab1.c,
				new MediaTask(this, null, (byte) 1),
				continuation);
	}
}
