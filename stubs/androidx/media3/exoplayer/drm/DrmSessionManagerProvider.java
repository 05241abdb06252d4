// Stand-in for androidx.media3.exoplayer.drm.DrmSessionManagerProvider (Media3): no DRM is played, only the type.
package androidx.media3.exoplayer.drm;

public interface DrmSessionManagerProvider {
}
