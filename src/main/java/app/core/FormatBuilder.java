/*
 * Mutable builder of media format attributes, whose public fields callers set directly. The
 * no-argument constructor sets the tag to AudioFormat2.EMPTY and gives numeric fields their
 * defaults. The int constructor leaves every field at its Java default. setAspectRatio is the only
 * setter, and the only place with validation.
 */
package app.core;

import java.util.List;

public final class FormatBuilder {
    public String id;
    public String label;
    public MetadataEntries metadata;
    public String containerMimeType;
    public String sampleMimeType;
    public String mimeType;
    public DefaultTag tag;
    public int bitrate;
    public int maxInputSize;
    public String codecs;
    public boolean isDefault;
    public int pixelRatio;
    public int cueCount;
    public long subsampleOffsetUs;
    public List initDataList;
    public DrmData drmInitData;
    public ColorSpec colorInfo;
    public int stereoMode;
    public int width;
    public int height;
    public int maxWidth;
    public int tileRows;
    public int cropLeft;
    public int cropRight;
    public int tileCountHorizontal;
    public int tileCountVertical;
    public int cropTop;
    public int cropBottom;
    public float aspectRatio;
    public float frameRate;
    public float volume;
    public int channels;
    public int sampleRate;
    public int pcmEncoding;
    public byte[] initData;
    public int bitDepth;
    public boolean hasStereo;
    public int profile;
    public int level;
    public String language;
    public int rotation;
    public int sarWidth;
    public int sarHeight;
    public int serializedSize;
    public int flagsValue;

    public FormatBuilder() {
        // Reads DefaultTag.defaultSource without using it. Under the language's rules, this access
        // triggers DefaultTag's class initialization if it has not run yet.
        TagSource unused = DefaultTag.defaultSource;
        this.tag = AudioFormat2.EMPTY;
        // Most numeric fields start at -1, and setAspectRatio accepts -1 as well as positive
        // values. The exceptions are volume 1.0, level 1, subsampleOffsetUs Long.MAX_VALUE, and
        // flagsValue and serializedSize at 0.
        this.frameRate = -1.0f;
        this.maxInputSize = -1;
        this.maxWidth = -1;
        this.rotation = -1;
        this.pixelRatio = -1;
        this.subsampleOffsetUs = Long.MAX_VALUE;
        this.bitDepth = -1;
        this.pcmEncoding = -1;
        this.tileCountHorizontal = -1;
        this.tileCountVertical = -1;
        this.cueCount = -1;
        this.aspectRatio = -1.0f;
        this.volume = 1.0f;
        this.sarWidth = -1;
        this.sarHeight = -1;
        this.cropLeft = -1;
        this.cropTop = -1;
        this.cropRight = -1;
        this.cropBottom = -1;
        this.stereoMode = -1;
        this.level = 1;
        this.profile = -1;
        this.tileRows = -1;
        this.flagsValue = 0;
        this.serializedSize = 0;
    }

    public final void setAspectRatio(float aspectRatio) {
        // Only -1 or a ratio above zero passes. For example, 1.5 is stored, while 0, -2 and NaN
        // fail the check because both comparisons are false for them.
        CounterUtils.checkArgument(aspectRatio == -1.0f || aspectRatio > 0.0f);
        this.aspectRatio = aspectRatio;
    }

    /**
     * All fields stay at 0, 0.0, false or null, the tag included, unlike the defaults set by the
     * no-argument constructor.
     */
    public FormatBuilder(int ignored) {
    }
}
