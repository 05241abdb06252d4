/*
 * Abstract Tink key whose subclasses must supply their parameters through getTarget.
 */
package app.core;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;

public abstract class BaseSource2 extends Key
{
    public abstract Parameters getTarget();
}
