// Stand-in for androidx.media3.common.util.UnstableApi (Media3): a marker annotation, nothing more.
package androidx.media3.common.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface UnstableApi {
}
