/*
 * Protocol-buffer style message holding a version number and an optional flags sub-message, with a
 * presence bit recording that the flags were set. One default instance, built and registered in
 * the static block, backs parsing, builder creation and the dispatch in dynamicMethod.
 */
package app.core;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ConfigMessage2 extends GeneratedMessageBase {
    private static final ConfigMessage2 DEFAULT_INSTANCE;
    private int bits;
    private int version;
    private FlagsMessage config;

    static {
        ConfigMessage2 configMessage2 = new ConfigMessage2();
        DEFAULT_INSTANCE = configMessage2;
        GeneratedMessageBase.registerDefaultInstance(ConfigMessage2.class, configMessage2);
    }

    public static MessageReference newBuilder() {
        return (MessageReference) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigMessage2 parseFrom(CodedInputStream messageInput, EmptyMaps emptyMaps) throws InvalidProtocolBufferException {
        return (ConfigMessage2) GeneratedMessageBase.parsePartialFrom(DEFAULT_INSTANCE, messageInput, emptyMaps);
    }

    public static void setConfig(ConfigMessage2 configMessage2, FlagsMessage flagsMessage) {
        configMessage2.config = flagsMessage;
        // Bit 1 marks the config field as present, but getConfig does not consult it and only
        // checks for null.
        configMessage2.bits |= 1;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The code is shifted down by one, so 3 yields the field layout, 4 a fresh instance, 5 a
        // builder over the default and 6 the shared default; any other code returns null.
        switch (i - 1) {
            case 2:
                return new FieldLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ConfigMessage2();
            case 4:
                return new MessageReference(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final int getVersion() {
        return this.version;
    }

    public final FlagsMessage getConfig() {
        FlagsMessage flagsMessage = this.config;
        // An unset config reads as the FlagsMessage default instead of null.
        return flagsMessage == null ? FlagsMessage.getDefaultInstance() : flagsMessage;
    }
}
