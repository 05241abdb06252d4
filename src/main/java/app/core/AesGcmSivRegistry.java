/*
 * Builds four shared static objects once, when the class initializes: a l19 made from an fi8 with
 * ri8 and ya8, a we8, an xg8, and a cz8 tying ya8 to the AES-GCM-SIV key type URL.
 */
package app.core;

import app.core.cz8;
import app.core.fi8;
import app.core.h79;
import app.core.l19;
import app.core.ri8;
import app.core.v88;
import app.core.we8;
import app.core.xg8;
import app.core.ya8;

public abstract class AesGcmSivRegistry {
    public static final l19 keyManager;
    public static final we8 parametersFactory;
    public static final xg8 keyFormatRegistry;
    public static final cz8 typeUrlKey;

    static {
        keyManager = new l19(
                new fi8((byte) 2),
                ri8.class,
                ya8.class);

        parametersFactory = new we8((byte) 10);

        keyFormatRegistry = new xg8();

        // The value read is discarded; only the access itself has an effect here.
        int unused = h79.zza;
        v88.h(h79.class);

        typeUrlKey = new cz8(3, ya8.class, "type.googleapis.com/google.crypto.tink.AesGcmSivKey");
    }
}
