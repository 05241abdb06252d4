package app.core;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

// Stand-in for Tink's HmacKeyFormat message as MacKeySupport reads it, in protobuf's wire format: its parameters
// (field 1: the hash number, field 1, and the tag size, field 2), the key size (field 2) and the version (field 3).
public final class HmacKeyProto {
    private final Params params = new Params();
    private int keySize;
    private int version;

    public static HmacKeyProto parseFrom(ByteString value, EmptyMaps registry) throws InvalidProtocolException {
        HmacKeyProto message = new HmacKeyProto();
        try {
            CodedInputStream input = value.newCodedInput();
            for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
                if (tag == 10) {
                    message.params.read(input.readBytes().newCodedInput());
                } else if (tag == 16) {
                    message.keySize = input.readUInt32();
                } else if (tag == 24) {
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
        return message;
    }

    public Params getParams() {
        return params;
    }

    public int getKeySize() {
        return keySize;
    }

    public int getVersion() {
        return version;
    }

    /** HmacParams: the hash's number and the tag size (getHash, as MacKeySupport reads it). */
    public static final class Params {
        private int hashNumber;
        private int tagSize;

        void read(CodedInputStream input) throws IOException {
            for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
                if (tag == 8) {
                    hashNumber = input.readEnum();
                } else if (tag == 16) {
                    tagSize = input.readUInt32();
                } else if (!input.skipField(tag)) {
                    break;
                }
            }
        }

        public int getHash() {
            return tagSize;
        }

        public int getHashCode() {
            return hashNumber;
        }
    }
}
