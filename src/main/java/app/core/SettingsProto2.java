/*
 * A lite protocol-buffer message holding a version number and a list of SettingsItem entries, with
 * a default instance registered when the class loads. s dispatches on a selector to return the
 * field layout, a new instance, a builder, the default or a lookup by class.
 */
package app.core;

public final class SettingsProto2 extends GeneratedMessageLite {
    private static final SettingsProto2 DEFAULT_INSTANCE = new SettingsProto2();
    private int bitField0;
    /**
     * The version is 1 until it is set otherwise.
     */
    private int version = 1;
    /**
     * Starts as the shared empty list rather than a fresh one.
     */
    private ProtoList items = ObjectArrayList2.EMPTY_LIST;

    static {
        GeneratedMessageLite.o(SettingsProto2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object s(int what) {
        // The selector is offset by one, so 3 returns the layout naming SettingsItem as the
        // element type. Selectors 1, 2 and anything above 7 return null rather than throwing.
        switch (what - 1) {
            case 2:
                return new FieldLayout(DEFAULT_INSTANCE,
                        "", new Object[]{"", "", VersionVerifier.INSTANCE, "", SettingsItem.class});
            case 3:
                return new SettingsProto2();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return GeneratedMessageLite.m(SettingsProto2.class);
            default:
                return null;
        }
    }
}
