/*
 * A message type whose shared default instance is registered with MessageBase when the class
 * loads. dispatch answers requests by code: i minus one selects a fixed byte, the field layout, a
 * new instance, a builder or the default instance. Any other code throws a NullPointerException
 * through throw null.
 */
package app.core;

public final class ProtoMessage3 extends MessageBase {
    private static final ProtoMessage3 zzg = new ProtoMessage3();
    // Fields are accessed reflectively through the message schema.
    private int zzb;
    private ProtoList zzd;
    private int zze;
    private int zzf;

    static {
        MessageBase.registerDefault(ProtoMessage3.class, zzg);
    }

    @Override
    public final Object dispatch(int i, MessageBase messageBase) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return new FieldLayout(zzg, "", new Object[]{"", "", "", KindVerifier.INSTANCE, "", StateVerifier.INSTANCE});
        }
        if (i2 == 3) {
            return new ProtoMessage3();
        }
        if (i2 == 4) {
            return new MessageBuilder(zzg);
        }
        if (i2 == 5) {
            return zzg;
        }
        throw null;
    }
}
