package app.core;

/**
 * The Profile page's name dialog's save under the name WrappedCards makes it by: the first commit's DispatchLambda3
 * kind 23 (the dialog closes; a blank name clears the saved profile name, any other is saved trimmed under
 * "profile_name"), which it hands on to.
 */
public final class NameSaveLambda implements ComposeFunction {
    public final DispatchLambda3 save;

    public NameSaveLambda(AppContainer container, SettableValue dialogOpen, byte kind) {
        this.save = new DispatchLambda3(container, dialogOpen, kind);
    }

    @Override
    public Object invoke(Object text) {
        return this.save.invoke(text);
    }
}
