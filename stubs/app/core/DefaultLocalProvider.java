package app.core;

// Stand-in for a layout node factory under the name the player files declare it with; ComposeViewNode.factory is one.
public interface DefaultLocalProvider {
    /** LocalDensity, LocalSoftwareKeyboardController and LocalFocusManager under the names HomeScreenKt reads them by. */
    CompositionKey DENSITY = DensityLocals.localDensity;
    CompositionLocalKey NAV_LOCAL = ControllerLocals.current;
    CompositionLocalKey NAV3_LOCAL = du0.i;
}
