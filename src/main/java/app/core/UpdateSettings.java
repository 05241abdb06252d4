/*
 * Protobuf-lite message holding an int count, a string label and two enum fields, level and mode.
 * Static setters write the fields of a given message directly. dynamicMethod answers the runtime's
 * requests for the field layout, a new instance, a builder or the default instance. The default
 * instance is created and registered once, in the static initializer.
 */
package app.core;

import java.util.Objects;

/**
 * Protobuf-lite message with an int, a string and two enum fields.
 */
public final class UpdateSettings extends GeneratedMessageBase {
    private static final UpdateSettings DEFAULT_INSTANCE;
    private int count_;
    private String label_ = "";
    private int level_;
    private int mode_;

    /**
     * Builders come from the registered default instance and are cast to MessageReference.
     */
    public static MessageReference newBuilder() {
        return (MessageReference) UpdateSettings.DEFAULT_INSTANCE
            .createBuilder();
    }

    public static void setCount(
        UpdateSettings message, int value
    ) {
        message.count_ = value;
    }

    public static void setLabel(
        UpdateSettings message, String value
    ) {
        // A null label throws NullPointerException before anything is stored.
        Objects.requireNonNull(value);
        message.label_ = value;
    }

    public static void setLevel(
        UpdateSettings message,
        int value
    ) {
        // An input of 1 is rejected as an unrecognized enum value. If unrecognized returns, throw
        // null still throws NullPointerException. Any other input is stored minus 2, so 3 is kept
        // as 1.
        if (value == 1) {
            ProtoEnumErrors.unrecognized();
            throw null;
        }
        message.level_ = value - 2;
    }

    public static void setMode(
        UpdateSettings message,
        int value
    ) {
        // Same rule as setLevel: 1 is rejected, and any other value is stored minus 2.
        if (value == 1) {
            ProtoEnumErrors.unrecognized();
            throw null;
        }
        message.mode_ = value - 2;
    }

    @Override
    public final
    Object
    dynamicMethod(
        int method
    ) {
        // Switches on method minus 1. Method 3 returns the field layout, 4 a new instance, 5 a
        // builder and 6 the default instance. Any other method returns null.
        switch (method - 1) {
            case 02:
            {
                Object[] objArrw = {
                    "",
                    "",
                    "",
                    ""
                };
                return new FieldLayout(
                    UpdateSettings.DEFAULT_INSTANCE,
                    "",
                    objArrw
                );
            }

            case 03:
                return new
                    UpdateSettings();

            case 04:
                return new
                    MessageReference(
                        UpdateSettings.DEFAULT_INSTANCE
                    );

            case 05:
                return UpdateSettings.DEFAULT_INSTANCE;

            default:
                return null;
        }
    }

    static
    {
        // Registered so that the runtime can find the default instance by class.
        DEFAULT_INSTANCE = new UpdateSettings();
        GeneratedMessageBase.registerDefaultInstance(UpdateSettings.class, DEFAULT_INSTANCE);
    }
}
