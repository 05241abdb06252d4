package app.core;

import java.io.IOException;

// Stand-in under an obfuscated name for media3's ParserException: the extractors met a box or element they can't read.
public class yh5 extends IOException {
    public yh5(String message) {
        super(message);
    }
}
