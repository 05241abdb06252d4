// Stand-in for androidx.annotation.Nullable: marks a value, parameter or result that may be null; nothing checks it here.
package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Nullable {
}
