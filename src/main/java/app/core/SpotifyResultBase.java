/*
 * Abstract OpaqueMarker base holding one static FlowState built from DefaultValueFactory(0).
 */
package app.core;

public abstract class SpotifyResultBase implements OpaqueMarker {
    public static final FlowState lazyValue = Placeholders.stateOf(new DefaultValueFactory(0));
}
