/*
 * Turns a list of timed text sessions into an ordered list of curve segments, each holding a path,
 * its bounds, anchor points and a mapping from time to progress along the path. For every session
 * the constructor builds a connecting segment and then a phrase segment. The connecting segment is
 * filled with seeded, randomly chosen motifs that cover the idle time since the previous session.
 * The phrase segment lays out the session's text as glyphs in a lane, shrinking the text until it
 * fits. A final coda segment fills the time up to the input's end. Paths are produced by factory
 * objects stored in each segment, and acquireCachedPart rebuilds them on demand behind a small
 * least-recently-used cache shared across threads.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

public final class ParagraphBuilder {
    public static final PlaylistStub Companion = new PlaylistStub();
    /**
     * Number of slots in the path cache used by acquireCachedPart; the three cache arrays are all
     * allocated with this length.
     */
    private static final int CACHE_MAX_SIZE = 8;
    /**
     * Widest a text line may be at any scale. It is the limit for the first line, and each later
     * line's limit is reduced by its indent of 0.22 times the scale. The fit loop also checks the
     * widest line against it.
     */
    private static final float MAX_TEXT_WIDTH = 5.28f;
    /**
     * Lowest text scale the fit loop reaches; at this scale the loop stops even if the text still
     * overflows.
     */
    private static final float MIN_TEXT_FRACTION = 0.42f;

    /**
     * Maps a single code point to a glyph, or null. It is only consulted for tokens that
     * nameResolver does not resolve, and code points that map to null are dropped.
     */
    public final ArgumentHolder codeResolver;
    /**
     * Clamped font scale times 6.6. The text height limit is 0.46 times this value, and it also
     * sets the vertical offset from an anchor to the first start point.
     */
    public final float fontSize;
    /**
     * Mixed into every motif choice and vertical jitter, so the same seed and input always give
     * the same layout.
     */
    public final long seed;
    public final TimedSessions input;
    /**
     * Maps a whole token to a single glyph, or null. It is tried before any per-code-point lookup.
     */
    public final NameLookup nameResolver;
    /**
     * For n sessions this holds 2n+1 segments: a LEAD_IN or BETWEEN segment and a PHRASE segment
     * for each session in input order, then one CODA segment. Session i's phrase is therefore at
     * index 2i+1.
     */
    public final ArrayList segments;

    /**
     * Parallel arrays guarded by locking cacheKeys. A key of -1 marks an empty slot, and its stamp
     * of 0 makes it the first slot chosen for replacement. accessClock only grows, so a larger
     * stamp means a more recent use.
     */
    public final int[] cacheKeys;
    public final PathBuffers[] cacheValues;
    public final long[] cacheStamps;
    public long accessClock;

    public ParagraphBuilder(TimedSessions input, long seed, float fontScale, ArgumentHolder codeResolver, NameLookup nameResolver) {
        this.input = input;
        this.seed = seed;
        this.codeResolver = codeResolver;
        this.nameResolver = nameResolver;

        // Example: a fontScale of 1 gives 6.6. A fontScale of 10 is clamped to 3 and gives 19.8.
        this.fontSize = MathUtils.clampFloat(fontScale, 0.4f, 3.0f) * 6.6f;
        this.cacheKeys = new int[CACHE_MAX_SIZE];
        for (int index = 0; index < CACHE_MAX_SIZE; index++) {
            cacheKeys[index] = -1;
        }
        this.cacheValues = new PathBuffers[CACHE_MAX_SIZE];
        this.cacheStamps = new long[CACHE_MAX_SIZE];

        ArrayList<CurveSegment> parts = new ArrayList<>();
        int[] lineStarts = new int[this.input.entries.size()];
        // The whole timeline ends at input.startTime when that is set. Otherwise it ends 12000
        // after the last session's end, or at 240000 when there are no sessions, so the coda
        // always has some time to fill.
        Long inputEnd = this.input.startTime;
        long freeEnd;
        if (inputEnd != null) {
            freeEnd = inputEnd;
        } else {
            CacheEntryInfo lastSession = (CacheEntryInfo) ListUtils.lastOrNull(this.input.entries);
            freeEnd = (lastSession != null ? lastSession.timestamp : 0L) + (this.input.entries.isEmpty() ? 240000L : 12000L);
        }

        // State carried from one session to the next: the previous lane's centre and bottom, the
        // previous session's end time, and the stroke end point (endcapState) that the next
        // connecting path starts from.
        float previousStartX = 0.0f;
        float minimumStartX = 0.0f;
        float previousStartY = 0.0f;
        float previousEndY = 0.0f;
        long previousStartTime = 0L;
        StrokePoint endcapState = null;
        boolean hasPrevious = false;

        {
            int lineIndex = 0;
            Iterator iterator2 = this.input.entries.iterator();
            while (iterator2.hasNext()) {
                CacheEntryInfo session = (CacheEntryInfo) iterator2.next();
                // Guards the counter against int overflow, as do the matching checks in the nested
                // loops below.
                int lineIndexOnLine = lineIndex++;
                if (lineIndexOnLine < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }
                // Before the first session there is no previous glyph, so the path starts from a
                // fixed point at the origin.
                if (endcapState == null) {
                    endcapState = new StrokePoint(0.0f, 0.0f, 0.94f, 0.34f, (byte) 3);
                }
                StrokePoint predecessor = endcapState;
                long sessionStart = session.sizeBytes;
                long sessionEnd = session.timestamp;
                // Idle time since the previous session ended, or since time 0 for the first
                // session. It is clamped at 0 when sessions overlap.
                long freeTime = Math.max(0L, sessionStart - previousStartTime);

                // Motifs are drawn using the current segment count as their random stream index,
                // so each connecting segment gets its own sequence.
                LayoutResult freeResult = layoutGlyphs(predecessor, createJitteredSlots(parts.size(), freeTime, hasPrevious));
                List freePlacements = freeResult.placements;

                // Without earlier text, the lane starts 0.8 right of the predecessor point. After
                // earlier text, it starts 1.584 right of the previous lane's start.
                minimumStartX = hasPrevious ? 1.584f + minimumStartX : predecessor.x + 0.8f;
                float minimumStartY = hasPrevious ? previousEndY + 0.55f : predecessor.y + 0.45f;

                // When motifs were placed, the lane instead starts just after the last motif: 0.12
                // to its right and 0.2 above it.
                if (!freePlacements.isEmpty()) {
                    minimumStartX = freeResult.nextX + 0.12f;
                    minimumStartY = freeResult.nextY - 0.2f;
                }

                TokenPattern splitter = GlyphTable.pattern;
                String timestampString = session.key;
                // Height limit for the wrapped text; with a fontSize of 6.6 it is 3.036.
                float maxScaledWidth = this.fontSize * 0.46f;
                ArgumentHolder codeLookup = this.codeResolver;
                NameLookup nameLookup = this.nameResolver;
                // Right-to-left text is placed from each line's right edge below.
                boolean sessionIsRtl = GlyphTable.isRtl(timestampString);
                String cleaned = StringOpsKt.trim(timestampString).toString();
                Iterable pieces = splitter.tokenize(cleaned);
                ArrayList tokens = new ArrayList();
                Iterator iterator3 = pieces.iterator();
                while (iterator3.hasNext()) {
                    Object tokenCandidate = iterator3.next();
                    if (((String) tokenCandidate).length() > 0) {
                        tokens.add(tokenCandidate);
                    }
                }
                // Each token becomes a list of glyphs: one whole-word glyph when nameResolver
                // knows the token, otherwise one glyph per resolvable code point. A token with no
                // resolvable code points still keeps its slot, as an empty list.
                ArrayList destination = new ArrayList(CollectionUtils.collectionSizeOrDefault(tokens, 10));
                Iterator iterator5 = tokens.iterator();
                while (iterator5.hasNext()) {
                    Object token = iterator5.next();
                    String tokenText = (String) token;
                    GlyphOutline byName = (GlyphOutline) nameLookup.invoke(tokenText);
                    ArrayList wordGlyphs = byName != null ? CollectionUtils.arrayListOf(new GlyphOutline[]{byName}) : null;
                    if (wordGlyphs == null) {
                        ArrayList glyphList = new ArrayList();
                        int codePointAt;
                        for (int index = 0; index < tokenText.length(); index += Character.charCount(codePointAt)) {
                            codePointAt = tokenText.codePointAt(index);
                            GlyphOutline codeGlyph = (GlyphOutline) codeLookup.invoke(codePointAt);
                            if (codeGlyph != null) {
                                glyphList.add(codeGlyph);
                            }
                        }
                        wordGlyphs = glyphList;
                    }
                    destination.add(wordGlyphs);
                }
                List textWords = destination;

                // Shrink the text until it fits the lane, down to a minimum scale.
                float scale = 1.0f;
                List lineBreaks;
                float totalTextWidth;
                float totalTextHeight;
                while (true) {
                    ArrayList activeLines = new ArrayList();
                    ArrayList currentLine = new ArrayList();
                    float lineWidth = 0.0f;
                    // Greedy wrapping. A word joins the current line when the line is empty or the
                    // line width, including a 0.26×scale gap, stays within that line's limit;
                    // otherwise it starts a new line. A single word wider than the limit therefore
                    // still gets a line of its own.
                    for (int wordIndex = 0; wordIndex < textWords.size(); wordIndex++) {
                        List word = (List) textWords.get(wordIndex);
                        float wordWidth = GlyphTable.measure(word, scale);
                        float maxLineWidth = MAX_TEXT_WIDTH - activeLines.size() * 0.22f * scale;
                        lineWidth = currentLine.isEmpty() ? wordWidth : (lineWidth + 0.26f * scale + wordWidth);
                        if (currentLine.isEmpty() || lineWidth <= maxLineWidth) {
                            currentLine.add(wordIndex);
                        } else {
                            activeLines.add(currentLine);
                            currentLine = CollectionUtils.arrayListOf(new Integer[]{wordIndex});
                            lineWidth = wordWidth;
                        }
                    }
                    if (!currentLine.isEmpty()) {
                        activeLines.add(currentLine);
                    }
                    lineBreaks = activeLines;
                    int lineCount = lineBreaks.size();
                    // Line pitch is 1.42 plus 1.45 for the last line, all times the scale.
                    // Example: two lines at scale 1 give 2.87, which fits under 3.036. Three lines
                    // give 4.29, which forces a shrink.
                    totalTextHeight = lineCount == 0 ? 0.0f : ((lineCount - 1) * 1.42f + 1.0f + 0.45f) * scale;
                    Iterator lineIterator = lineBreaks.iterator();
                    Float maxLineWidthOrNull;
                    if (!lineIterator.hasNext()) {
                        maxLineWidthOrNull = null;
                    } else {
                        float widest = GlyphTable.spanWidth(textWords, (List) lineIterator.next(), scale);
                        while (lineIterator.hasNext()) {
                            widest = Math.max(widest, GlyphTable.spanWidth(textWords, (List) lineIterator.next(), scale));
                        }
                        maxLineWidthOrNull = widest;
                    }
                    totalTextWidth = maxLineWidthOrNull != null ? maxLineWidthOrNull : 0.0f;
                    // The loop always ends: scale drops by 10% each pass and is clamped at
                    // MIN_TEXT_FRACTION, where this test breaks. Example passes are 1.0, 0.9, 0.81
                    // and so on down to 0.42.
                    if ((totalTextHeight <= maxScaledWidth && totalTextWidth <= MAX_TEXT_WIDTH) || scale <= MIN_TEXT_FRACTION) {
                        break;
                    }
                    scale *= 0.9f;
                    if (scale < MIN_TEXT_FRACTION) {
                        scale = MIN_TEXT_FRACTION;
                    }
                }

                ArrayList wordPlacements = new ArrayList(textWords.size());
                List pavementLines = lineBreaks;
                float laneX = minimumStartX;
                float laneY = minimumStartY;
                float laneRight = minimumStartX;

                {
                    int placedLines = 0;
                    Iterator iterator7 = pavementLines.iterator();
                    while (iterator7.hasNext()) {
                        List wordIndices = (List) iterator7.next();
                        int lineNumber = placedLines++;
                        if (lineNumber < 0) {
                            CollectionUtils.throwIndexOverflow();
                            throw null;
                        }
                        float lineOffset = lineNumber;
                        // Each line is indented by 0.22×scale per line number, matching the
                        // narrower limit used while wrapping.
                        float lineStartX = lineOffset * 0.22f * scale + laneX;
                        float lineWidthPixels = GlyphTable.spanWidth(textWords, wordIndices, scale);
                        // Baseline of the line: one scale unit below the lane top, plus the line
                        // pitch per earlier line.
                        float lineY = lineOffset * 1.42f * scale + (scale * 1.0f + laneY);
                        // For right-to-left text the pen starts at the line's right edge and moves
                        // left word by word.
                        float currentPenX = sessionIsRtl ? (lineStartX + lineWidthPixels) : lineStartX;

                        Iterator iterator8 = wordIndices.iterator();
                        int wordPosition = 0;
                        while (iterator8.hasNext()) {
                            Object objectWordIndex = iterator8.next();
                            int wordPositionOnWord = wordPosition++;
                            if (wordPositionOnWord < 0) {
                                CollectionUtils.throwIndexOverflow();
                                throw null;
                            }
                            int wordIndex = ((Number) objectWordIndex).intValue();
                            if (wordPositionOnWord > 0) {
                                // Adds the word gap in the direction of writing: leftward for
                                // right-to-left, rightward otherwise.
                                currentPenX = scale * 0.26f * (sessionIsRtl ? -1.0f : 1.0f) + currentPenX;
                            }
                            // Right-to-left words are stepped back by their full width first, so
                            // their letters can still be placed left to right from the word's left
                            // edge.
                            if (sessionIsRtl) {
                                currentPenX -= GlyphTable.measure((List) textWords.get(wordIndex), scale);
                            }
                            Iterable wordGlyphList = (Iterable) textWords.get(wordIndex);
                            ArrayList letterPlacements = new ArrayList(CollectionUtils.collectionSizeOrDefault(wordGlyphList, 10));

                            Iterator iterator9 = wordGlyphList.iterator();
                            int letterPosition = 0;
                            float currentLetterX = currentPenX;
                            while (iterator9.hasNext()) {
                                Object objectGlyph = iterator9.next();
                                int letterPositionOnLetter = letterPosition++;
                                if (letterPositionOnLetter < 0) {
                                    CollectionUtils.throwIndexOverflow();
                                    throw null;
                                }
                                GlyphOutline glyph = (GlyphOutline) objectGlyph;
                                if (letterPositionOnLetter > 0) {
                                    // Letters within a word are separated by 0.05×scale on top of
                                    // each glyph's scaled advance.
                                    currentLetterX = scale * 0.05f + currentLetterX;
                                }
                                GlyphPlacement letterPlacement = new GlyphPlacement(glyph, currentLetterX, lineY, scale);
                                currentLetterX = glyph.advance * scale + currentLetterX;
                                letterPlacements.add(letterPlacement);
                            }
                            // Only left-to-right text advances the pen past the word. For
                            // right-to-left text the pen already sits at the word's left edge,
                            // ready for the next word.
                            if (!sessionIsRtl) {
                                currentPenX = currentLetterX;
                            }
                            wordPlacements.add(new GlyphRun(letterPlacements, lineNumber));
                        }
                        // laneRight becomes the right edge of the widest line; if there are no
                        // lines it stays at the lane start.
                        laneRight = Math.max(laneRight, lineStartX + lineWidthPixels);
                    }
                }
                float minimumEndY = totalTextHeight + laneY;
                LineLayout lineLayout = new LineLayout(wordPlacements, laneX, laneY, laneRight, minimumEndY);
                // The lane's centre serves as this phrase's reference point and as the next
                // segment's start point.
                float minimumPixelX = (laneX + laneRight) / 2.0f;
                float laneMidpointY = (laneY + minimumEndY) / 2.0f;

                GlyphPlacement firstGlyphPlacement = null;
                Iterator iterator10 = wordPlacements.iterator();
                while (iterator10.hasNext()) {
                    Object objectWordRun = iterator10.next();
                    firstGlyphPlacement = (GlyphPlacement) ListUtils.firstOrNull(((GlyphRun) objectWordRun).placements);
                    if (firstGlyphPlacement != null) {
                        break;
                    }
                }
                // The connecting path ends at the first placed glyph's start. When the text
                // produced no glyphs, it ends at a point one unit below the lane top.
                StrokePoint textStart = firstGlyphPlacement != null ? new StrokePoint(firstGlyphPlacement.startX(), firstGlyphPlacement.startY(), firstGlyphPlacement.glyph.boundLeft, firstGlyphPlacement.glyph.boundTop, (byte) 3) : new StrokePoint(laneX, laneY + 1.0f, 1.0f, 0.0f, (byte) 3);

                // The first session's start point is offset from the predecessor by 2.376 in x and
                // by 0.3×fontSize in y. Later sessions start from the previous lane's centre.
                float startPixelX = hasPrevious ? previousStartX : 2.3760002f + predecessor.x;
                float startPixelY = hasPrevious ? previousStartY : this.fontSize * 0.3f + predecessor.y;
                // Vertical control value for the connecting curve: halfway between the previous
                // text bottom and this lane's top, or 0.275 above the lane when there is no
                // previous text.
                float controlY1 = hasPrevious ? ((previousEndY + laneY) / 2.0f) : (laneY - 0.275f);

                int segmentPosition = parts.size();
                // Covers the time from the previous session's end to this session's start, going
                // from the last stroke end through the free motifs to the text's first glyph.
                parts.add(createSegment(hasPrevious ? CurveKind.BETWEEN : CurveKind.LEAD_IN, previousStartTime, sessionStart, endcapState, freePlacements, textStart, controlY1, startPixelX, startPixelY, minimumPixelX, laneMidpointY));
                // Records the index of this session's phrase segment, which is added immediately
                // below.
                lineStarts[lineIndexOnLine] = segmentPosition + 1;

                // The phrase factory is kept inside the segment, so acquireCachedPart can rebuild
                // the same path later.
                ComputeTask phraseFactory = new ComputeTask(this, lineLayout);
                PathBuffers phraseBuffers = (PathBuffers) phraseFactory.invoke();
                InterpolatedCurve phraseCurve = phraseBuffers.transform;
                float[] markDistances = phraseBuffers.markDistances;
                float phraseLength = phraseCurve.lastPosition();
                long[] markTimes = session.offsets;
                long[] phraseTimestamps;
                float[] phraseProgress;
                // Per-mark timing only when the path has one distance per mark time.
                if (phraseLength > 0.0f && markDistances.length == markTimes.length && markTimes.length != 0) {
                    // Each mark time is paired with its distance as a fraction of the path length,
                    // and the session end is appended at progress 1. Example: mark times [100,
                    // 400], distances [0, 5], length 10 and an end of 900 give times [100, 400,
                    // 900] and progress [0, 0.5, 1].
                    phraseTimestamps = new long[markTimes.length + 1];
                    for (int i = 0; i < phraseTimestamps.length; i++) {
                        phraseTimestamps[i] = (i < markTimes.length) ? markTimes[i] : sessionEnd;
                    }
                    phraseProgress = new float[markTimes.length + 1];
                    for (int i = 0; i < phraseProgress.length; i++) {
                        phraseProgress[i] = (i < markTimes.length) ? (markDistances[i] / phraseLength) : 1.0f;
                    }
                } else {
                    // Otherwise progress runs linearly from the session start to the session end.
                    phraseTimestamps = new long[]{session.sizeBytes, sessionEnd};
                    phraseProgress = new float[]{0.0f, 1.0f};
                }
                // A phrase segment carries no precomputed samples, and its boolean flag is false,
                // unlike the connecting segments, where it records whether any motifs were placed.
                parts.add(new CurveSegment(CurveKind.PHRASE, session.sizeBytes, session.timestamp, phraseTimestamps, phraseProgress, phraseLength, phraseCurve.minX, phraseCurve.minY, phraseCurve.maxX, phraseCurve.maxY, minimumPixelX, laneMidpointY, minimumPixelX, laneMidpointY, new float[0], false, phraseFactory));

                ArrayList runs = lineLayout.runs;
                // Scans the runs backwards to find the last one that holds glyphs, skipping runs
                // of words that produced none.
                ListIterator iterator12 = runs.listIterator(runs.size());
                GlyphRun lastRun = null;
                while (iterator12.hasPrevious()) {
                    Object objectWordRun = iterator12.previous();
                    if (!((GlyphRun) objectWordRun).placements.isEmpty()) {
                        lastRun = (GlyphRun) objectWordRun;
                        break;
                    }
                }
                GlyphPlacement lastGlyph = null;
                if (lastRun != null) {
                    lastGlyph = (GlyphPlacement) ListUtils.last(lastRun.placements);
                }
                // The next connecting path starts where the last glyph ends, or at textStart when
                // nothing was placed.
                endcapState = lastGlyph != null ? new StrokePoint(lastGlyph.endX(), lastGlyph.endY(), lastGlyph.glyph.boundRight, lastGlyph.glyph.boundBottom, (byte) 3) : textStart;
                previousEndY = lineLayout.bottom;
                hasPrevious = true;
                previousStartX = minimumPixelX;
                previousStartY = laneMidpointY;
                previousStartTime = sessionEnd;
            }
        }

        // With no sessions the coda starts from the same origin point used before the first
        // session.
        StrokePoint finalPredecessor = endcapState != null ? endcapState : new StrokePoint(0.0f, 0.0f, 0.94f, 0.34f, (byte) 3);
        // The coda never runs backwards: if the last session ends after freeEnd, the coda has zero
        // length in time.
        long finalEnd = Math.max(freeEnd, previousStartTime);
        long finalFreeTime = finalEnd - previousStartTime;
        LayoutResult finalFreeResult = layoutGlyphs(finalPredecessor, createJitteredSlots(parts.size(), finalFreeTime, hasPrevious));
        List finalFreePlacements = finalFreeResult.placements;

        // With no sessions there is no previous lane, so the coda starts at the same offsets from
        // the predecessor that a first session would use.
        if (!hasPrevious) {
            previousStartX = 2.3760002f + finalPredecessor.x;
        }
        if (!hasPrevious) {
            previousStartY = this.fontSize * 0.3f + finalPredecessor.y;
        }
        // The coda ends 0.792 left of and 0.05×fontSize above the point after the last motif, or
        // at its own start when no motifs were placed.
        float xFinite = finalFreePlacements.isEmpty() ? previousStartX : (finalFreeResult.nextX - 0.792f);
        float yFinite = finalFreePlacements.isEmpty() ? previousStartY : (finalFreeResult.nextY - this.fontSize * 0.05f);
        // The coda has no end anchor, so its path ends after the motifs or at the start point.
        parts.add(createSegment(CurveKind.CODA, previousStartTime, finalEnd, finalPredecessor, finalFreePlacements, null, 0.0f, previousStartX, previousStartY, xFinite, yFinite));
        this.segments = parts;
    }

    /**
     * Finds the point at fraction progress of the length of a polyline stored as interleaved x,y
     * pairs, and returns its x (channel 0) or y (channel 1). The first pass sums the length of
     * each consecutive segment. The second pass walks the segments, subtracting their lengths
     * until the remaining distance falls inside one. Example: for (0,0), (3,4), (3,10) the total
     * is 11; at progress 0.5 the distance 5.5 passes the first segment of length 5 and lands at t
     * = 0.5/6 on the second.
     */
    public static float interpolateAlongPath(float progress, int channel, float[] quadratic) {
        IntStep pointRange = MathUtils.step(MathUtils.rangeUntil(2, quadratic.length), 2);
        int i = pointRange.first;
        int last = pointRange.last;
        int step = pointRange.step;
        float totalLength;
        if (step > 0 && i <= last || step < 0 && last <= i) {
            totalLength = 0.0f;
            while (true) {
                totalLength += (float) Math.hypot(quadratic[i] - quadratic[i - 2], quadratic[i + 1] - quadratic[i - 1]);
                if (i == last) {
                    break;
                }
                i += step;
            }
        } else {
            totalLength = 0.0f;
        }
        float distance = totalLength * progress;
        IntStep searchRange = MathUtils.step(MathUtils.rangeUntil(2, quadratic.length), 2);
        int index = searchRange.first;
        int searchLast = searchRange.last;
        int searchStep = searchRange.step;
        if (searchStep > 0 && index <= searchLast || searchStep < 0 && searchLast <= index) {
            while (true) {
                float segmentLength = (float) Math.hypot(quadratic[index] - quadratic[index - 2], quadratic[index + 1] - quadratic[index - 1]);
                // The last segment takes any leftover distance, so a progress above 1 or float
                // rounding still yields a point on the final segment.
                if (!(distance <= segmentLength) && index != quadratic.length - 2) {
                    distance -= segmentLength;
                    if (index != searchLast) {
                        index += searchStep;
                        continue;
                    }
                    break;
                }
                // t is clamped to [0, 1], and a zero-length segment uses t = 0. The segment's
                // start and end coordinates for the channel, together with t, go to
                // CanvasState.interpolate.
                float t = segmentLength > 0.0f ? MathUtils.clampFloat(distance / segmentLength, 0.0f, 1.0f) : 0.0f;
                float from = quadratic[index - 2 + channel];
                return CanvasState.interpolate(quadratic[index + channel], from, t, from);
            }
        }
        // Reached when the array holds fewer than two points; the first point's coordinate is
        // returned.
        return quadratic[channel];
    }

    /**
     * Packs each value with the matching x,y pair into triples of (value, x, y). The data array
     * must hold at least two floats for each value.
     */
    public static float[] packTimedPoints(ArrayList values, JsonBuffer interleavedXY) {
        float[] xy = (float[]) interleavedXY.data;
        float[] out = new float[values.size() * 3];
        int count = values.size();
        for (int i = 0; i < count; i++) {
            out[i * 3] = ((Number) values.get(i)).floatValue();
            out[i * 3 + 1] = xy[i * 2];
            out[i * 3 + 2] = xy[i * 2 + 1];
        }
        return out;
    }

    /**
     * Builds a path segment from startAnchor through the placed motifs to endAnchor, which may be
     * null. Time maps linearly to progress between the two timestamps. The path is also resampled
     * into a smoothed point list stored in the segment.
     */
    public final CurveSegment createSegment(
            CurveKind kind,
            long startTime,
            long endTime,
            StrokePoint startAnchor,
            List placements,
            StrokePoint endAnchor,
            float controlY1,
            float minimumStartX,
            float minimumStartY,
            float minimumPixelX,
            float laneMidpointY
    ) {
        StrokePathFactory pathFactory = new StrokePathFactory(this, startAnchor, placements, endAnchor, controlY1);
        InterpolatedCurve transform = ((PathBuffers) pathFactory.invoke()).transform;
        float totalQuadratic = transform.lastPosition();
        // The end time is raised to the start time, so a segment never has a negative duration.
        long endTime1 = Math.max(startTime, endTime);
        long[] timestamps = new long[]{startTime, Math.max(startTime, endTime)};
        float[] progress = new float[]{0.0f, 1.0f};
        float minX = transform.minX;
        float minY = transform.minY;
        float maxX = transform.maxX;
        float maxY = transform.maxY;
        float curveLength = transform.lastPosition();

        float[] samplesPacked;
        if (transform.count >= 2 && !(curveLength <= 0.0f)) {
            // About one sample per 0.2 of length plus one, between 2 and 2000. Example: a length
            // of 400 reaches the 2000 cap.
            int sampleCount = MathUtils.clampInt((int) (float) Math.ceil(curveLength / 0.2f) + 1, 2, 2000);
            float[] samples = new float[sampleCount * 2];
            for (int k = 0; k < sampleCount; k++) {
                // Samples are spaced evenly by length, from 0 to the full length inclusive.
                float t = k * curveLength / (sampleCount - 1);
                samples[k * 2] = transform.sampleOutputA(t);
                samples[k * 2 + 1] = transform.sampleOutputB(t);
            }
            // Moving average over up to 7 samples on each side.
            samplesPacked = new float[sampleCount * 2];
            for (int e = 0; e < sampleCount; e++) {
                // The window is clamped at both ends, so edge samples average fewer neighbours.
                // The first sample averages samples 0 to 7, so the smoothed path does not start
                // exactly at the raw start.
                int center = Math.max(0, e - 7);
                int end = Math.min(sampleCount - 1, e + 7);
                float xSum = 0.0f;
                float ySum = 0.0f;
                int count2 = 0;
                for (int k = center; k <= end; k++) {
                    xSum += samples[k * 2];
                    ySum += samples[k * 2 + 1];
                    count2++;
                }
                samplesPacked[e * 2] = xSum / count2;
                samplesPacked[e * 2 + 1] = ySum / count2;
            }
        } else {
            samplesPacked = new float[0];
        }

        // The last flag is true only when motifs were placed. The factory is kept so the full path
        // can be rebuilt through the cache.
        return new CurveSegment(kind, startTime, endTime1, timestamps, progress, totalQuadratic, minX, minY, maxX, maxY, minimumStartX, minimumStartY, minimumPixelX, laneMidpointY, samplesPacked, !placements.isEmpty(), pathFactory);
    }

    /**
     * Places motifs one after another, each with its own scale, starting at 0.35 right of and 0.3
     * below the start point. The cursor moves by each motif's last point, which acts as its scaled
     * exit offset, plus a gap. It returns the placements and the point after the last motif.
     */
    public final LayoutResult layoutGlyphs(StrokePoint start, List wordPlacements) {
        float minimumStartY = start.y;
        float minimumStartX = start.x;
        // An empty slot list places nothing and reports the start point itself as the next point.
        if (wordPlacements.isEmpty()) {
            return new LayoutResult(DefaultSection.INSTANCE, minimumStartX, minimumStartY);
        }

        // The random stream also depends on the start x, so motifs placed at different positions
        // get different jitter.
        long lineAddOffset = seed ^ 0x5deece66dL ^ (long) (1000.0f * minimumStartX);
        float cursorX = minimumStartX + 0.35f;
        float cursorY = minimumStartY + 0.3f;
        ArrayList placements = new ArrayList(wordPlacements.size());
        for (Object slot : wordPlacements) {
            AccountTarget target = (AccountTarget) slot;
            Motif motif = (Motif) target.first;
            float scale = ((Number) target.second).floatValue();
            MotifPlacement placement = new MotifPlacement(motif, cursorX, cursorY, scale);
            float[] motifPoints = motif.points;
            placements.add(placement);
            IntStep oddIndices = MathUtils.step(MathUtils.rangeUntil(1, motifPoints.length), 2);
            int pointIndex = oddIndices.first;
            int lastIndex = oddIndices.last;
            int stride = oddIndices.step;
            if (stride > 0 && pointIndex <= lastIndex || stride < 0 && lastIndex <= pointIndex) {
                while (true) {
                    float pointY = motifPoints[pointIndex];
                    if (pointIndex == lastIndex) {
                        break;
                    }
                    pointIndex += stride;
                }
            }
            // Each motif's points must hold at least one pair, because the last x and y give its
            // exit offset. The x gap of 0.22 is removed again from the returned point.
            cursorX += motifPoints[motifPoints.length - 2] * scale + 0.22f;
            float stepY = motifPoints[motifPoints.length - 1] * scale + 0.12f;
            // SplitMix64-style mixing for the vertical jitter.
            lineAddOffset += -7046029254386353131L;
            long k = (lineAddOffset >>> 30 ^ lineAddOffset) * -4658895280553007687L;
            long m = (k ^ k >>> 27) * -7723592293110705685L;
            // The top 24 bits of the mix divided by 2^24 lie in [0, 1). Scaled, this adds between
            // 0 and 0.3 of downward jitter on top of the motif's own exit height.
            cursorY += ((m ^ m >>> 31) >>> 40) / 1.6777216E7f * 0.29999998f + stepY;
        }
        return new LayoutResult(placements, cursorX + -0.22f, cursorY);
    }

    /**
     * Returns the rebuilt path buffers for segments[partIndex]. It builds them through the
     * segment's factory on a miss and keeps up to eight results, evicting the least recently used
     * slot.
     */
    public final PathBuffers acquireCachedPart(int partIndex) {
        synchronized (cacheKeys) {
            for (int i = 0; i < CACHE_MAX_SIZE; i++) {
                if (cacheKeys[i] == partIndex) {
                    cacheStamps[i] = ++accessClock;
                    return Objects.requireNonNull(cacheValues[i]);
                }
            }
        }

        // Built outside the lock so a slow build does not block other lookups. Two threads that
        // miss on the same part may both build it, and the second pass below keeps only one
        // result.
        PathBuffers fresh = (PathBuffers) ((CurveSegment) segments.get(partIndex)).quadraticFactory.invoke();
        synchronized (cacheKeys) {
            // Reuse the least recently used slot unless another thread cached it meanwhile.
            int replaceIndex = 0;
            for (int j = 0; j < CACHE_MAX_SIZE; j++) {
                if (cacheKeys[j] == partIndex) {
                    return Objects.requireNonNull(cacheValues[j]);
                }
                // Empty slots keep stamp 0, so they are filled before any used slot is evicted.
                if (cacheStamps[j] < cacheStamps[replaceIndex]) {
                    replaceIndex = j;
                }
            }
            cacheKeys[replaceIndex] = partIndex;
            cacheValues[replaceIndex] = fresh;
            cacheStamps[replaceIndex] = ++accessClock;
            return fresh;
        }
    }

    /**
     * Chooses the motifs and their scales for one idle gap, using segmentIndex and the seed as the
     * random stream. Slots are added until their summed widths reach the time budget or 400 slots
     * exist.
     */
    public final List createJitteredSlots(int segmentIndex, long duration, boolean afterText) {
        // Seconds of idle time times 0.9, minus a margin that is larger after text. Example: 5000
        // after text gives 4.5 - 2.6 = 1.9.
        float availableBeats = duration / 1000.0f * 0.9f - (afterText ? 2.6f : 1.4f);
        // Gaps too short to hold a motif get none. That means under about 3.78 seconds after text,
        // or about 2.44 seconds before the first text.
        if (availableBeats < 0.8f) {
            return DefaultSection.INSTANCE;
        }
        // Each segment index starts its own stream, so rebuilding the same segment repeats the
        // same choices.
        long f = segmentIndex * -7046029254386353131L ^ seed;
        ArrayList output = new ArrayList();
        Motif previous = null;
        float motifGain;
        // Each slot uses its motif width times its gain plus a 0.35 gap. Example: with a budget of
        // 1.9 and slots of width 1 at gain 1, the totals 1.35 and then 2.7 give two slots.
        for (float filled = 0.0f; filled < availableBeats && output.size() < 400; filled += previous.width * motifGain + 0.35f) {
            // Every sixth slot (positions 5, 11 and so on) uses the fallback motif. The next
            // random pick must then differ from it.
            if (output.size() % 6 == 5) {
                previous = MotifTable.fallback;
            } else {
                // Pick a motif different from the previous one.
                Motif candidate;
                do {
                    List pool = MotifTable.pool;
                    int size2 = pool.size();
                    f += -7046029254386353131L;
                    long k2 = (f ^ f >>> 30) * -4658895280553007687L;
                    long h2 = (k2 ^ k2 >>> 27) * -7723592293110705685L;
                    candidate = (Motif) pool.get((int) (((h2 ^ h2 >>> 31) >>> 33) % size2));
                } while (candidate == previous);
                previous = candidate;
            }
            f += -7046029254386353131L;
            long h = (f >>> 30 ^ f) * -4658895280553007687L;
            long j2 = (h ^ h >>> 27) * -7723592293110705685L;
            // Gain is uniform in [0.85, 1.15), built from the top 24 bits of the mix.
            motifGain = ((j2 ^ j2 >>> 31) >>> 40) / 1.6777216E7f * 0.3f + 0.85f;
            Float gain = motifGain;
            output.add(new AccountTarget(previous, gain));
        }
        return output;
    }
}
