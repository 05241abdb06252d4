/*
 * Defines a message type with four int fields, two int lists and two object lists. dynamicMethod
 * answers the message runtime's requests for a default instance, a builder, a new instance and the
 * field layout.
 */
package app.core;

public final class ProtoConfig extends MessageBase {
    private static final ProtoConfig DEFAULT_INSTANCE;
    // Field names are looked up by name through the message info.
    private int zzb;
    private int zzd;
    private int zze;
    private int zzj;
    private IntProtoList zzf = IntArrayProtoList.EMPTY;
    /**
     * Starts as the same shared empty list object as zzf; zzi likewise starts as zzh's list.
     */
    private IntProtoList zzg = this.zzf;
    private ProtoList zzh = ObjectArrayList.EMPTY;
    private ProtoList zzi = this.zzh;

    static {
        // Creates and registers the shared default instance once, when the class is initialized.
        ProtoConfig defaultInstance = new ProtoConfig();
        DEFAULT_INSTANCE = defaultInstance;
        MessageBase.registerDefaultInstance(ProtoConfig.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int i, MessageBase d) {
        // The request code is shifted down by one. Code 1 gives byte 1, 3 the field layout, 4 a
        // new message, 5 a builder and 6 the default instance. Code 2 and any other code reach
        // throw null, which throws NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new FieldLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", "", EnumVerifiers.LEADING_ENUM_VERIFIER, "", "", "", "", "", EnumVerifiers.TRAILING_ENUM_VERIFIER});
            case 3:
                return new ProtoConfig();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
