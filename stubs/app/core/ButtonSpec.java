package app.core;

// Stand-in for androidx.compose.runtime.ProvidedValue under the name TaggedDispatchFunction's provider kinds cast to; ProvidedEntry is one.
public interface ButtonSpec {
}
