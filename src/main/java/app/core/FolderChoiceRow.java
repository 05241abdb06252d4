package app.core;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The folder choice's rows (SectionItems' kinds 6 and 7, moved here while SectionItems is left out): kind 6 "All Folders"
 * with the songs that count (all of them, or the chosen folders' count), which clears the choice (ContainerLambda);
 * kind 7 one top folder's "All of <folder>" row, checked while included and crossed while excluded, which toggles it.
 */
public final class FolderChoiceRow implements Function3 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final byte switchId;

    public FolderChoiceRow(Object first, Object second, Object third, byte switchId) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.switchId = switchId;
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        Object emptyMarker = ComposerConstants.EMPTY;
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        if (switchId == 6) {
            FolderFilter filter = (FolderFilter) first;
            List folders = (List) third;
            AppContainer container = (AppContainer) second;
            BoxScope boxScope = (BoxScope) p0;
            Composer composer = (Composer) p1;
            int changedInt = (Integer) p2;
            boxScope.getClass();
            boolean mayChange = (changedInt & 17) != 16;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.shouldRun(changedInt & 1, mayChange)) {
                FolderFilter.Companion.getClass();
                String summary;
                // With the ALL filter the summary is the sum of all folder counts, e.g. counts
                // 3, 5 and 2 give 10, and an empty list gives 0. Any other filter shows the
                // countSelected result followed by " chosen".
                if (LayoutHelper.equalsNullSafe(filter, FolderFilter.ALL)) {
                    Iterator iterator = folders.iterator();
                    int total = 0;
                    while (iterator.hasNext()) {
                        total += ((FolderCount) iterator.next()).count;
                    }
                    summary = Layouts.toText(total);
                } else {
                    summary = Layouts.toText(Layouts.countSelected(folders, filter)).concat(" chosen");
                }
                FolderFilter.Companion.getClass();
                FolderFilter all = FolderFilter.ALL;
                // isAll and notAll are always opposite; each is passed to checkRow as its own
                // flag.
                boolean isAll = LayoutHelper.equalsNullSafe(filter, all);
                boolean notAll = !LayoutHelper.equalsNullSafe(filter, all);
                boolean changedContainer = composerImpl.changedInstance(container);
                Object slot = composerImpl.nextSlot();
                // The click action depends only on container, so changes to filter or folders
                // do not rebuild it.
                if (changedContainer || slot == emptyMarker) {
                    slot = new ContainerLambda(container, (byte) 8);
                    composerImpl.updateValue(slot);
                }
                RowKit.checkRow("All Folders", summary, isAll, notAll, true, (ClickAction) slot, null, false, composerImpl, 14180358);
            } else {
                composerImpl.skipToGroupEnd();
            }
            return unit;
        }
        String path = (String) first;
        FolderFilter filter = (FolderFilter) second;
        Function1 onToggle = (Function1) third;
        BoxScope boxScope = (BoxScope) p0;
        Composer composer = (Composer) p1;
        int changedInt = (Integer) p2;
        boxScope.getClass();
        boolean mayChange = (changedInt & 17) != 16;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldRun(changedInt & 1, mayChange)) {
            String trimmed = StringOpsKt.substringBefore(path, "/");
            String label = "All of ".concat(StringOpsKt.lastSegment('/', trimmed, trimmed));
            boolean included = filter.isIncluded(path);
            boolean excluded = filter.isExcluded(path);
            // Rebuilt when onToggle or path changes, so each folder row toggles its own
            // path.
            boolean changedAny = composerImpl.changed(onToggle) | composerImpl.changed(path);
            Object slot = composerImpl.nextSlot();
            if (changedAny || slot == emptyMarker) {
                slot = new FolderLambda(onToggle, path, (byte) 0);
                composerImpl.updateValue(slot);
            }
            RowKit.checkRow(label, null, included, excluded, true, (ClickAction) slot, null, false, composerImpl, 14180400);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return unit;
    }
}
