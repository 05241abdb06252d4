/*
 * Protocol-buffer style message with a presence-bit field, a timestamp and a text field that
 * starts empty; its default instance is built and registered in the static block.
 */
package app.core;

public final class TextEntryMessage extends MessageBase {
    private static final TextEntryMessage DEFAULT_INSTANCE;
    private int bits;
    private long timestamp;
    private String text = "";

    static {
        TextEntryMessage textEntryMessage = new TextEntryMessage();
        DEFAULT_INSTANCE = textEntryMessage;
        MessageBase.registerDefaultInstance(TextEntryMessage.class, textEntryMessage);
    }

    @Override
    public final Object dynamicMethod(int i, MessageBase messageBase) {
        // Codes shift down by one: 1 returns byte 1, 3 the field layout, 4 a new instance, 5 a
        // builder over the default and 6 the default; 2 and all other codes throw
        // NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                throw null;
            case 2:
                Object[] objArr = {"", "", ""};
                TextEntryMessage textEntryMessage = DEFAULT_INSTANCE;
                return new FieldLayout(textEntryMessage, "", objArr);
            case 3:
                return new TextEntryMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
