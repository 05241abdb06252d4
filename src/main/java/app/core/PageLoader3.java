/*
 * Page source whose fetchPage returns a list for a key object, given a two-argument function.
 */
package app.core;

import java.util.List;

public interface PageLoader3 extends PageSource {
    List fetchPage(Object obj, Function22 function22);
}
