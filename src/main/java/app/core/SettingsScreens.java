package app.core;

import android.content.Context;

import kotlin.Unit;

/**
 * The Settings page (the route the Profile tab's Settings button opens; NavTreeKt.DrawIcon's Settings
 * destination): its sections one under another in a scrolling column. Of the page's numbered sections only
 * "I Account" is in the build (AccountSection: the signed-in line, and Sign In or Sign Out); it reads the
 * account store's session and cached account.
 */
public final class SettingsScreens {
    private SettingsScreens() {
    }

    public static final void Settings(int changed, Composer composer) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1785073399);
        // No arguments besides the mask, so the body is skipped only when changed is 0.
        if (impl.shouldExecute(changed & 1, changed != 0)) {
            AppContainer container = (AppContainer) impl.consume(AppLocals.container);
            Context context = (Context) impl.consume(AndroidLocals.localContext);
            BaseState.Collected session = BaseState.collectAsState(container.prefs.sessionState, impl);
            BaseState.Collected account = BaseState.collectAsState(container.prefs.accountState, impl);
            Modifier2 page = EffectRunner.verticalScroll(Padding.fillMaxSize, EffectRunner.rememberScrollState(impl), true);
            MeasurePolicy column = ColumnHelper.columnMeasurePolicy(Arrangements.top, Alignments.start, impl, 0);
            int keyHash = Long.hashCode(impl.compoundKeyHash);
            ComposeSlot locals = impl.currentCompositionLocalScope();
            Modifier2 materialized = BitmapDecoder.materialize(impl, page);
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(ComposeViewNode.factory);
            } else {
                impl.useNode();
            }
            NodeUpdates.sendIfChanged(impl, NodeKeys.setMeasurePolicy, column);
            NodeUpdates.sendIfChanged(impl, NodeKeys.setLocalMap, locals);
            NodeUpdates.sendIfChanged(impl, NodeKeys.setCompositeKeyHash, keyHash);
            NodeUpdates.sendUnit(impl);
            NodeUpdates.sendIfChanged(impl, NodeKeys.setModifier, materialized);
            boolean sectionChanged = impl.changed(session) | impl.changedInstance(container) | impl.changedInstance(context) | impl.changed(account);
            Object section = impl.rememberedValue();
            if (sectionChanged || section == EmptyValues.EMPTY) {
                section = new AccountSection(session, container, context, account, (byte) 1);
                impl.updateRememberedValue(section);
            }
            ((AccountSection) section).invoke(ColumnContent.instance, impl, 0);
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = (EffectFunction) (c, f) -> {
                Settings(changed | 1, (Composer) c);
                return Unit.INSTANCE;
            };
        }
    }
}
