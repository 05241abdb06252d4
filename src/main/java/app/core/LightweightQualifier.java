package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Qualifies the executor for short, non-blocking tasks among the registered components. */
@Retention(RetentionPolicy.RUNTIME)
public @interface LightweightQualifier {
}
