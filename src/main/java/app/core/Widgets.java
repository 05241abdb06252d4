package app.core;

import kotlin.Unit;

/**
 * The app's own small widgets. textInputDialog: a titled dialog with one text field holding the
 * text being edited (started from initial), and Cancel (onDismiss) and Save (onSave with the
 * field's text) buttons; written from its caller, the Profile page's name dialog.
 */
public final class Widgets {
    private Widgets() {
    }

    public static void textInputDialog(String title, String initial, ComposeFunction onSave, ClickAction onDismiss,
                                       Composer composer, int changed) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startRestartGroup(-1249713412);
        Object remembered = c.rememberedValue();
        if (remembered == EmptyValues.EMPTY) {
            remembered = StateFactory.mutableStateOf(initial);
            c.updateRememberedValue(remembered);
        }
        SettableValue text = (SettableValue) remembered;
        c.startLayoutNode(Padding.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F).then(new Modifier2.Layout("dialog", title)));
        Text.text(title, TextStyles.TITLE_LARGE, null, 0L, null, 1, c, 0, 0);
        ComposeFunction onValueChange = new ComposeFunction() {
            @Override
            public Object invoke(Object value) {
                text.setValue(value);
                return Unit.INSTANCE;
            }
        };
        TextFieldNodes.actionField((String) text.getValue(), onValueChange, Padding.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), title, "Save", () -> onSave.invoke(text.getValue()), c);
        Button.pillButton("Cancel", null, null, null, onDismiss, false, true, c, 6, 0);
        Button.pillButton("Save", null, null, null, () -> onSave.invoke(text.getValue()), false, true, c, 6, 0);
        c.end(true);
        c.endRestartGroup();
    }
}
