package app.core;

import android.content.Context;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/**
 * UiBlock's kind 17 (its buildCrashSection), written in the build's UI names while UiBlock is left out (then the
 * first-commit class wins): the Settings list's last item. The crash report kept in files/last-crash.txt, when there
 * is one, with "Share" and "Clear"; then the footer: the maker's line, which opens the site (UiBlock's PagerClick
 * kind 4 is SupportActionHandler's kind 4), and the version on this phone (its appInfo.build.version is the
 * installed version the update check compares, UpdateManager.comparator).
 */
public final class AboutFooterSection implements TriFunction {
    public final Context context;
    public final AppContainer appContainer;

    public AboutFooterSection(Context context, AppContainer appContainer) {
        this.context = context;
        this.appContainer = appContainer;
    }

    @Override
    public final Object invoke(Object boxScopeObj, Object composerObj, Object flagsObj) {
        ComposerImpl composer = (ComposerImpl) composerObj;
        int flags = ((Integer) flagsObj).intValue();
        boolean changed = (flags & 0x11) != 16;
        if (!composer.shouldRun(flags & 1, changed)) {
            composer.skipGroup();
            return kotlin.Unit.INSTANCE;
        }
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        EmptyMarker empty = ComposerDefaults.EMPTY;
        Modifier2 paddedModifier = PaddingModifiers.paddingSides(PaddingModifiers.padding(SizeModifiers.fillFraction(modifier, 1.0F), 20.0F, 0.0F, 2), 0.0F, 24.0F, 0.0F, 0.0F, 13);
        startNode(composer, ColumnHelper.columnMeasurePolicy(Arrangement.TOP, Alignments.TOP_START, composer, 48), paddedModifier);
        Object nextSlot = composer.rememberedValue();
        // The crash file is read only when the slot is first filled. Later changes to the file
        // are not seen while this slot lives, and the Clear action gets crashState so it can
        // change what is shown. A missing file, or a path that is not a regular file, leaves
        // the state null and hides the report rows.
        if (nextSlot == empty) {
            File logFile = new File(context.getFilesDir(), "last-crash.txt");
            String crashText = logFile.isFile() ? FilesKt.readText(logFile, Charsets.UTF_8) : null;
            nextSlot = StateFactory.mutableStateOf(crashText);
            composer.updateRememberedValue(nextSlot);
        }
        SettableValue crashState = (SettableValue) nextSlot;
        String logText = (String) crashState.getValue();
        composer.startGroup(658424335);
        if (logText != null) {
            VerticalAlign centerVertically = Alignments.CENTER_VERTICAL;
            startNode(composer, RowLayouts.rowPolicy(Arrangements.DEFAULT, centerVertically, composer, 48), PaddingModifiers.padding(SizeModifiers.fillFraction(modifier, 1.0F), 0.0F, 12.0F, 1));
            startNode(composer, RowLayouts.rowPolicy(Arrangements.DEFAULT, centerVertically, composer, 48), SharedModifiers.item());
            StringType.text("Crash Report", AudioStatusScreensKt.captionStyle, null, 0L, null, 0, composer, 54, 124);
            ComposeUtils.spacer(composer, SizeModifiers.width(modifier, 5.0F));
            StringType.text("-", TextStyles.TITLE_SMALL, null, Color2.muted, null, 0, composer, 6, 116);
            ComposeUtils.spacer(composer, SizeModifiers.width(modifier, 5.0F));
            StringType.text("Kept locally on phone", TextStyle3.copy(TextStyles.TITLE_SMALL, 0L, TextUnits.sp(11), null, null, null, null, 0L, null, 0, 0L, 0, 16777213),
                    new WeightModifier(1.0F, false), Color2.muted, null, 1, composer, 196614, 80);
            composer.end(true);
            ComposeUtils.spacer(composer, SizeModifiers.width(modifier, 12.0F));
            startNode(composer, RowLayouts.rowPolicy(new Padding2(8.0F, null), centerVertically, composer, 54), modifier);
            // Share is rebuilt when the text or the context instance changes. Clear depends on
            // crashState too, but that object comes from a slot and stays the same for the
            // slot's life.
            boolean shareChanged = composer.changed(logText) | composer.changedInstance(context);
            Object shareAction = composer.rememberedValue();
            if (shareChanged || shareAction == empty) {
                shareAction = new DispatchThunk(logText, context, (byte) 29);
                composer.updateRememberedValue(shareAction);
            }
            Buttons.button("Share", null, null, null, (Callback) shareAction, false, true, composer, 12582918, 110);
            boolean clearChanged = composer.changedInstance(context);
            Object clearAction = composer.rememberedValue();
            if (clearChanged || clearAction == empty) {
                clearAction = new ClipboardReader(context, crashState, (byte) 1);
                composer.updateRememberedValue(clearAction);
            }
            Buttons.button("Clear", null, null, null, (Callback) clearAction, false, true, composer, 12582918, 110);
            // Closes the buttons row and the report row opened above.
            composer.end(true);
            composer.end(true);
        }
        composer.end(false);
        Modifier2 footerModifier = PaddingModifiers.paddingSides(SizeModifiers.fillFraction(modifier, 1.0F), 0.0F, 16.0F, 0.0F, 6.0F, 5);
        startNode(composer, ColumnHelper.columnMeasurePolicy(new Padding2(10.0F, null), Alignments.TOP_CENTER, composer, 54), footerModifier);
        boolean footerChanged = composer.changedInstance(context);
        Object footerAction = composer.rememberedValue();
        if (footerChanged || footerAction == empty) {
            footerAction = new SupportActionHandler(context, (byte) 4);
            composer.updateRememberedValue(footerAction);
        }
        footerText("Lumen Labs \u00a9 2026 \u00b7 All Rights Reserved", (Callback) footerAction, composer);
        // The version comes from the installed build, between a fixed prefix and suffix.
        footerText("Lumen " + appContainer.updateManager.getComparator().label + "  \u00b7  Edition III", null, composer);
        composer.end(true);
        composer.end(true);
        return kotlin.Unit.INSTANCE;
    }

    private static void footerText(String text, Callback onClick, ComposerImpl composer) {
        SourceAddressField.footerText(text, null, onClick, composer, 0, 0);
    }

    /** Emits a layout node with the policy and modifier, as the settings rows do; the caller ends it. */
    private static void startNode(ComposerImpl composer, Object policy, Modifier2 modifier) {
        int hash = Long.hashCode(composer.compoundKeyHash);
        LocalsMap locals = composer.currentLocals();
        Modifier2 materialized = ModifierMaterializer.materialize(composer, modifier);
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(LayoutNodeFactories.CONSTRUCTOR);
        } else {
            composer.reuseNode();
        }
        NodeUpdater.set(composer, UiNodeSetters.SET_MEASURE_POLICY, policy);
        NodeUpdater.set(composer, UiNodeSetters.SET_LOCALS, locals);
        NodeKeys.setKeyHash(hash, composer, UiNodeSetters.SET_KEY_HASH, composer);
        NodeUpdater.set(composer, UiNodeSetters.SET_MODIFIER, materialized);
    }
}
