package app.core;

// Stand-in for kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity: a body called at an arity
// whose function type it lacks fails here, as a ClassCastException.
public final class TypeChecks {
    private TypeChecks() {
    }

    public static void checkArity(int arity, Object block) {
        Class<?> type;
        switch (arity) {
            case 2:
                type = ComposableFunction2.class;
                break;
            case 3:
                type = ComposableFunction3.class;
                break;
            case 4:
                type = ComposeFunction.class;
                break;
            case 5:
                type = ComposableFunction5.class;
                break;
            default:
                type = ValueFactory.class;
                break;
        }
        if (block != null && !type.isInstance(block)) {
            throw new ClassCastException(block.getClass().getName() + " cannot be cast to a function of arity " + arity);
        }
    }
}
