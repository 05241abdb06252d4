/*
 * Round-trips a JSON library through VaultCrypto's passphrase envelope and checks that text which
 * is not an envelope passes through decrypt.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VaultCryptoTest {
    @Test
    public void envelopeOpensOnlyWithItsPassphrase() throws Exception {
        String library = "{\"tracks\":[\"a\",\"b\"]}";
        String sealed = VaultCrypto.encrypt(library, "correct horse");
        assertTrue(sealed.contains("\"alg\":\"AETHER-ZK-GCM\""));
        // Sealing the same text twice gives different envelopes, so envelopes cannot be compared
        // to tell contents apart.
        assertNotEquals(sealed, VaultCrypto.encrypt(library, "correct horse"));
        assertEquals(library, VaultCrypto.decrypt(sealed, "correct horse"));
        assertNull(VaultCrypto.decrypt(sealed, "wrong horse"));
    }

    @Test
    public void plainTextIsNotAnEnvelope() {
        // The input is returned unchanged, surrounding spaces included.
        assertEquals(" {\"tracks\":[]} ", VaultCrypto.decrypt(" {\"tracks\":[]} ", "pass"));
        assertEquals("not json", VaultCrypto.decrypt("not json", "pass"));
    }
}
