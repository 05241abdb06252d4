package app.core;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

// Stand-in for Tink's KeyTemplate message as ProtoWireUtil reads and writes it in protobuf's wire format: the type
// URL (field 1, getKeyType/setText), the serialized parameters (field 2, getVersion/setIcon) and the output prefix
// type's number (field 3, getCurve/setSize).
public final class ProtoParams {
    private String keyType = "";
    private ByteString version = ByteString.EMPTY;
    private int curve;

    /**
     * The registry argument is ignored in this stub; protobuf's parseFrom uses an extension
     * registry to read extension fields.
     */
    public static ProtoParams parseFrom(byte[] bytes, EmptyMaps registry) throws IOException {
        ProtoParams message = new ProtoParams();
        CodedInputStream input = CodedInputStream.newInstance(bytes);
        for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
            if (tag == 10) {
                message.keyType = input.readStringRequireUtf8();
            } else if (tag == 18) {
                message.version = input.readBytes();
            } else if (tag == 24) {
                message.curve = input.readEnum();
            } else if (!input.skipField(tag)) {
                break;
            }
        }
        return message;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getKeyType() {
        return keyType;
    }

    public ByteString getVersion() {
        return version;
    }

    public int getCurve() {
        return curve;
    }

    public byte[] toByteArray() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream output = CodedOutputStream.newInstance(bytes);
        try {
            if (!keyType.isEmpty()) {
                output.writeString(1, keyType);
            }
            if (!version.isEmpty()) {
                output.writeBytes(2, version);
            }
            if (curve != 0) {
                output.writeEnum(3, curve);
            }
            output.flush();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    public static final class Builder {
        private final ProtoParams message = new ProtoParams();

        public Builder setText(String keyType) {
            message.keyType = keyType;
            return this;
        }

        public Builder setIcon(ByteString value) {
            message.version = value;
            return this;
        }

        public Builder setSize(int prefixNumber) {
            message.curve = prefixNumber;
            return this;
        }

        /**
         * This stub returns the builder's own message, so a later setter call on the same builder
         * changes a message already built; protobuf's build gives a separate, immutable message.
         */
        public ProtoParams build() {
            return message;
        }
    }
}
