/*
 * Holds a finished copy of a FormatBuilder's values in final fields. The constructor reads each
 * field from the builder, and buildUpon writes them back into a new FormatBuilder, so a caller can
 * change a few values and build another Format. Nothing here checks or converts a value; whatever
 * the builder held is kept as it is. The only renamed pairs are the builder's tag, which fills
 * both tag and entries, and its flagsValue, which becomes flags.
 */
package app.core;

import java.util.List;

/**
 * A track's format as the extractors declare it (media3's Format under the app's name): what a
 * FormatBuilder held when it was built. Formats don't change; buildUpon gives a builder to make a
 * changed copy.
 */
public final class Format {
    public final String id;
    public final String label;
    public final MetadataEntries metadata;
    public final String containerMimeType;
    public final String sampleMimeType;
    public final String mimeType;
    public final DefaultTag tag;
    /** The labels (tag), under the name DefaultTrackSelector reads them by. */
    public final DefaultTag entries;
    public final int bitrate;
    public final int maxInputSize;
    public final String codecs;
    public final boolean isDefault;
    public final int pixelRatio;
    public final int cueCount;
    public final long subsampleOffsetUs;
    /**
     * A raw List with no element type. Its reference is stored directly in the constructor and in
     * buildUpon, so a builder and every Format built from it hold the same list object.
     */
    public final List initDataList;
    public final DrmData drmInitData;
    public final ColorSpec colorInfo;
    public final int stereoMode;
    public final int width;
    public final int height;
    public final int maxWidth;
    public final int tileRows;
    public final int cropLeft;
    public final int cropRight;
    public final int tileCountHorizontal;
    public final int tileCountVertical;
    public final int cropTop;
    public final int cropBottom;
    public final float aspectRatio;
    public final float frameRate;
    public final float volume;
    public final int channels;
    public final int sampleRate;
    public final int pcmEncoding;
    public final int bitDepth;
    public final boolean hasStereo;
    public final int profile;
    public final int level;
    public final String language;
    public final int rotation;
    public final int sarWidth;
    public final int sarHeight;
    public final int serializedSize;
    public final int flags;

    /**
     * Reads the builder's fields once, at construction. A null builder fails with a
     * NullPointerException on its first read. Later changes to the builder's fields do not reach
     * this Format, except changes made inside shared objects such as initDataList.
     */
    public Format(FormatBuilder builder) {
        this.id = builder.id;
        this.label = builder.label;
        this.metadata = builder.metadata;
        this.containerMimeType = builder.containerMimeType;
        this.sampleMimeType = builder.sampleMimeType;
        this.mimeType = builder.mimeType;
        this.tag = builder.tag;
        // Takes builder.tag a second time, so entries and tag are always the same reference.
        // DefaultTrackSelector reads the labels under the name entries.
        this.entries = builder.tag;
        this.bitrate = builder.bitrate;
        this.maxInputSize = builder.maxInputSize;
        this.codecs = builder.codecs;
        this.isDefault = builder.isDefault;
        this.pixelRatio = builder.pixelRatio;
        this.cueCount = builder.cueCount;
        this.subsampleOffsetUs = builder.subsampleOffsetUs;
        this.initDataList = builder.initDataList;
        this.drmInitData = builder.drmInitData;
        this.colorInfo = builder.colorInfo;
        this.stereoMode = builder.stereoMode;
        this.width = builder.width;
        this.height = builder.height;
        this.maxWidth = builder.maxWidth;
        this.tileRows = builder.tileRows;
        this.cropLeft = builder.cropLeft;
        this.cropRight = builder.cropRight;
        this.tileCountHorizontal = builder.tileCountHorizontal;
        this.tileCountVertical = builder.tileCountVertical;
        this.cropTop = builder.cropTop;
        this.cropBottom = builder.cropBottom;
        this.aspectRatio = builder.aspectRatio;
        this.frameRate = builder.frameRate;
        this.volume = builder.volume;
        this.channels = builder.channels;
        this.sampleRate = builder.sampleRate;
        this.pcmEncoding = builder.pcmEncoding;
        this.bitDepth = builder.bitDepth;
        this.hasStereo = builder.hasStereo;
        this.profile = builder.profile;
        this.level = builder.level;
        this.language = builder.language;
        this.rotation = builder.rotation;
        this.sarWidth = builder.sarWidth;
        this.sarHeight = builder.sarHeight;
        this.serializedSize = builder.serializedSize;
        // The builder holds this value as flagsValue, and buildUpon writes it back under that same
        // name.
        this.flags = builder.flagsValue;
    }

    /**
     * Starts from an empty FormatBuilder and copies every field except entries. A builder made
     * this way and built again gives a Format equal field by field. For example, copying an
     * existing format, setting width to 1280 and building gives the same values with only width
     * changed.
     */
    public FormatBuilder buildUpon() {
        FormatBuilder builder = new FormatBuilder();
        builder.id = id;
        builder.label = label;
        builder.metadata = metadata;
        builder.containerMimeType = containerMimeType;
        builder.sampleMimeType = sampleMimeType;
        builder.mimeType = mimeType;
        // Only tag is set on the builder. When the builder is built, the constructor derives
        // entries from tag again, so the two fields stay the same reference after any edit.
        builder.tag = tag;
        builder.bitrate = bitrate;
        builder.maxInputSize = maxInputSize;
        builder.codecs = codecs;
        builder.isDefault = isDefault;
        builder.pixelRatio = pixelRatio;
        builder.cueCount = cueCount;
        builder.subsampleOffsetUs = subsampleOffsetUs;
        // Passes on the same list reference rather than a new list. Replacing builder.initDataList
        // leaves this Format alone, but changing the list's contents would show in both.
        builder.initDataList = initDataList;
        builder.drmInitData = drmInitData;
        builder.colorInfo = colorInfo;
        builder.stereoMode = stereoMode;
        builder.width = width;
        builder.height = height;
        builder.maxWidth = maxWidth;
        builder.tileRows = tileRows;
        builder.cropLeft = cropLeft;
        builder.cropRight = cropRight;
        builder.tileCountHorizontal = tileCountHorizontal;
        builder.tileCountVertical = tileCountVertical;
        builder.cropTop = cropTop;
        builder.cropBottom = cropBottom;
        builder.aspectRatio = aspectRatio;
        builder.frameRate = frameRate;
        builder.volume = volume;
        builder.channels = channels;
        builder.sampleRate = sampleRate;
        builder.pcmEncoding = pcmEncoding;
        builder.bitDepth = bitDepth;
        builder.hasStereo = hasStereo;
        builder.profile = profile;
        builder.level = level;
        builder.language = language;
        builder.rotation = rotation;
        builder.sarWidth = sarWidth;
        builder.sarHeight = sarHeight;
        builder.serializedSize = serializedSize;
        // Maps flags back to flagsValue, the reverse of the constructor's last assignment.
        builder.flagsValue = flags;
        return builder;
    }
}
