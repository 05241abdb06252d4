package app.core;

import com.google.protobuf.ByteString;

// Stand-in for the message that TextNodeSetter builds (text, icon bytes and size, as its setters set them); its
// schema string is hidden in the code like the other messages', so it is held on its declared fields.
public final class TextNodeBuilder extends GeneratedMessageBase {
    private static final TextNodeBuilder DEFAULT_INSTANCE = new TextNodeBuilder();

    private int bitField0;
    private String text = "";
    private ByteString icon = ByteString.EMPTY;
    private int size;

    static {
        registerDefaultInstance(TextNodeBuilder.class, DEFAULT_INSTANCE);
    }

    public static void setText(TextNodeBuilder message, String text) {
        text.getClass();
        message.bitField0 |= 1;
        message.text = text;
    }

    public static void setIcon(TextNodeBuilder message, ByteString icon) {
        icon.getClass();
        message.bitField0 |= 2;
        message.icon = icon;
    }

    public static void setSize(TextNodeBuilder message, int size) {
        message.bitField0 |= 4;
        message.size = size;
    }

    @Override
    public Object dynamicMethod(int method) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new TextNodeBuilder();
            case 4:
                return new TextNodeSetter(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
