/*
 * Protobuf-lite message holding an int version and an optional PlayerInfo, registered once as a
 * shared default instance. Builders come from the default instance, and parsing runs
 * parsePartialFrom on a ByteString's coded input. dispatch answers the runtime's method codes with
 * layout data, a new instance, a builder or the default. getInfo never returns null: an unset info
 * yields PlayerInfo's default instance. Setting info also sets bit 0 of bitField.
 */
package app.core;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

public final class PlayerStateMessage extends GeneratedMessageBase {
    private int bitField;
    private int version;
    private PlayerInfo info;

    private static final PlayerStateMessage DEFAULT_INSTANCE = new PlayerStateMessage();
    static {
        registerDefaultInstance(PlayerStateMessage.class, DEFAULT_INSTANCE);
    }

    public static MessageReference newBuilder() { return (MessageReference) DEFAULT_INSTANCE.createBuilder(); }
    public static PlayerStateMessage parseFrom(ByteString data, EmptyMaps extensionRegistry) throws InvalidProtocolBufferException { return (PlayerStateMessage) parsePartialFrom(DEFAULT_INSTANCE, data.newCodedInput(), extensionRegistry); }
    public final int getVersion() { return version; }
    public static void setVersion(PlayerStateMessage builder, int value) { builder.version = value; }
    public final PlayerInfo getInfo() { PlayerInfo value = info; if (value != null) return value; return PlayerInfo.getDefaultInstance(); }
    public static void setInfo(PlayerStateMessage builder, PlayerInfo value) { builder.info = value; builder.bitField |= 1; }

    @Override public final Object dispatch(int method) {
        // The code is shifted down by one, so only codes 3 to 6 are answered and any other code
        // returns null.
        switch (method - 1) {
            case 2: { Object[] raw = new Object[] { "", "", "", }; return new FieldLayout(DEFAULT_INSTANCE, "", raw); }
            case 3: return new PlayerStateMessage();
            case 4: return new MessageReference(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
        }
        return null;
    }
}
