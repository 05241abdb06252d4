/*
 * Joins two Function1 callbacks into one. invoke passes the same argument to first and then to
 * second, drops both results and returns Unit. Both branches of the flag switch do the same work,
 * so the flag does not change behavior.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class DualInvokeFunction implements Function1 {
    public final byte flag;
    public final Function1 first;
    public final Function1 second;

    public DualInvokeFunction(Function1 function1, Function1 function12, byte b) {
        this.flag = b;
        this.first = function1;
        this.second = function12;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.flag) {
            case 0:
                Function1 function1 = this.first;
                // If first throws, second does not run for that argument.
                function1.invoke(obj);
                Function1 function12 = this.second;
                function12.invoke(obj);
                return Unit.INSTANCE;
            default:
                Function1 function13 = this.first;
                function13.invoke(obj);
                Function1 function14 = this.second;
                function14.invoke(obj);
                return Unit.INSTANCE;
        }
    }
}
