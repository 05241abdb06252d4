/*
 * Tests ShieldState.verifyCertChain and ShieldState.constantTimeEquals. verifyCertChain reads a
 * certificate from a little-endian signing block of length-prefixed fields and compares its digest
 * with an expected one. signingBlockWith builds a block with one signer whose chain holds one
 * certificate.
 */
package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

import org.junit.Test;

public class ShieldStateTest {

    /** One signer whose certificate chain holds the given certificate, laid out as in a v2/v3 signing block. */
    private static byte[] signingBlockWith(byte[] cert) {
        // Each size counts its 4-byte length prefix. For the 13-byte certificate, the chain is 17
        // bytes, the signer is 29 bytes and the whole buffer is 37 bytes.
        int certChainSize = 4 + cert.length;
        int sigSize = 4 + 4 + 4 + certChainSize;
        ByteBuffer b = ByteBuffer.allocate(4 + 4 + sigSize).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(4 + sigSize);      // length of the signer sequence
        b.putInt(sigSize);          // this signer
        b.putInt(1);                // scheme version
        b.putInt(0);                // no padding
        b.putInt(certChainSize);
        b.putInt(cert.length);
        b.put(cert);
        return b.array();
    }

    @Test
    public void certChainMatchesOnlyTheExpectedDigest() throws Exception {
        MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
        byte[] cert = "a certificate".getBytes("UTF-8");
        byte[] block = signingBlockWith(cert);

        assertTrue(ShieldState.verifyCertChain(block, sha256.digest(cert), sha256));
        assertFalse(ShieldState.verifyCertChain(block, sha256.digest("another".getBytes("UTF-8")), sha256));
    }

    @Test
    public void malformedBlockIsNotVerified() throws Exception {
        MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
        byte[] cert = "a certificate".getBytes("UTF-8");
        byte[] block = signingBlockWith(cert);
        // Dropping the last 3 bytes leaves the lengths pointing past the end of the data, so the
        // certificate cannot be read.
        byte[] cut = new byte[block.length - 3];
        System.arraycopy(block, 0, cut, 0, cut.length);

        assertFalse(ShieldState.verifyCertChain(cut, sha256.digest(cert), sha256));
        // A 2-byte block is too short to hold even the first length.
        assertFalse(ShieldState.verifyCertChain(new byte[2], sha256.digest(cert), sha256));
    }

    @Test
    public void digestsOfDifferentLengthNeverMatch() {
        // Two arrays of zero bytes, 32 and 31 long, differ only in length, and that alone gives a
        // mismatch.
        assertFalse(ShieldState.constantTimeEquals(new byte[32], new byte[31]));
        assertTrue(ShieldState.constantTimeEquals(new byte[]{1, 2}, new byte[]{1, 2}));
    }
}
