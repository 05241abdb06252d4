package app.core;

import java.io.IOException;

// Stand-in under an obfuscated name for one of the IO failures media3's DASH chunk index loading declares
// (ComposeHelpers.openMediaSource's throws clause); the stand-ins here throw it nowhere.
public class h02 extends IOException {
}
