package app.core;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.DoubleCompanionObject;

/** The list serializers of StoredAnalysis's list fields, by slot (DefaultValueProvider kinds 7 to 15). */
public final class StoredListSerializers implements Callback {
    private final int kind;

    public StoredListSerializers(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 9:
            case 10:
                return BuiltinSerializersKt.ListSerializer(StoredCandidate.Companion.serializer());
            case 11:
            case 12:
                return BuiltinSerializersKt.ListSerializer(StoredCurvePoint.Companion.serializer());
            case 14:
            case 15:
                return BuiltinSerializersKt.ListSerializer(StoredWindow.Companion.serializer());
            default:
                return BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.serializer(DoubleCompanionObject.INSTANCE));
        }
    }
}
