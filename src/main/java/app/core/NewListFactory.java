/*
 * A function that ignores its argument and returns a new empty ArrayList; addEntry uses it to
 * create per-prefix lists.
 */
package app.core;

import java.util.ArrayList;
import java.util.function.Function;

public final class NewListFactory implements Function {

    @Override
    public final Object apply(Object prefix) {
        return new ArrayList();
    }
}
