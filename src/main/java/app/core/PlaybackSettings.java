/*
 * Protobuf-lite message carrying a version, a header and a body, with the presence of header and
 * body tracked in bitField0_. The static setters write a field and set its bit, and parseFrom
 * decodes bytes against the registered DEFAULT_INSTANCE. dynamicMethod answers the base class's
 * requests by mapping a code to the field layout, a new instance, a builder or the default
 * instance. The getters fall back to default instances when a field is unset.
 */
package app.core;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

public final class PlaybackSettings extends GeneratedMessageBase {
    public static final int DEFAULT_TAG = 0;
    private static final PlaybackSettings DEFAULT_INSTANCE = new PlaybackSettings();
    
    /**
     * Bit 1 marks the header as set and bit 2 marks the body as set; setHeader and setBody are the
     * only writers.
     */
    private int bitField0_;
    private SettingsBody body_;
    private SettingsHeader header_;
    private int version_;

    static {
        registerDefaultInstance(PlaybackSettings.class, DEFAULT_INSTANCE);
    }

    public static void setBody(PlaybackSettings message, SettingsBody body) {
        message.body_ = body;
        message.bitField0_ |= 2;
    }

    public static MessageReference newBuilder() {
        return (MessageReference) DEFAULT_INSTANCE.createBuilder();
    }

    public static PlaybackSettings parseFrom(ByteString data, EmptyMaps registry) throws InvalidProtocolBufferException {
        return (PlaybackSettings) parsePartialFrom(DEFAULT_INSTANCE, data.newCodedInput(), registry);
    }

    public static void setHeader(PlaybackSettings message, SettingsHeader header) {
        message.header_ = header;
        message.bitField0_ |= 1;
    }

    @Override // app.core.GeneratedMessageBase
    public final Object dynamicMethod(int i) {
        // Codes are shifted by one, so i = 4 yields a new message and i = 6 the shared default;
        // unmatched codes return null.
        switch (i - 1) {
            case 2:
                return new FieldLayout(DEFAULT_INSTANCE, "", new Object[] { "", "", "", "" });
            case 3:
                return new PlaybackSettings();
            case 4:
                return new MessageReference(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final int getVersion() {
        return this.version_;
    }

    public final SettingsHeader getHeader() {
        SettingsHeader header = this.header_;
        return header == null ? SettingsHeader.getDefaultInstance() : header;
    }

    public final SettingsBody getBody() {
        SettingsBody body = this.body_;
        return body == null ? SettingsBody.getDefaultInstance() : body;
    }
}
