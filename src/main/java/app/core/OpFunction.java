/*
 * Implements a one-argument function whose behavior is chosen by a byte opcode fixed at
 * construction. Opcodes 0 to 7 act on the input directly: they run a type test, return Unit or
 * null, build a ColorValue, or throw. Higher opcodes treat the input as a list of Function1
 * arguments, check its length, and wrap the functions in a PairedFunction, SingleFunction or
 * ListFunction with its own sub-opcode. Any opcode without its own case, including values above 28
 * and negative values, falls to the two-function default.
 */
package app.core;

import kotlin.NotImplementedError;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import java.net.Inet4Address;
import java.util.List;

public final class OpFunction implements Function1 {

    /**
     * Shared instances for opcodes 0 to 7. They hold no state beyond the opcode, so each can be
     * reused. Opcodes 8 and up can only be reached by calling the public constructor.
     */
    public static final OpFunction NOOP = new OpFunction((byte) 0);
    public static final OpFunction IS_IPV4 = new OpFunction((byte) 1);
    public static final OpFunction FLOAT_ARRAY_A = new OpFunction((byte) 2);
    public static final OpFunction FLOAT_ARRAY_B = new OpFunction((byte) 3);
    public static final OpFunction INT_TO_NULL = new OpFunction((byte) 4);
    public static final OpFunction DURATION_FROM_MILLIS = new OpFunction((byte) 5);
    public static final OpFunction NULL_RESULT = new OpFunction((byte) 6);
    public static final OpFunction UNSUPPORTED = new OpFunction((byte) 7);

    /**
     * Selects the branch in invoke. A byte ranges from -128 to 127, and only 0 to 28 have their
     * own case.
     */
    public final byte opcode;

    public OpFunction(byte opcode) {
        this.opcode = opcode;
    }

    @SuppressWarnings("fallthrough")
    @Override
    public Object invoke(Object input) {
        byte op = opcode;
        Unit unit = Unit.INSTANCE;

        switch (op){
            // Returns an autoboxed true only for an Inet4Address instance. Null or any other type
            // yields false.
            case 1:return (Boolean) (input instanceof java.net.Inet4Address);
            // Opcodes 3, 2 and 0 ignore the input and return Unit.
            case 3:return unit;
            case 2:return unit;
            // Opcodes 4 and 6 ignore the input and return null.
            case 4:return null;
            case 5: {
                ColorValue color;
                // Boolean.FALSE selects the ColorValue default. Any other input must be a non-null
                // Integer. For example, 255 becomes new ColorValue(ValueUtils.colorOf(255)), and
                // an input of another type throws ClassCastException.
                if (LayoutHelper.equalsNullSafe(input, Boolean.FALSE)) {
                    color = new ColorValue(ColorValue.DEFAULT_VALUE);
                } else {
                    // Throws NullPointerException for null input before the Integer cast.
                    input.getClass();
                    color = new ColorValue(ValueUtils.colorOf((Integer) input));
                }
                return color;
            }
            case 0:return unit;
            case 6:return null;
            // Rejects a null list first, then always throws NotImplementedError whatever the list
            // holds.
            case 7: {
                ((List) input).getClass();
                throw new NotImplementedError("An operation is not implemented.");
            }
            // The list-argument opcodes share one pattern. A null input throws. A size other than
            // the expected arity is reported to ValueUtils.formatError with the actual count, and
            // the call then ends in a throw. Otherwise the elements are cast to Function1 in
            // order. For example, a three-element list here reports 3 and never builds a
            // PairedFunction.
            case 8: {
                List list = (List) input;
                list.getClass();
                if (list.size() != 2) {
                    ValueUtils.formatError("Function should have exactly 2 params, but %d were given.", list.size());
                    throw null;
                }

                Function1 f1 = (Function1) list.get(0);
                Function1 f2 = (Function1) list.get(1);
                // Opcodes map to PairedFunction sub-opcodes in this order: 8 to 0, 10 to 1, 12 to
                // 2, 14 to 3, 15 to 4, 17 to 5, 20 to 6, 21 to 7, 22 to 8, 25 to 9, 26 to 10, 27
                // to 11, 28 to 12, and the default to 13.
                return new PairedFunction(f1, f2, (byte) 0);
            }
            case 9: {
                List list = (List) input;
                list.getClass();
                if (list.size() != 1) {
                    ValueUtils.formatError("Function should have exactly 1 params, but %d were given.", list.size());
                    throw null;
                }

                Function1 f1 = (Function1) list.get(0);
                // Single-argument opcodes map to SingleFunction sub-opcodes: 9 to 0, 11 to 1, 13
                // to 2, 16 to 3 and 23 to 4.
                return new SingleFunction(f1, (byte) 0);
            }
            case 10: {
                List list = (List) input;
                list.getClass();
                if (list.size() != 2) {
                    ValueUtils.formatError("Function should have exactly 2 params, but %d were given.", list.size());
                    throw null;
                }

                Function1 f1 = (Function1) list.get(0);
                Function1 f2 = (Function1) list.get(1);
                return new PairedFunction(f1, f2, (byte) 1);
            }
            case 11: {
                List list = (List) input;
                list.getClass();
                if (list.size() != 1) {
                    ValueUtils.formatError("Function should have exactly 1 params, but %d were given.", list.size());
                    throw null;
                }

                Function1 f1 = (Function1) list.get(0);
                return new SingleFunction(f1, (byte) 1);
            }
            case 12: {
                List list = (List) input;
                list.getClass();
                if (list.size() != 2) {
                    ValueUtils.formatError("Function should have exactly 2 params, but %d were given.", list.size());
                    throw null;
                }

                Function1 f1 = (Function1) list.get(0);
                Function1 f2 = (Function1) list.get(1);
                return new PairedFunction(f1, f2, (byte) 2);
            }
            case 13: {
                List list = (List) input;
                list.getClass();
                if (list.size() != 1) {
                    ValueUtils.formatError("Function should have exactly 1 params, but %d were given.", list.size());
                    throw null;
                }

                Function1 f1 = (Function1) list.get(0);
                return new SingleFunction(f1, (byte) 2);
            }
            case 14: {
                List list = (List) input;
                list.getClass();
                if (list.size() != 2) {
                    ValueUtils.formatError("Function should have exactly 2 params, but %d were given.", list.size());
                    throw null;
                }

                Function1 f1 = (Function1) list.get(0);
                Function1 f2 = (Function1) list.get(1);
                return new PairedFunction(f1, f2, (byte) 3);
            }
            case 15: {
                List list = (List) input;
                list.getClass();
                if (list.size() != 2) {
                    ValueUtils.formatError("Function should have exactly 2 params, but %d were given.", list.size());
                    throw null;
                }

                Function1 f1 = (Function1) list.get(0);
                Function1 f2 = (Function1) list.get(1);
                return new PairedFunction(f1, f2, (byte) 4);
            }
            case 16: {
                List list = (List) input;
                list.getClass();
                if (list.size() != 1) {
                    ValueUtils.formatError("Function should have exactly 1 params, but %d were given.", list.size());
                    throw null;
                }

                Function1 f1 = (Function1) list.get(0);
                return new SingleFunction(f1, (byte) 3);
            }
            case 17: {
                List list = (List) input;
                list.getClass();
                if (list.size() != 2) {
                    ValueUtils.formatError("Function should have exactly 2 params, but %d were given.", list.size());
                    throw null;
                }
                Function1 f1 = (Function1) list.get(0);
                Function1 f2 = (Function1) list.get(1);
                return new PairedFunction(f1, f2, (byte) 5);
            }
            case 18: {
                List list = (List) input;
                list.getClass();
                if (list.size() != 2) {
                    ValueUtils.formatError("Function should have exactly 2 params, but %d were given.", list.size());
                    throw null;
                }
                // Unlike the paired cases, the whole two-element list is passed on rather than its
                // unpacked elements. Opcode 19 does the same with sub-opcode 1.
                return new ListFunction((byte) 0, list, false);
            }
            case 19: {
                List list = (List) input;
                list.getClass();
                if (list.size() != 2) {
                    ValueUtils.formatError("Function should have exactly 2 params, but %d were given.", list.size());
                    throw null;
                }

                return new ListFunction((byte) 1, list, false);
            }
            case 20: {
                List list = (List) input;
                list.getClass();
                if (list.size() != 2) {
                    ValueUtils.formatError("Function should have exactly 2 params, but %d were given.", list.size());
                    throw null;
                }
                Function1 f1 = (Function1) list.get(0);
                Function1 f2 = (Function1) list.get(1);
                return new PairedFunction(f1, f2, (byte) 6);
            }
            case 21: {
                List list = (List) input;
                list.getClass();
                if (list.size() != 2) {
                    ValueUtils.formatError("Function should have exactly 2 params, but %d were given.", list.size());
                    throw null;
                }
                Function1 f1 = (Function1) list.get(0);
                Function1 f2 = (Function1) list.get(1);
                return new PairedFunction(f1, f2, (byte) 7);
            }
            case 22: {
                List list = (List) input;
                list.getClass();
                if (list.size() != 2) {
                    ValueUtils.formatError("Function should have exactly 2 params, but %d were given.", list.size());
                    throw null;
                }

                Function1 f1 = (Function1) list.get(0);
                Function1 f2 = (Function1) list.get(1);
                return new PairedFunction(f1, f2, (byte) 8);
            }
            case 23: {
                List list = (List) input;
                list.getClass();
                if (list.size() != 1) {
                    ValueUtils.formatError("Function should have exactly 1 params, but %d were given.", list.size());
                    throw null;
                }

                Function1 f1 = (Function1) list.get(0);
                return new SingleFunction(f1, (byte) 4);
            }
            // Accepts a list of any length with no arity check. The list goes to ListFunction with
            // sub-opcode 2, through a constructor whose argument order differs from the other
            // ListFunction cases.
            case 24: {
                List list = (List) input;
                list.getClass();
                FunctionSet defaults = FunctionRegistry.DEFAULT;
                return new ListFunction(list, (byte) 2);
            }
            case 25: {
                List list = (List) input;
                list.getClass();
                if (list.size() != 2) {
                    ValueUtils.formatError("Function should have exactly 2 params, but %d were given.", list.size());
                    throw null;
                }
                Function1 f1 = (Function1) list.get(0);
                Function1 f2 = (Function1) list.get(1);
                return new PairedFunction(f1, f2, (byte) 9);
            }
            case 26:
            {
                {
                    List list = (List) input;
                    list.getClass();
                    if (list.size() != 2) {
                        ValueUtils.formatError("Function should have exactly 2 params, but %d were given.", list.size());
                        throw null;
                    }

                    Function1 f1 = (Function1) list.get(0);
                    Function1 f2 = (Function1) list.get(1);
                    return new PairedFunction(f1, f2, (byte) 10);
                }
            }
            case 27:
            {
                {
                    List list = (List) input;
                    list.getClass();
                    if (list.size() != 2) {
                        ValueUtils.formatError("Function should have exactly 2 params, but %d were given.", list.size());
                        throw null;
                    }

                    Function1 f1 = (Function1) list.get(0);
                    Function1 f2 = (Function1) list.get(1);
                    return new PairedFunction(f1, f2, (byte) 11);
                }
            }
            case 28:
            {
                {
                    List list = (List) input;
                    list.getClass();
                    if (list.size() != 2) {
                        ValueUtils.formatError("Function should have exactly 2 params, but %d were given.", list.size());
                        throw null;
                    }

                    Function1 f1 = (Function1) list.get(0);
                    Function1 f2 = (Function1) list.get(1);
                    return new PairedFunction(f1, f2, (byte) 12);
                }
            }
            // Every opcode without its own case, such as 29 or -1, lands here. Its input is
            // treated as a pair of functions with sub-opcode 13.
            default:{
                List list = (List) input;
                list.getClass();
                if (list.size() != 2) {
                    ValueUtils.formatError("Function should have exactly 2 params, but %d were given.", list.size());
                    throw null;
                }
                Function1 f1 = (Function1) list.get(0);
                Function1 f2 = (Function1) list.get(1);
                return new PairedFunction(f1, f2, (byte) 13);
            }
        }
    }
}
