/*
 * Turns lyrics into timed lines for display and reads TTML lyrics into lines. buildLyrics takes a
 * parsed result and an optional track length. Plain text is spread over the track by splitEvenly.
 * Synced lines are cleaned, rescaled when they overrun the track, spread where several share one
 * time, and cut into chunks by groupLines. estimateWeight gives each line a share of time based on
 * its length, and both spreading steps use it. parseLines builds lines from TTML with collectTtml,
 * ttmlAttribute and parseTtmlTime as helpers; the static patterns are the only shared state.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.stream.Collectors;

import kotlin.collections.EmptyList;

public abstract class LyricsParser {
	/**
	 * A null durationMs means the length is unknown. A synced result is marked estimated if it
	 * came in estimated or if any timing was changed here. Any type other than PlainLyrics or
	 * SyncedLyrics reaches the unreachable call.
	 */
	public static LyricsResult buildLyrics(LyricsResult paired, Long durationMs, String title) {
		// Durations under 20 seconds are not used
		if (durationMs != null && durationMs < 20000L) durationMs = null;

		if (paired.equals(LyricsResultNone.EMPTY)) return paired;

		if (paired instanceof PlainLyrics plain) {
			// Force-time the whole thing instead
			if (durationMs != null) {
				// splitEvenly gives null when no text is left after cleaning, and then the plain
				// lyrics come back unchanged.
				var sync = splitEvenly(durationMs, plain.lines);
				if (sync != null) return sync;
			}
			return paired;
		} else if (paired instanceof SyncedLyrics internal) {
			var linesIn = internal.lines;

			// nonBlank serves only the trust check and the plain fallback; later steps still work
			// on every line in linesIn, blank ones included.
			var nonBlank = new ArrayList<LyricsLine>();
			for (var line : linesIn) {
				if (!StringOpsKt.isBlank(line.text)) nonBlank.add(line);
			}
			if (nonBlank.isEmpty()) return internal;

			// Too few distinct timestamps, or all of them bunched together: the line timings are not trusted
			if (nonBlank.size() >= 6 &&
					(nonBlank.stream().mapToLong(l -> l.startMs).distinct().count() * 3 <= nonBlank.size() ||
					durationMs != null && nonBlank.stream().mapToLong(l -> l.startMs).max().getAsLong() - nonBlank.stream().mapToLong(l -> l.startMs).min().getAsLong() < durationMs * 0.15)) {
				// Example: with 12 lines and 4 distinct starts, 4*3 = 12 <= 12, so the timings are
				// dropped. On a 200000 ms track, starts spanning under 30000 ms are dropped too.
				if (durationMs != null) {
					// Blank lines are passed on here as well, so splitEvenly can keep them as
					// stanza gaps.
					var calculated = splitEvenly(durationMs, linesIn.stream().map(c -> c.text).collect(Collectors.toCollection(ArrayList::new)));
					if (calculated != null) return calculated;
				}

				// Without a usable duration the timings are thrown away and only the non-blank
				// text is kept.
				return new PlainLyrics(nonBlank.stream().map(c -> c.text).collect(Collectors.toCollection(ArrayList::new)));
			}

			// Identify section headers (e.g. [chorus], (INTRO)) that should be empty lines
			var realLines = new ArrayList<LyricsLine>();
			for (var line : linesIn) {
				// Only lines without word timing are tested as labels; a matching line keeps its
				// place but its text is emptied.
				var l = line.words.isEmpty() && isSectionLabel(line.text) ? LyricsLine.copyLyricsLine(line, 0L, "", null, null, null, false, 61)
						: line;
				realLines.add(l);
			}

			// Empty out up to three leading credit lines, name lists or title lines
			var sectionsEmptied = new ArrayList<LyricsLine>(realLines);
			// inspected counts the non-blank lines looked at, at most three. replacedLineCount
			// counts the lines that were blanked.
			var inspected = 0;
			var replacedLineCount = 0;
			for (var i = 0; i < sectionsEmptied.size(); i++) {
				var line = sectionsEmptied.get(i);
				var text = line.text;
				if (StringOpsKt.isBlank(text)) continue;
				if (inspected >= 3) break;
				inspected++;

				var removable = false;
				var trimmed = StringOpsKt.trim(text).toString();
				if (trimmed.length() != 0) {
					// Matches a credit label in English or Chinese, followed by a colon and some
					// text, such as "Written by: X".
					if (creditPattern.matches(trimmed)) {
						removable = true;
					} else {
						var parts = new ArrayList<String>();
						for (var part : StringOpsKt.split(trimmed, new char[]{})) {
							parts.add(StringOpsKt.trim(part).toString());
						}
						if (parts.size() >= 2 && parts.stream().noneMatch(String::isEmpty)) {
							var partWords = new ArrayList<List<String>>();
							for (var part : parts) {
								var words = new ArrayList<String>();
								for (var word : StringOpsKt.split(part, new char[]{})) {
									if (word.length() > 0) words.add(word);
								}
								partWords.add(words);
							}

							// Short lists of capitalized names
							removable = partWords.stream().allMatch(w -> w.size() >= 1 && w.size() < 5)
									&& partWords.stream().anyMatch(w -> w.size() >= 2);
							if (removable) {
								// The labelled break leaves both loops at the first word that is
								// not capitalized or holds a character that is not allowed.
								names:
								for (var words : partWords) {
									for (var word : words) {
										var first = StringOpsKt.first(word);
										if (!Character.isLetter(first) || Character.isLowerCase(first)) {
											removable = false;
											break names;
										}
										for (var k = 0; k < word.length(); k++) {
											var ch = word.charAt(k);
											if (!Character.isLetter(ch) && !StringOpsKt.containsChar("", ch)) {
												removable = false;
												break names;
											}
										}
									}
								}
							}
						}
					}
				}

				if (!removable) {
					// An early line made of segments repeating the title
					if (title == null || line.startMs >= 1000L) break;

					var segments = splitPattern.split(text);
					if (segments.size() < 2 || segments.stream().anyMatch(StringOpsKt::isBlank)) break;

					var titleKey = normalizeKey(title);
					var titleSeparatedKey = normalizeKey(separatorPattern.replace(title, " "));
					// An empty key would match any segment that reduces to nothing, so the title
					// test is skipped.
					if (titleKey.length() == 0) break;

					for (var segment : segments) {
						if (normalizeKey(segment).equals(titleKey)
								|| titleSeparatedKey.length() > 0 && normalizeKey(separatorPattern.replace(segment, " ")).equals(titleSeparatedKey)) {
							removable = true;
							break;
						}
					}
					if (!removable) break;
				}

				sectionsEmptied.set(i, LyricsLine.copyLyricsLine(line, 0L, "", null, EmptyList.INSTANCE, null, false, 37));
				replacedLineCount++;
			}

			// Keep the lines as they were if fewer than two real lines would remain
			List<LyricsLine> lines = realLines;
			// realLines keeps the section-label blanking even when the leading-line blanking is
			// undone.
			if (replacedLineCount != 0) {
				var realLineCount = 0;
				for (var line : sectionsEmptied) {
					if (!StringOpsKt.isBlank(line.text)) realLineCount++;
				}

				if (realLineCount >= 2) lines = sectionsEmptied;
			}

			var adjusted = false;
			if (durationMs != null) {
				// There is always at least one line, since nonBlank was not empty, so getAsLong
				// cannot fail.
				var lastStart = lines.stream().mapToLong(l -> l.startMs).max().getAsLong();
				// Example: a 180000 ms track whose last start is 200000 goes past the 185000
				// limit. The factor is 176000/200000 = 0.88, which moves the last start to 176000.
				if (lastStart > durationMs + 5000L) {
					// Timestamps run past the track's end: scale them down
					var scaleFactor = (double) (durationMs - 4000L) / lastStart;
					lines = lines.stream().map(l -> scaleLine(l, scaleFactor)).collect(Collectors.toCollection(ArrayList::new));
					adjusted = true;
				}
			}

			// Spread runs of lines without words that share one timestamp over the time until the next line
			var spikedLines = new ArrayList<LyricsLine>(lines.size());
			// A run is a line with no words followed by word-less lines at the same start; any
			// other line passes through unchanged.
			for (var i = 0; i < lines.size();) {
				var j = i;
				while (j + 1 < lines.size() && lines.get(j + 1).startMs == lines.get(i).startMs && lines.get(j + 1).words.isEmpty())
					j++;

				if (j == i || !lines.get(i).words.isEmpty()) {
					spikedLines.add(lines.get(i));
					i++;
					continue;
				}

				var startMs = lines.get(i).startMs;
				var rightExclusive = j + 1;
				LyricsLine nextStart = ListUtils.getOrNull(rightExclusive, lines);
				long endInclusive;
				if (nextStart != null) {
					// The run ends where the next line starts. Example: three lines at 60000 with
					// nothing after them get an end of 69000, or the track length if that is
					// shorter.
					endInclusive = nextStart.startMs;
				} else {
					// Best guess of three seconds per line, bounded by the track's length
					endInclusive = (j - i + 1) * 3000L + startMs;
					if (durationMs != null) endInclusive = Math.min(endInclusive, durationMs);
				}

				var span = lines.subList(i, rightExclusive);
				var weights = span.stream().map(w -> estimateWeight(w.text)).collect(Collectors.toCollection(ArrayList::new));
				var cursorMs = (double) startMs;
				// A negative span becomes 0, so every line keeps startMs. Each weight is at least
				// 1, so the sum is never zero. Example: weights 1.5 and 2.0 over 7000 ms give 2000
				// ms per weight, so the starts are 60000 and 63000.
				var lengthMs = Math.max(endInclusive - startMs, 0L);
				var lenPerWeight = lengthMs / ListUtils.sumOfDouble(weights);
				for (var jj = 0; jj < span.size(); jj++) {
					// Only the start time changes; the copies still have no words.
					spikedLines.add(LyricsLine.copyLyricsLine(span.get(jj), CollectionUtils.roundToLong(cursorMs), null, null, null, null, false, 58));
					cursorMs += weights.get(jj) * lenPerWeight;
				}

				i = rightExclusive;
			}

			// adjusted is set only when some start time actually moved.
			if (!spikedLines.equals(lines)) {
				adjusted = true;
			}
			lines = spikedLines;

			// Split overlong lines into chunks of words
			var lineGroups = new ArrayList<LyricsLine>();
			var i = 0;
			for (var line : lines) {
				var following = ListUtils.<LyricsLine>drop(lines, i + 1);
				// The first later line with a strictly larger start supplies the end when the line
				// has no end of its own.
				var nextStartMs = following.stream().filter(l -> l.startMs > line.startMs).findFirst().orElse(null);
				var startMs = line.startMs;
				var words = LineWords.words(line);
				if (words.size() <= 14) {
					lineGroups.add(line);
					++i;
					continue;
				}

				var chunks = groupLines(words);
				if (chunks.size() < 2) {
					lineGroups.add(line);
					++i;
					continue;
				}

				// The fallback is 350 ms per word. Example: 20 words from 10000 with no end and no
				// later line give an end of 17000, which is 350 ms for each word.
				var endMs = line.endMs != null ? line.endMs : nextStartMs != null ? nextStartMs.startMs : words.size() * 350L + startMs;
				var untimedWords = LineWords.lacksWordTiming(line);
				var lenPerWord = (double) Math.max(endMs - startMs, 0L) / words.size();
				var m = 0;
				var chunkStart = (double) startMs;
				for (var chunk : chunks) {
					// With word timing, each chunk starts at its first word's cue, and m walks
					// line.words in chunk order. Without word timing, the starts are spaced in
					// proportion to word count.
					var chunkStartMs = !untimedWords ? ((ParsedCue) line.words.get(m)).startMs : CollectionUtils.roundToLong(chunkStart);
					List<ParsedCue> chunkWords = !untimedWords ? line.words.subList(m, m + chunk.size()) : EmptyList.INSTANCE;
					m += chunk.size();
					chunkStart += chunk.size() * lenPerWord;
					// Chunk lines have no end and no background, but they keep the opposite flag
					// of their source line.
					lineGroups.add(new LyricsLine(chunkStartMs, String.join(" ", chunk), null, chunkWords, null, line.opposite, 20));
				}
				++i;
			}

			return new SyncedLyrics(lineGroups, internal.estimated || adjusted);
		}

		Logger3.unreachable();
		return null;
	}

	/**
	 * Scales the start and end of the line, of each cue and of its style spans, and of the
	 * background line through recursion. The results are rounded, and a missing end stays null.
	 */
	public static LyricsLine scaleLine(LyricsLine l, double scaleFactor) {
		return LyricsLine.copyLyricsLine(
			l,
			CollectionUtils.roundToLong(l.startMs * scaleFactor),
			null,
			l.endMs != null ? CollectionUtils.roundToLong(l.endMs * scaleFactor) : null,
			((List<ParsedCue>) l.words).stream().map(w -> ParsedCue.copyParsedCue(
				w,
				CollectionUtils.roundToLong(w.startMs * scaleFactor),
				null,
				w.endMs != null ? CollectionUtils.roundToLong(w.endMs * scaleFactor) : null,
				w.words.stream().map(wi -> StyleSpan.copyStyleSpan(wi, CollectionUtils.roundToLong(wi.start * scaleFactor), CollectionUtils.roundToLong(wi.end * scaleFactor), 0, 0, 12)).collect(Collectors.toCollection(ArrayList::new)),
				2
			)).collect(Collectors.toCollection(ArrayList::new)),
			l.background != null ? scaleLine(l.background, scaleFactor) : null,
			false,
			34
		);
	}

	/**
	 * Tested on lowercased label text. The word boundary keeps words such as "introduction" from
	 * matching.
	 */
	public static final LogTag sectionHeaderPattern = new LogTag("^(intro|outro|verse|chorus|pre-chorus|prechorus|post-chorus|hook|bridge|refrain|interlude|break|instrumental)\\b");
	public static final Set<Character> lineBreakChars = ArrayHelpers.setOf(new Character[]{});
	public static final LogTag splitPattern = new LogTag("");
	public static final LogTag separatorPattern = new LogTag("");
	public static final LogTag creditPattern = new LogTag("(?i)^(?:lyrics(?:\\s+by)?|lyricist|written\\s+by|writers?|composed\\s+by|composers?|produced\\s+by|producers?|arranged\\s+by|arrangers?|作词|作曲|编曲|作詞|編曲|词|曲|制作人|监制)\\s*[:：]\\s*\\S.*$");

	/**
	 * Blank text is never a label, and any "[...]" text always is. Otherwise the text must end in
	 * ':' or be wrapped in parentheses, start with a section word, and split into at most four
	 * parts. Example: "(Chorus)" becomes "chorus", which is a label.
	 */
	public static boolean isSectionLabel(String l) {
		var s = StringOpsKt.trim(l).toString();
		if (s.length() == 0) return false;
		if (StringCheckKt.startsWith(s, "[", false) && StringCheckKt.endsWith(s, "]", false)) return true;

		var lowered = StringOpsKt.trim(StringOpsKt.trimChars(StringOpsKt.trimEnd(s, ':'), '(', ')')).toString().toLowerCase(Locale.ROOT);
		return (StringCheckKt.endsWith(s, ":", false) || (StringCheckKt.startsWith(s, "(", false) && StringCheckKt.endsWith(s, ")", false))) && sectionHeaderPattern.containsMatchIn(lowered) && StringOpsKt.split(lowered, new char[]{}).size() <= 4;
	}


	/**
	 * Example: "Hello, World!" becomes "helloworld".
	 */
	public static String normalizeKey(String s) {
		var lowered = s.toLowerCase(Locale.ROOT);
		var sb = new StringBuilder();
		int length = lowered.length();
		for (int i = 0; i < length; i++) {
			char charAt = lowered.charAt(i);
			if (Character.isLetterOrDigit(charAt)) {
				sb.append(charAt);
			}
		}
		return sb.toString();
	}

	/**
	 * Trims the lines and drops section labels. It collapses runs of blank lines, drops leading
	 * and trailing blanks, and cuts long lines with groupLines. Returns null when no text is left.
	 * The result is always marked estimated.
	 */
	public static SyncedLyrics splitEvenly(long durationMs, List<String> linesIn) {
		var cleaned = linesIn.stream().map(ln -> StringOpsKt.trim(ln).toString()).collect(Collectors.toCollection(ArrayList::new));

		var content = new ArrayList<String>();
		for (var l : cleaned) {
			if (isSectionLabel(l)) continue;
			content.add(l);
		}

		var compacted = new ArrayList<String>();
		for (var l : content) {
			// A blank line is kept only when it directly follows text.
			if (l.length() == 0 && (compacted.isEmpty() || compacted.get(compacted.size() - 1).length() == 0))
				continue;

			compacted.add(l);
		}
		// Cuts everything after the last non-empty line.
		for (var i = compacted.size() - 1; i >= 0; i--) {
			if (compacted.get(i).length() != 0) {
				compacted = new ArrayList<>(compacted.subList(0, i + 1));
				break;
			}
		}

		var weightSpan = new ArrayList<String>();
		for (var ln : compacted) {
			if (ln.length() == 0) {
				weightSpan.add(ln);
				continue;
			}
			for (var chunk : groupLines(StringOpsKt.split(ln, new char[]{}).stream().filter(w -> w.length() > 0).collect(Collectors.toCollection(ArrayList::new)))) {
				weightSpan.add(String.join(" ", chunk));
			}
		}

		if (weightSpan.isEmpty() || !weightSpan.stream().anyMatch(l -> l.length() > 0))
			return null;

		// Leave room for an intro and an outro
		var introMs = MathUtils.clamp(CollectionUtils.roundToLong(0.07 * durationMs), 4000L, 18000L);
		var outVolume = MathUtils.clamp(CollectionUtils.roundToLong(durationMs * 0.06), 4000L, 20000L);
		var endMsEven = Math.max(durationMs - introMs - outVolume, durationMs / 2L);

		// Each blank line weighs a fixed 1.6, so a stanza gap takes about as long as a short line.
		var weights = weightSpan.stream().map(l -> l.length() == 0 ? 1.6 : estimateWeight(l)).collect(Collectors.toCollection(ArrayList::new));
		var lenMsPerWeight = endMsEven / ListUtils.sumOfDouble(weights);
		var cursorMsEven = (double) introMs;

		var lines = new ArrayList<LyricsLine>();
		var j = 0;
		for (var l : weightSpan) {
			// The lines get start times only, with no end and no word timing.
			var line = new LyricsLine(CollectionUtils.roundToLong(cursorMsEven), l, null, null, null, false, 60);
			cursorMsEven += weights.get(j) * lenMsPerWeight;
			lines.add(line);
			j++;
		}

		return new SyncedLyrics(lines, true);
	}

	/**
	 * Example: "Hello world" has 10 letters, which gives 1 + 10/9, about 2.11.
	 */
	public static double estimateWeight(String wordOrLine) {
		var syllables = 0;
		for (var c : wordOrLine.toCharArray()) {
			if (Character.isLetterOrDigit(c)) syllables++;
		}
		return 1 + syllables / 9d;
	}

	// Groups words into chunks of at most 14, ending a chunk of at least 4 after a word ending in a break character
	public static ArrayList<List<String>> groupLines(ArrayList<String> allWords) {
		var groups = new ArrayList<List<String>>();
		ArrayList<String> current = new ArrayList<>();
		for (var w : allWords) {
			current.add(w);
			// Example: 16 words with no break characters give a chunk of 14, then a remainder of
			// 2.
			if (lineBreakChars.contains(StringOpsKt.lastOrNull(w)) && current.size() >= 4 || current.size() == 14) {
				groups.add(current);
				current = new ArrayList<>();
			}
		}
		if (!current.isEmpty()) {
			// A tail of under four words joins the previous chunk only if the total stays within
			// 14. In the example, 14 + 2 = 16, so the 2 words stay a chunk of their own.
			if (current.size() < 4 && !groups.isEmpty()) {
				if (ListUtils.last(groups).size() + current.size() <= 14) {
					groups.set(groups.size() - 1, ListUtils.plus(ListUtils.last(groups), current));
					return groups;
				}
			}
			groups.add(current);
		}
		return groups;
	}

	/**
	 * Reads TTML lyrics: one line per p element (begin/end times), the words from its timed
	 * spans, background vocals (role x-bg) as the line's background, and lines of a second agent
	 * marked opposite. Returns the lines in time order, or an empty list when the text is not
	 * readable TTML.
	 */
	public static List<LyricsLine> parseLines(String ttml) {
		var lines = new ArrayList<LyricsLine>();
		org.w3c.dom.Document document;
		try {
			var factory = javax.xml.parsers.DocumentBuilderFactory.newInstance();
			// Namespace awareness lets the lookups by local name ignore the TTML prefixes.
			factory.setNamespaceAware(true);
			factory.setExpandEntityReferences(false);
			var builder = factory.newDocumentBuilder();
			// An outside DTD or entity reads as empty text: nothing is fetched or read from files.
			builder.setEntityResolver((publicId, systemId) -> new org.xml.sax.InputSource(new java.io.StringReader("")));
			document = builder.parse(new org.xml.sax.InputSource(new java.io.StringReader(ttml.trim())));
		} catch (Exception e) {
			// Any error while parsing gives an empty list instead of an exception.
			return lines;
		}
		// Finds p elements in any namespace, in document order, including nested ones.
		var paragraphs = document.getElementsByTagNameNS("*", "p");
		String leadAgent = null;
		for (var i = 0; i < paragraphs.getLength(); i++) {
			var p = (org.w3c.dom.Element) paragraphs.item(i);
			var begin = parseTtmlTime(p.getAttribute("begin"));
			// A p element without a begin time that can be parsed is skipped entirely.
			if (begin == null) continue;
			var agent = ttmlAttribute(p, "agent");
			// The first agent seen is the lead. Lines of any other agent are opposite, and lines
			// with no agent never are.
			if (leadAgent == null && agent != null) leadAgent = agent;
			var main = new ArrayList<ParsedCue>();
			var background = new ArrayList<ParsedCue>();
			var text = new StringBuilder();
			var backgroundText = new StringBuilder();
			collectTtml(p, false, main, background, text, backgroundText);
			var lineText = text.toString().trim().replaceAll("\\s+", " ");
			LyricsLine backgroundLine = null;
			if (!background.isEmpty()) {
				var bgText = backgroundText.toString().trim().replaceAll("\\s+", " ");
				// The background line runs from its first cue's start to its last cue's end.
				backgroundLine = new LyricsLine(background.get(0).startMs, bgText, background.get(background.size() - 1).endMs, background, null, false);
			}
			var opposite = agent != null && leadAgent != null && !agent.equals(leadAgent);
			lines.add(new LyricsLine(begin, lineText, parseTtmlTime(p.getAttribute("end")), main, backgroundLine, opposite));
		}
		// List.sort is stable, so lines with equal starts keep their document order.
		lines.sort((a, b) -> Long.compare(a.startMs, b.startMs));
		return lines;
	}

	// Walks a p element: timed spans become words, role x-bg spans go to the background.
	private static void collectTtml(org.w3c.dom.Node node, boolean inBackground, List<ParsedCue> main, List<ParsedCue> background,
			StringBuilder text, StringBuilder backgroundText) {
		var children = node.getChildNodes();
		for (var i = 0; i < children.getLength(); i++) {
			var child = children.item(i);
			if (child.getNodeType() == org.w3c.dom.Node.TEXT_NODE) {
				(inBackground ? backgroundText : text).append(child.getNodeValue());
			} else if (child.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE) {
				var element = (org.w3c.dom.Element) child;
				// Background status passes down to every descendant of an x-bg element.
				var bg = inBackground || "x-bg".equals(ttmlAttribute(element, "role"));
				var start = parseTtmlTime(element.getAttribute("begin"));
				var hasTimedChild = false;
				var grandChildren = element.getChildNodes();
				for (var k = 0; k < grandChildren.getLength(); k++) {
					if (grandChildren.item(k) instanceof org.w3c.dom.Element e && !e.getAttribute("begin").isEmpty()) hasTimedChild = true;
				}
				// An element counts as a word only if it has its own begin time and no child
				// element with a begin attribute. Anything else is walked into.
				if (start != null && !hasTimedChild) {
					var wordText = element.getTextContent();
					(bg ? backgroundText : text).append(wordText);
					var trimmed = wordText.trim();
					// Whitespace-only spans add to the text but do not become cues.
					if (!trimmed.isEmpty()) {
						(bg ? background : main).add(new ParsedCue(start, trimmed, parseTtmlTime(element.getAttribute("end")), EmptyList.INSTANCE));
					}
				} else {
					collectTtml(element, bg, main, background, text, backgroundText);
				}
			}
		}
	}

	// An attribute by its local name in any namespace (ttm:agent, ttm:role), or null.
	private static String ttmlAttribute(org.w3c.dom.Element element, String localName) {
		var attributes = element.getAttributes();
		for (var i = 0; i < attributes.getLength(); i++) {
			var attribute = attributes.item(i);
			// An attribute built without namespace support has no local name, so its full node
			// name is used.
			var name = attribute.getLocalName() != null ? attribute.getLocalName() : attribute.getNodeName();
			if (name.equals(localName)) return attribute.getNodeValue();
		}
		return null;
	}

	/** A TTML time ("1:02:03.5", "02:03.250", "3.5", "3.5s", "350ms") in milliseconds, or null. */
	public static Long parseTtmlTime(String value) {
		if (value == null) return null;
		var v = value.trim();
		if (v.isEmpty()) return null;
		try {
			// "ms" must be checked before "s", since both end in 's'.
			if (v.endsWith("ms")) return Math.round(Double.parseDouble(v.substring(0, v.length() - 2)));
			if (v.endsWith("s")) return Math.round(Double.parseDouble(v.substring(0, v.length() - 1)) * 1000.0);
			var parts = v.split(":");
			double seconds = 0;
			// Colon parts are read as base 60. Example: "1:02:03.5" gives ((1*60)+2)*60+3.5 =
			// 3723.5 s, which is 3723500 ms.
			for (var part : parts) seconds = seconds * 60 + Double.parseDouble(part);
			return Math.round(seconds * 1000.0);
		} catch (NumberFormatException e) {
			// Any part that is not a number makes the whole time null.
			return null;
		}
	}
}
