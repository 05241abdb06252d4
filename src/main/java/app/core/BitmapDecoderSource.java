/*
 * Builds an ImageDecoder-backed DecodeJob for a loaded image source, but only when the requested
 * bitmap config is ARGB_8888 or HARDWARE. The decoder source is chosen in a fixed order. A file on
 * the default disk file system is opened by path. Otherwise the metadata's runtime class decides:
 * asset, content descriptor, resource listing, then byte buffer. When no source can be built,
 * create returns null instead of a job.
 */
package app.core;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

public final class BitmapDecoderSource implements ItemFactoryContract {
    public final SessionOwner owner;

    public BitmapDecoderSource(SessionOwner sessionOwner) {
        this.owner = sessionOwner;
    }

    @Override
    public final DecodeJob create(SourceResult sourceResult, ImageRequestOptions options) {
        // Any other config skips all source matching and reaches the final null return, as does a
        // handle whose source cannot be built.
        Bitmap.Config config = ImageOptions.configOf(options);
        Context context = options.context;
        if (config == Bitmap.Config.ARGB_8888 || config == Bitmap.Config.HARDWARE) {
            ImageSourceHandle handle = sourceResult.source;
            PathRef path;
            ImageDecoder.Source source;
            // A path is used only when the handle lives on DiskFileSystem.DEFAULT and actually
            // yields one; every other handle is matched on its metadata type.
            if (handle.getFileSystem() == DiskFileSystem.DEFAULT && (path = handle.filePath()) != null) {
                source = ImageDecoder.createSource(path.toFile());
            } else {
                SourceMetadata metadata = handle.metadata();
                if (metadata instanceof AssetMetadata) {
                    source = ImageDecoder.createSource(context.getAssets(), ((AssetMetadata) metadata).fileName);
                } else if (metadata instanceof ContentMetadata) {
                    try {
                        AssetFileDescriptor descriptor = ((ContentMetadata) metadata).descriptor;
                        // Rewind the descriptor to the asset's start before handing it to the decoder.
                        Os.lseek(descriptor.getFileDescriptor(), descriptor.getStartOffset(), OsConstants.SEEK_SET);
                        source = ImageDecoder.createSource(new DescriptorSupplier(descriptor, (byte) 10));
                    } catch (ErrnoException e) {
                        source = null;
                    }
                } else {
                    ListingKey listingKey;
                    // Resource ids are used only when the listing's package name equals this app's
                    // own package, because they are resolved against context.getResources().
                    if (metadata instanceof ListingKey && (listingKey = (ListingKey) metadata).packageName.equals(context.getPackageName())) {
                        source = ImageDecoder.createSource(context.getResources(), listingKey.resourceId);
                    } else if (metadata instanceof BufferMetadata) {
                        source = ImageDecoder.createSource(((BufferMetadata) metadata).buffer);
                    } else {
                        source = null;
                    }
                }
            }
            if (source != null) {
                // The job gets the original source handle along with the decoder source, the
                // options and the shared owner.
                return new DecodeJob(source, sourceResult.source, options, this.owner);
            }
        }
        return null;
    }
}
