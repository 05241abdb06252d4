// Stand-in for androidx.media3.datasource.cache.ContentMetadata (Media3): what a cache knows about one key.
package androidx.media3.datasource.cache;

public interface ContentMetadata {
    String KEY_CONTENT_LENGTH = "exo_len";
    String KEY_REDIRECTED_URI = "exo_redir";

    long get(String key, long defaultValue);

    String get(String key, String defaultValue);

    static long getContentLength(ContentMetadata contentMetadata) {
        return contentMetadata.get(KEY_CONTENT_LENGTH, -1L);
    }
}
