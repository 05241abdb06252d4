/*
 * Holds an AES-SIV key format's key size and version and converts them to and from protobuf's wire
 * format: zero fields are not written, and parsing reads tags 8 and 16.
 */
package app.core;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

// Stand-in for Tink's AesSivKeyFormat message under the name AesSivProtoSerialization uses: the key size (field 1)
// and version (field 2), written and read in protobuf's wire format.
public final class AesSivKeyProto extends GeneratedMessageBase {
    private static final AesSivKeyProto DEFAULT_INSTANCE = new AesSivKeyProto();
    private int keySize;
    private int version;

    static {
        MessageBase.registerDefaultInstance(AesSivKeyProto.class, DEFAULT_INSTANCE);
    }

    public static TextNode newBuilder() {
        return new Builder();
    }

    public static void setKeySize(AesSivKeyProto message, int keySize) {
        message.keySize = keySize;
    }

    public int getKeySize() {
        return keySize;
    }

    public int getVersion() {
        return version;
    }

    public ByteString toByteString() {
        ByteString.Output out = ByteString.newOutput();
        try {
            CodedOutputStream coded = CodedOutputStream.newInstance(out);
            if (keySize != 0) {
                coded.writeUInt32(1, keySize);
            }
            if (version != 0) {
                coded.writeUInt32(2, version);
            }
            coded.flush();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteString();
    }

    public static AesSivKeyProto parseFrom(ByteString value, EmptyMaps registry) throws InvalidProtocolException {
        AesSivKeyProto message = new AesSivKeyProto();
        try {
            CodedInputStream input = value.newCodedInput();
            for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
                if (tag == 8) {
                    message.keySize = input.readUInt32();
                } else if (tag == 16) {
                    message.version = input.readUInt32();
                } else if (!input.skipField(tag)) {
                    break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw new InvalidProtocolException(e);
        } catch (IOException e) {
            throw new InvalidProtocolException(new InvalidProtocolBufferException(e));
        }
        message.markImmutable();
        return message;
    }

    @Override
    public Object dispatch(int method) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new AesSivKeyProto();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException("request " + method);
        }
    }

    /** The message's builder. */
    public static final class Builder extends TextNode {
        Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
