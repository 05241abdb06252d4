// Stand-in for androidx.media3.exoplayer.RenderersFactory (Media3): renderers turn samples into sound on the
// audio device, which is not rebuilt; the player builder only keeps the factory it is given.
package androidx.media3.exoplayer;

public interface RenderersFactory {
}
