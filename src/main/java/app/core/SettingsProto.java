/*
 * Message type with an AudioSettingsProto config and an int count, built on GeneratedMessageBase.
 * The static initialiser creates one default instance and registers it, and newBuilder, parseFrom
 * and dynamicMethod all work from it. The static setters write the fields directly.
 */
package app.core;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

public final class SettingsProto extends GeneratedMessageBase {
    private AudioSettingsProto config;
    private int count;
    private static final SettingsProto DEFAULT_INSTANCE;
    private int bitField0;

    public static MessageWrapper newBuilder() {
        return (MessageWrapper) DEFAULT_INSTANCE.createBuilder();
    }

    public final int getCount() {
        return count;
    }

    public final AudioSettingsProto getConfig() {
        AudioSettingsProto value = config;
        // An unset config yields AudioSettingsProto's default instance rather than null.
        return value != null ? value : AudioSettingsProto.getDefaultInstance();
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Dispatches on method minus one. Method 3 returns the field layout, 4 a new empty
        // message, 5 a new builder over the default instance and 6 the default instance; any other
        // value gives null.
        switch (method - 1) {
            case 2: {
                Object[] objects = {"", "", ""};
                return new FieldLayout(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                SettingsProto instance = new SettingsProto();
                return instance;
            }
            case 4: {
                MessageWrapper builder = new MessageWrapper(DEFAULT_INSTANCE);
                return builder;
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
        return null;
    }

    public static SettingsProto parseFrom(ByteString data, EmptyMaps registry) throws InvalidProtocolBufferException {
        return (SettingsProto) GeneratedMessageBase.parsePartialFrom(DEFAULT_INSTANCE, data.newCodedInput(), registry);
    }

    public static void setCount(SettingsProto obj, int value) {
        obj.count = value;
    }

    public static void setConfig(SettingsProto obj, AudioSettingsProto value) {
        obj.config = value;
        // Bit 0 of bitField0 marks config as present; setCount sets no bit.
        obj.bitField0 |= 1;
    }

    static {
        DEFAULT_INSTANCE = new SettingsProto();
        GeneratedMessageBase.registerDefaultInstance(SettingsProto.class, DEFAULT_INSTANCE);
    }
}
