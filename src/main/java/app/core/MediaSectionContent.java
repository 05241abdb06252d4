/*
 * Supplies two composable content bodies, selected by $r8$classId. Variant 0 fills a box with a
 * section titled "Artists And Albums", whose content is a new instance of this class with variant
 * 1. Variant 1 fills a column with the "Motion Art" toggle. Both variants pass the same view model
 * and FloatState down to the nested instance.
 */
package app.core;

import kotlin.Unit;

public final class MediaSectionContent implements Function3 {
    public final byte $r8$classId;
    public final PrefsStore $viewModel;
    public final FloatState f$0;

    public MediaSectionContent(PrefsStore playerPreferences, FloatState floatState, byte b) {
        this.$r8$classId = b;
        this.$viewModel = playerPreferences;
        this.f$0 = floatState;
    }

    @Override // app.core.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.$r8$classId) {
            case 0: {
                BoxScope boxScope = (BoxScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                boxScope.getClass();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The composer decides whether to run the body or skip to the end of the group,
                // using the low bit of the flags and whether bits 0x11 equal 16.
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    AudioStatusScreensKt.SectionWithContent("", "Artists And Albums", MathUtils.composableLambda(1854820104, new MediaSectionContent(this.$viewModel, this.f$0, (byte) 1), composerImpl), composerImpl, 438);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                columnScope.getClass();
                ComposerImpl composerImpl = (ComposerImpl) composer2;
                if (composerImpl.shouldExecute(intValue2 & 1, (intValue2 & 0x11) != 16)) {
                    boolean booleanValue = (Boolean) this.f$0.getValue();
                    // The non-short-circuit | makes both change checks run. The SettingToggle is
                    // rebuilt only when either check reports a change or nothing is remembered
                    // yet, so otherwise the same ClickAction is reused across recompositions.
                    boolean h = composerImpl.changedInstance(this.$viewModel) | composerImpl.changed(this.f$0);
                    Object objO = composerImpl.rememberedValue();
                    if (h || objO == ComposerConstants.EMPTY) {
                        objO = new SettingToggle(this.$viewModel, this.f$0, (byte) 1);
                        composerImpl.updateRememberedValue(objO);
                    }
                    AudioStatusScreensKt.ToggleSetting("Motion Art", "Apple Motion Artwork.", booleanValue, (ClickAction) objO, composerImpl, 54);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
