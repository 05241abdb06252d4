// Stand-in for androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy (Media3): the type factories accept.
package androidx.media3.exoplayer.upstream;

public interface LoadErrorHandlingPolicy {
}
