/*
 * Writes the input into one SettableValue and, depending on the input, resets a second one, with
 * the behavior chosen by a byte opcode.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueSetter implements Function1 {

    public final byte opcode;
    public final SettableValue valueHolder;
    public final SettableValue textHolder;

    public ValueSetter(SettableValue valueHolder, SettableValue textHolder, byte opcode) {
        this.opcode = opcode;
        this.valueHolder = valueHolder;
        this.textHolder = textHolder;
    }


    @SuppressWarnings("fallthrough")
    @Override
    public final Object invoke(Object input) {
        byte op = this.opcode;
        Unit unit = Unit.INSTANCE;
        SettableValue textHolder = this.textHolder;
        SettableValue valueHolder = this.valueHolder;
        switch (op) {
            // Opcodes 0 and 1 behave the same. A false Boolean also sets textHolder to the empty
            // string, while true leaves it unchanged. A null input throws when it is unboxed.
            case 0: {
                boolean enabled = ((Boolean) input).booleanValue();
                valueHolder.setValue(enabled);
                if (!enabled) {
                    textHolder.setValue("");
                }

                return unit;
            }
            case 1: {
                boolean enabled = ((Boolean) input).booleanValue();
                valueHolder.setValue(enabled);
                if (!enabled) {
                    textHolder.setValue("");
                }

                return unit;
            }
            default: {
                // Any other opcode stores the string. An empty string also sets textHolder to
                // null, and a null input throws NullPointerException.
                String text = (String) input;
                text.getClass();
                valueHolder.setValue(text);
                if (text.length() == 0) {
                    textHolder.setValue(null);
                }

                return unit;
            }
        }
    }
}
