package app.core;

// Stand-in for the ExoPlayer a video layer plays (UiBlock kind 0 shows it in a TextureView) under the name it holds it by; ExoPlayerImpl is one.
public interface PlayerDeck extends PlayerEngine {
}
