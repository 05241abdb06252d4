/*
 * Turns raw JSON bytes from an add-on into an AddonManifest, and also pulls a short error message
 * out of error responses. parseJson decodes the bytes as UTF-8 and yields null on any failure, so
 * both entry points return null for unparsable input. The helpers stringValue, parseBoolean,
 * parseDouble and isTruthy read JSON primitives leniently and return null or false instead of
 * throwing. parseManifest uses them to read fields, trim them, cap their lengths and fill in
 * defaults. The shared regexes are built once in the static block; parseManifest checks setting
 * keys against idPattern, and extractErrorMessage collapses whitespace with whitespacePattern.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.text.RegexOption;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public abstract class ManifestParser {
    public static final JsonCodec jsonParser = VoiceFilter.createJson((kotlin.jvm.functions.Function1) new MultiParser((byte) 1));
    public static final LogTag audioFormatPattern;
    public static final LogTag sampleRatePattern;
    public static final LogTag bitDepthPattern;
    public static final LogTag idPattern;
    public static final LogTag whitespacePattern;
    public static final LogTag slugPattern;

    /**
     * Looks for a message in the order error as plain text, error.message, message, detail, and
     * the first non-blank value wins. Runs of whitespace become single spaces and the text is cut
     * to 160 characters, so an error object whose message is Bad, a newline and two spaces, then
     * token gives "Bad token". Bodies that aren't JSON objects give null.
     */
    public static String extractErrorMessage(byte[] bArr) {
        String str;
        JsonObject jsonObject;
        JsonElement jsonParse = parseJson(bArr);
        JsonObject jsonObject2 = null;
        if (jsonParse instanceof JsonObject) {
            jsonObject = (JsonObject) jsonParse;
        } else {
            jsonObject = null;
        }
        if (jsonObject == null) {
            return null;
        }
        JsonElement jsonElement = (JsonElement) jsonObject.get("error");
        // stringValue returns null for objects, so an error that is itself an object falls through
        // to its message field.
        String strStringValue = stringValue(jsonElement);
        if (strStringValue == null) {
            Object obj = jsonObject.get("error");
            if (obj instanceof JsonObject) {
                jsonObject2 = (JsonObject) obj;
            }
            strStringValue = stringValue(jsonObject2 != null ? (JsonElement) jsonObject2.get("message") : null);
            if (strStringValue == null) {
                JsonElement jsonElement2 = (JsonElement) jsonObject.get("message");
                strStringValue = stringValue(jsonElement2);
                if (strStringValue == null) {
                    strStringValue = stringValue((JsonElement) jsonObject.get("detail"));
                }
            }
        }
        if (strStringValue != null) {
            str = whitespacePattern.replace(strStringValue, " ");
            str.getClass();
        } else {
            str = null;
        }
        if (str != null) {
            return StringOpsKt.take(160, str);
        }
        return null;
    }

    static {
        RegexOption regexOption = RegexOption.IGNORE_CASE;
        // Case-insensitive; matches atmos, dolby, 360, eac3 joc with an optional _ or - before
        // joc, and ec3 or ec-3.
        audioFormatPattern = new LogTag("atmos|dolby|360|eac3[_-]?joc|ec-?3", regexOption);
        // Captures the number before kHz, so "44.1 kHz" captures 44.1.
        sampleRatePattern = new LogTag("([\\d.]+)\\s*kHz", regexOption);
        // Captures one or two digits before bit, with optional spaces or a hyphen between, so
        // "24-bit" captures 24.
        bitDepthPattern = new LogTag("(\\d{1,2})\\s*-?\\s*bit", regexOption);
        // Setting keys are 1 to 64 letters, digits, underscores, dots or hyphens.
        idPattern = new LogTag("[A-Za-z0-9_.-]{1,64}");
        whitespacePattern = new LogTag("\\s+");
        // 1 to 64 letters, digits or hyphens.
        slugPattern = new LogTag("[A-Za-z0-9-]{1,64}");
    }

    /**
     * Reads JSON booleans directly, treats numeric content as true when nonzero, and otherwise
     * parses the lowercased text strictly. So "TRUE" gives true, 2 gives true, 0 gives false and
     * "yes" gives null. Non-primitives give null.
     */
    public static Boolean parseBoolean(JsonElement jsonElement) {
        JsonPrimitive jsonPrimitive;
        Boolean boolC;
        Number numberH = null;
        if (jsonElement instanceof JsonPrimitive) {
            jsonPrimitive = (JsonPrimitive) jsonElement;
        } else {
            jsonPrimitive = null;
        }
        if (jsonPrimitive == null) {
            return null;
        }
        Boolean boolC2 = JsonElementKt.getBooleanOrNull(jsonPrimitive);
        if (boolC2 != null) {
            boolC = boolC2;
        } else {
            String content = null;
            numberH = JsonElementKt.getLongOrNull(jsonPrimitive);
            if (numberH != null) {
                boolC = Boolean.valueOf(numberH.longValue() != 0);
            } else {
                // JsonNull is itself a JsonPrimitive, so it is excluded here and ends in the null
                // return.
                if (!(jsonPrimitive instanceof JsonNull)) {
                    content = jsonPrimitive.getContent();
                }
                if (content != null) {
                    String lowerCase = content.toLowerCase(Locale.ROOT);
                    lowerCase.getClass();
                    boolC = StringsKt.toBooleanStrictOrNull(lowerCase);
                } else {
                    return null;
                }
            }
        }
        return boolC;
    }

    /**
     * Quoted strings are trimmed before parsing, integral values go through long, and other
     * numbers are parsed from their raw content.
     */
    public static Double parseDouble(JsonElement jsonElement) {
        JsonPrimitive jsonPrimitive;
        Double dA0;
        if (jsonElement instanceof JsonPrimitive) {
            jsonPrimitive = (JsonPrimitive) jsonElement;
        } else {
            jsonPrimitive = null;
        }
        if (jsonPrimitive == null) {
            return null;
        }
        if (jsonPrimitive.isString()) {
            dA0 = StringsKt.toDoubleOrNull(StringOpsKt.trim(jsonPrimitive.getContent()).toString());
        } else {
            Long lH = null;
            lH = JsonElementKt.getLongOrNull(jsonPrimitive);
            if (lH != null) {
                dA0 = Double.valueOf(lH.longValue());
            } else {
                dA0 = StringsKt.toDoubleOrNull(jsonPrimitive.getContent());
            }
        }
        // Only finite, non-negative values pass: NaN and the infinities fail the magnitude test.
        // So " 44.1 " gives 44.1, while -1 or "abc" give null.
        if (dA0 != null && Math.abs(dA0.doubleValue()) <= Double.MAX_VALUE && dA0.doubleValue() >= 0.0d) {
            return dA0;
        }
        return null;
    }

    /**
     * A JSON boolean is used as it is. Any other primitive is truthy unless its trimmed,
     * lowercased text is empty, false, none, 0 or null, so "Yes" and 1 are true and " 0 " is
     * false. Objects, arrays and JSON null are false.
     */
    public static boolean isTruthy(JsonElement jsonElement) {
        JsonPrimitive jsonPrimitive;
        boolean z;
        String normalized;
        String lowerCase;
        String string = null;
        if (jsonElement instanceof JsonPrimitive) {
            jsonPrimitive = (JsonPrimitive) jsonElement;
        } else {
            jsonPrimitive = null;
        }
        if (jsonPrimitive == null) {
            return false;
        }
        Boolean boolC = JsonElementKt.getBooleanOrNull(jsonPrimitive);
        if (boolC != null) {
            return boolC.booleanValue();
        }
        if (!(jsonPrimitive instanceof JsonNull)) {
            string = jsonPrimitive.getContent();
        }
        if (string == null) {
            return false;
        }
        CharSequence charSequenceY1 = StringOpsKt.trim(string);
        charSequenceY1.getClass();
        String string2 = charSequenceY1.toString();
        if (string2 == null || (lowerCase = string2.toLowerCase(Locale.ROOT)) == null) {
            normalized = null;
        } else {
            normalized = lowerCase;
        }
        if (normalized != null && normalized.length() > 0 && !normalized.equals("false") && !normalized.equals("none") && !normalized.equals("0") && !normalized.equals("null")) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    /**
     * Gives the trimmed text of any non-null primitive, numbers and booleans included, so 3 gives
     * "3". Blank text, JSON null, objects and arrays give null.
     */
    public static String stringValue(JsonElement jsonElement) {
        JsonPrimitive jsonPrimitive;
        if (jsonElement instanceof JsonPrimitive) {
            jsonPrimitive = (JsonPrimitive) jsonElement;
        } else {
            jsonPrimitive = null;
        }
        if (jsonPrimitive == null) {
            return null;
        }
        String content;
        if (jsonPrimitive instanceof JsonNull) {
            content = null;
        } else {
            content = jsonPrimitive.getContent();
        }
        if (content != null) {
            String trimmed = StringOpsKt.trim(content).toString();
            if (trimmed != null && trimmed.length() > 0) {
                return trimmed;
            }
        }
        return null;
    }

    public static boolean isAllowedUrl(String str) {
        CharSequence charSequenceY1 = StringOpsKt.trim(str);
        charSequenceY1.getClass();
        String lowerCase = charSequenceY1.toString().toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        if (StringCheckKt.startsWith(lowerCase, "https://", false)) {
            return true;
        }
        if (StringCheckKt.startsWith(lowerCase, "http://localhost:", false) || StringCheckKt.startsWith(lowerCase, "http://localhost/", false) || StringCheckKt.startsWith(lowerCase, "http://127.0.0.1:", false) || StringCheckKt.startsWith(lowerCase, "http://127.0.0.1/", false)) {
            // User-info in the authority would move the real host past the '@'.
            String authority = lowerCase.substring(7).split("[/?#]", 2)[0];
            return authority.indexOf('@') < 0;
        }
        return false;
    }

    /**
     * Makes a label from a key. Underscores and hyphens become spaces, a space goes between a
     * lowercase and an uppercase letter, everything is lowercased and the first character is
     * capitalised. "maxBit_rate" becomes "max Bit rate", then "Max bit rate"; an empty string
     * comes back unchanged.
     */
    public static String humanizeKey(String str) {
        String string = str.replace('_', ' ');
        string.getClass();
        String string2 = string.replace('-', ' ');
        string2.getClass();
        Pattern patternCompile = Pattern.compile("([a-z])([A-Z])");
        patternCompile.getClass();
        String strReplaceAll = patternCompile.matcher(string2).replaceAll("$1 $2");
        strReplaceAll.getClass();
        String strToLowerCase = strReplaceAll.toLowerCase(Locale.ROOT);
        strToLowerCase.getClass();
        if (strToLowerCase.length() > 0) {
            String strValueOf = String.valueOf(strToLowerCase.charAt(0));
            strValueOf.getClass();
            String strSubstring = strToLowerCase.substring(1);
            strSubstring.getClass();
            strToLowerCase = strValueOf.toUpperCase(Locale.ROOT) + strSubstring;
        }
        return strToLowerCase;
    }

    /**
     * Returns null unless the body is a JSON object with a non-blank id or name. Both are cut to
     * 300 characters, and each stands in for the other when it is missing.
     */
    public static AddonManifest parseManifest(byte[] bArr) {
        Set<String> setN1;
        AddonSetting addonSetting;
        SelectionMode selectionModeSelectionMode;
        String displayName;
        JsonObject jsonObject;
        JsonObject root;
        JsonElement jsonParse = parseJson(bArr);
        String str = null;
        if (jsonParse instanceof JsonObject) {
            root = (JsonObject) jsonParse;
        } else {
            root = null;
        }
        if (root == null) {
            return null;
        }
        JsonElement jsonElement = (JsonElement) root.get("id");
        String strW1 = null;
        String strStringValue = stringValue(jsonElement);
        if (strStringValue != null) {
            strStringValue = StringOpsKt.take(300, strStringValue);
        } else {
            strStringValue = null;
        }
        JsonElement jsonElement2 = (JsonElement) root.get("name");
        String strStringValue2 = stringValue(jsonElement2);
        if (strStringValue2 != null) {
            strStringValue2 = StringOpsKt.take(300, strStringValue2);
        } else {
            strStringValue2 = null;
        }
        if (strStringValue == null && strStringValue2 == null) {
            return null;
        }
        // Each resource is either a plain string or an object whose name, else type, is used.
        // Names are lowercased and collected into a set, and entries with neither are skipped.
        Object obj = root.get("resources");
        JsonArray jsonArray = (JsonArray) (obj instanceof JsonArray ? obj : null);
        if (jsonArray != null) {
            ArrayList<String> resourceNames = new ArrayList<>();
            for (Object obj2 : jsonArray) {
                String strStringValue3 = stringValue((JsonElement) obj2);
                if (strStringValue3 == null) {
                    if (obj2 instanceof JsonObject) {
                        jsonObject = (JsonObject) obj2;
                    } else {
                        jsonObject = null;
                    }
                    if (jsonObject != null) {
                        strStringValue3 = stringValue((JsonElement) jsonObject.get("name"));
                        if (strStringValue3 == null) {
                            strStringValue3 = stringValue((JsonElement) jsonObject.get("type"));
                        }
                    } else {
                        strStringValue3 = null;
                    }
                }
                if (strStringValue3 != null) {
                    strStringValue3 = strStringValue3.toLowerCase(Locale.ROOT);
                    strStringValue3.getClass();
                }
                if (strStringValue3 != null) {
                    resourceNames.add(strStringValue3);
                }
            }
            setN1 = ListUtils.toSet(resourceNames);
        } else {
            setN1 = null;
        }
        // A settings value that isn't an array counts as empty. Each entry must be an object whose
        // key comes from key, id or name in that order, and the key must match idPattern, or the
        // entry is dropped.
        Object obj3 = root.get("settings");
        JsonArray jsonArray2 = (JsonArray) (obj3 instanceof JsonArray ? obj3 : null);
        Iterable iterable = jsonArray2;
        if (jsonArray2 == null) {
            iterable = java.util.Collections.emptyList();
        }
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            JsonElement jsonElement3 = (JsonElement) it.next();
            JsonObject jsonObject2 = (JsonObject) (jsonElement3 instanceof JsonObject ? jsonElement3 : null);
            if (jsonObject2 == null) {
                addonSetting = null;
            } else {
                JsonElement jsonElement4 = (JsonElement) jsonObject2.get("key");
                String strStringValue4 = stringValue(jsonElement4);
                if (strStringValue4 == null) {
                    JsonElement jsonElement5 = (JsonElement) jsonObject2.get("id");
                    strStringValue4 = stringValue(jsonElement5);
                    if (strStringValue4 == null) {
                        JsonElement jsonElement6 = (JsonElement) jsonObject2.get("name");
                        strStringValue4 = stringValue(jsonElement6);
                    }
                }
                if (strStringValue4 == null) {
                    addonSetting = null;
                } else {
                    if (idPattern.matches(strStringValue4)) {
                        // Options may be plain values, labelled by the humanized value, so
                        // "high_quality" is labelled "High quality". They may also be objects,
                        // which need a value and are labelled by label, name or the humanized
                        // value.
                        Object obj4 = jsonObject2.get("options");
                        JsonArray jsonArray3 = (JsonArray) (obj4 instanceof JsonArray ? obj4 : null);
                        Iterable iterable2 = jsonArray3;
                        if (jsonArray3 == null) {
                            iterable2 = java.util.Collections.emptyList();
                        }
                        ArrayList arrayList2 = new ArrayList();
                        Iterator it2 = iterable2.iterator();
                        while (it2.hasNext()) {
                            JsonElement jsonElement7 = (JsonElement) it2.next();
                            Option option = null;
                            if (jsonElement7 instanceof JsonPrimitive) {
                                JsonPrimitive optionPrimitive = (JsonPrimitive) jsonElement7;
                                String optionContent;
                                if (optionPrimitive instanceof JsonNull) {
                                    optionContent = null;
                                } else {
                                    optionContent = optionPrimitive.getContent();
                                }
                                if (optionContent != null) {
                                    String string2 = StringOpsKt.trim(optionContent).toString();
                                    if (string2 != null) {
                                        // Text that is blank after trimming yields no option.
                                        if (string2.length() <= 0) {
                                            string2 = null;
                                        }
                                        if (string2 != null) {
                                            option = new Option(humanizeKey(string2), string2);
                                        }
                                    }
                                }
                            } else if (jsonElement7 instanceof JsonObject) {
                                JsonElement jsonElement8 = (JsonElement) ((JsonObject) jsonElement7).get("value");
                                String strStringValue5 = stringValue(jsonElement8);
                                if (strStringValue5 != null) {
                                    JsonElement jsonElement9 = (JsonElement) ((JsonObject) jsonElement7).get("label");
                                    String strStringValue6 = stringValue(jsonElement9);
                                    if (strStringValue6 == null) {
                                        JsonElement jsonElement10 = (JsonElement) ((JsonObject) jsonElement7).get("name");
                                        strStringValue6 = stringValue(jsonElement10);
                                        if (strStringValue6 == null) {
                                            strStringValue6 = humanizeKey(strStringValue5);
                                        }
                                    }
                                    option = new Option(strStringValue6, strStringValue5);
                                }
                            }
                            if (option != null) {
                                arrayList2.add(option);
                            }
                        }
                        // Options that share a value collapse to the first one seen.
                        HashSet hashSet = new HashSet();
                        ArrayList arrayList3 = new ArrayList();
                        for (Object obj5 : arrayList2) {
                            if (hashSet.add(((Option) obj5).value)) {
                                arrayList3.add(obj5);
                            }
                        }
                        JsonElement jsonElement11 = (JsonElement) jsonObject2.get("type");
                        String strStringValue7 = stringValue(jsonElement11);
                        if (strStringValue7 != null) {
                            strStringValue7 = strStringValue7.toLowerCase(Locale.ROOT);
                            strStringValue7.getClass();
                        }
                        // The type is lowercased before matching. Choice-like types become SELECT
                        // only when options survived, toggle-like types always become TOGGLE, and
                        // text-like types become TEXT, so a "Dropdown" with no options becomes
                        // TEXT.
                        SelectionMode selectionMode = SelectionMode.SELECT;
                        SelectionMode selectionMode2 = SelectionMode.TEXT;
                        if (strStringValue7 != null) {
                            switch (strStringValue7) {
                                case "choice":
                                case "select":
                                case "dropdown":
                                case "enum":
                                case "radio":
                                    if (arrayList3.isEmpty()) {
                                        selectionModeSelectionMode = selectionMode2;
                                    } else {
                                        selectionModeSelectionMode = selectionMode;
                                    }
                                    break;
                                case "switch":
                                case "toggle":
                                case "bool":
                                case "boolean":
                                case "checkbox":
                                    selectionModeSelectionMode = SelectionMode.TOGGLE;
                                    break;
                                case "string":
                                case "text":
                                case "input":
                                case "password":
                                    selectionModeSelectionMode = selectionMode2;
                                    break;
                                default:
                                    // Unknown types become a selection when options are present
                                    if (arrayList3.isEmpty()) {
                                        selectionModeSelectionMode = selectionMode2;
                                    } else {
                                        selectionModeSelectionMode = selectionMode;
                                    }
                                    break;
                            }
                        } else if (arrayList3.isEmpty()) {
                            // With no type at all, the option list decides in the same way as for
                            // an unknown type.
                            selectionModeSelectionMode = selectionMode2;
                        } else {
                            selectionModeSelectionMode = selectionMode;
                        }
                        // The label comes from label, then title, then name unless name only
                        // repeats the key, and otherwise from the humanized key.
                        JsonElement jsonElement12 = (JsonElement) jsonObject2.get("label");
                        String strStringValue8 = stringValue(jsonElement12);
                        if (strStringValue8 == null) {
                            JsonElement jsonElement13 = (JsonElement) jsonObject2.get("title");
                            strStringValue8 = stringValue(jsonElement13);
                            if (strStringValue8 == null) {
                                JsonElement jsonElement14 = (JsonElement) jsonObject2.get("name");
                                String strStringValue9 = stringValue(jsonElement14);
                                if (strStringValue9 == null || strStringValue9.equals(strStringValue4)) {
                                    strStringValue9 = null;
                                }
                                if (strStringValue9 != null) {
                                    strStringValue8 = strStringValue9;
                                } else {
                                    strStringValue8 = humanizeKey(strStringValue4);
                                }
                            }
                        }
                        displayName = strStringValue8;
                        String defaultValue = stringValue((JsonElement) jsonObject2.get("default"));
                        // The label is cut to 300 characters and the default to 256. Options are
                        // kept only for SELECT settings, so a TOGGLE or TEXT setting always gets
                        // an empty option list.
                        addonSetting = new AddonSetting(strStringValue4, StringOpsKt.take(300, displayName), selectionModeSelectionMode, defaultValue != null ? StringOpsKt.take(256, defaultValue) : null, selectionModeSelectionMode == selectionMode ? arrayList3 : java.util.Collections.emptyList());
                    } else {
                        addonSetting = null;
                    }
                }
            }
            if (addonSetting != null) {
                arrayList.add(addonSetting);
            }
        }
        // A duplicate key keeps the first setting, and only the first 20 distinct settings are
        // kept.
        HashSet hashSet2 = new HashSet();
        ArrayList arrayList4 = new ArrayList();
        for (Object obj6 : arrayList) {
            if (hashSet2.add(((AddonSetting) obj6).key)) {
                arrayList4.add(obj6);
            }
        }
        List listB1 = ListUtils.take(arrayList4, 20);
        // The earlier return guarantees that at least one of id and name is non-null, so the one
        // present fills the gap.
        if (strStringValue == null) {
            strStringValue2.getClass();
            strStringValue = strStringValue2;
        }
        if (strStringValue2 == null) {
            strStringValue.getClass();
            strStringValue2 = strStringValue;
        }
        JsonElement jsonElement15 = (JsonElement) root.get("version");
        String strStringValue10 = stringValue(jsonElement15);
        // Version is capped at 300 characters and description at 1000.
        if (strStringValue10 != null) {
            strW1 = StringOpsKt.take(300, strStringValue10);
        }
        JsonElement jsonElement16 = (JsonElement) root.get("description");
        String strStringValue11 = stringValue(jsonElement16);
        if (strStringValue11 != null) {
            str = StringOpsKt.take(1000, strStringValue11);
        }
        // A missing, non-array or empty resources list, including one whose entries were all
        // skipped, becomes the set {search, stream}.
        if (setN1 != null) {
            if (setN1.isEmpty()) {
                setN1 = null;
            }
            if (setN1 == null) {
                setN1 = kotlin.collections.SetsKt.setOf(new String[]{"search", "stream"});
            }
        } else {
            setN1 = kotlin.collections.SetsKt.setOf(new String[]{"search", "stream"});
        }
        // Each flag is true only when parseBoolean yields TRUE. Absent fields, JSON null and text
        // such as "yes" all give false, while 1 or "true" give true.
        JsonElement jsonElement17 = (JsonElement) root.get("allowDownloads");
        Boolean bool = Boolean.TRUE;
        return new AddonManifest(strStringValue, strStringValue2, strW1, str, setN1, listB1, java.util.Objects.equals(parseBoolean(jsonElement17), bool), java.util.Objects.equals(parseBoolean((JsonElement) root.get("bitchordAuth")), bool), java.util.Objects.equals(parseBoolean((JsonElement) root.get("checkValidLossless")), bool));
    }

    /**
     * Decodes the bytes as UTF-8 and parses them with jsonParser; any exception, malformed JSON
     * included, becomes null instead of propagating.
     */
    public static JsonElement parseJson(byte[] bArr) {
        Object parsed;
        try {
            parsed = jsonParser.parse(new String(bArr, java.nio.charset.StandardCharsets.UTF_8));
        } catch (Throwable th) {
            parsed = new FailureResult(th);
        }
        if (parsed instanceof FailureResult) {
            return null;
        }
        return (JsonElement) parsed;
    }
}
