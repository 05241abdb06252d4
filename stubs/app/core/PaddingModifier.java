package app.core;

// Stand-in for a size-filling modifier under the name the playlist page declares it with; FillModifier is one.
public interface PaddingModifier extends Modifier2 {
}
