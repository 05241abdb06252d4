/*
 * Tests ReleaseParser.parseRelease, which reads a release JSON object into a ReleaseInfo with its
 * tag, notes and .apk asset, and strictNewer, which compares an installed version with that tag.
 * Every input comes from release, whose two hooks add fields to the release and to the apk asset.
 * parseRelease answers null for each input it refuses.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ReleaseParserTest {
    private static final String DIGEST = "0123456789abcdef0123456789abcdef0123456789abcdef0123456789abcdef";

    /**
     * extra goes just after the body field and assetExtra just after the apk's digest, so a test
     * can add draft, prerelease or signature fields.
     */
    private static String release(String extra, String assetExtra) {
        return "{\"tag_name\":\"v1.4.2\",\"html_url\":\"https://example.org/r/1.4.2\",\"body\":\"notes\"" + extra
                + ",\"assets\":[{\"name\":\"other.zip\",\"browser_download_url\":\"https://example.org/a.zip\"},"
                + "{\"name\":\"Aether-1.4.2.apk\",\"size\":1234,\"browser_download_url\":\"https://example.org/a.apk\","
                + "\"digest\":\"sha256:" + DIGEST + "\"" + assetExtra + "}]}";
    }

    @Test
    public void unsignedReleaseParsesWithItsApk() {
        ReleaseInfo info = ReleaseParser.parseRelease(release("", ""), false);
        assertNotNull(info);
        assertEquals("v1.4.2", info.tagName);
        assertEquals("notes", info.notes);
        // The apk is chosen even though other.zip comes first in the assets array.
        assertEquals("Aether-1.4.2.apk", info.asset.fileName);
        assertEquals(1234L, info.asset.size);
        // The digest is kept without its sha256: prefix.
        assertEquals(DIGEST, info.asset.digest);
        assertTrue(ReleaseParser.strictNewer(VersionParser.parse("1.4.1"), info));
        assertFalse(ReleaseParser.strictNewer(VersionParser.parse("1.4.2"), info));
    }

    @Test
    public void draftsPrereleasesAndPlainHttpAreRefused() {
        assertNull(ReleaseParser.parseRelease(release(",\"draft\":true", ""), false));
        assertNull(ReleaseParser.parseRelease(release(",\"prerelease\":true", ""), false));
        // Only the release page link becomes plain http; the asset links stay https.
        assertNull(ReleaseParser.parseRelease(release("", "").replace("https://example.org/r", "http://example.org/r"), false));
        assertNull(ReleaseParser.parseRelease("not json", false));
    }

    @Test
    public void signatureThatDoesNotVerifyIsRefused() {
        assertNull(ReleaseParser.parseRelease(release("", ",\"signature\":\"AAAA\""), false));
        // The input is the same unsigned release, but passing true makes the missing signature a
        // refusal.
        assertNull(ReleaseParser.parseRelease(release("", ""), true));
    }
}
