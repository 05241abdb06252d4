/*
 * A single-method callback that turns a whole List into one result object.
 */
package app.core;

import java.util.List;

public interface ListTransform {
    Object apply(List list);
}
