package app.core;

// Stand-in for a receiver block (GraphicsLayerScope.() -> Unit, SemanticsPropertyReceiver.() -> Unit) a modifier
// runs on its scope: invoke(scope).
public interface ScopeBlock extends ComposeFunction {
}
