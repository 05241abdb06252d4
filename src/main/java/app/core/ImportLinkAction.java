package app.core;

/**
 * ComposeHelpers.showImportOptions' import of the typed link: "Bring It In" (a click) and the keyboard's Go key
 * (handed the field's action handler) both give the link field's text to onImport.
 */
public final class ImportLinkAction implements NoArgFunction, de2 {
    public final de2 onImport;
    public final SettableValue linkText;

    public ImportLinkAction(de2 onImport, SettableValue linkText) {
        this.onImport = onImport;
        this.linkText = linkText;
    }

    @Override
    public Object invoke() {
        return onImport.invoke(linkText.getValue());
    }

    @Override
    public Object invoke(Object actionScope) {
        return invoke();
    }
}
