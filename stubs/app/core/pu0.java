// Stand-in for UriDataLoader's load tasks under their raw name: kind 1 decodes encoded bytes, kind 2 reads a URI through the loader's data sources and decodes it; each bitmap is scaled down by powers of two to the loader's largest side.
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

public final class pu0 implements Callable<Bitmap> {
    public final UriDataLoader loader;
    public final Object source;
    public final byte kind;

    public pu0(UriDataLoader loader, Object source, byte kind) {
        this.loader = loader;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Bitmap call() throws IOException {
        if (kind == 1) {
            return decode((byte[]) source, loader.bufferSize);
        }
        DataSource dataSource = loader.cache.createDataSource();
        try {
            dataSource.open(new DataSpec((Uri) source));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] chunk = new byte[16 * 1024];
            int n;
            while ((n = dataSource.read(chunk, 0, chunk.length)) != -1) {
                out.write(chunk, 0, n);
            }
            return decode(out.toByteArray(), loader.bufferSize);
        } finally {
            dataSource.close();
        }
    }

    private static Bitmap decode(byte[] data, int maxSide) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (maxSide > 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            int side = Math.max(options.outWidth, options.outHeight);
            int sample = 1;
            while (side / sample > maxSide) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (bitmap == null) {
            throw new IOException("Could not decode image data");
        }
        return bitmap;
    }
}
