package app.core;

// Stand-in for kotlin.jvm.internal.Lambda (Kotlin's standard library) under the name some lambda classes extend: a
// lambda object that knows its arity. Its subclasses implement the function interface they are called through.
public abstract class LambdaBase implements java.io.Serializable {
    private final int arity;

    public LambdaBase(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
