/*
 * Composable body, called with a box-constraints scope, a composer and change flags, that lays out
 * the entries of an OfflineStorageManager over the available area. It remembers a KeepLayerEffect
 * keyed on the state, the size read from the constraints, the offset and the enabled flag, and
 * runs it. When the state's string is set it also draws a PlaybackControls part. History entries
 * whose a() is true are all drawn, but of the others only the first is drawn, carrying their
 * count; while any of those exist, a clickable element bound to the state is placed in the scope.
 */
package app.core;

import java.util.ArrayList;
import java.util.ListIterator;

import kotlin.jvm.functions.Function1;

public final class AnimatedItemsContent implements Function3 {
    public final OfflineStorageManager state;
    public final float offset;
    public final boolean enabled;

    public AnimatedItemsContent(OfflineStorageManager offlineStorageManager, float offset, boolean enabled) {
        this.state = offlineStorageManager;
        this.offset = offset;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxConstraintsScope boxConstraintsScope = (BoxConstraintsScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        boxConstraintsScope.getClass();
        long constraints = boxConstraintsScope.constraints;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // When the caller did not report whether the scope changed (both bits of 6 clear), the
        // composer is asked, and 4 (changed) or 2 (same) is recorded.
        if ((intValue & 6) == 0) {
            intValue |= composerImpl.f(boxConstraintsScope) ? 4 : 2;
        }
        // The masked value 18 means unchanged inputs with no forcing bit; R decides from bit 1 and
        // this result whether to run the body, and U is called when it does not.
        boolean shouldCompose = (intValue & 19) != 18;
        if (composerImpl.R(intValue & 1, shouldCompose)) {
            float width = xw0.h(constraints);
            float height = xw0.g(constraints);
            OfflineStorageManager offlineStorageManager = this.state;
            // The | operator, unlike ||, calls every check, so each input is compared on every
            // pass.
            boolean changed = composerImpl.f(offlineStorageManager) | composerImpl.c(width) | composerImpl.c(height);
            float f = this.offset;
            boolean inputsChanged = changed | composerImpl.c(f) | composerImpl.g(this.enabled);
            Object effect = composerImpl.O();
            ContentMarker contentMarker = ComposerConstants.a;
            // O returns the remembered slot value and ContentMarker a marks an empty slot, so the
            // effect is built on first use or after an input changed, then stored with k0.
            if (inputsChanged || effect == contentMarker) {
                effect = new KeepLayerEffect(offlineStorageManager, width, height, f, this.enabled);
                composerImpl.k0(effect);
            }
            EffectRunner.P((ClickAction) effect, composerImpl);
            ParcelableState flowState = offlineStorageManager.state;
            HistoryList historyList = offlineStorageManager.entries;
            String str = (String) flowState.getValue();
            // Each branch opens its own group with a0 and the shared p(false) closes it, keeping
            // the group structure balanced whichever branch runs.
            if (str == null) {
                composerImpl.a0(-1650291120);
            } else {
                composerImpl.a0(-1650291119);
                PlaybackControls.b(boxConstraintsScope, str, offlineStorageManager, composerImpl, intValue & 14);
            }
            composerImpl.p(false);
            // Regular entries are those whose a() is false, kept in history order; their positions
            // decide which one is drawn below.
            ArrayList arrayList = new ArrayList();
            ListIterator it = historyList.listIterator();
            while (true) {
                ListIterator2 entries = (ListIterator2) it;
                if (!entries.hasNext()) {
                    break;
                }
                Object next = entries.next();
                if (!((KeepItem) next).a()) {
                    arrayList.add(next);
                }
            }
            composerImpl.a0(-1715799435);
            ListIterator it2 = historyList.listIterator();
            while (true) {
                ListIterator2 entries2 = (ListIterator2) it2;
                if (!entries2.hasNext()) {
                    break;
                }
                KeepItem item = (KeepItem) entries2.next();
                // Besides the special items, only the first regular item is shown.
                if (item.a() || (arrayList.indexOf(item) >= 0 && arrayList.indexOf(item) < 1)) {
                    composerImpl.a0(-2106161158);
                    // The inner group is keyed on the item itself.
                    composerImpl.Y(-1591506261, item);
                    // The count argument is nonzero only for the first regular entry when there
                    // are at least two: with three regular entries it gets 3, while special
                    // entries and a lone regular entry get 0.
                    PlaybackControls.a(item, width, height, f, item.a() || arrayList.indexOf(item) != 0 || arrayList.size() <= 1 ? 0 : arrayList.size(), composerImpl, 0);
                    composerImpl.p(false);
                    composerImpl.p(false);
                } else {
                    composerImpl.a0(-2091897190);
                    composerImpl.p(false);
                }
            }
            composerImpl.p(false);
            // The clickable element exists only while at least one regular entry is present.
            if (!arrayList.isEmpty()) {
                composerImpl.a0(-1649879625);
                Modifier2 anchored = Padding.k(boxConstraintsScope.a(ModifierCompanion.a, Alignments.E), PlaybackControls.h, 40.0f);
                // The placement callback is rebuilt whenever the regular list changes and the
                // click callback whenever the state object changes; the interaction source is
                // created once and then kept.
                boolean listChanged = composerImpl.h(arrayList);
                Object onPlaced = composerImpl.O();
                if (listChanged || onPlaced == contentMarker) {
                    onPlaced = new ne(arrayList, (byte) 1);
                    composerImpl.k0(onPlaced);
                }
                Modifier2 placedModifier = c26.a(anchored, (Function1) onPlaced);
                Object interactionSource = composerImpl.O();
                if (interactionSource == contentMarker) {
                    interactionSource = new xh4();
                    composerImpl.k0(interactionSource);
                }
                xh4 xh4Source = (xh4) interactionSource;
                boolean stateChanged = composerImpl.f(offlineStorageManager);
                Object onClick = composerImpl.O();
                if (stateChanged || onClick == contentMarker) {
                    onClick = new wa(offlineStorageManager, (byte) 27);
                    composerImpl.k0(onClick);
                }
                b80.a(VoiceFilter.o(placedModifier, xh4Source, null, (ClickAction) onClick), composerImpl, 0);
                composerImpl.p(false);
            } else {
                composerImpl.a0(-1649426994);
                composerImpl.p(false);
            }
        } else {
            composerImpl.U();
        }
        return k87.a;
    }
}
