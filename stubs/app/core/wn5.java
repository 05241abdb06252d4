package app.core;

import java.util.List;

// Stand-in for media3 DASH's Representation under an obfuscated name: its format (a_3), base addresses (b, h40),
// initialization range (e), index range (d()) and cache key (b(), null when it has none).
public final class wn5 {
    public final tb2 a_3;
    public final List b;
    public final mh5 e;
    public final mh5 indexUri;
    public final String cacheKey;

    public wn5(tb2 format, List baseUrls, mh5 initialization, mh5 index, String cacheKey) {
        this.a_3 = format;
        this.b = baseUrls;
        this.e = initialization;
        this.indexUri = index;
        this.cacheKey = cacheKey;
    }

    public String b() {
        return this.cacheKey;
    }

    public mh5 d() {
        return this.indexUri;
    }
}
