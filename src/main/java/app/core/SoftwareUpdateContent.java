/*
 * Draws a software update settings page as a three-argument callback, with a byte variant picking
 * which part is drawn. Variant 0 hands a new variant-1 instance, built from the same container,
 * auto-check state and context, to AudioStatusScreensKt.settingsScreen under the title "Software
 * Update". Any other variant draws the body: an auto-check switch when automatic updates are
 * allowed, a version row with a Check Now button, a website row with an Open button, and a bottom
 * spacer. Both branches return the value read from k87.a.
 */
package app.core;

import android.content.Context;

import app.core.bw0;
import app.core.bx2;
import app.core.ek6;
import app.core.gc4;
import app.core.k87;
import app.core.ma3;
import app.core.mt5;
import app.core.mz8;
import app.core.o50;
import app.core.qf2;
import app.core.rw6;
import app.core.te2;
import app.core.v40;
import app.core.wo0;
import app.core.xh0;
import app.core.xw6;

public final class SoftwareUpdateContent implements te2 {
    /**
     * Fixed for each instance; the page-host variant creates a variant-1 instance to supply its
     * content.
     */
    public final byte variant;
    public final AppContainer appContainer;
    /**
     * Read as a Boolean for the switch's checked state, and passed into the toggle action.
     */
    public final ek6 autoCheck;
    public final Context context;

    public SoftwareUpdateContent(AppContainer appContainer, ek6 autoCheck, Context context, byte variant) {
        this.variant = variant;
        this.appContainer = appContainer;
        this.autoCheck = autoCheck;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The third argument is cast to Integer without a check, so any other type throws
        // ClassCastException.
        int intValue = ((Integer) obj3).intValue();
        byte variant = this.variant;
        Object unit = k87.a;
        boolean z = false;
        Context context = this.context;
        ek6 autoCheck = this.autoCheck;
        AppContainer appContainer = this.appContainer;
        // Variant 0 hosts the page, any other variant draws the page body.
        switch (variant) {
            case 0:
                ma3 pageScope = (ma3) obj;
                qf2 composer = (qf2) obj2;
                pageScope.getClass();
                // z is true unless the bits masked by 17 equal exactly 16. For example, 16 gives
                // false, while 17 and 0 give true. This value and bit 0 go to composer.R; when R
                // returns false, U runs instead of the page.
                if ((intValue & 17) != 16) {
                    z = true;
                }
                if (composer.R(intValue & 1, z)) {
                    // The content is a new instance with variant 1, so it takes the default
                    // branch. It is wrapped by mz8.q0 with this composer before being passed to
                    // settingsScreen.
                    AudioStatusScreensKt.settingsScreen("IX", "Software Update", mz8.q0(1442986557, new SoftwareUpdateContent(appContainer, autoCheck, context, (byte) 1), composer), composer, 438);
                    break;
                } else {
                    composer.U();
                    break;
                }
            default:
                wo0 bodyScope = (wo0) obj;
                qf2 composer2 = (qf2) obj2;
                bodyScope.getClass();
                // The same bit test as in the host branch, applied to composer2.
                if ((intValue & 17) != 16) {
                    z = true;
                }
                if (composer2.R(intValue & 1, z)) {
                    // Each branch of this check opens with a0 and its own key and closes with
                    // p(false), so the empty branch still makes both calls.
                    final UpdateManager updateManager = appContainer.updateManager;
                    if (updateManager.getAutomaticAllowed()) {
                        composer2.a0(-315083021);
                        boolean booleanValue = ((Boolean) autoCheck.getValue()).booleanValue();
                        // Uses | rather than ||, so h and f are both called every time. A new
                        // ContainerStateAction with byte 1 is created and stored through k0 only
                        // when this is true or the slot read by O holds ComposerConstants.EMPTY;
                        // otherwise the stored handler is reused.
                        boolean changed = composer2.h(appContainer) | composer2.f(autoCheck);
                        Object onToggle = composer2.O();
                        if (changed || onToggle == ComposerConstants.EMPTY) {
                            onToggle = new ContainerStateAction(appContainer, autoCheck, (byte) 1);
                            composer2.k0(onToggle);
                        }
                        // The checked state comes from autoCheck, and the stored handler is the
                        // toggle callback.
                        AudioStatusScreensKt.switchItem("Look For Updates", "Auto-Check Official Website Releases.", booleanValue, (Callback) onToggle, composer2, 54);
                        composer2.p(false);
                    } else {
                        composer2.a0(-314819707);
                        composer2.p(false);
                    }
                    gc4 versionRow = CanvasState.paddingSymmetric(Padding.fillWidth(ModifierCompanion.INSTANCE, 1.0f), 0.0f, 12.0f, 1);
                    o50 alignment = Alignments.CENTER_VERTICAL;
                    mt5 versionRowPolicy = RememberHelper.rowPolicy(StateFactory.START, alignment, composer2, 48);
                    // This sequence repeats for four nodes in this method: row policy, hash from
                    // composer2.T, locals from l, and modifier from xh0.z; then d0, then
                    // k(ComposeViewNode.constructor) when S is set or n0 otherwise; then policy,
                    // locals, key hash and modifier are set. Each node is later closed by p(true).
                    int versionRowHash = Long.hashCode(composer2.T);
                    ComposeSlot versionRowLocals = composer2.l();
                    gc4 versionRowModifier = xh0.z(composer2, versionRow);
                    AppTheme.INSTANCE.getClass();
                    composer2.d0();
                    if (composer2.S) {
                        composer2.k(ComposeViewNode.constructor);
                    } else {
                        composer2.n0();
                    }
                    SharedHelpers.set(composer2, ImageUtils.setMeasurePolicy, versionRowPolicy);
                    SharedHelpers.set(composer2, ImageUtils.setLocalMap, versionRowLocals);
                    // Only this outer version row writes its key hash with SharedHelpers.set
                    // followed by commit; the later nodes use KeyHashUpdater.update instead.
                    SharedHelpers.set(composer2, ImageUtils.setKeyHash, Integer.valueOf(versionRowHash));
                    SharedHelpers.commit(composer2);
                    SharedHelpers.set(composer2, ImageUtils.setModifier, versionRowModifier);
                    // The text group's modifier is a new ScrollHolder(1.0f, true) from
                    // ModifierDefaults, while the trailing description text uses
                    // ScrollHolder(1.0f, false).
                    gc4 versionText = ModifierDefaults.defaultModifier();
                    mt5 versionTextPolicy = RememberHelper.rowPolicy(StateFactory.START, alignment, composer2, 48);
                    int versionTextHash = Long.hashCode(composer2.T);
                    ComposeSlot versionTextLocals = composer2.l();
                    gc4 versionTextModifier = xh0.z(composer2, versionText);
                    composer2.d0();
                    if (composer2.S) {
                        composer2.k(ComposeViewNode.constructor);
                    } else {
                        composer2.n0();
                    }
                    SharedHelpers.set(composer2, ImageUtils.setMeasurePolicy, versionTextPolicy);
                    SharedHelpers.set(composer2, ImageUtils.setLocalMap, versionTextLocals);
                    KeyHashUpdater.update(versionTextHash, composer2, ImageUtils.setKeyHash, composer2);
                    SharedHelpers.set(composer2, ImageUtils.setModifier, versionTextModifier);
                    // The version label is "Aether " joined to the comparator's label, so a label
                    // X shows as "Aether X".
                    v40.a("Aether ".concat(updateManager.getComparator().label), AudioStatusScreensKt.captionStyle, null, 0L, null, 0, composer2, 48, 124);
                    mz8.Q(composer2, Padding.width(ModifierCompanion.INSTANCE, 5.0f));
                    v40.a("-", TextStyles.BODY, null, bx2.c, null, 0, composer2, 6, 116);
                    mz8.Q(composer2, Padding.width(ModifierCompanion.INSTANCE, 5.0f));
                    // getAutomaticAllowed is called again here rather than reused from the switch
                    // check. Its result picks which of the two description sentences is shown.
                    v40.a(updateManager.getAutomaticAllowed() ? "The Version On This Phone." : "Checks For Updates From Official Website.", rw6.a(TextStyles.BODY, 0L, xw6.e(11), null, null, null, null, 0L, null, 0, 0L, 0, 16777213), new ScrollHolder(1.0f, false), bx2.c, null, 1, composer2, 196608, 80);
                    // Closes the version text group; the spacer and the Check Now button that
                    // follow sit directly in the version row.
                    composer2.p(true);
                    MathSpacer:
                    mz8.Q(composer2, Padding.width(ModifierCompanion.INSTANCE, 16.0f));
                    // The Check Now handler follows the same reuse rule but depends only on
                    // appContainer. A ContainerAction with byte 10 is created when h(appContainer)
                    // is true or the slot is EMPTY.
                    boolean containerChanged = composer2.h(appContainer);
                    Object onCheckNow = composer2.O();
                    if (containerChanged || onCheckNow == ComposerConstants.EMPTY) {
                        onCheckNow = new ContainerAction(appContainer, (byte) 10);
                        composer2.k0(onCheckNow);
                    }
                    bw0.h("Check Now", null, null, null, (Callback) onCheckNow, false, true, composer2, 12582918, 110);
                    // Closes the version row, so the website row below is its sibling.
                    composer2.p(true);
                    // The website row uses the same pattern of an outer row, an inner text group
                    // and a trailing button as the version row.
                    gc4 websiteRow = CanvasState.paddingSides(Padding.fillWidth(ModifierCompanion.INSTANCE, 1.0f), 0.0f, 0.0f, 0.0f, 18.0f, 7);
                    mt5 websiteRowPolicy = RememberHelper.rowPolicy(StateFactory.START, alignment, composer2, 48);
                    int websiteRowHash = Long.hashCode(composer2.T);
                    ComposeSlot websiteRowLocals = composer2.l();
                    gc4 websiteRowModifier = xh0.z(composer2, websiteRow);
                    composer2.d0();
                    if (composer2.S) {
                        composer2.k(ComposeViewNode.constructor);
                    } else {
                        composer2.n0();
                    }
                    SharedHelpers.set(composer2, ImageUtils.setMeasurePolicy, websiteRowPolicy);
                    SharedHelpers.set(composer2, ImageUtils.setLocalMap, websiteRowLocals);
                    KeyHashUpdater.update(websiteRowHash, composer2, ImageUtils.setKeyHash, composer2);
                    SharedHelpers.set(composer2, ImageUtils.setModifier, websiteRowModifier);
                    gc4 websiteText = ModifierDefaults.defaultModifier();
                    mt5 websiteTextPolicy = RememberHelper.rowPolicy(StateFactory.START, alignment, composer2, 48);
                    int websiteTextHash = Long.hashCode(composer2.T);
                    ComposeSlot websiteTextLocals = composer2.l();
                    gc4 websiteTextModifier = xh0.z(composer2, websiteText);
                    composer2.d0();
                    if (composer2.S) {
                        composer2.k(ComposeViewNode.constructor);
                    } else {
                        composer2.n0();
                    }
                    SharedHelpers.set(composer2, ImageUtils.setMeasurePolicy, websiteTextPolicy);
                    SharedHelpers.set(composer2, ImageUtils.setLocalMap, websiteTextLocals);
                    KeyHashUpdater.update(websiteTextHash, composer2, ImageUtils.setKeyHash, composer2);
                    SharedHelpers.set(composer2, ImageUtils.setModifier, websiteTextModifier);
                    v40.a("Website", AudioStatusScreensKt.captionStyle, null, 0L, null, 0, composer2, 54, 124);
                    mz8.Q(composer2, Padding.width(ModifierCompanion.INSTANCE, 5.0f));
                    v40.a("-", TextStyles.BODY, null, bx2.c, null, 0, composer2, 6, 116);
                    mz8.Q(composer2, Padding.width(ModifierCompanion.INSTANCE, 5.0f));
                    // The fixed site text uses the same modified body style and ScrollHolder as
                    // the version description.
                    v40.a("player-home.example", rw6.a(TextStyles.BODY, 0L, xw6.e(11), null, null, null, null, 0L, null, 0, 0L, 0, 16777213), new ScrollHolder(1.0f, false), bx2.c, null, 1, composer2, 196614, 80);
                    composer2.p(true);
                    mz8.Q(composer2, Padding.width(ModifierCompanion.INSTANCE, 16.0f));
                    // The Open handler is a SupportActionHandler with byte 5 over the context. It
                    // is recreated only when h(context) is true or the slot is EMPTY.
                    boolean contextChanged = composer2.h(context);
                    Object onOpen = composer2.O();
                    if (contextChanged || onOpen == ComposerConstants.EMPTY) {
                        onOpen = new SupportActionHandler(context, (byte) 5);
                        composer2.k0(onOpen);
                    }
                    bw0.h("Open", null, null, null, (Callback) onOpen, false, true, composer2, 12582918, 110);
                    composer2.p(true);
                    // The body ends with the shared bottom spacer after the website row has been
                    // closed.
                    AudioStatusScreensKt.bottomSpacer(0, composer2);
                    break;
                } else {
                    composer2.U();
                    break;
                }
        }
        return unit;
    }
}
