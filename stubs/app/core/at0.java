package app.core;

// Stand-in for androidx.compose.runtime.Composer under the obfuscated name some files take it by; the same
// composer as Composer.
public interface at0 extends Composer, AppComposer {
}
