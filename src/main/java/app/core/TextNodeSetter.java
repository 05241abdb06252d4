package app.core;

import com.google.protobuf.ByteString;

/**
 * Each setter calls ensureMutable before touching the message. The message must be a
 * TextNodeBuilder, or the cast throws.
 */
public final class TextNodeSetter extends MessageReference {
    public final void setText(String text) {
        this.ensureMutable();
        TextNodeBuilder.setText((TextNodeBuilder)this.instance, text);
    }

    public final void setIcon(ByteString icon) {
        this.ensureMutable();
        TextNodeBuilder.setIcon((TextNodeBuilder)this.instance, icon);
    }

    public final void setSize(int size) {
        this.ensureMutable();
        TextNodeBuilder.setSize((TextNodeBuilder)this.instance, size);
    }

    public TextNodeSetter(GeneratedMessageBase builder) {
        super(builder);
    }
}
