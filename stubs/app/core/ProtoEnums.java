package app.core;

// Stand-in for the conversion of Tink's OutputPrefixType (PrefixType, whose order is the proto's numbering) to and
// from its wire number, as ProtoWireUtil reads and writes a key template.
public final class ProtoEnums {
    private ProtoEnums() {
    }

    public static PrefixType curveFromProto(int number) {
        PrefixType[] types = PrefixType.values();
        return number >= 0 && number < types.length ? types[number] : PrefixType.UNKNOWN_PREFIX;
    }

    public static int curveToProto(PrefixType type) {
        return type.ordinal();
    }
}
