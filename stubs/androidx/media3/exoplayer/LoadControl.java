// Stand-in for androidx.media3.exoplayer.LoadControl (Media3): the type a player builder takes.
package androidx.media3.exoplayer;

public interface LoadControl {
}
