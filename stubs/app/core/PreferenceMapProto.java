package app.core;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for androidx.datastore's PreferencesProto.PreferenceMap: the preferences file's message, map<string, Value> preferences = 1 (each entry: key = 1, value = 2).
public final class PreferenceMapProto extends ProtoMessage {
    private final LinkedHashMap<String, PreferenceValueProto> preferences = new LinkedHashMap<>();

    public static ProtoBuilder newBuilder() {
        return new ProtoBuilder(new PreferenceMapProto());
    }

    public static PreferenceMapProto parseFrom(InputStream stream) throws IOException {
        try {
            CodedInputStream in = CodedInputStream.newInstance(stream);
            PreferenceMapProto map = new PreferenceMapProto();
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                if (tag != 10) {
                    // Unknown top-level fields are dropped here. The protobuf-lite message keeps
                    // them and writes them out again on serialization.
                    in.skipField(tag);
                    continue;
                }
                int limit = in.pushLimit(in.readRawVarint32());
                String key = "";
                PreferenceValueProto value = new PreferenceValueProto();
                for (int entryTag = in.readTag(); entryTag != 0; entryTag = in.readTag()) {
                    if (entryTag == 10) {
                        key = in.readStringRequireUtf8();
                    } else if (entryTag == 18) {
                        int valueLimit = in.pushLimit(in.readRawVarint32());
                        value = PreferenceValueProto.parse(in);
                        in.popLimit(valueLimit);
                    } else {
                        in.skipField(entryTag);
                    }
                }
                in.popLimit(limit);
                map.preferences.put(key, value);
            }
            return map;
        } catch (InvalidProtocolBufferException e) {
            throw new InvalidProtoException(e.getMessage(), e);
        }
    }

    public Map getPreferencesMap() {
        return Collections.unmodifiableMap(preferences);
    }

    public Map mutablePreferencesMap() {
        return preferences;
    }

    private static int entrySize(String key, PreferenceValueProto value) {
        int valueSize = value.serializedSize(null);
        return CodedOutputStream.computeStringSize(1, key) + CodedOutputStream.computeTagSize(2)
                + CodedOutputStream.computeUInt32SizeNoTag(valueSize) + valueSize;
    }

    @Override
    public int serializedSize(Object schema) {
        int size = 0;
        for (Map.Entry<String, PreferenceValueProto> entry : preferences.entrySet()) {
            int entrySize = entrySize(entry.getKey(), entry.getValue());
            size += CodedOutputStream.computeTagSize(1) + CodedOutputStream.computeUInt32SizeNoTag(entrySize) + entrySize;
        }
        return size;
    }

    @Override
    public void writeTo(ProtoOutputStream out) throws IOException {
        CodedOutputStream coded = out.coded;
        for (Map.Entry<String, PreferenceValueProto> entry : preferences.entrySet()) {
            PreferenceValueProto value = entry.getValue();
            coded.writeTag(1, WireFormat.WIRETYPE_LENGTH_DELIMITED);
            coded.writeUInt32NoTag(entrySize(entry.getKey(), value));
            coded.writeString(1, entry.getKey());
            coded.writeTag(2, WireFormat.WIRETYPE_LENGTH_DELIMITED);
            coded.writeUInt32NoTag(value.serializedSize(null));
            value.writeFields(coded);
        }
        out.position += serializedSize(null);
    }

    @Override
    protected ProtoMessage mutableCopy() {
        PreferenceMapProto copy = new PreferenceMapProto();
        copy.preferences.putAll(preferences);
        return copy;
    }
}
