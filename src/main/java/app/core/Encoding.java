/*
 * Defines six Encoding constants that differ only by their byte id. It also builds five
 * EncodingConverter instances when the class loads, and each converter pairs a factory with Chunk
 * as one class and a specific sink class as the other. The converters are static fields of their
 * own and hold no reference to the type constants.
 */
package app.core;

public final class Encoding {
    public static final EncodingConverter CONVERTER_CUSTOM;
    public static final EncodingConverter CONVERTER_DEFLATE;
    public static final EncodingConverter CONVERTER_GZIP;
    public static final EncodingConverter CONVERTER_NONE;
    public static final EncodingConverter CONVERTER_RAW;
    /**
     * Only tells the six constants apart; nothing in this class reads it.
     */
    public final byte id;
    public static final Encoding TYPE_NONE = new Encoding((byte) 0);
    public static final Encoding TYPE_GZIP = new Encoding((byte) 1);
    public static final Encoding TYPE_DEFLATE = new Encoding((byte) 2);
    public static final Encoding TYPE_RAW = new Encoding((byte) 3);
    public static final Encoding TYPE_STORED = new Encoding((byte) 4);
    public static final Encoding TYPE_CUSTOM = new Encoding((byte) 5);

    static {
        FlagProvider flagProvider = new FlagProvider((byte) 21);
        CONVERTER_NONE = new EncodingConverter(flagProvider, Chunk.class, NoneSink.class);
        GzipFactory gzipFactory = new GzipFactory((byte) 18);
        CONVERTER_GZIP = new EncodingConverter(gzipFactory, Chunk.class, GzipSink.class);
        DeflateFactory deflateFactory = new DeflateFactory((byte) 24);
        CONVERTER_DEFLATE = new EncodingConverter(deflateFactory, Chunk.class, DeflateSink.class);
        RawFactory rawFactory = new RawFactory((byte) 24);
        CONVERTER_RAW = new EncodingConverter(rawFactory, Chunk.class, CueSink.class);
        CONVERTER_CUSTOM = new EncodingConverter(new CustomFactory(), Chunk.class, CustomSink.class);
    }

    public Encoding(byte id) {
        this.id = id;
    }
}
