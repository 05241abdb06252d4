package app.core;

import java.nio.charset.Charset;

// Stand-in for Kotlin's Charsets under its raw name: a is UTF-8 (TextCharsets.UTF_8).
public final class tj0 {
    public static final Charset a = TextCharsets.UTF_8;

    private tj0() {
    }
}
