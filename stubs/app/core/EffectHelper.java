package app.core;

// Stand-in for androidx.compose.ui.util.packFloats under the name the files use: two floats in one long
// (first in the upper 32 bits); for the measuring pass of Compose's column layout; an effect's empty disposer; and
// Material's LinearProgressIndicator(progress) under the name the download rows call (clickableSurface); and the
// library phone page's item choosing the music folders (PHONE_CHOOSE, the Music settings' Choose, LaunchAction 17).
public final class EffectHelper {
    /** DrawLambda's kept song list's items: the blank room heading it, its empty state and its colophon. */
    public static final kotlin.jvm.functions.Function3 leadingItem = Flows.dmLeading, emptyItem = Flows.EMPTY_KEPT,
            colophonItem = Flows.COLOPHON;
    private EffectHelper() {
    }

    /**
     * OfflineAlbumsContent's fixed items, whose bodies no file shows: its top room (ReaderSection's), no folders of
     * music ("No Music On This Phone", EmptyStateAction kind 24), no songs ("No Songs Found", kind 13), the room after
     * the folder tiles while the phone's music may be read (blank, as the name shows nothing else) and its colophon.
     */
    public static final kotlin.jvm.functions.Function3 placeholder = ComposableSingletons$PlaylistsScreenKt.f136lambda1,
            emptyFolders = new EmptyStateAction((byte) 24)::invoke, emptyItems = new EmptyStateAction((byte) 13)::invoke,
            emptyAlbums = ComposableSingletons$PlaylistsScreenKt.f136lambda1, colophonBlock = Flows.COLOPHON;

    /** The phone page's list item: "Choose Phone Audio Folders.", pressed it opens the folder choice. */
    public static final kotlin.jvm.functions.Function3 PHONE_CHOOSE = (scope, composer, changed) -> {
        ComposerImpl impl = (ComposerImpl) composer;
        LaunchAction choose = new LaunchAction((ChartController) impl.consume(MainScreenKt.defaultShape), (byte) 17);
        Text.text("Choose Phone Audio Folders.", TextStyles.TITLE_SMALL, Modifier2.clickable(ModifierCompanion.INSTANCE, true, null, choose), 0L, null, 0, impl, 0, 0);
        return kotlin.Unit.INSTANCE;
    };

    /** LinearProgressIndicator(progress, modifier): a bar filled to the fraction progress answers (0 to 1). */
    public static void clickableSurface(Modifier2 modifier, Callback progress, Object composer, int changed) {
        MathUtils.spacer(composer, Modifier2.orEmpty(modifier).then(new Modifier2.Layout("progress", progress.invoke())));
    }

    /** Canvas(modifier, onDraw) as TaggedDispatchFunction's kind 0 restarts it: DrawModifiers.canvas. */
    public static void render(Modifier modifier, kotlin.jvm.functions.Function1 onDraw, Composer composer, int changed) {
        DrawModifiers.canvas((Modifier2) modifier, onDraw, composer, changed);
    }

    /** DisposableEffect's onDispose {} with nothing to undo: the disposer of an effect that keeps nothing. */
    public static Effects.Disposer create(ComposeScope scope) {
        return () -> {
        };
    }

    public static long pack(float first, float second) {
        return ((long) Float.floatToRawIntBits(first) << 32) | (Float.floatToRawIntBits(second) & 0xffffffffL);
    }

    /**
     * Measures a column's children start..end-1 within the width range [minWidth, maxWidth] and
     * height range [minHeight, maxHeight], spacing pixels apart. Unweighted children are measured
     * first with the height left; weighted ones then share the rest in proportion to their
     * weights. The column is as tall as its children (the whole height when some are weighted and
     * it is bounded) and as wide as the widest, within the ranges; the policy arranges and
     * places them.
     */
    public static LayoutHost layoutColumn(MeasurePolicy policy, int minWidth, int maxWidth, int minHeight, int maxHeight, int spacing,
                                          MeasureScope scope, java.util.List measurables, PlacementScope[] children, int start, int end,
                                          int[] crossOffsets, int line) {
        int count = end - start;
        float totalWeight = 0.0f;
        int weightedCount = 0;
        long totalSpacing = (long) spacing * Math.max(0, count - 1);
        long fixedSpace = 0;
        int crossSpace = 0;
        for (int i = start; i < end; i++) {
            Measurable child = (Measurable) measurables.get(i);
            float weight = AnimationUtils.getWeight(AnimationUtils.getParentData(child));
            if (weight > 0.0f) {
                totalWeight += weight;
                weightedCount++;
                continue;
            }
            int left = maxHeight == Constraints.INFINITY ? Constraints.INFINITY : (int) Math.max(0, maxHeight - fixedSpace - totalSpacing);
            PlacementScope placed = children[i] != null ? children[i] : child.measure(policy.mainAxisSize(0, left, maxWidth, false));
            children[i] = placed;
            fixedSpace += policy.crossAxisSize(placed);
            crossSpace = Math.max(crossSpace, policy.crossAxisLength(placed));
        }
        int weightedSpace = 0;
        if (weightedCount > 0) {
            long room = maxHeight == Constraints.INFINITY ? minHeight : maxHeight;
            long remaining = Math.max(0, room - fixedSpace - totalSpacing);
            for (int i = start; i < end; i++) {
                Measurable child = (Measurable) measurables.get(i);
                float weight = AnimationUtils.getWeight(AnimationUtils.getParentData(child));
                if (weight <= 0.0f) {
                    continue;
                }
                int share = Math.round(remaining * weight / totalWeight);
                PlacementScope placed = child.measure(policy.mainAxisSize(share, share, maxWidth, true));
                children[i] = placed;
                weightedSpace += policy.crossAxisSize(placed);
                crossSpace = Math.max(crossSpace, policy.crossAxisLength(placed));
            }
        }
        long used = fixedSpace + weightedSpace + totalSpacing;
        int mainSize = (int) Math.max(minHeight, weightedCount > 0 && maxHeight != Constraints.INFINITY ? maxHeight
                : Math.min(used, maxHeight == Constraints.INFINITY ? Integer.MAX_VALUE : maxHeight));
        int crossSize = Math.min(Math.max(crossSpace, minWidth), maxWidth);
        int[] sizes = new int[count];
        for (int i = 0; i < count; i++) {
            sizes[i] = children[start + i] == null ? 0 : policy.crossAxisSize(children[start + i]);
        }
        int[] positions = new int[count];
        policy.arrange(mainSize, sizes, positions, scope);
        return policy.place(children, scope, positions, mainSize, crossSize, crossOffsets, line, start, end);
    }

    /** Compares two values, null first (kotlin's compareValues). */
    public static int compareValues(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }

    /** The item scope the lazy list's items get (Compose's LazyItemScope: only its size modifiers, which lay nothing out here). */
    public static final Object LAZY_ITEM_SCOPE = new LazyItemScope();

    /** The one lazy item scope, under the names the files cast it to. */
    static final class LazyItemScope extends ma3 implements BoxScope, ItemScope, SectionScope, ContentScope, ColumnScope, FlowRowScope {
    }

    /**
     * Stand-in for Compose's LazyColumn(modifier, state, contentPadding, verticalArrangement,
     * horizontalAlignment, flingBehavior, userScrollEnabled, overscroll, content): content registers
     * its items on a ComponentScope (the lazy list's interval content); the list is one node holding
     * every item, composed in order (the text runner has no viewport, so none is left out). Items with a
     * key keep their slots by key, the others by position. A column with a list state scrolls by a vertical drag
     * and a fling (ListScrollable, found by UiTree.fling) with the decay ScrollDefaults remembers.
     */
    public static void lazyColumn(Object modifier, Object state, Object contentPadding, Object arrangement, Object alignment,
                                  Object fling, boolean userScrollDisabled, Object overscroll, Object content, Object composer,
                                  int changed, int defaults) {
        lazyList(modifier, state, contentPadding, arrangement, alignment, true, content, composer);
    }

    private static void lazyList(Object modifier, Object state, Object contentPadding, Object arrangement, Object alignment,
                                 boolean vertical, Object content, Object composer) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startRestartGroup(0x1a2c01);
        ComponentScope scope = new ComponentScope((kotlin.jvm.functions.Function1) content);
        Modifier2 base = modifier instanceof Modifier2 ? (Modifier2) modifier : ModifierCompanion.a;
        if (vertical && state instanceof LazyListState) {
            DensityState decay = (DensityState) ScrollDefaults.rememberScope(c).delegate;
            Object scrollable = c.rememberedValue();
            if (scrollable == EmptyValues.EMPTY || ((ListScrollable) scrollable).state != state) {
                scrollable = new ListScrollable((LazyListState) state, MathUtils.rememberScope(c), decay);
                c.updateRememberedValue(scrollable);
            }
            base = base.then(new Modifier2.Layout("scrollable", scrollable));
        }
        c.startLayoutNode(base.then(new Modifier2.Layout("lazyColumn", state, contentPadding, arrangement, alignment)));
        ChildRegistry children = scope.children;
        int position = 0;
        for (int interval = 0; interval < children.intervalCount(); interval++) {
            ItemBuilder builder = (ItemBuilder) children.intervalValue(interval);
            for (int index = 0; index < children.intervalSize(interval); index++) {
                Object key = builder.keyAt(index);
                c.startMovableGroup(0x1a2c02, key != null ? key : Integer.valueOf(position));
                ((ComposeFunction) builder.item).invoke(LAZY_ITEM_SCOPE, Integer.valueOf(index), c, Integer.valueOf(0));
                c.endGroup(false);
                position++;
            }
        }
        c.end(true);
        c.endRestartGroup();
    }

    /**
     * Stand-in for a text-input dialog (an AlertDialog with a text field): the title, a field holding the text
     * (typed into by the title as its label, starting from initial), and OK, which hands the text to onConfirm,
     * and Cancel, which runs onDismiss. The dialog's text lives as long as the dialog is shown.
     */
    public static void textInputDialog(String title, String initial, kotlin.jvm.functions.Function1 onConfirm, Callback onDismiss,
                                       Object composer, int changed) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startRestartGroup(0x1a2c03);
        Object remembered = c.rememberedValue();
        if (remembered == EmptyValues.EMPTY) {
            remembered = StateFactory.mutableStateOf(initial);
            c.updateRememberedValue(remembered);
        }
        ParcelableState text = (ParcelableState) remembered;
        c.startLayoutNode(new Modifier2.Layout("dialog"));
        Text.text(title, null, null, ColorValue.unspecified, null, 1, c, 0, 0);
        ComposeFunction<Object, Object> onType = new ComposeFunction<Object, Object>() {
            @Override
            public Object invoke(Object value) {
                text.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
        };
        Text.emit(c, new Modifier2.Layout("textField").then(new Modifier2.TextEntry((String) text.getValue(), title, onType)));
        Button.pillButton("OK", null, null, null, () -> onConfirm.invoke(text.getValue()), true, true, c, 0, 0);
        Button.pillButton("Cancel", null, null, null, onDismiss, false, true, c, 0, 0);
        c.end(true);
        c.endRestartGroup();
    }

    /** LazyColumn under the name the equaliser page calls (the arguments as lazyColumn takes them). */
    public static void effect(Object modifier, Object state, Object contentPadding, Object arrangement, Object alignment,
                              Object fling, boolean userScrollDisabled, Object overscroll, Object content, Object composer,
                              int changed, int defaults) {
        lazyColumn(modifier, state, contentPadding, arrangement, alignment, fling, userScrollDisabled, overscroll, content, composer,
                changed, defaults);
    }

    /** Canvas(modifier, onDraw) under the name the equaliser page calls. */
    public static void runEffect(Modifier2 modifier, kotlin.jvm.functions.Function1 onDraw, Object composer, int changed) {
        Drawing.Canvas(modifier, onDraw, (Composer) composer, changed);
    }

    /** The equaliser page's "Save EQ Preset" dialog: a text-input dialog whose OK hands the name to onSave. */
    public static void SavePresetSection(String title, String initial, kotlin.jvm.functions.Function1 onSave, Callback onDismiss,
                                         Object composer, int changed) {
        textInputDialog(title, initial, onSave, onDismiss, composer, changed);
    }

    /** Canvas(modifier, onDraw) under the name BarChart calls. */
    public static void drawWith(Modifier2 modifier, kotlin.jvm.functions.Function1 onDraw, Object composer, int changed) {
        Drawing.Canvas(modifier, onDraw, (Composer) composer, changed);
    }

    /** A view model store owner's saved-state handles, kept in its store so they outlast the owner's recreation. */
    public static Object fromOwner(ViewModelStoreOwner owner) {
        ViewModelStore store = owner.getViewModelStore();
        Object handles = store.get(HandlesSnapshot.KEY);
        if (handles == null) {
            handles = new HandlesSnapshot();
            store.put(HandlesSnapshot.KEY, handles);
        }
        return handles;
    }

    /** LazyRow under the name HomeScreenKt2 calls: laid out as the lazy lists are. */
    public static void lazyRow(Object modifier, Object state, Object contentPadding, Object arrangement, Object alignment,
                               Object fling, boolean userScrollDisabled, Object overscroll, Object content, Object composer,
                               int changed, int defaults) {
        lazyList(modifier, state, contentPadding, arrangement, alignment, false, content, composer);
    }

    /** LazyColumn under the name SectionItems' kind 0 calls (the arguments as lazyColumn takes them). */
    public static void render(Object modifier, Object state, Object contentPadding, Object arrangement, Object alignment,
                              Object fling, boolean userScrollDisabled, Object overscroll, Object content, Object composer,
                              int changed, int defaults) {
        lazyColumn(modifier, state, contentPadding, arrangement, alignment, fling, userScrollDisabled, overscroll, content, composer,
                changed, defaults);
    }

    /** NoticeContentLambda kind 3's composable (no file shows its body): a box in modifier that a press and a long press act on. */
    public static void effect(ClickAction onClick, ClickAction onLongClick, Modifier modifier, Composer composer, int changed) {
        ComposerImpl c = (ComposerImpl) composer;
        Modifier2 base = modifier instanceof Modifier2 ? (Modifier2) modifier : ModifierCompanion.a;
        c.startLayoutNode(Modifiers.combinedClickable(base, null, onClick, onLongClick));
        c.end(true);
    }

    /** The subtitle line with the explicit mark under the name Header's track card calls: MediaViews.title. */
    public static void artistLine(String title, boolean explicit, Object style, Modifier2 modifier, long color, long markColor, int maxLines,
                                  Object textAlign, boolean playing, Object composer, int changed, int defaults) {
        MediaViews.title(title, explicit, style, modifier, color, markColor, maxLines, textAlign, playing, composer, changed, defaults);
    }
}
