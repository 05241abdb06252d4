/*
 * Packs many small one-argument functions into one de2, and the byte opcode fixed at construction
 * picks the branch that invoke runs. Most branches cast the input to the type their opcode
 * expects, so a mismatched input fails with ClassCastException. Many also call getClass() first,
 * so a null input fails with NullPointerException. A branch either returns a field or a conversion
 * of the input, configures a builder or target in place and returns k87.a, or builds another
 * function object.
 */
package app.core;

import kotlinx.serialization.json.JsonElement;
import app.core.be3;
import app.core.de2;
import app.core.ez4;
import app.core.fq3;
import kotlinx.serialization.json.JsonBuilder;
import app.core.k87;
import app.core.nz4;
import app.core.qi4;
import app.core.tt2;
import app.core.w20;
import app.core.wp2;
import app.core.xm6;
import kotlin.text.MatchResult;
import app.core.z35;
import java.util.Arrays;
import java.util.List;

public final class FunctionDispatcher implements de2 {
   /**
    * Values 0 to 28 have their own case in invoke, and any other value reaches the default branch.
    */
   public final byte opcode;

   public FunctionDispatcher(byte opcode) {
      this.opcode = opcode;
   }

   @Override
public final Object invoke(Object input) {
		switch (this.opcode) {
			// Opcodes 0, 1 and 2 only cast the input and return k87.a, so they do nothing except
			// reject an input of the wrong type.
			case 0: {
				input = (TextFieldValue) input;

				return k87.a;
			}

			case 1: {
				input = (List) input;

				return k87.a;
			}

			case 2: {
				input = (tt2) input;

				return k87.a;
			}

			case 3: {
				JsonBuilder builder = (JsonBuilder) input;

				builder.getClass();
				// Opcodes 3 and 27 both make decoding lenient and skip unknown keys, and only 27
				// also coerces input values.
				builder.setIgnoreUnknownKeys(true);
				builder.setLenient(true);
				return k87.a;
			}

			case 4: {
				return LibraryRowsKt.toTrack(((PlaylistEntryRow) input).getTrack());
			}

			case 5: {
				Track track = (Track) input;

				// Opcodes 5, 7, 8 and 11 return the same Track after the null check.
				track.getClass();
				return track;
			}

			case 6: {
				ez4 pair = (ez4) input;

				pair.getClass();
				return pair.a_3;
			}

			case 7: {
				Track track = (Track) input;

				track.getClass();
				return track;
			}

			case 8: {
				Track track = (Track) input;

				track.getClass();
				return track;
			}

			case 9: {
				TrackEntry3 entry = (TrackEntry3) input;

				entry.getClass();
				return entry.id;
			}

			case 10: {
				TrackEntry3 entry = (TrackEntry3) input;

				entry.getClass();
				return entry.name;
			}

			case 11: {
				Track track = (Track) input;

				track.getClass();
				return track;
			}

			case 12: {
				ExistingEntry entry = (ExistingEntry) input;

				entry.getClass();
				return entry.value;
			}

			case 13: {
				ExistingEntry entry = (ExistingEntry) input;

				entry.getClass();
				return entry.key;
			}

			case 14: {
				Animatable3 target = (Animatable3) input;

				target.getClass();
				target.setValue(0.32F);
				return k87.a;
			}

			case 15: {
				MatchResult match = (MatchResult) input;

				match.getClass();
				return match.getValue();
			}

			case 16: {
				ActionSink receiver = (ActionSink) input;

				receiver.getClass();
				ActionUtils.setLabel(receiver, "Skip intro");
				ActionUtils.setRole(receiver, 0);
				return k87.a;
			}

			case 17: {
				input = (List) input;
				input.getClass();
				// Opcodes 17 and 18 wrap the parameter list in a ListFunction of kind 12 or 13.
				return new ListFunction((List) input, (byte) 12);
			}

			case 18: {
				input = (List) input;
				input.getClass();
				return new ListFunction((List) input, (byte) 13);
			}

			case 19: {
				List params = (List) input;

				params.getClass();
				// Opcodes 19 and 20 need exactly one parameter, which must be a de2, and wrap it
				// in a SingleFunction of kind 4 or 3. Any other count passes the count to nz4.u
				// and then throws.
				if (params.size() != 1) {
					nz4.u("IsNull function should have exactly 1 params, but %d were given.", new Object[]{params.size()});
					throw null;
				} else {
					return new SingleFunction((de2) params.get(0), (byte) 4);
				}
			}

			case 20: {
				List params = (List) input;

				params.getClass();
				if (params.size() != 1) {
					nz4.u("IsNotNull function should have exactly 1 params, but %d were given.", new Object[]{params.size()});
					throw null;
				} else {
					return new SingleFunction((de2) params.get(0), (byte) 3);
				}
			}

			case 21: {
				z35 node = (z35) input;

				// Acts only when node.t() holds and the owner's L flag is clear, and otherwise
				// returns without touching the owner.
				if (node.t()) {
					fq3 owner = node.b;

					if (!owner.L) {
						de2 handler = node.a.g();

						// There are three outcomes. A non-null node.a.f() only calls o1, and no
						// handler clears E, F and D before o1. Otherwise E and F are cleared, U0
						// runs for this node, and D takes the handler only after that.
						if (node.a.f() != null) {
							owner.o1();
						} else if (handler == null) {
							owner.E = null;
							owner.F = null;
							owner.D = null;
							owner.o1();
						} else {
							owner.E = null;
							owner.F = null;
							owner.U0(node, 9223372034707292159L, 0L);
							owner.D = handler;
						}
					}
				}

				return k87.a;
			}

			case 22: {
				z35 node = (z35) input;

				if (node.t()) {
					// Needs node.t() and a non-null key c. A missing O map or a missing entry for
					// the key leaves everything unchanged.
					wp2 key = node.c;

					if (key != null) {
						fq3 owner = node.b;
						qi4 slots = owner.O;
						LongSlots entry = null;
						if (slots != null) {
							entry = (LongSlots) slots.g(key);
						}

						if (entry != null) {
							// The N callback hears of the key first, then m1 gets the entry, and
							// release runs last.
							w20 callback = owner.N;
							if (callback != null) {
								callback.B(key);
							}

							owner.m1(entry);
							entry.release();
						}
					}
				}

				return k87.a;
			}

			case 23: {
				MatchResult match = (MatchResult) input;
				match.getClass();
				// Turns a time match into milliseconds. With group 4 the groups read as
				// hours:minutes:seconds.fraction, and without it as minutes:seconds.fraction.
				String secondsText = "";
				String first = match.getGroupValues().get(1);
				String second = match.getGroupValues().get(2);
				String fraction = match.getGroupValues().get(3);
				String last = match.getGroupValues().get(4);
				// With a fourth group the third one holds the seconds and the fourth one the fraction
				if (last.length() != 0) {
					secondsText = fraction;
				}

				if (last.length() != 0) {
					fraction = last;
				}

				// A null from xm6.N0 for the first or second part makes the whole result null.
				Long firstValue = xm6.N0(first);
				if (firstValue != null) {
					long firstLong = firstValue;
					Long secondValue = xm6.N0(second);
					if (secondValue != null) {
						long secondLong = secondValue;
						ez4 minutesAndSeconds;
						if (secondsText.length() > 0) {
							Long secondsValue = xm6.N0(secondsText);
							if (secondsValue == null) {
								return null;
							}

							long secondsLong = secondsValue;
							// A minutes or seconds part of 60 or more gives null, and the leading
							// part has no upper bound.
							if (secondLong >= 60L || secondsLong >= 60L) {
								return null;
							}

							// Folds hours into minutes: groups 1, 02, 03 and 45 give 62 minutes
							// and 3 seconds.
							Long totalMinutes = firstLong * 60L + secondLong;
							minutesAndSeconds = new ez4(totalMinutes, secondsValue);
						} else {
							if (secondLong >= 60L) {
								return null;
							}

							minutesAndSeconds = new ez4(firstValue, secondValue);
						}

						long minutes = ((Number) minutesAndSeconds.a_3).longValue();
						long seconds = ((Number) minutesAndSeconds.b).longValue();
						int length = fraction.length();
						long fractionMs;
						// The fraction is scaled by its digit count: one digit times 100, two
						// digits times 10, three or more taken as they are, and none as 0.
						if (length != 0) {
							if (length != 1) {
								if (length != 2) {
									fractionMs = Long.parseLong(fraction);
								} else {
									fractionMs = Long.parseLong(fraction) * 10L;
								}
							} else {
								fractionMs = Long.parseLong(fraction) * 100L;
							}
						} else {
							fractionMs = 0L;
						}

						// The 62-minute example with fraction 45 gives (62*60+3)*1000+450 =
						// 3723450. Groups 2, 05, 5 and an empty fourth give 125500.
						return (minutes * 60L + seconds) * 1000L + fractionMs;
					}
				}

				return null;
			}

			case 24: {
				JsonElement json = (JsonElement)input;
				json.getClass();
				// A missing title or artist becomes the empty string, while album stays nullable.
				String title = be3.d(be3.b(json, "title"));
				if (title == null) {
					title = "";
				}

				String artist = "";
				String artistValue = be3.d(be3.b(json, "artist"));
				if (artistValue != null) {
					artist = artistValue;
				}

				final String album = be3.d(be3.b(json, "album"));
				final Number duration = be3.c(be3.b(json, "duration"));
				Long durationMs = null;
				if (duration != null) {
					// Duration is read in seconds and truncated to whole milliseconds, so 215.5
					// becomes 215500. Without it the duration stays null.
					durationMs = (long)(duration.doubleValue() * 1000.0);
				}

				return new TrackInfo(durationMs, title, artist, album);
			}

			case 25: {
				input = (LyricsRecord) input;
				input.getClass();
				return LyricsConverter.convert((LyricsRecord) input);
			}

			case 26: {
				// Same conversion as opcode 25.
				input = (LyricsRecord) input;
				input.getClass();
				return LyricsConverter.convert((LyricsRecord) input);
			}

			case 27: {
				input = (JsonBuilder) input;
				input.getClass();
				((JsonBuilder) input).setIgnoreUnknownKeys(true);
				((JsonBuilder) input).setLenient(true);
				((JsonBuilder) input).setCoerceInputValues(true);
				return k87.a;
			}

			case 28: {
				ParsedCue cue = (ParsedCue) input;

				cue.getClass();
				return cue.text;
			}

			default: {
				Byte value = (Byte) input;

				// Formats the Byte as two lowercase hex digits: 10 gives 0a, and -1 gives ff
				// because %x treats a negative Byte as unsigned.
				Object[] formatArgs = new Object[]{value};
				value.byteValue();
				return String.format("%02x", Arrays.copyOf(formatArgs, 1));
			}
		}
	}

   public FunctionDispatcher(LyricsConverter converter, byte opcode) {
      this.opcode = opcode;
   }
}
