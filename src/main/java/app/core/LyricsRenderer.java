/*
 * Builds a track's lyrics screen in a composition and supplies the canvas helpers that draw one
 * verse of karaoke words. showLyricsContent loads the lyrics for a track and picks a display from
 * the loaded result and a display-mode preference. Timed lines can become a karaoke page, a rich
 * scrolling view with faded edges, or the showLyricLines row. Untimed lines become a centred
 * scrolling column, and instrumental or error results become a titled message. It then lays a
 * header, toggle chips and a source credit over whichever display it chose. The drawing helpers
 * ease each word with spring step responses from progressFactor, cache text layouts per word and
 * size, and stamp pre-drawn glow bitmaps centred on points.
 */
package app.core;

import android.graphics.Bitmap;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All members are static. The spring configs and the two word styles are shared state read by the
 * drawing helpers below.
 */
public abstract class LyricsRenderer {

    /**
     * Each spring is handed to progressFactor, which turns elapsed milliseconds into an easing
     * fraction. The verse drawer uses popSpring, haloSpring and fadeSpring (through
     * instantSpring's target) for a lit word, and lineSpring for the glow lines that join words.
     */
    public static final SpringConfig looseSpring = new SpringConfig(1.15f, 0.78f);
    public static final SpringConfig softSpring = new SpringConfig(0.70f, 0.82f);
    public static final SpringConfig popSpring = new SpringConfig(0.52f, 0.62f); // كلمة بوب التي تندفع للأعلى بلمعان
    public static final SpringConfig haloSpring = new SpringConfig(0.38f, 0.82f); // هالة الضوء الخلفية التي تتوهج ببطء
    public static final SpringConfig fadeSpring = new SpringConfig(0.34f, 1.0f);
    public static final SpringConfig lineSpring = new SpringConfig(0.50f, 1.0f);
    public static final SpringConfig firmSpring = new SpringConfig(0.95f, 1.0f);
    /** The fade of the verse before the lit one (MapOverlayFunction's kind 0): the same spring as a word's fade. */
    public static final SpringConfig instantSpring = fadeSpring;

    // أنماط نص الكلمة: الكبيرة للكلمة النشطة والصغيرة للنص العادي
    public static final TextStyle3 largeWordStyle;
    public static final TextStyle3 smallWordStyle;

    static {
        // getLyricTextLayout picks between the two styles by its isActive flag. The large style
        // lays out a word's active text; the small one lays out its base text underneath.
        largeWordStyle = new TextStyle3(0L, FontWeight2.sp(34), FontWeight.Regular, null, FontFamilies.garamondFont, null, 0L, 0, FontWeight2.sp(38), null, 16646105);
        smallWordStyle = new TextStyle3(0L, FontWeight2.sp(10), FontWeight.Regular, null, FontFamilies.montserratFont, null, 0L, 0, FontWeight2.sp(12), null, 16646105);
    }

    /**
     * Restartable composable. It builds a change mask for its arguments, runs its body only when
     * the mask or the composer says it must, and registers itself to rerun with the same arguments
     * on recomposition. The int named widthPx is ORed into the mask and passed back on restart, so
     * callers feed flag bits through it; showLyricsContent passes 196608.
     */
    public static final void showLyricLines(List<LyricsLine> rawLyricsLines, boolean timedFlag, Boolean startRomanized, FloatState renderActiveIndex, boolean showWordByWord, Modifier2 outerModifier, Composer composer, int widthPx) {
        ComposerImpl y = (ComposerImpl) composer;
        y.startRestartGroup(987627854);
        // Each argument adds one of two bits: the higher one if the composer reports it changed,
        // the lower one if not. Example: only rawLyricsLines changed gives 4 | 16 | 128 | 1024 |
        // 8192 = 9364, plus the caller's bits.
        int i = widthPx
                | (y.changed(rawLyricsLines) ? 4 : 2)
                | (y.changed(timedFlag) ? 32 : 16)
                | (y.changed(startRomanized) ? 256 : 128)
                | (y.changed(renderActiveIndex) ? 2048 : 1024)
                | (y.changed(showWordByWord) ? 16384 : 8192);

        // When the mask shows no argument needs work, skipToGroupEnd reuses the earlier output
        // instead of rebuilding the row.
        if (y.shouldExecute(i & 1, (74899 & i) != 74898)) {
            ImageRequestFactory fileMapLoader = ScheduledFutureBase.obtain(y);
            boolean lyricsFlag = (Boolean) y.consume(ButtonDefaults.LocalLyricsFlag);
            // The row content is a remembered composable lambda that captures every input,
            // including the lyrics flag read from the composition local and the image loader
            // obtained from the composer.
            AppUtils4.renderTrackRow(outerModifier, null, EffectRunner.rememberComposableLambda(-1860226780, new LyricsLinesLambda(rawLyricsLines, timedFlag, startRomanized, showWordByWord, lyricsFlag, renderActiveIndex, fileMapLoader), y), y, 3078, 6);
        } else {
            y.skipToGroupEnd();
        }

        // endRestartGroup gives null when nothing read in this scope can trigger a rerun.
        // Otherwise the block is replaced so a restart repeats the call with the same arguments
        // and the caller's bits.
        RecomposeScope scope = y.endRestartGroup();
        if (scope != null) {
            scope.block = new VerseLambda(rawLyricsLines, timedFlag, startRomanized, renderActiveIndex, showWordByWord, outerModifier, widthPx);
        }
    }

    /**
     * Chooses the lyrics display for one track. The loaded LineSet selects the branch: the initial
     * value draws a centred element, TimedLines uses display mode 1, 2 or anything else,
     * InstrumentalLyrics and LyricsError draw messages, and UntimedLyrics draws a plain column.
     * Each branch opens and closes its own replace group so the composer can tell branches apart.
     * The header, chips and credit are added after the branch, so they draw on top inside the same
     * box.
     */
    public static final void showLyricsContent(Track track, SwipeAnimationState scrollState, SettableValue activeDialogAction, Composer composer, int widthPx) {
        Long duration = track.duration;
        ComposerImpl y = (ComposerImpl) composer;
        y.startRestartGroup(-1809331143);
        int i = widthPx | (y.changedInstance(track) ? 4 : 2) | (y.changed(scrollState) ? 32 : 16);
        if (y.shouldExecute(i & 1, (i & 147) != 146)) {
            // Both names receive the same composition local. appServices supplies the player and
            // preferences; localContainer drives the lyrics fetch.
            AppContainer appServices = (AppContainer) y.consume(ErrorMessages.defaultCodec);
            AppContainer localContainer = (AppContainer) y.consume(ErrorMessages.defaultCodec);
            // The collected value is read as a Boolean and passed as fetchEnabled, so a change in
            // it reaches the lyrics producer below.
            FloatState lyricsFlowA = CollapsedFloat.collectState(localContainer.mediaStore.timedLyricsFlow, y);
            boolean isVideo = PlayerScreenKt.isVideoMedia(track);
            LyricsLoader loader = PlayerComponents.rememberLyrics(track, !isVideo, y);
            PackedFunction3 lyricsKey = new PackedFunction3(track.id);
            Boolean fetchEnabled = (Boolean) lyricsFlowA.getValue();
            boolean taskChanged = y.changedInstance(localContainer) | y.changedInstance(track) | y.changedInstance(loader);
            Object fetchTask = y.rememberedValue();
            // The fetch task is rebuilt whenever the container, track or loader instance changes.
            // EMPTY marks the first composition, when nothing has been remembered yet.
            if (taskChanged || fetchTask == EmptyValues.EMPTY) {
                fetchTask = new LyricsFetchTask(localContainer, track, loader, null, (byte) 2);
                y.updateRememberedValue(fetchTask);
            }
            // The produced state starts at ClickAction.INSTANCE_A and is keyed by track id, the
            // fetch flag and the loader. Until the task replaces that value, the first branch
            // below draws its centred BorderUtils.c element.
            FloatState lyricsFlowB = Drawing.produceLyricsState(ClickAction.INSTANCE_A, lyricsKey, fetchEnabled, loader, (Function22) fetchTask, y, 6);
            LineSet loaded = (LineSet) lyricsFlowB.getValue();

            PlayerController player = appServices.playerController;
            PrefsStore prefs = appServices.mediaStore;

            SettableValue playerPositionA = CollapsedFloat.collectState(player.position, y);
            FloatState playerIsPlayingA = CollapsedFloat.collectState(appServices.playerController.state, y);
            FloatState displayModeA = CollapsedFloat.collectState(prefs.lyricsStyle, y);
            SettableValue romanizedModeA = CollapsedFloat.collectState(prefs.romaniseFlow, y);
            FloatState monoModeA = CollapsedFloat.collectState(prefs.simpleGlassFlow, y);
            SettableValue boldModeA = CollapsedFloat.collectState(prefs.lyricsOffsetFlow, y);

            // The display mode decides the timed-lyrics branch: 1 builds a karaoke page, 2 uses
            // the rich view, and any other value falls through to showLyricLines. Mode 1 also lets
            // an instrumental track show a karaoke page with a credit.
            boolean displayModeFlag = ((Number) displayModeA.getValue()).intValue() == 1;
            boolean prefsFlag = ((Number) displayModeA.getValue()).intValue() == 2;
            // The callback is rebuilt when the services or this collected long value change, so it
            // never acts on an old value.
            long boldModeFlag = ((Number) boldModeA.getValue()).longValue();
            boolean mutableA = y.changed(appServices) | y.changed(boldModeFlag);
            Object d0 = y.rememberedValue();
            if (mutableA || d0 == EmptyValues.EMPTY) {
                d0 = new SettingsAction(appServices, boldModeA, (byte) 0);
                y.updateRememberedValue(d0);
            }
            Callback beCallback = (Callback) d0;

            // Only TimedLines carry a line list here. For every other result linesTimedState is
            // null, and that null also keys the state and effect below.
            boolean isTimed = loaded instanceof TimedLines;
            TimedLines timedLyrics = isTimed ? (TimedLines) loaded : null;
            List linesTimedState = timedLyrics != null ? timedLyrics.lines : null;
            boolean f = y.changed(linesTimedState);
            Object stateA = y.rememberedValue();
            EmptyList emptyList = EmptyList.INSTANCE;
            // The romanized list is reset to an empty list each time the timed line list changes,
            // so entries computed for older lines stay out of view.
            if (f || stateA == EmptyValues.EMPTY) {
                stateA = StateFactory.stateOf(emptyList);
                y.updateRememberedValue(stateA);
            }
            SettableValue monoState = (SettableValue) stateA;
            // RomanizeLines is rebuilt for the new state holder or line list. It receives the
            // holder it is given to fill.
            boolean h = y.changed(monoState) | y.changedInstance(linesTimedState);
            Object progressStateA = y.rememberedValue();
            if (h || progressStateA == EmptyValues.EMPTY) {
                progressStateA = new RomanizeLines(monoState, linesTimedState);
                y.updateRememberedValue(progressStateA);
            }
            // The effect is keyed on the timed line list, so it restarts whenever that list
            // changes and runs the remembered RomanizeLines block.
            MathUtils.LaunchedEffect(y, (Function22) progressStateA, linesTimedState);

            // هل توجد سطور مُحوَّلة إلى حروف لاتينية؟
            List romanizedLines = (List) monoState.getValue();
            // Set when at least one entry is non-null, that is when some line has a romanized
            // form. It gates both the Latin chip and use of the romanized text.
            boolean lyricsToggleFlag = false;
            for (Object line : romanizedLines) {
                if ((String) line != null) {
                    lyricsToggleFlag = true;
                    break;
                }
            }
            // finalLines stays empty unless the romanize preference is on and at least one
            // romanized line exists. That lets every branch test isEmpty alone.
            List finalLines = !((Boolean) romanizedModeA.getValue()).booleanValue() || !lyricsToggleFlag ? emptyList : romanizedLines;

            long background = Color2.background;
            // The outer box fills the screen on the background colour and aligns children
            // top-start. The node is created on first insertion and reused afterwards; its policy,
            // locals, hash and modifier are then pushed, and each is sent only if it changed.
            Modifier2 boxModifier = DeferredFactory.background(Padding.fillMaxSize, background, BasicShapes.rectangle);
            BoxPolicy boxPolicy = BoxLayout.rememberBoxPolicy(Alignments.topStart, false);
            int boxHash = Long.hashCode(y.compoundKeyHash);
            ComposeSlot boxLocals = y.currentLocals();
            Modifier2 boxMaterialized = ComposedModifier.materialize(y, boxModifier);
            y.startReusableNode();
            if (y.inserting) {
                y.createNode(ComposeViewNode.nodeFactory);
            } else {
                y.useNode();
            }
            SharedHelpers.sendIfChanged(y, ImageUtils.policySetter, boxPolicy);
            SharedHelpers.sendIfChanged(y, ImageUtils.localsSetter, boxLocals);
            CanvasState.setCompositeHash(boxHash, y, ImageUtils.hashSetter, y);
            SharedHelpers.sendIfChanged(y, ImageUtils.modifierSetter, boxMaterialized);

            // Still waiting on the lyrics producer: only a centred element is drawn.
            if (Intrinsics.areEqual(loaded, ClickAction.INSTANCE_A)) {
                y.startReplaceGroup(1189615209);
                BorderUtils.c(BoxScopeImpl.INSTANCE.align(ModifierCompanion.INSTANCE, Alignments.center), 0, 0.0F, 0L, null, y, 0, 30);
                y.end(false);
            } else if (isTimed) {
                y.startReplaceGroup(1189619503);
                if (displayModeFlag) {
                    y.startReplaceGroup(-1776508292);
                    // Merges romanized text into the timed lines by index. getOrNull leaves a line
                    // unchanged when the romanized list is shorter or its entry is null. The
                    // result is remembered on both lists; when finalLines is empty, the original
                    // list itself is remembered.
                    Iterable timedLines = ((TimedLines) loaded).lines;
                    boolean linesChanged = y.changed(timedLines) | y.changed(finalLines);
                    Object merged = y.rememberedValue();
                    if (linesChanged || merged == EmptyValues.EMPTY) {
                        if (!finalLines.isEmpty()) {
                            // استبدال نص كل سطر بنسخته اللاتينية إن وجدت
                            ArrayList withRomanized = new ArrayList<>(CollectionUtils.sizeOrDefault(timedLines, 10));
                            int index = 0;
                            for (Object item : timedLines) {
                                LyricsLine line = (LyricsLine) item;
                                String romanized = (String) ArrayUtils.getOrNull(index, finalLines);
                                if (romanized != null) {
                                    line = LyricsLine.copyLyricsLine(line, 0L, romanized, null, emptyList, null, false, 37);
                                }
                                withRomanized.add(line);
                                index++;
                            }
                            timedLines = withRomanized;
                        }
                        y.updateRememberedValue(timedLines);
                        merged = timedLines;
                    }
                    List mergedLines = (List) merged;
                    boolean pageChanged = y.changed(mergedLines) | y.changed(duration);
                    Object page = y.rememberedValue();
                    if (pageChanged || page == EmptyValues.EMPTY) {
                        // Only lines that have words become karaoke lines. The stored index is the
                        // line's position in mergedLines, so skipped lines leave gaps in the
                        // indices.
                        ArrayList karaokeLines = new ArrayList<>();
                        int size = mergedLines.size();
                        for (int index = 0; index < size; index++) {
                            LyricsLine line = (LyricsLine) mergedLines.get(index);
                            if (!LineTiming.words(line).isEmpty()) {
                                // The next line's start is passed on only if it is strictly later.
                                // Equal or earlier timestamps pass null, so wordStarts and endTime
                                // work without a following bound.
                                LyricsLine next = (LyricsLine) ArrayUtils.getOrNull(index + 1, mergedLines);
                                Long nextStart = null;
                                if (next != null && next.startMs > line.startMs) {
                                    nextStart = next.startMs;
                                }
                                List wordStarts = LineTiming.wordStarts(line, nextStart);
                                long end = LineTiming.endTime(line, nextStart);
                                karaokeLines.add(new KaraokeLine(index, StringOpsKt.trim(line.text).toString(), line.startMs, ArrayUtils.toLongArray(wordStarts), end, LineTiming.detailOf(line)));
                            }
                        }
                        // تقصير نهاية السطر إذا كان السطر التالي يبدأ بعد أقل من 240 مللي ثانية
                        int last = karaokeLines.size() - 1;
                        for (int index = 0; index < last; index++) {
                            KaraokeLine current = (KaraokeLine) karaokeLines.get(index);
                            long[] wordStarts = current.wordStarts;
                            long end = current.endMs;
                            KaraokeLine following = (KaraokeLine) karaokeLines.get(index + 1);
                            long nextStart = following.startMs;
                            if (nextStart - end < 240L) {
                                // A line kept above always has words, but if its start array is
                                // empty it is handed to Failures.noSuchElement, because the last
                                // word start is needed.
                                if (wordStarts.length == 0) {
                                    Failures.noSuchElement("Array is empty.");
                                    return;
                                }
                                long lastWord = wordStarts[wordStarts.length - 1];
                                long trimmedEnd = Math.max((end - lastWord) / 2L + lastWord, nextStart - 240L);
                                if (trimmedEnd > nextStart) {
                                    trimmedEnd = nextStart;
                                }
                                karaokeLines.set(index, new KaraokeLine(current.index, current.text, current.startMs, wordStarts, Math.max(trimmedEnd, lastWord), current.detail));
                            }
                        }
                        // A null or non-positive duration is stored as null so the page does not
                        // treat zero as a real length.
                        Long pageDuration = duration != null && duration.longValue() > 0L ? duration : null;
                        page = new LyricsPage(karaokeLines, pageDuration);
                        y.updateRememberedValue(page);
                    }
                    // Draws the karaoke page with the current playing flag. A description built
                    // from the track title is passed along.
                    AppUtils4.renderKaraokeLyrics(beCallback, (LyricsPage) page, track.id, ((CurrentTrackHolder) playerIsPlayingA.getValue()).isPlaying(),
                            StringFormat.concat3("Lyrics of ", track.title, ", written as one line"), null, y, 64);
                    y.end(false);
                } else if (prefsFlag) {
                    y.startReplaceGroup(-1775765904);
                    List spreadLines = ((TimedLines) loaded).lines;
                    // The rich view shows the unmerged timed lines and receives finalLines
                    // separately, along with the seek and dialog callbacks.
                    boolean isPlaying = ((CurrentTrackHolder) playerIsPlayingA.getValue()).isPlaying();
                    boolean highlightedFlag = (Boolean) monoModeA.getValue();
                    Modifier2 richModifier = CollapsedFloat.paddingEach(InsetsPadding.windowInsetsPadding(Padding.fillMaxSize, InsetsPadding.systemBars), 0.0F, 44.0F, 0.0F, 0.0F, 13);
                    boolean servicesChanged = y.changedInstance(appServices);
                    Object seekAction = y.rememberedValue();
                    if (servicesChanged || seekAction == EmptyValues.EMPTY) {
                        seekAction = new LineSeekLambda(appServices, (byte) 0);
                        y.updateRememberedValue(seekAction);
                    }
                    // Remembered without keys, so the lambda keeps the activeDialogAction from its
                    // first composition.
                    Object dialogAction = y.rememberedValue();
                    if (dialogAction == EmptyValues.EMPTY) {
                        dialogAction = new OpenDialogLambda(activeDialogAction, (byte) 3);
                        y.updateRememberedValue(dialogAction);
                    }
                    RichLyrics.show(spreadLines, finalLines, beCallback, isPlaying, (Function1) seekAction, richModifier, (Function1) dialogAction, highlightedFlag, y, 0);
                    // Two fades drawn above the rich view. The top one is 170 tall, solid
                    // background up to 45% and clear at the bottom. The bottom one is 150 tall,
                    // clear at the top and solid from 60%. Scrolling lines fade into the screen
                    // edges.
                    Modifier2 topShade = BoxScopeImpl.INSTANCE.align(Padding.height(Padding.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), 170.0F), Alignments.topCenter);
                    ColorStop[] topStops = new ColorStop[2];
                    topStops[0] = new ColorStop(0.45F, new ColorValue(background));
                    topStops[1] = new ColorStop(1.0F, new ColorValue(ColorValue.TRANSPARENT));
                    BoxLayout.emptyBox(DeferredFactory.background(topShade, Brushes.verticalGradient(topStops, 0.0F, 14), null, 6), y, 0);
                    Modifier2 bottomShade = BoxScopeImpl.INSTANCE.align(Padding.height(Padding.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), 150.0F), Alignments.bottomCenter);
                    ColorStop[] bottomStops = new ColorStop[]{new ColorStop(0.0F, new ColorValue(ColorValue.TRANSPARENT)), new ColorStop(0.6F, new ColorValue(background))};
                    BoxLayout.emptyBox(DeferredFactory.background(bottomShade, Brushes.verticalGradient(bottomStops, 0.0F, 14), null, 6), y, 0);
                    y.end(false);
                } else {
                    y.startReplaceGroup(1189675537);
                    TimedLines timed = (TimedLines) loaded;
                    List lines = timed.lines;
                    boolean romanize = (Boolean) romanizedModeA.getValue();
                    // startRomanized is null when there is no romanized text. Otherwise it says
                    // whether the original line texts contain Japanese, as TextRomanizer judges
                    // it.
                    Boolean bool;
                    if (finalLines.isEmpty()) {
                        bool = null;
                    } else {
                        ArrayList linesA = new ArrayList<>(CollectionUtils.sizeOrDefault(timed.lines, 10));
                        for (LyricsLine lyricsLine : (Iterable<LyricsLine>) timed.lines) {
                            linesA.add(lyricsLine.text);
                        }
                        bool = TextRomanizer.containsJapanese(linesA);
                    }
                    // The player position state goes in as renderActiveIndex, and the playing flag
                    // as showWordByWord.
                    showLyricLines(lines, romanize, bool, playerPositionA, ((CurrentTrackHolder) playerIsPlayingA.getValue()).isPlaying(), Padding.fillMaxSize, y, 196608);
                    y.end(false);
                }
                y.end(false);
            } else if (!(loaded instanceof UntimedLyrics)) {
                if (Intrinsics.areEqual(loaded, InstrumentalLyrics.INSTANCE)) {
                    y.startReplaceGroup(1189692238);
                    if (displayModeFlag) {
                        y.startReplaceGroup(-1774238441);
                        // The empty karaoke page depends only on the track duration; non-positive
                        // durations become null as in the timed branch.
                        boolean durationChanged = y.changed(duration);
                        Object page = y.rememberedValue();
                        if (durationChanged || page == EmptyValues.EMPTY) {
                            Long pageDuration = duration != null && duration.longValue() > 0L ? duration : null;
                            page = new LyricsPage(emptyList, pageDuration);
                            y.updateRememberedValue(page);
                        }
                        AppUtils4.renderKaraokeLyrics(beCallback, (LyricsPage) page, track.id, ((CurrentTrackHolder) playerIsPlayingA.getValue()).isPlaying(),
                                "Instrumental. This song has no words.", null, y, 24640);
                        y.end(false);
                    } else {
                        y.startReplaceGroup(-1773909934);
                        // The flags 54 mark both title and subtitle as already known to c, so it
                        // checks only the modifier for changes.
                        c("Instrumental", "No words: just listen.", BoxScopeImpl.INSTANCE.align(ModifierCompanion.INSTANCE, Alignments.center), y, 54);
                        y.end(false);
                    }
                    y.end(false);
                } else {
                    if (!(loaded instanceof LyricsError)) {
                        y.startReplaceGroup(1189616766);
                        y.end(false);
                        Failures.noBranch();
                        return;
                    }
                    y.startReplaceGroup(1189707679);
                    LyricsError error = (LyricsError) loaded;
                    // Passes 0 flags, so c compares the error's title and subtitle itself.
                    c(error.title, error.message, BoxScopeImpl.INSTANCE.align(ModifierCompanion.INSTANCE, Alignments.center), y, 0);
                    y.end(false);
                }
            } else {
                y.startReplaceGroup(-1774538490);
                // The dialog effect is remembered once. sideEffect runs it after every composition
                // that reaches this branch, before the untimed lines are drawn by d.
                Object dialogEffect = y.rememberedValue();
                if (dialogEffect == EmptyValues.EMPTY) {
                    dialogEffect = new ShowDialogEffect(activeDialogAction, (byte) 4);
                    y.updateRememberedValue(dialogEffect);
                }
                MathUtils.sideEffect((Callback) dialogEffect, y);
                d(((UntimedLyrics) loaded).lines, Padding.fillMaxSize, y, 48);
                y.end(false);
            }

            // A header column is centred at the top under the system bars. It holds the scroll
            // header, an 8 spacer and the track title in a fading marquee; end(true) closes that
            // node.
            Modifier2 headerModifier = CollapsedFloat.paddingEach(InsetsPadding.windowInsetsPadding(BoxScopeImpl.INSTANCE.align(ModifierCompanion.INSTANCE, Alignments.topCenter), InsetsPadding.systemBars), 0.0F, 2.0F, 0.0F, 0.0F, 13);
            ColumnMeasurePolicy columnPolicy = ColumnHelper.columnPolicy(StateFactory.topArrangement, Alignments.centerHorizontally, y, 48);
            int columnHash = Long.hashCode(y.compoundKeyHash);
            ComposeSlot columnLocals = y.currentLocals();
            Modifier2 columnMaterialized = ComposedModifier.materialize(y, headerModifier);
            y.startReusableNode();
            if (y.inserting) {
                y.createNode(ComposeViewNode.nodeFactory);
            } else {
                y.useNode();
            }
            SharedHelpers.sendIfChanged(y, ImageUtils.policySetter, columnPolicy);
            SharedHelpers.sendIfChanged(y, ImageUtils.localsSetter, columnLocals);
            CanvasState.setCompositeHash(columnHash, y, ImageUtils.hashSetter, y);
            SharedHelpers.sendIfChanged(y, ImageUtils.modifierSetter, columnMaterialized);
            // The shift moves scrollState's change bits from 32/16 down to 4/2 for the header's
            // first slot. Example: a changed scrollState leaves 32 in i, which gives (32 >> 3) &
            // 0xe = 4, or 3076 with 0xc00.
            LyricsControls.header(scrollState, null, null, 22.0F, y, i >> 3 & 0xe | 0xc00, 6);
            EffectRunner.spacer(y, Padding.height(ModifierCompanion.INSTANCE, 8.0F));
            Text.render(track.title, TextStyles.caption, MarqueeModifiers.fadingMarquee(ModifierCompanion.INSTANCE, true, 96.0F, y, 28086, 240), Color2.secondaryText, null, 1, y, 196608, 80);
            y.end(true);

            // The Latin chip appears only when some line has romanized text. Its callback is
            // rebuilt when the services or the collected romanize state change.
            if (lyricsToggleFlag) {
                y.startReplaceGroup(-1772977299);
                boolean romanize = (Boolean) romanizedModeA.getValue();
                Modifier2 latinModifier = CollapsedFloat.paddingEach(InsetsPadding.windowInsetsPadding(BoxScopeImpl.INSTANCE.align(ModifierCompanion.INSTANCE, Alignments.topEnd), InsetsPadding.systemBars), 0.0F, 12.0F, 16.0F, 0.0F, 9);
                boolean toggleChanged = y.changedInstance(appServices) | y.changed(romanizedModeA);
                Object latinToggle = y.rememberedValue();
                if (toggleChanged || latinToggle == EmptyValues.EMPTY) {
                    latinToggle = new SettingsAction(appServices, romanizedModeA, (byte) 1);
                    y.updateRememberedValue(latinToggle);
                }
                LyricsControls.toggleChip("Latin", latinModifier, null, null, (Callback) latinToggle, romanize, true, y, 12582918, 76);
                y.end(false);
            } else {
                y.startReplaceGroup(-1772638717);
                y.end(false);
            }

            // Sing-along counts as on only for LyricsMode.KARAOKE. The label, chip state and
            // rebuilt toggle all follow that one flag.
            boolean singAlong = (LyricsMode) CollapsedFloat.collectState(appServices.lyricsMode, y).getValue() == LyricsMode.KARAOKE;
            String singAlongLabel = singAlong ? "Sing-Along ON" : "Sing-Along";
            Modifier2 singAlongModifier = CollapsedFloat.paddingEach(InsetsPadding.windowInsetsPadding(BoxScopeImpl.INSTANCE.align(ModifierCompanion.INSTANCE, Alignments.topStart), InsetsPadding.systemBars), 16.0F, 12.0F, 0.0F, 0.0F, 12);
            boolean singAlongChanged = y.changedInstance(appServices) | y.changed(singAlong);
            Object singAlongToggle = y.rememberedValue();
            if (singAlongChanged || singAlongToggle == EmptyValues.EMPTY) {
                singAlongToggle = new SingAlongToggle(appServices, singAlong, (byte) 0);
                y.updateRememberedValue(singAlongToggle);
            }
            LyricsControls.toggleChip(singAlongLabel, singAlongModifier, null, null, (Callback) singAlongToggle, singAlong, true, y, 12582912, 76);

            // Timed credits name the source and add a suffix. The self-timed tag wins; otherwise
            // the word-by-word tag is used if any line has words, and there is none if no line
            // does. Untimed results show their credit, and an instrumental track shows a label
            // only in display mode 1. Every other case shows no credit.
            String sourceLine;
            if (isTimed) {
                TimedLines timed = (TimedLines) loaded;
                String suffix;
                if (timed.selfTimed) {
                    suffix = "  \u00b7  timed by AETHER";
                } else {
                    boolean wordTimed = false;
                    for (Object line : timed.lines) {
                        if (!((LyricsLine) line).words.isEmpty()) {
                            wordTimed = true;
                            break;
                        }
                    }
                    suffix = wordTimed ? "  \u00b7  word by word" : "";
                }
                sourceLine = StringFormat.concat3("Words: ", timed.source, suffix);
            } else if (loaded instanceof UntimedLyrics) {
                sourceLine = StringFormat.concat("Words: ", ((UntimedLyrics) loaded).credit);
            } else if (Intrinsics.areEqual(loaded, InstrumentalLyrics.INSTANCE) && displayModeFlag) {
                sourceLine = "Instrumental";
            } else {
                sourceLine = null;
            }
            if (sourceLine != null) {
                y.startReplaceGroup(-1771351411);
                Modifier2 sourceModifier = CollapsedFloat.paddingEach(InsetsPadding.windowInsetsPadding(BoxScopeImpl.INSTANCE.align(ModifierCompanion.INSTANCE, Alignments.bottomCenter), InsetsPadding.navigationBars), 0.0F, 0.0F, 0.0F, 18.0F, 7);
                Text.render(sourceLine, TextStyles.caption, sourceModifier, Color2.tertiaryText, null, 0, y, 0, 112);
                y.end(false);
            } else {
                y.startReplaceGroup(-1771166589);
                y.end(false);
            }
            // Closes the outer box node opened before the branches, so the header, chips and
            // credit sit inside it over the lyrics.
            y.end(true);
        } else {
            y.skipToGroupEnd();
        }

        RecomposeScope scope = y.endRestartGroup();
        if (scope != null) {
            // On restart this lambda calls back with the same track, scroll state, dialog action
            // and flag bits.
            scope.block = new NoticeContentLambda((byte) 5, widthPx, track, scrollState, activeDialogAction);
        }
    }

    /**
     * Centred message: a 56-wide divider, an 18 spacer, the title, an 8 spacer, then the subtitle
     * in the secondary colour, all in a padded column. Title and subtitle are only compared when
     * the caller's bits for them are zero, so a caller that passes 6 or 48 vouches for them.
     */
    public static final void c(String title, String subtitle, Modifier2 modifier, Composer composer, int i) {
        ComposerImpl y = (ComposerImpl) composer;
        y.startRestartGroup(929761255);
        int sl = i;
        if ((i & 6) == 0) sl |= y.changed(title) ? 4 : 2;
        if ((i & 48) == 0) sl |= y.changed(subtitle) ? 32 : 16;
        sl |= y.changed(modifier) ? 256 : 128;

        if (y.shouldExecute(sl & 1, (sl & 147) != 146)) {
            Modifier2 modifier2 = CollapsedFloat.paddingAxesDefault(modifier, 40.0f, 0.0f, 2);
            ColumnMeasurePolicy columnPolicy = ColumnHelper.columnPolicy(StateFactory.topArrangement, Alignments.centerHorizontally, y, 48);

            int hash = Long.hashCode(y.compoundKeyHash);
            ComposeSlot locals = y.currentLocals();
            Modifier2 materialized = ComposedModifier.materialize(y, modifier2);

            y.startReusableNode();
            if (y.inserting) y.createNode(ComposeViewNode.nodeFactory); else y.useNode();

            SharedHelpers.sendIfChanged(y, ImageUtils.policySetter, columnPolicy);
            SharedHelpers.sendIfChanged(y, ImageUtils.localsSetter, locals);
            Integer hashValue = hash;
            SharedHelpers.sendIfChanged(y, ImageUtils.hashSetter, hashValue);
            SharedHelpers.sendUnit(y);
            SharedHelpers.sendIfChanged(y, ImageUtils.modifierSetter, materialized);

            Decorations.divider(Padding.width(ModifierCompanion.INSTANCE, 56.0f), 0, 0.7f, Color2.tertiaryText, null, y, 0, 0);
            ModifierCompanion origin = ModifierCompanion.INSTANCE;
            EffectRunner.spacer(y, Padding.height(origin, 18.0f));

            // sl & 14 hands the title's change bits to the first text slot; the shift by 3 does
            // the same for the subtitle's bits.
            Text.render(title, TextStyles.title, null, 0L, TextAligns.center, 0, y, sl & 14, 108);
            EffectRunner.spacer(y, Padding.height(origin, 8.0f));

            Text.render(subtitle, TextStyles.body, null, Color2.secondaryText, TextAligns.center, 0, y, (sl >> 3) & 14, 100);
            y.end(true);
        } else {
            y.skipToGroupEnd();
        }

        RecomposeScope scope = y.endRestartGroup();
        if (scope != null) scope.block = new TitledLambda(title, subtitle, modifier, i);
    }

    /**
     * Shows untimed lines as centred text in a vertically scrolling column padded by 32 and 120.
     * Each entry is cast to String, and each gets the lyric style at 21 sp text on 30 sp lines
     * with the primary text colour at 85% alpha. The style and colour are rebuilt on every pass of
     * the loop.
     */
    public static final void d(List lines, Modifier2 modifier, Composer composer, int i) {
        ComposerImpl y = (ComposerImpl) composer;
        y.startRestartGroup(400927571);

        int sl = (y.changed(lines) ? 4 : 2) | i;

        if (y.shouldExecute(sl & 1, (sl & 19) != 18)) {
            Modifier2 scrollModifier = CollapsedFloat.paddingAxes(EffectRunner.verticalScroll(modifier, EffectRunner.rememberScrollState(y), true), 32.0f, 120.0f);

            ColumnMeasurePolicy columnPolicy = ColumnHelper.columnPolicy(StateFactory.topArrangement, Alignments.centerHorizontally, y, 48);

            int hash = Long.hashCode(y.compoundKeyHash);
            ComposeSlot locals = y.currentLocals();
            Modifier2 materialized = ComposedModifier.materialize(y, scrollModifier);

            y.startReusableNode();
            if (y.inserting) y.createNode(ComposeViewNode.nodeFactory); else y.useNode();

            SharedHelpers.sendIfChanged(y, ImageUtils.policySetter, columnPolicy);
            SharedHelpers.sendIfChanged(y, ImageUtils.localsSetter, locals);
            Integer hashValue = hash;
            SharedHelpers.sendIfChanged(y, ImageUtils.hashSetter, hashValue);
            SharedHelpers.sendUnit(y);
            SharedHelpers.sendIfChanged(y, ImageUtils.modifierSetter, materialized);

            // A replace group wraps the loop, so a change in the number of lines is handled as one
            // group's content.
            y.startReplaceGroup(724696808);
            for (Object lyricsLine : lines) {
                String str = (String) lyricsLine;
                TextStyle3 lineStyle = TextStyle3.merge(TextStyles.lyric, 0L, FontWeight2.sp(21), null, null, null, null, 0L, null, 0, FontWeight2.sp(30), 0, 16646141);
                long lineColor = ColorValue.withAlpha(0.85f, Color2.primaryText);

                Text.render(str, lineStyle, null, lineColor, TextAligns.center, 0, y, 0, 100);
            }

            y.end(false);
            y.end(true);
        } else {
            y.skipToGroupEnd();
        }

        RecomposeScope scope = y.endRestartGroup();
        if (scope != null) scope.block = new UntimedLinesRestart(lines, modifier, i);
    }

    /**
     * Draws one verse at contentOriginPx. It first counts the words to show, then draws glow lines
     * between them, then draws each word. A word is active if it is still running, or settled if a
     * later word has started, and the two cases are drawn differently. Positions are packed longs
     * with x float bits in the high 32 and y in the low 32. Outside karaoke every word is settled
     * and fully shown.
     */
    public static final void e(DrawScope scope, VerseTimings verse, boolean karaokeActive, long positionMs, float verseAlpha, long contentOriginPx, ImageRequestFactory context, HashMap textLayoutCache, KaraokeBitmaps bitmaps) {
        // عدد الكلمات التي بدأ وقتها (أو كل الكلمات خارج وضع الكاريوكي)
        int activeWordCount;
        // In karaoke, counts every word whose start is at or before positionMs. The drawing loops
        // then take the first that many words in list order.
        if (karaokeActive) {
            ArrayList words = verse.words;
            activeWordCount = 0;
            if (!words.isEmpty()) {
                int size = words.size();
                for (int index = 0; index < size; index++) {
                    if (((WordTiming) words.get(index)).startMs <= positionMs) {
                        activeWordCount++;
                    }
                }
            }
        } else {
            activeWordCount = verse.words.size();
        }

        if (activeWordCount == 0) return;

        float glowGap = scope.dpToPx(6.0F);
        float glowGapThin = scope.dpToPx(1.0F);

        // Joins each shown word to the one before it with two strokes: a wide 6 dp one at 7% alpha
        // and a thin 1 dp one at 50%, both scaled by verseAlpha. In karaoke the stroke grows from
        // the earlier word toward the later one by lineSpring from the later word's start;
        // otherwise it is full length.
        for (int glowIdx = 1; glowIdx < activeWordCount; glowIdx++) {
            ArrayList words = verse.words;
            long from = OffsetMath.plus(contentOriginPx, ((WordTiming) words.get(glowIdx - 1)).position);
            long to = OffsetMath.plus(contentOriginPx, ((WordTiming) words.get(glowIdx)).position);
            long end = OffsetMath.plus(from, OffsetMath.times(
                    karaokeActive
                            ? progressFactor(positionMs - ((WordTiming) words.get(glowIdx)).startMs, lineSpring)
                            : 1.0F,
                    OffsetMath.minus(to, from)));
            long lineColor = ColorValue.DEFAULT_COLOR;
            DrawScope.drawLine(scope, ColorValue.withAlpha(0.07F * verseAlpha, lineColor), from, end, glowGap, 480);
            DrawScope.drawLine(scope, ColorValue.withAlpha(0.5F * verseAlpha, lineColor), from, end, glowGapThin, 480);
        }

        int wordIdx = 0;
        while (wordIdx < activeWordCount) {
            WordTiming word = (WordTiming) verse.words.get(wordIdx);
            String activeText = word.activeText;
            long wordOrigin = OffsetMath.plus(contentOriginPx, word.position);
            wordIdx++;

            // بداية الكلمة التالية، أو Long.MAX_VALUE إذا كان المقطع ما زال جارياً
            long nextStart;
            if (karaokeActive && wordIdx < activeWordCount) {
                nextStart = ((WordTiming) verse.words.get(wordIdx)).startMs;
            } else if (karaokeActive) {
                nextStart = verse.endMs;
                if (positionMs < nextStart) {
                    nextStart = Long.MAX_VALUE;
                }
            } else {
                nextStart = Long.MAX_VALUE;
            }

            // Active only in karaoke and only before nextStart. Since MAX_VALUE stands for a
            // still-running verse, the last shown word stays lit until the verse end.
            boolean isActive = karaokeActive && positionMs < nextStart;
            TextLayoutResult baseLayout = getLyricTextLayout(context, textLayoutCache, word.text, false, scope);
            SpringConfig fade = fadeSpring;

            if (isActive) {
                // All three easings share the time since this word started. The halo bitmap is
                // drawn 190 dp wide at 7.5% of the fade, and the spot is sized by the halo easing.
                long elapsed = positionMs - word.startMs;
                float pop = progressFactor(elapsed, popSpring);
                float halo = progressFactor(elapsed, haloSpring);
                float alpha = progressFactor(elapsed, fade);
                drawBitmapAt(scope, bitmaps.halo, wordOrigin, scope.dpToPx(190.0F), 0.075F * alpha, 1.0F);
                drawBitmapAt(scope, bitmaps.spot, wordOrigin, Formatter.scaleLerp(halo, 0.6F, 1.6F, scope.dpToPx(42.0F)), 1.0F, 1.0F);
                TextLayoutResult activeLayout = getLyricTextLayout(context, textLayoutCache, activeText, true, scope);
                long activeSize = activeLayout.size;
                // pop sets both scale and lift: at 0 the text is 72% size and 10 dp low; at 1 it
                // is full size with no lift. Example: pop 0.5 gives scale 0.86 and a 5 dp lift.
                float scale = 0.28F * pop + 0.72F;
                float lift = scope.dpToPx(10.0F) * (1.0F - pop);
                DrawingContext drawContext = scope.getDrawContext();
                long drawHandle = drawContext.getSize();
                drawContext.getCanvas().save();
                try {
                    NativeCanvas transform = (NativeCanvas) drawContext.transform;
                    transform.scale(scale, scale, wordOrigin);
                    int width = (int) (activeSize >> 32);
                    int height = (int) (activeSize & 0xffffffffL);
                    // The text is centred horizontally on the word and its bottom sits 14 dp above
                    // the word origin, less the lift.
                    float top = -height - scope.dpToPx(14.0F) + lift;
                    long textOrigin = OffsetMath.plus(wordOrigin,
                            (long) Float.floatToRawIntBits(-width / 2.0F) << 32
                            | Float.floatToRawIntBits(top) & 0xffffffffL);
                    BitmapHolder haloBitmap = bitmaps.halo;
                    float widthF = width;
                    float heightF = height;
                    long textCenter = OffsetMath.plus(textOrigin,
                            (long) Float.floatToRawIntBits(widthF / 2.0F) << 32
                            | Float.floatToRawIntBits(heightF / 2.0F) & 0xffffffffL);
                    float glowAlpha = 0.3F * alpha;
                    // The glow behind the text is 2.2 times its height and stretched to the text's
                    // shape, never narrower than round. Example: 200 by 40 px text gives a stretch
                    // of 200 / 40 * 0.62 = 3.1 and a glow size of 88.
                    float stretch = widthF / heightF * 0.62F;
                    float glowSize = 2.2F * heightF;
                    if (stretch < 1.0F) {
                        stretch = 1.0F;
                    }
                    drawBitmapAt(scope, haloBitmap, textCenter, glowSize, glowAlpha, stretch);
                    RenderUtils.drawText(scope, activeLayout, ColorValue.DEFAULT_COLOR, textOrigin, alpha, 240);
                } finally {
                    // Restoring in finally undoes the scale even if drawing throws, so later words
                    // are not drawn scaled.
                    CanvasState.restore(drawContext, drawHandle);
                }
                continue;
            }

            long sinceNext;
            // A MAX_VALUE nextStart means no later word has started, so the word counts as fully
            // settled (1). Otherwise settle eases in from the moment the next word began.
            if (nextStart == Long.MAX_VALUE) {
                sinceNext = Long.MAX_VALUE;
            } else {
                sinceNext = positionMs - nextStart;
            }
            float settle;
            if (sinceNext == Long.MAX_VALUE) {
                settle = 1.0F;
            } else {
                settle = progressFactor(sinceNext, fade);
            }

            BitmapHolder spot = bitmaps.spot;
            float baseSize = scope.dpToPx(17.0F);
            float extraSize = scope.dpToPx(20.0F);
            // The spot shrinks from 37 dp to 17 dp as settle goes 0 to 1, and its alpha is 68% of
            // verseAlpha.
            float remaining = 1.0F - settle;
            drawBitmapAt(scope, spot, wordOrigin, extraSize * remaining + baseSize, 0.68F * verseAlpha, 1.0F);

            // Right after the next word starts, the active text lingers. It shrinks to 55% scale
            // and fades with 1 - settle, and stops once settle reaches 0.999.
            if (settle < 0.999F && karaokeActive) {
                TextLayoutResult activeLayout = getLyricTextLayout(context, textLayoutCache, activeText, true, scope);
                float scale = 1.0F - 0.45F * settle;
                DrawingContext drawContext = scope.getDrawContext();
                long drawHandle = drawContext.getSize();
                drawContext.getCanvas().save();
                try {
                    ((NativeCanvas) drawContext.transform).scale(scale, scale, wordOrigin);
                    long textColor = ColorValue.DEFAULT_COLOR;
                    long activeSize = activeLayout.size;
                    float left = -(int) (activeSize >> 32) / 2.0F;
                    float top = -(int) (activeSize & 0xffffffffL);
                    float shiftedTop = top - scope.dpToPx(14.0F);
                    long leftBits = Float.floatToRawIntBits(left);
                    RenderUtils.drawText(scope, activeLayout, textColor,
                            OffsetMath.plus(wordOrigin, Float.floatToRawIntBits(shiftedTop) & 0xffffffffL | leftBits << 32),
                            remaining * verseAlpha, 240);
                } finally {
                    CanvasState.restore(drawContext, drawHandle);
                }
            }

            // The base text sits 5 dp right and 4 dp below the word origin in the secondary
            // colour. Its alpha is 90% of verseAlpha times settle, so it fades in as the active
            // text fades out.
            long baseColor = Color2.secondaryText;
            float offsetX = scope.dpToPx(5.0F);
            float offsetY = scope.dpToPx(4.0F);
            RenderUtils.drawText(scope, baseLayout, baseColor,
                    OffsetMath.plus(wordOrigin,
                            (long) Float.floatToRawIntBits(offsetX) << 32 | Float.floatToRawIntBits(offsetY) & 0xffffffffL),
                    0.9F * verseAlpha * settle, 240);
        }
    }

    /**
     * Layouts are cached under a key of a style prefix plus the text. The same word therefore gets
     * separate entries for the large and small styles, and each distinct key is measured once per
     * cache.
     */
    public static final TextLayoutResult getLyricTextLayout(ImageRequestFactory context, HashMap textLayoutCache, String text, boolean isActive, PixelConverter textMeasurer) {
        String keyA = StringFormat.concat(isActive ? "B" : "s", text);

        Object layout = textLayoutCache.get(keyA);
        if (layout == null) {
            layout = ImageRequestFactory.loadImage(context, text, isActive ? LyricsRenderer.largeWordStyle : LyricsRenderer.smallWordStyle, 0L, textMeasurer, 892);
            textLayoutCache.put(keyA, layout);
        }
        return (TextLayoutResult) layout;
    }

    /**
     * Draws wordContent into a new square bitmap sizePx on a side. The draw parameters get the
     * given density, left-to-right direction, the bitmap's canvas and a square size. The old
     * parameters are saved first and put back after drawing. The frame is begun before and ended
     * after the content call.
     */
    public static final BitmapHolder rasterizeContent(PixelConverter density, int sizePx, Function1 wordContent) {
        BitmapHolder bitmap = ComposeUtils.newHolder(sizePx, sizePx, 0, 28);
        DrawScopeImpl drawScope = new DrawScopeImpl();

        TrackWriter canvas = CanvasUtils.canvasFor(bitmap);
        float side = sizePx;
        // The size packs the same float into both halves: width in the high 32 bits and height in
        // the low 32.
        long size = (long) Float.floatToRawIntBits(side) << 32 | Float.floatToRawIntBits(side) & 0xffffffffL;

        // حفظ معاملات الرسم الحالية واستعادتها بعد الرسم على الصورة
        DrawingContext params = drawScope.drawParams;
        PixelConverter oldDensity = params.density;
        DrawState oldDirection = params.layoutDirection;
        android.graphics.Canvas oldCanvas = params.getCanvas();
        long oldSize = params.size;

        params.density = density;
        params.layoutDirection = DrawState.Ltr;
        params.setCanvas(canvas.canvas);
        params.size = size;

        canvas.beginFrame();
        wordContent.invoke(drawScope);
        canvas.endFrame();

        params.density = oldDensity;
        params.layoutDirection = oldDirection;
        params.setCanvas(oldCanvas);
        params.size = oldSize;

        return bitmap;
    }

    /**
     * Turns elapsed time into progress by taking a spring's step response from -1 toward 0 at the
     * elapsed seconds and adding 1. Zero or negative time gives exactly 0, so a word that has not
     * started yet shows nothing. Example: 250 ms is evaluated at 0.25 s.
     */
    public static final float progressFactor(long elapsedMs, SpringConfig config) {
        if (elapsedMs <= 0L) return 0.0F;

        return ((Number) config.stepResponse(-1.0F, 0.0F, elapsedMs / 1000.0F).first).floatValue() + 1.0F;
    }

    /**
     * Stamps a bitmap centred on position, drawSize tall and drawSize times stretchX wide. Draws
     * are skipped when alpha is at most 0.004 or the size is at most half a pixel. Alpha above 1
     * is clamped. Example: a 100 px bitmap at size 50 with stretch 2 is 100 wide, scaled 1.0 by
     * 0.5, and translated to x - 50, y - 25.
     */
    public static final void drawBitmapAt(DrawScope bnw, BitmapHolder source, long position, float drawSize, float alpha, float stretchX) {
        Bitmap path = source.bitmap;
        if (alpha <= 0.004F || drawSize <= 0.5F) return;

        float drawWidth = drawSize * stretchX;
        float scaleX = drawWidth / path.getWidth();
        float scaleY = drawSize / path.getHeight();
        DrawingContext drawContext = bnw.getDrawContext();
        long drawHandle = drawContext.getSize();
        drawContext.getCanvas().save();

        try {
            NativeCanvas transform = (NativeCanvas) drawContext.transform;
            transform.translate(Float.intBitsToFloat((int) (position >> 32)) - drawWidth / 2.0F,
                    Float.intBitsToFloat((int) (position & 0xffffffffL)) - drawSize / 2.0F);
            // Scaling happens after the translate about the new origin, so the scaled bitmap's
            // top-left stays at the translated point.
            transform.scale(scaleX, scaleY, 0L);

            float clampedAlpha = alpha > 1.0F ? 1.0F : alpha;
            DrawScope.drawImage(
                bnw,
                source,
                clampedAlpha, null, 26
            );
        } finally {
            CanvasState.restore(drawContext, drawHandle);
        }
    }
}
