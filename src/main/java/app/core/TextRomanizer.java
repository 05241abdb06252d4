/*
 * Converts text that contains non-Latin letters into a Latin spelling, or returns null when there
 * is nothing to convert or conversion fails. romanize walks the input in runs. Hangul goes through
 * its own syllable rules, while characters flagged by Loader.needsSingleCharTransliteration and
 * kana runs go through lazily held ICU transliterators. Other non-Latin letter runs use a third
 * transliterator, and everything else is copied with CJK punctuation mapped to ASCII.
 * appendSeparator spaces the pieces, and a final pass tidies whitespace; containsJapanese is a
 * separate kana check over a list of strings.
 */
package app.core;

import android.icu.text.Transliterator;

import java.util.ArrayList;
import java.util.Map;

public abstract class TextRomanizer {
   public TextRomanizer() {
   }

   /**
    * Checks the strings in order and stops at the first kana character; an empty list gives false,
    * and a null element throws NullPointerException.
    */
   public static boolean containsJapanese(ArrayList list) {
      if (!list.isEmpty()) {
         int size = list.size();
         int index = 0;
         while (index < size) {
            String text = (String)list.get(index);
            index++;
            for (int i = 0; i < text.length(); ++i) {
               char ch = text.charAt(i);
               // Hiragana, katakana and katakana phonetic extensions
               if ('\u3040' <= ch && ch < '\u3100' || '\u31f0' <= ch && ch < '\u3200') {
                  return true;
               }
            }
         }
      }

      return false;
   }

   public static boolean isWordChar(char ch) {
      // Types 6, 8 and 7 are the non-spacing, spacing-combining and enclosing mark categories, and
      // 4 is modifier letter; every getType value fits in a byte, so the cast loses nothing.
      byte type = (byte)Character.getType(ch);
      // Letters, combining marks and modifier letters
      return Character.isLetter(ch) || type == 6 || type == 8 || type == 7 || type == 4;
   }

   /**
    * useShortCode changes two things: any CJK ideograph makes the call return null, and characters
    * flagged for single-character transliteration fall through to the later branches instead.
    */
   public static String romanize(String str, boolean useShortCode) {
      // Throws NullPointerException at once for a null input.
      str.getClass();
      int q = 0;
      // The outer loop only looks for the first non-Latin letter. Once one is found, the body
      // converts the whole string from the start and then returns or breaks, so the conversion
      // never runs twice. Empty or all-Latin text gives null.
      while (q < str.length()) {
         char c = str.charAt(q);
         // Text without any non-Latin letter is left alone
         if (!isWordChar(c) || Character.UnicodeScript.of(c) == Character.UnicodeScript.LATIN) {
            ++q;
            continue;
         }

         // The ideograph scan covers the whole string, not just the part after the first non-Latin
         // letter.
         if (useShortCode) {
            for (int r = 0; r < str.length(); ++r) {
               char c1 = str.charAt(r);
               // CJK ideographs
               if (('\u4e00' <= c1 && c1 < '\ua000') || ('\u3400' <= c1 && c1 < '\u4dc0') || ('\uf900' <= c1 && c1 < '\ufb00')) {
                  return null;
               }
            }
         }

         // Initial capacity only; the builder grows if the romanized text is longer.
         StringBuilder builder = new StringBuilder(str.length() * 2);
         q = 0;
         while (q < str.length()) {
            char charAtStart = str.charAt(q);
            if (!Loader.isHangul(charAtStart)) {
               // Each such character is transliterated alone and followed by a space; a missing
               // transliterator or a null result aborts the whole call with null.
               if (Loader.needsSingleCharTransliteration(charAtStart) && !useShortCode) {
                  appendSeparator(builder);
                  Transliterator transliterator = (Transliterator)singleCharTransliterator.getValue();
                  if (transliterator == null) {
                     return null;
                  }

                  String transliterated = transliterator.transliterate(String.valueOf(charAtStart));
                  if (transliterated == null) {
                     return null;
                  }

                  builder.append(transliterated);
                  builder.append(' ');
                  ++q;
                  continue;
               }

               if (('\u3040' <= charAtStart && charAtStart < '\u3100') || ('\u31f0' <= charAtStart && charAtStart < '\u3200')) {
                  // A run of kana, including the prolonged sound mark
                  int endJapanese;
                  for (endJapanese = q; endJapanese < str.length(); ++endJapanese) {
                     char c4 = str.charAt(endJapanese);
                     if (('\u3040' > c4 || c4 >= '\u3100') && ('\u31f0' > c4 || c4 >= '\u3200') && str.charAt(endJapanese) != '\u30fc') {
                        break;
                     }
                  }

                  // The whole kana run goes to the transliterator in one call and gets a trailing
                  // space; a missing transliterator or a null result returns null for the entire
                  // text.
                  appendSeparator(builder);
                  Transliterator transliterator = (Transliterator)kanaTransliterator.getValue();
                  if (transliterator == null) {
                     return null;
                  }

                  String japaneseString = transliterator.transliterate(str.substring(q, endJapanese));
                  if (japaneseString == null) {
                     return null;
                  }

                  builder.append(japaneseString);
                  builder.append(' ');
                  q = endJapanese;
               } else if (isWordChar(charAtStart) && Character.UnicodeScript.of(charAtStart) != Character.UnicodeScript.LATIN) {
                  int endGeneric;
                  for (endGeneric = q; endGeneric < str.length() && isWordChar(str.charAt(endGeneric)) && Character.UnicodeScript.of(str.charAt(endGeneric)) != Character.UnicodeScript.LATIN && !Loader.isHangul(str.charAt(endGeneric)) && !Loader.needsSingleCharTransliteration(str.charAt(endGeneric)); ++endGeneric) {
                     char c5 = str.charAt(endGeneric);
                     if (('\u3040' <= c5 && c5 < '\u3100') || ('\u31f0' <= c5 && c5 < '\u3200')) {
                        break;
                     }
                  }

                  String genericString = str.substring(q, endGeneric);
                  // Unlike the kana path, a missing transliterator or a null result keeps the raw
                  // run instead of failing, and no trailing space is added.
                  Transliterator hanTransliteratorInstance = (Transliterator)hanTransliterator.getValue();
                  if (hanTransliteratorInstance != null) {
                     String transliterated = hanTransliteratorInstance.transliterate(genericString);
                     if (transliterated != null) {
                        genericString = transliterated;
                     }
                  }

                  appendSeparator(builder);
                  builder.append(genericString);
                  q = endGeneric;
               } else {
                  // Unmapped characters, including Latin letters and digits, are copied as they
                  // are with no separator, so Latin text right after a han run is joined to it.
                  Character replacement = (Character)punctuationMap.get(charAtStart);
                  if (replacement != null) {
                     charAtStart = replacement;
                  }

                  builder.append(charAtStart);
                  ++q;
               }
            } else {
               // Hangul syllables, jamo and compatibility jamo
               int endHangul;
               for (endHangul = q; endHangul < str.length(); ++endHangul) {
                  char c2 = str.charAt(endHangul);
                  if (('\uac00' > c2 || c2 >= '\ud7a4') && ('\u1100' > c2 || c2 >= '\u1200') && ('\u3130' > c2 || c2 >= '\u3190')) {
                     break;
                  }
               }

               appendSeparator(builder);
               String hangulSubstring = str.substring(q, endHangul);
               // Split precomposed syllables into lead, vowel and tail indices
               ArrayList hangulComponents = new ArrayList();
               // Jamo in the run yield no component, so they vanish when the run also has a
               // precomposed syllable; a run of jamo only is appended unchanged.
               for (int i = 0; i < hangulSubstring.length(); ++i) {
                  // Standard decomposition, where 588 is 21 vowels times 28 tails. Example: U+D55C
                  // (54620) gives offset 10588, lead 18, vowel 0 and tail 4.
                  int offset = hangulSubstring.charAt(i) - 44032;
                  HangulSyllable component = (offset >= 0 && offset <= 11171) ? new HangulSyllable(offset / 588, (offset % 588) / 28, offset % 28) : null;
                  if (component != null) {
                     hangulComponents.add(component);
                  }
               }

               if (!hangulComponents.isEmpty()) {
                  StringBuilder hangulStringBuilder = new StringBuilder();
                  // Romanized lead of the next syllable as changed by the current tail, or null for the plain one
                  String prevIndex = null;

                  // Each syllable writes its lead (or the override left in prevIndex by the
                  // previous tail) and its vowel, then chooses how to write its tail from the next
                  // syllable's lead. The last syllable writes its plain final sound and stops.
                  for (int k = 0; k < hangulComponents.size(); ++k) {
                     int currentIdx = k + 1;
                     HangulSyllable stateSwitch = (HangulSyllable)hangulComponents.get(k);
                     HangulSyllable nextComp = (HangulSyllable)ArrayUtils.getOrNull(currentIdx, hangulComponents);
                     String[] initialChar = DrawPath.initials;
                     int idx1 = stateSwitch.lead;
                     int idx2 = stateSwitch.vowel;
                     int idx3 = stateSwitch.tail;
                     String hangulChar = initialChar[idx1];
                     if (prevIndex == null) {
                        prevIndex = hangulChar;
                     }

                     hangulStringBuilder.append(prevIndex);
                     hangulStringBuilder.append(DrawPath.medials[idx2]);
                     int[] finalCharByIdx = DrawPath.finals[idx3];
                     if (nextComp == null) {
                        hangulStringBuilder.append(DrawPath.finalSound(idx3).code);
                        break;
                     }

                     int nextMedial = nextComp.vowel;
                     int nextInitial = nextComp.lead;
                     // Tail 0 writes nothing, and the override is cleared at the bottom of the
                     // loop.
                     if (idx3 != 0) {
                        if (nextInitial != 11) {
                           // Before lead 0, 3 or 12, a tail whose finals entry contains 18 turns
                           // that lead into "k", "t" or "ch"; the tail itself is written only when
                           // 18 is not its first entry.
                           if (ArrayHelpers.contains(finalCharByIdx, 18) && ArrayHelpers.contains(new int[]{0, 3, 12}, nextInitial)) {
                              if (finalCharByIdx[0] != 18) {
                                 int idx3Codeless;
                                 // Maps tails 3, 5–6, 9–15 and 18 to 1, 4, 8 and 17; the same
                                 // table reappears in the silent-lead case, and the two must stay
                                 // in step.
                                 switch(idx3) {
                                 case 3:
                                    idx3Codeless = 1;
                                    break;
                                 case 5:
                                 case 6:
                                    idx3Codeless = 4;
                                    break;
                                 case 9:
                                 case 10:
                                 case 11:
                                 case 12:
                                 case 13:
                                 case 14:
                                 case 15:
                                    idx3Codeless = 8;
                                    break;
                                 case 18:
                                    idx3Codeless = 17;
                                    break;
                                 default:
                                    idx3Codeless = idx3;
                                 }

                                 hangulStringBuilder.append(DrawPath.finalSound(idx3Codeless).code);
                              }

                              if (nextInitial == 0) {
                                 prevIndex = "k";
                                 continue;
                              } else if (nextInitial == 3) {
                                 prevIndex = "t";
                                 continue;
                              } else {
                                 prevIndex = "ch";
                                 continue;
                              }
                           }

                           // Before lead 18, a tail whose final sound is K, T or P writes nothing
                           // and is carried into the next lead as "k", "t" or "p" by its ordinal.
                           if (nextInitial == 18 && ArrayHelpers.asList(new ShortCode[]{ShortCode.K, ShortCode.T, ShortCode.P}).contains(DrawPath.finalSound(idx3))) {
                              int ordinal = DrawPath.finalSound(idx3).ordinal();
                              if (ordinal == 0) {
                                 prevIndex = "k";
                              } else if (ordinal == 2) {
                                 prevIndex = "t";
                              } else {
                                 prevIndex = "p";
                              }
                              continue;
                           }

                           // This "l" override survives only the two paths that continue after
                           // appending "l"; every other path reaches the reset to null at the end
                           // of the loop.
                           prevIndex = "l";
                           if (nextInitial == 2 && DrawPath.finalSound(idx3) == ShortCode.L) {
                              hangulStringBuilder.append("l");
                              continue;
                           }

                           // Before lead 2 or 6, finals with ordinal 0, 2 or 5 are written "ng",
                           // "n" or "m", and the next lead keeps its plain spelling.
                           if (nextInitial == 2 || nextInitial == 6) {
                              String shortCode1;
                              switch(DrawPath.finalSound(idx3).ordinal()) {
                              case 0:
                                 shortCode1 = "ng";
                                 break;
                              case 2:
                                 shortCode1 = "n";
                                 break;
                              case 5:
                                 shortCode1 = "m";
                                 break;
                              default:
                                 shortCode1 = DrawPath.finalSound(idx3).code;
                              }

                              hangulStringBuilder.append(shortCode1);
                           } else if (nextInitial == 5) {
                              switch(DrawPath.finalSound(idx3).ordinal()) {
                              case 0:
                                 hangulStringBuilder.append("ng");
                                 break;
                              case 1:
                              case 3:
                                 hangulStringBuilder.append("l");
                                 continue;
                              case 2:
                                 hangulStringBuilder.append("n");
                                 break;
                              case 5:
                                 hangulStringBuilder.append("m");
                                 break;
                              default:
                                 hangulStringBuilder.append(DrawPath.finalSound(idx3).code);
                              }

                              prevIndex = "n";
                              continue;
                           } else {
                              hangulStringBuilder.append(DrawPath.finalSound(idx3).code);
                           }
                        } else if (idx3 != 21) {
                           // The tail carries over into the silent lead of the next syllable
                           int nextLead = finalCharByIdx[1];
                           // A -1 second entry marks a single consonant, which moves over whole
                           // and writes nothing. A two-part tail writes the sound of its remapped
                           // index here and carries its second entry.
                           boolean hasSecond = nextLead != -1;
                           if (!hasSecond) {
                              nextLead = finalCharByIdx[0];
                           }

                           if (hasSecond) {
                              int idx3Mod;
                              switch(idx3) {
                              case 3:
                                 idx3Mod = 1;
                                 break;
                              case 5:
                              case 6:
                                 idx3Mod = 4;
                                 break;
                              case 9:
                              case 10:
                              case 11:
                              case 12:
                              case 13:
                              case 14:
                              case 15:
                                 idx3Mod = 8;
                                 break;
                              case 18:
                                 idx3Mod = 17;
                                 break;
                              default:
                                 idx3Mod = idx3;
                              }

                              hangulStringBuilder.append(DrawPath.finalSound(idx3Mod).code);
                           }

                           // The carried consonant decides the next lead: 18 leaves the next
                           // syllable with no lead consonant, 3 or 16 before vowel 20 give "j" or
                           // "ch", 5 gives "r", and anything else its plain initial.
                           if (nextLead == 18) {
                              prevIndex = "";
                              continue;
                           }

                           if (nextLead == 3 && nextMedial == 20) {
                              prevIndex = "j";
                              continue;
                           }

                           if (nextLead == 16 && nextMedial == 20) {
                              prevIndex = "ch";
                              continue;
                           }

                           if (nextLead == 5) {
                              prevIndex = "r";
                              continue;
                           }

                           prevIndex = initialChar[nextLead];
                           continue;
                        } else {
                           // Tail 21 before a silent lead is written as "ng", and the next lead is
                           // spelled normally.
                           hangulStringBuilder.append("ng");
                        }
                     }

                     // Clears any override so the next syllable uses its plain initial.
                     prevIndex = null;
                  }

                  hangulSubstring = hangulStringBuilder.toString();
               }

               builder.append(hangulSubstring);
               q = endHangul;
            }
         }

         // Collapses each whitespace run to one space, then drops the space before closing
         // punctuation and quotes, then trims.
         String collapsed = whitespacePattern.replace(builder.toString(), " ");
         String result = StringSearch.trim(spaceBeforePunctuationPattern.replace(collapsed, "$1")).toString();
         // An empty output, or one equal to the input, counts as no romanization and yields null.
         if (result.length() > 0 && !result.equals(str)) {
            return result;
         }

         break;
      }

      return null;
   }

   // Adds a space unless the text is empty or ends with whitespace or an opening mark
   public static void appendSeparator(StringBuilder stringBuilder) {
      if (stringBuilder.length() > 0) {
         if (!BitmapDecoder.isWhitespace(StringSearch.lastChar(stringBuilder))) {
            if (!StringSearch.contains("(“\"'¿¡", StringSearch.lastChar(stringBuilder))) {
               stringBuilder.append(' ');
            }
         }
      }
   }

   /**
    * Each transliterator sits in a LazyValue; romanize reads it with getValue and treats null as
    * unavailable.
    */
   public static final LazyValue singleCharTransliterator;
   public static final LazyValue kanaTransliterator;
   public static final LazyValue hanTransliterator;

   public static final Map punctuationMap;

   /**
    * Both patterns are built once and reused by every romanize call.
    */
   public static final LogTag whitespacePattern;

   public static final LogTag spaceBeforePunctuationPattern;

   static {
      singleCharTransliterator = new LazyValue(new LazyInitializer((byte)13));
      kanaTransliterator = new LazyValue(new LazyInitializer((byte)14));
      hanTransliterator = new LazyValue(new LazyInitializer((byte)15));
      whitespacePattern = new LogTag("\\s+");
      spaceBeforePunctuationPattern = new LogTag("\\s+([,.!?;:)”\"'])");
      // Maps full-width and CJK punctuation to ASCII, corner brackets to curly quotes and the
      // ideographic space to a plain space; the ellipsis maps to itself.
      punctuationMap = StateFactory.toMap(new AccountTarget[]{new AccountTarget('，', ','), new AccountTarget('。', '.'), new AccountTarget('！', '!'), new AccountTarget('？', '?'), new AccountTarget('、', ','), new AccountTarget('：', ':'), new AccountTarget('；', ';'), new AccountTarget('（', '('), new AccountTarget('）', ')'), new AccountTarget('「', '“'), new AccountTarget('」', '”'), new AccountTarget('『', '“'), new AccountTarget('』', '”'), new AccountTarget('～', '~'), new AccountTarget('…', '…'), new AccountTarget('　', ' ')});
   }
}
