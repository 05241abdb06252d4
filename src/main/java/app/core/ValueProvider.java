package app.core;

import java.util.Iterator;

public interface ValueProvider {
    Iterator iterator();

    Object transform(Object value);
}
