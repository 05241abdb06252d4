package app.core;

/**
 * Each setter calls ensureInitialized before touching the builder. The builder must be a
 * TextNodeBuilder, or the cast throws.
 */
public final class TextNodeSetter extends TextNode {
    public final void setText(String text) {
        this.ensureInitialized();
        TextNodeBuilder.setText((TextNodeBuilder)this.builder, text);
    }

    public final void setIcon(ByteString icon) {
        this.ensureInitialized();
        TextNodeBuilder.setIcon((TextNodeBuilder)this.builder, icon);
    }

    public final void setSize(int size) {
        this.ensureInitialized();
        TextNodeBuilder.setSize((TextNodeBuilder)this.builder, size);
    }

    public TextNodeSetter(GeneratedMessageBase builder) {
        super(builder);
    }
}
