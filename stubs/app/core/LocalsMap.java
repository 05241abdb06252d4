package app.core;

// Stand-in for Compose's CompositionLocalMap under the name some section lambdas declare it with; ComposeSlot is one.
public interface LocalsMap {
}
