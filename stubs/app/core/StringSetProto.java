/*
 * Keeps the strings in a list and writes each as field 1; parse reads tag 10 (field 1 shifted left
 * 3, or wire type 2) as a string and skips any other field.
 */
package app.core;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

// Stand-in for androidx.datastore's PreferencesProto.StringSet: a string set preference on the wire (repeated string strings = 1).
public final class StringSetProto extends ProtoMessage {
    private ProtoStringList strings = new ProtoStringList();

    public static ProtoBuilder newBuilder() {
        return new ProtoBuilder(new StringSetProto());
    }

    public ProtoStringList getStrings() {
        return strings;
    }

    public void addAllStrings(Iterable values) {
        for (Object value : values) {
            if (value == null) {
                throw new NullPointerException("A string set holds no null element.");
            }
            strings.add((String) value);
        }
    }

    @Override
    public int serializedSize(Object schema) {
        int size = 0;
        for (String string : strings) {
            size += CodedOutputStream.computeStringSize(1, string);
        }
        return size;
    }

    @Override
    public void writeTo(ProtoOutputStream out) throws IOException {
        writeFields(out.coded);
    }

    void writeFields(CodedOutputStream out) throws IOException {
        for (String string : strings) {
            out.writeString(1, string);
        }
    }

    static StringSetProto parse(CodedInputStream in) throws IOException {
        StringSetProto set = new StringSetProto();
        for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
            if (tag == 10) {
                set.strings.add(in.readStringRequireUtf8());
            } else {
                in.skipField(tag);
            }
        }
        return set;
    }

    @Override
    protected ProtoMessage mutableCopy() {
        StringSetProto copy = new StringSetProto();
        copy.strings.addAll(strings);
        return copy;
    }
}
