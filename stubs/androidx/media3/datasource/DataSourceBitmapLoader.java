// Stand-in for androidx.media3.datasource.DataSourceBitmapLoader (Media3): reads an image URI through a
// DataSource on a background thread and decodes it.
package androidx.media3.datasource;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.media3.common.util.BitmapLoader;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.Executors;

public final class DataSourceBitmapLoader implements BitmapLoader {
    private static ListeningExecutorService sharedExecutor;
    /** The executor the loaders share unless given one, made at first use. */
    public static final com.google.common.base.Supplier<ListeningExecutorService> DEFAULT_EXECUTOR_SERVICE = DataSourceBitmapLoader::shared;

    private final ListeningExecutorService executor;
    private final DataSource.Factory dataSourceFactory;

    DataSourceBitmapLoader(ListeningExecutorService executor, DataSource.Factory dataSourceFactory) {
        this.executor = executor;
        this.dataSourceFactory = dataSourceFactory;
    }

    private static synchronized ListeningExecutorService shared() {
        if (sharedExecutor == null) {
            sharedExecutor = MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());
        }
        return sharedExecutor;
    }

    @Override
    public boolean supportsMimeType(String mimeType) {
        // Any MIME type that starts with image/ is accepted in this stub, unlike Media3, which
        // accepts only the image types that BitmapFactory can decode.
        return mimeType != null && mimeType.startsWith("image/");
    }

    @Override
    public ListenableFuture<Bitmap> decodeBitmap(byte[] data) {
        return executor.submit(() -> decode(data));
    }

    @Override
    public ListenableFuture<Bitmap> loadBitmap(Uri uri) {
        return executor.submit(() -> {
            DataSource source = dataSourceFactory.createDataSource();
            try {
                source.open(new DataSpec(uri));
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[16 * 1024];
                int n;
                while ((n = source.read(buffer, 0, buffer.length)) != -1) out.write(buffer, 0, n);
                return decode(out.toByteArray());
            } finally {
                source.close();
            }
        });
    }

    private static Bitmap decode(byte[] data) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) throw new IOException("Could not decode image data");
        return bitmap;
    }

    public static final class Builder {
        private final Context context;
        private ListeningExecutorService executor;
        private DataSource.Factory dataSourceFactory;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setExecutorService(ListeningExecutorService executor) {
            this.executor = executor;
            return this;
        }

        public Builder setDataSourceFactory(DataSource.Factory factory) {
            this.dataSourceFactory = factory;
            return this;
        }

        public DataSourceBitmapLoader build() {
            return new DataSourceBitmapLoader(executor != null ? executor : shared(),
                    dataSourceFactory != null ? dataSourceFactory : new DefaultDataSource.Factory(context));
        }
    }
}
