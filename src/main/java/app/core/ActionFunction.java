/*
 * A single callback whose state byte picks one of five behaviours, each reading its captured
 * values from seven positional slots plus the one invoke argument. State 0 runs per animation
 * frame, moving a shared blend progress forward and deriving a fade level from it. State 1 fills a
 * list scope with content for a metadata result. States 2 and 3 handle a chosen suggestion or
 * typed text by queueing tracks or starting a search, and the default state adds a source URL.
 * Every branch returns Unit, except when state 1 meets an unknown metadata type and returns null.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

public final class ActionFunction implements UnaryCallback {
    /**
     * Selects the branch of invoke; the slots below are positional, and what each slot holds
     * depends on the state, as the casts in each case show.
     */
    public final byte state;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object nav;
    public final Object scope;
    public final Object url;

    /**
     * Always builds a state-1 callback and stores the arguments in declaration order, so url holds
     * the share message string.
     */
    public ActionFunction(MetadataSource meta, ClickAction action, PlayerController playerCtrl, LayoutProvider layoutProvider, AppContainer nav, MutableValue historyState, String url) {
        this.state = 1;
        this.first = meta;
        this.second = action;
        this.third = playerCtrl;
        this.fourth = layoutProvider;
        this.nav = nav;
        this.scope = historyState;
        this.url = url;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit;
        float target;
        float target2;
        switch (this.state) {
            case 0: {
                // Case 0: obj is a frame time in nanoseconds.
                AutomixSlot blendStore = (AutomixSlot) this.first;
                String expectedFromId = (String) this.url;
                String expectedToId = (String) this.second;
                LongHolder lastFrame = (LongHolder) this.third;
                FloatHolder progressRef = (FloatHolder) this.fourth;
                AnimatedFloat progressState = (AnimatedFloat) this.nav;
                Animation animation = (Animation) this.scope;
                long longValue = ((Long) obj).longValue();
                Blend blend = (Blend) blendStore.getValue();
                if (blend != null) {
                    float desiredSpeed = blend.perSecond;
                    // Progress moves only while the stored blend joins the same from and to IDs
                    // this callback was built for; otherwise only the frame time is recorded.
                    if (LayoutHelper.equalsNullSafe(blend.fromId, expectedFromId) && LayoutHelper.equalsNullSafe(blend.toId, expectedToId)) {
                        float startProgress = blend.progress;
                        long elapsedNanos = longValue - blend.atNanos;
                        // Extrapolates from the blend's start point: with progress 0.2, 0.5 per
                        // second and 1.0e9 ns elapsed, the target is 0.2 + 0.5 = 0.7. A negative
                        // elapsed time counts as zero, and the result is clamped to 0..1.
                        float elapsedSeconds = (elapsedNanos < 0 ? 0L : elapsedNanos) / 1.0E9f;
                        float advance = desiredSpeed * elapsedSeconds;
                        float progress = MathUtils.clamp(startProgress + advance, 0.0f, 1.0f);
                        long lastFrameTime = lastFrame.value;
                        // A zero last-frame time means there is no earlier frame, so the step is 0
                        // and the stored progress is kept unchanged below.
                        if (lastFrameTime == 0) {
                            target = 0.0f;
                        } else {
                            float dt = (longValue - lastFrameTime) / 1.0E9f;
                            // The frame step is capped at 0.05 s, so a long pause cannot push the
                            // prediction far ahead.
                            target = MathUtils.clamp(dt, 0.0f, 0.05f);
                        }
                        float currentProgress = progressRef.value;
                        float predictedForward = currentProgress + desiredSpeed * target;
                        // A large jump away from the prediction is taken as is instead of being smoothed.
                        boolean farAhead = currentProgress >= 0.2f && Math.abs((progress) - predictedForward) > 0.3f;
                        if (!farAhead) {
                            // Blends from the prediction toward the target by min(0.4, step /
                            // 0.35). With current 0.5, speed 0.5 and step 0.016, the prediction is
                            // 0.508 and the factor about 0.046, so a target of 0.7 becomes about
                            // 0.517.
                            progress = predictedForward + ((progress) - predictedForward) * ((float) Math.min(0.4f, target / 0.35f));
                            if (target == 0.0f) {
                                progress = progressRef.value;
                            }
                        }
                        progressRef.value = MathUtils.clamp((progress), 0.0f, 1.0f);
                        progressState.setFloat(progressRef.value);
                    }
                }
                // Recorded even when no blend matches, so the next frame's step is measured from
                // this frame.
                lastFrame.value = longValue;
                AnimatedFloat lifecycleState = animation.levelState;
                float shown = progressState.getFloat();
                // The level is 1 near both ends and 0 in the band 0.16..0.84. It falls across
                // 0.06..0.16 and rises across 0.84..0.94, using CounterUtils.fraction over each
                // range.
                if (shown < 0.06f) {
                    target2 = 1.0f;
                } else if (shown < 0.16f) {
                    target2 = 1.0f - CounterUtils.fraction(0.06f, 0.16f, shown);
                } else if (shown < 0.84f) {
                    target2 = 0.0f;
                } else if (shown < 0.94f) {
                    target2 = CounterUtils.fraction(0.84f, 0.94f, shown);
                } else {
                    target2 = 1.0f;
                }
                lifecycleState.setFloat(target2);
                unit = Unit.INSTANCE;
                break;
            }
            case 1: {
                MetadataSource meta = (MetadataSource) this.first;
                ClickAction action = (ClickAction) this.second;
                PlayerController playerCtrl = (PlayerController) this.third;
                LayoutProvider layoutProvider = (LayoutProvider) this.fourth;
                AppContainer nav = (AppContainer) this.nav;
                FloatState historyState = (FloatState) this.scope;
                String shareMessage = (String) this.url;
                // Case 1: obj is the list scope being filled, and the metadata decides which
                // children are added.
                ComponentScope listScope = (ComponentScope) obj;
                if (LayoutHelper.equalsNullSafe(meta, Absent.INSTANCE)) {
                    ComponentScope.addChild(listScope, null, ResultKt.absentContent, 3);
                    DelayUtils.addGap(listScope, 0.0f, 3);
                } else if (meta instanceof UserMessage) {
                    ComponentScope.addChild(listScope, null, ResultKt.messageHeader, 3);
                    MessageBlock messageBlock = new MessageBlock(meta, action, (byte) 2);
                    ComponentScope.addChild(listScope, null, new ComposableBlock(-1378599558, true, messageBlock), 3);
                } else {
                    // Any other metadata type is reported through Logger3, and invoke returns null
                    // instead of Unit.
                    if (!(meta instanceof Present)) {
                        Logger3.noBranchMatched();
                        return null;
                    }
                    AlbumData track = (AlbumData) ((Present) meta).value;
                    UiBlock content = new UiBlock(track, playerCtrl, (byte) 3);
                    // The hero, actions and colophon children get string keys and argument 2; the
                    // other children are added with a null key and argument 3.
                    ComponentScope.addChild(listScope, "hero", new ComposableBlock(-1255315678, true, content), 2);
                    ScreenLambda block = new ScreenLambda(track, layoutProvider, nav, historyState, shareMessage);
                    ComponentScope.addChild(listScope, "actions", new ComposableBlock(-39836135, true, block), 2);
                    StatsBlock stats = new StatsBlock(track, (byte) 0);
                    ComponentScope.addChild(listScope, null, new ComposableBlock(-1974042534, true, stats), 3);
                    String desc = track.description;
                    // The description block appears only when the album has a non-null
                    // description.
                    if (desc != null) {
                        DescriptionBlock descBlock = new DescriptionBlock(desc, (byte) 1);
                        ComponentScope.addChild(listScope, null, new ComposableBlock(509092354, true, descBlock), 3);
                    }
                    ComponentScope.addChild(listScope, "colophon", ResultKt.colophon, 2);
                }
                unit = Unit.INSTANCE;
                break;
            }
            case 2: {
                PlayerController playerCtrl = (PlayerController) this.first;
                SearchContext scope = (SearchContext) this.url;
                LayoutProvider layoutProvider = (LayoutProvider) this.second;
                MutableValue showSourceSheet = (MutableValue) this.third;
                MutableValue shareMessage = (MutableValue) this.fourth;
                MutableValue showOpenLink = (MutableValue) this.nav;
                AppContainer nav = (AppContainer) this.scope;
                // Case 2: a suggestion with items queues them as tracks; one with no items is run
                // as a search for its title.
                Suggestion suggestion = (Suggestion) obj;
                List rec = suggestion.items;
                if (!rec.isEmpty()) {
                    ArrayList tracks = new ArrayList(CollectionUtils.sizeOrDefault(rec, 10));
                    Iterator it = rec.iterator();
                    while (it.hasNext()) {
                        SuggestedTrack item = (SuggestedTrack) it.next();

                        // Each track's key comes from CacheKeyFactory over its normalized id. The
                        // artwork is the EMPTY source when artUrl is null, and the artist list
                        // holds a single entry.
                        String key = CacheKeyFactory.create("", StringExtensions.normalize(item.id, ""));
                        List artList = CollectionUtils.listOf(new Artist(item.artist, null));
                        tracks.add(new Track(key, item.name, artList, null, item.duration, item.artUrl != null ? ArtworkSourceFactory.create(0, 0, item.artUrl) : ArtworkSource.EMPTY, null, false, null, null, false, null, null, 16328));
                    }
                    // The whole converted list goes to the player in one call, at index 0.
                    playerCtrl.enqueueAt(0, tracks);
                } else {
                    HomeScreenKt.submitSearch(scope, layoutProvider, showSourceSheet, shareMessage, showOpenLink, nav, suggestion.title);
                }
                unit = Unit.INSTANCE;
                break;
            }
            case 3: {
                MutableValue dialogVisible = (MutableValue) this.first;
                SearchContext searchContext = (SearchContext) this.url;
                LayoutProvider layoutProvider = (LayoutProvider) this.second;
                MutableValue showSourceSheet = (MutableValue) this.third;
                MutableValue shareMessage = (MutableValue) this.fourth;
                MutableValue showOpenLink = (MutableValue) this.nav;
                AppContainer nav = (AppContainer) this.scope;
                // Case 3: the dialog is closed before the typed text is submitted as a search.
                String text = (String) obj;
                dialogVisible.setValue(false);
                HomeScreenKt.submitSearch(searchContext, layoutProvider, showSourceSheet, shareMessage, showOpenLink, nav, text);
                unit = Unit.INSTANCE;
                break;
            }
            default: {
                LayoutProvider layoutProvider = (LayoutProvider) this.first;
                MutableValue dialogVisible = (MutableValue) this.url;
                FloatState sources = (FloatState) this.second;
                MutableValue errorMessage = (MutableValue) this.third;
                MutableValue loading = (MutableValue) this.fourth;
                AppContainer nav = (AppContainer) this.nav;
                PrefsStore preferences = (PrefsStore) this.scope;
                // Default case: the URL is trimmed and checked for an exact match against the
                // current sources list. A duplicate only sets an error message; otherwise loading
                // is set to true before the coroutine is launched.
                String rawUrl = (String) obj;
                dialogVisible.setValue(false);
                String url = StringExtensions.trim(rawUrl).toString();
                if (((List) sources.getValue()).contains(url)) {
                    errorMessage.setValue("That source is already in your list.");
                } else {
                    loading.setValue(true);
                    CollectionUtils.launch(layoutProvider, null, new CoroutineBlock(nav, url, preferences, errorMessage, loading, null, (byte) 12), 3);
                }
                unit = Unit.INSTANCE;
                break;
            }
        }
        return unit;
    }

    /**
     * Generic constructor. The state comes from b, and the second argument lands in url, so slot
     * order differs from the other constructor; each case reads its slots to match this order.
     */
    public ActionFunction(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, byte b) {
        this.state = b;
        this.first = obj;
        this.url = obj2;
        this.second = obj3;
        this.third = obj4;
        this.fourth = obj5;
        this.nav = obj6;
        this.scope = obj7;
    }
}
