/*
 * Renders one of two composable summary sections, chosen by variant. Variant 0 builds four bar
 * stat entries for time, plays, artists and streak; every other variant builds four arc percentage
 * entries for repeat, loyalty, after-dark and discovery listening. Both branches take the same
 * path: check the composer's skip flags, emit a padded centred column node and push its policy,
 * locals, key hash and modifier. They then draw a header and spacer, build entries from the
 * WrappedData summary and hand them to a chart with a remembered click handler. That handler wraps
 * the stored list state and action and is rebuilt only when either one changes.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class ListeningStoryLambda implements Function3 {
    /**
     * Selects the section: 0 gives the bar stats and any other value gives the arcs.
     */
    public final byte variant;
    public final WrappedData summary;
    public final LazyListState state;
    public final ClickAction onAction;

    public ListeningStoryLambda(WrappedData summary, LazyListState state, ClickAction onAction, byte variant) {
        this.variant = variant;
        this.summary = summary;
        this.state = state;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        ContentMarker emptyMarker = ComposerConstants.EMPTY;
        String songsWord = "songs";
        String songWord = "song";
        ClickAction factory = ComposeViewNode.NODE_FACTORY;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        ClickAction onAction = this.onAction;
        LazyListState state = this.state;
        WrappedData summary = this.summary;
        switch (variant) {
            case 0: {
                Composer composerArg = (Composer) obj2;
                int flags = (Integer) obj3;
                // shouldRun is false only when the 16 bit is set and the 1 bit is clear. Flags 16
                // gives 16 and false, flags 17 gives 17 and true, and flags 0 gives true.
                boolean shouldRun = (flags & 17) != 16;
                ComposerImpl composer = (ComposerImpl) composerArg;
                if (composer.shouldExecute(flags & 1, shouldRun)) {
                    Modifier2 modifier = Padding.padEdges(Padding.all(ModifierCompanion.INSTANCE, 1.0F), 0.0F, 26.0F, 0.0F, 0.0F, 13);
                    ColumnPolicy policy = Columns.measurePolicy(Arrangements.DEFAULT, Alignments.CENTER_HORIZONTALLY, composer, 0);
                    int keyHash = Long.hashCode(composer.compositionKey);
                    ComposeSlot slot = composer.currentLocalMap();
                    Modifier2 composedModifier = BitmapDecoder.materialize(composer, modifier);
                    AppTheme.INSTANCE.getClass();
                    composer.startDefaults();
                    // A node is created only while inserting; otherwise the existing node is
                    // reused. The sendIfChanged calls that follow target the node chosen here.
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }

                    SharedHelpers.sendIfChanged(composer, ImageUtils.TYPE_26, policy);
                    SharedHelpers.sendIfChanged(composer, ImageUtils.TYPE_25, slot);
                    Integer keyHashBoxed = keyHash;
                    SharedHelpers.sendIfChanged(composer, ImageUtils.TYPE_27, keyHashBoxed);
                    SharedHelpers.sendUnit(composer);
                    SharedHelpers.sendIfChanged(composer, ImageUtils.TYPE_24, composedModifier);
                    ComposeSections.drawSectionHeader("What It Adds Up To", null, null, null, composer, 6, 14);
                    MathUtils.spacer(composer, Padding.height(modifierCompanion, 14.0F));
                    long totalMinutes = summary.totalMinutes;
                    List dailyPlays = summary.dailyPlays;
                    List topArtists = summary.topArtists;
                    // Floating-point division keeps the fraction, so 150 minutes gives 2.5 hours.
                    double hours = totalMinutes / 60.0;
                    int underAnHour;
                    // Under 60 minutes the total is shown in minutes instead of hours.
                    if (totalMinutes < 60L) {
                        underAnHour = 1;
                    } else {
                        underAnHour = 0;
                    }

                    // Only the first 18 top artists contribute play counts to the artist bars.
                    Iterable leaders = ListUtils.take(topArtists, 18);
                    int capacity = CollectionUtils.capacityFor(leaders, 10);
                    ArrayList counts = new ArrayList<>(capacity);
                    List countList = counts;
                    for (QueueItem item : (Iterable<QueueItem>) leaders) {
                        counts.add(Integer.valueOf(item.count));
                    }

                    String timeUnit = underAnHour != 0 ? "Minutes" : "Hours";
                    // Worked cases: 45 minutes shows 45 Minutes, 150 minutes shows 2.5 Hours with
                    // a decimal, and 720 minutes shows 12 Hours without one.
                    double timeValue = underAnHour != 0 ? summary.totalMinutes : hours;
                    // Hours below ten are shown with a decimal place
                    int showDecimal = underAnHour == 0 && hours < 10.0 ? 1 : 0;
                    List hourlyCounts = summary.hourlyPlays;
                    WaveformPoints waveform = new WaveformPoints(hourlyCounts);
                    BarEntry timeItem = new BarEntry(timeUnit, timeValue, showDecimal, null, "of music played",
                            "Counted from the length of each song you stayed with", waveform, 8);
                    double totalPlays = summary.playCount;
                    int distinctSongs = summary.distinctSongs;
                    // The singular is used only for exactly one: 1 gives "1 different song", while
                    // 0 and 2 give "songs".
                    String playsCaption = distinctSongs + " different " + (distinctSongs != 1 ? "songs" : songWord);
                    AmplitudeData amplitude = new AmplitudeData(dailyPlays);
                    BarEntry playsItem = new BarEntry("Plays", totalPlays, 0, null, playsCaption, "Each bar is one of the last thirty days", amplitude, 12);
                    double artistCount = summary.artistCount;
                    QueueItem leader = (QueueItem) ListUtils.firstOrNull(topArtists);
                    // The caption names the first top artist, or falls back to fixed text when the
                    // list is empty.
                    String artistsCaption = leader != null ? leader.name.concat(" leads") : "None named yet";
                    // An empty count list is replaced by a single zero, so the interval chart
                    // always gets at least one bar.
                    List bars = counts.isEmpty() ? CollectionUtils.singletonList(Integer.valueOf(0)) : countList;
                    IntervalData intervals = new IntervalData(bars);
                    BarEntry artistsItem = new BarEntry("Artists", artistCount, 0, null, artistsCaption, "Lit bars are the three you play most", intervals, 12);
                    int streakDays = summary.streakDays;
                    double streakValue = streakDays;
                    // A streak of exactly 1 uses "day"; 0 and every larger value use "days".
                    String streakUnit = streakDays == 1 ? "day" : "days";
                    String bestCaption = MessageFormat2.withPrefix(summary.bestStreak, "best ever ");
                    int daysActive = summary.daysActive;
                    String activeCaption = "Played something on " + daysActive + " " + (daysActive == 1 ? "day" : "days") + " in all";
                    int flagCapacity = CollectionUtils.capacityFor(dailyPlays, 10);
                    ArrayList activeDays = new ArrayList<>(flagCapacity);
                    int size = dailyPlays.size();
                    int index = 0;
                    // Adds one Boolean per daily play count, true when the count is above zero:
                    // [0, 3, 1] gives [false, true, true].
                    while (index < size) {
                        Object plays = dailyPlays.get(index);
                        index++;
                        activeDays.add(Boolean.valueOf(((Number) plays).intValue() > 0));
                    }

                    // The chart receives the entries in this order: time, plays, artists, streak.
                    BarEntry[] items = new BarEntry[4];
                    items[0] = timeItem;
                    items[1] = playsItem;
                    items[2] = artistsItem;
                    FlagData dayFlags = new FlagData(activeDays);
                    items[3] = new BarEntry("Streak", streakValue, 0, streakUnit, bestCaption, activeCaption, dayFlags, 4);
                    List statItems = CollectionUtils.asList(items);
                    // Uses | rather than || so changed() runs for both inputs every time.
                    // Short-circuiting would skip checking onAction whenever state had changed.
                    boolean changed = composer.changed(state) | composer.changed(onAction);
                    Object remembered = composer.rememberedValue();
                    // The handler is rebuilt when either input changed or nothing has been stored
                    // yet (the EMPTY marker); otherwise the stored handler is reused. Here it gets
                    // byte 1, and the arc branch gives it byte 0.
                    if (changed || remembered == emptyMarker) {
                        remembered = new RingsBandCheck(state, onAction, (byte) 1);
                        composer.updateRememberedValue(remembered);
                    }

                    BarChart.drawBarGroups(statItems, (ClickAction) remembered, null, composer, 0);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composerArg = (Composer) obj2;
                int flags = (Integer) obj3;
                boolean shouldRun = (flags & 17) != 16;
                // Same skip test as variant 0, with the low bit kept in a local.
                int skipBit = flags & 1;
                ComposerImpl composer = (ComposerImpl) composerArg;
                if (composer.shouldExecute(skipBit, shouldRun)) {
                    Modifier2 modifier = Padding.padEdges(Padding.all(ModifierCompanion.INSTANCE, 1.0F), 0.0F, 26.0F, 0.0F, 0.0F, 13);
                    ColumnPolicy policy = Columns.measurePolicy(Arrangements.DEFAULT, Alignments.CENTER_HORIZONTALLY, composer, 0);
                    int keyHash = Long.hashCode(composer.compositionKey);
                    ComposeSlot slot = composer.currentLocalMap();
                    Modifier2 composedModifier = BitmapDecoder.materialize(composer, modifier);
                    AppTheme.INSTANCE.getClass();
                    composer.startDefaults();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }

                    SharedHelpers.sendIfChanged(composer, ImageUtils.TYPE_26, policy);
                    SharedHelpers.sendIfChanged(composer, ImageUtils.TYPE_25, slot);
                    Integer keyHashBoxed = keyHash;
                    SharedHelpers.sendIfChanged(composer, ImageUtils.TYPE_27, keyHashBoxed);
                    SharedHelpers.sendUnit(composer);
                    SharedHelpers.sendIfChanged(composer, ImageUtils.TYPE_24, composedModifier);
                    ComposeSections.drawSectionHeader("How You Listen", null, "Hold One", null, composer, 390, 10);
                    MathUtils.spacer(composer, Padding.height(modifierCompanion, 14.0F));
                    // Each share goes through WrappedCards.toPercent to become the arc's
                    // whole-number percent.
                    int repeatPercent = WrappedCards.toPercent(summary.repeatShare);
                    int repeatCount = summary.repeatCount;
                    // The singular is used only for exactly one: 1 gives "1 song came back" and 3
                    // gives "3 songs came back".
                    String repeatWord = repeatCount == 1 ? "song" : songsWord;
                    ArcItemData[] arcs = new ArcItemData[4];
                    String repeatCaption = repeatCount + " " + repeatWord + " came back";
                    arcs[0] = new ArcItemData(repeatPercent, "On repeat", repeatCaption, "Songs you return to");
                    int loyaltyPercent = WrappedCards.toPercent(summary.loyaltyShare);
                    // The caption is built from at most the first three top artists, joined by ",
                    // ".
                    String loyaltyCaption = ListUtils.joinToString(ListUtils.take(summary.topArtists, 3), ", ", null, null, new DelayRequest((byte) 5), 30);
                    arcs[1] = new ArcItemData(loyaltyPercent, "Loyalty", loyaltyCaption, "Plays by your top three");
                    int afterDarkPercent = WrappedCards.toPercent(summary.afterDarkShare);
                    // Counts become captions through withSuffix, here the after-dark play count
                    // followed by " after 9 p.m.".
                    String afterDarkCaption = CanvasState.withSuffix(summary.afterDarkPlays, " after 9 p.m.");
                    arcs[2] = new ArcItemData(afterDarkPercent, "After dark", afterDarkCaption, "Nine at night to five");
                    int discoveryPercent = WrappedCards.toPercent(summary.discoveryShare);
                    String discoveryCaption = CanvasState.withSuffix(summary.newThisMonth, " new this month");
                    arcs[3] = new ArcItemData(discoveryPercent, "Discovery", discoveryCaption, "First listens this month");
                    List arcItems = CollectionUtils.asList(arcs);
                    // Same remember rule as variant 0, building the handler with byte 0.
                    boolean changed = composer.changed(state) | composer.changed(onAction);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == emptyMarker) {
                        remembered = new RingsBandCheck(state, onAction, (byte) 0);
                        composer.updateRememberedValue(remembered);
                    }

                    // arcColumns receives the four arcs in array order: repeat, loyalty, after
                    // dark, discovery.
                    ReelCounterUi.arcColumns(arcItems, (ClickAction) remembered, null, composer, 0);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
