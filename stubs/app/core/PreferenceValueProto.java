package app.core;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;

// Stand-in for androidx.datastore's PreferencesProto.Value: one preference's value on the wire, a oneof of boolean = 1, float = 2, integer = 3, long = 4, string = 5, string_set = 6, double = 7, bytes = 8.
public final class PreferenceValueProto extends ProtoMessage {
    /** The number of the field that is set; 0 when none is. */
    private int field;
    private Object value;

    public static ProtoBuilder newBuilder() {
        return new ProtoBuilder(new PreferenceValueProto());
    }

    /** The value's case as the compiled code carries an enum: its ordinal plus one (BOOLEAN ... BYTES, then VALUE_NOT_SET). */
    public int valueCaseNumber() {
        return field == 0 ? 9 : field;
    }

    public boolean getBoolean() {
        return field == 1 && (Boolean) value;
    }

    public float getFloat() {
        return field == 2 ? (Float) value : 0.0F;
    }

    public int getInteger() {
        return field == 3 ? (Integer) value : 0;
    }

    public long getLong() {
        return field == 4 ? (Long) value : 0L;
    }

    public String getString() {
        return field == 5 ? (String) value : "";
    }

    public StringSetProto getStringSet() {
        return field == 6 ? (StringSetProto) value : new StringSetProto();
    }

    public double getDouble() {
        return field == 7 ? (Double) value : 0.0;
    }

    public ByteChunk getBytes() {
        return field == 8 ? (ByteChunk) value : new ByteChunk(ByteString.EMPTY);
    }

    private void set(int field, Object value) {
        this.field = field;
        this.value = value;
    }

    public void setBoolean(boolean value) {
        set(1, value);
    }

    public void setFloat(float value) {
        set(2, value);
    }

    public void setInteger(int value) {
        set(3, value);
    }

    public void setLong(long value) {
        set(4, value);
    }

    /**
     * The setters store null as given, and only serializedSize or writeFields then fail on it.
     * Protobuf's generated setters for a string, string set or bytes throw NullPointerException at
     * once.
     */
    public void setString(String value) {
        set(5, value);
    }

    public void setStringSet(StringSetProto value) {
        set(6, value);
    }

    public void setDouble(double value) {
        set(7, value);
    }

    public void setBytes(ByteChunk value) {
        set(8, value);
    }

    @Override
    public int serializedSize(Object schema) {
        switch (field) {
            case 1:
                return CodedOutputStream.computeBoolSize(1, (Boolean) value);
            case 2:
                return CodedOutputStream.computeFloatSize(2, (Float) value);
            case 3:
                return CodedOutputStream.computeInt32Size(3, (Integer) value);
            case 4:
                return CodedOutputStream.computeInt64Size(4, (Long) value);
            case 5:
                return CodedOutputStream.computeStringSize(5, (String) value);
            case 6: {
                int size = ((StringSetProto) value).serializedSize(null);
                return CodedOutputStream.computeTagSize(6) + CodedOutputStream.computeUInt32SizeNoTag(size) + size;
            }
            case 7:
                return CodedOutputStream.computeDoubleSize(7, (Double) value);
            case 8:
                return CodedOutputStream.computeBytesSize(8, ((ByteChunk) value).bytes);
            default:
                return 0;
        }
    }

    @Override
    public void writeTo(ProtoOutputStream out) throws IOException {
        writeFields(out.coded);
    }

    void writeFields(CodedOutputStream out) throws IOException {
        switch (field) {
            case 1:
                out.writeBool(1, (Boolean) value);
                break;
            case 2:
                out.writeFloat(2, (Float) value);
                break;
            case 3:
                out.writeInt32(3, (Integer) value);
                break;
            case 4:
                out.writeInt64(4, (Long) value);
                break;
            case 5:
                out.writeString(5, (String) value);
                break;
            case 6: {
                StringSetProto set = (StringSetProto) value;
                out.writeTag(6, WireFormat.WIRETYPE_LENGTH_DELIMITED);
                out.writeUInt32NoTag(set.serializedSize(null));
                set.writeFields(out);
                break;
            }
            case 7:
                out.writeDouble(7, (Double) value);
                break;
            case 8:
                out.writeBytes(8, ((ByteChunk) value).bytes);
                break;
            default:
                break;
        }
    }

    static PreferenceValueProto parse(CodedInputStream in) throws IOException {
        PreferenceValueProto proto = new PreferenceValueProto();
        for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
            switch (tag) {
                case 8:
                    proto.setBoolean(in.readBool());
                    break;
                case 21:
                    proto.setFloat(in.readFloat());
                    break;
                case 24:
                    proto.setInteger(in.readInt32());
                    break;
                case 32:
                    proto.setLong(in.readInt64());
                    break;
                case 42:
                    proto.setString(in.readStringRequireUtf8());
                    break;
                case 50: {
                    int limit = in.pushLimit(in.readRawVarint32());
                    // A second string_set field on the wire replaces the first here. Protobuf
                    // merges a repeated embedded message that is set in the same oneof, which
                    // would join the two lists of strings.
                    proto.setStringSet(StringSetProto.parse(in));
                    in.popLimit(limit);
                    break;
                }
                case 57:
                    proto.setDouble(in.readDouble());
                    break;
                case 66:
                    proto.setBytes(new ByteChunk(in.readBytes()));
                    break;
                default:
                    // Unknown fields are dropped, where the protobuf-lite Value keeps them for
                    // reserialization.
                    in.skipField(tag);
                    break;
            }
        }
        return proto;
    }

    @Override
    protected ProtoMessage mutableCopy() {
        PreferenceValueProto copy = new PreferenceValueProto();
        copy.set(field, value);
        return copy;
    }
}
