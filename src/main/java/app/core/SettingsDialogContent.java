package app.core;

/**
 * The video's options dialog in ThumbnailContent, under the name it makes it by: the first commit's ComposeLambda kind 7
 * ("Video Quality", the stream's heights as rows, each a QualitySelectAction) runs it.
 */
public final class SettingsDialogContent implements ComposableFunction2<Object, Object, Object> {
    public final ComposeLambda dialog;

    public SettingsDialogContent(PlayerState3 state, AppContainer container, SettableValue visible, SettableValue label, byte kind) {
        this.dialog = new ComposeLambda(state, container, visible, label, kind);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return dialog.invoke(composer, changed);
    }
}
