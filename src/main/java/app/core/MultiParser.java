/*
 * Dispatches one callable on a byte kind chosen at construction, so each instance serves a single
 * fixed role. The roles are configuring JSON settings, parsing a stream description or a track
 * list from raw JSON bytes, formatting bytes and map entries as text, and small UI and action
 * callbacks. invoke casts its argument to the type its branch expects, so passing another type
 * throws ClassCastException. The two parsing branches share ManifestParser helpers for reading
 * strings, numbers and booleans and for URL checks, and they cap text lengths and normalise units
 * so results stay bounded. No state is shared between calls beyond the final kind.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

/**
 * The kind given to the constructor picks the branch of invoke for every later call; any byte not
 * listed in the switch, including negative ones, goes to the default list branch.
 */
public final class MultiParser implements Function1<Object, Object> {
    public final byte kind;

    public MultiParser(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object value) {
        // Returned by the branches that only have side effects, so callers get Kotlin's Unit
        // rather than null.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // Accepts any FilterCandidate; the cast still rejects other types, but the result is
            // always true.
            case 0:
                FilterCandidate item = (FilterCandidate) value;
                return true;
            case 1:
                // Turns on lenient parsing and ignores unknown keys; getClass() throws
                // NullPointerException on a null builder before any setting is changed.
                JsonBuilder schedule = (JsonBuilder) value;
                schedule.getClass();
                schedule.setIgnoreUnknownKeys(true);
                schedule.setLenient(true);
                return unit;
            case 2: {
                // Reads a stream description from bytes; anything that is not a JSON object,
                // including a null parse result, yields null.
                byte[] bArr = (byte[]) value;
                bArr.getClass();
                JsonElement jsonElement = ManifestParser.parseJson(bArr);
                if (!(jsonElement instanceof JsonObject)) {
                    jsonElement = null;
                }
                JsonObject jsonObject = (JsonObject) jsonElement;
                if (jsonObject == null) {
                    return null;
                }
                // The first present key wins in the order url, streamUrl, streamURL, stream; a
                // present key whose value stringValue turns into null still ends the search and
                // leaves url null.
                JsonElement jsonElement2 = (JsonElement) jsonObject.get("url");
                if (jsonElement2 == null) {
                    jsonElement2 = (JsonElement) jsonObject.get("streamUrl");
                    if (jsonElement2 == null) {
                        jsonElement2 = (JsonElement) jsonObject.get("streamURL");
                        if (jsonElement2 == null) {
                            jsonElement2 = (JsonElement) jsonObject.get("stream");
                        }
                    }
                }
                String url = ManifestParser.stringValue(jsonElement2);
                String error = ManifestParser.stringValue((JsonElement) jsonObject.get("error"));
                if (error != null) {
                    // Error text is cut to its first 1000 characters so an oversized message
                    // cannot grow the result.
                    error = StringOpsKt.take(1000, error);
                }
                // A full manifest is built only when a URL was found; with no URL, an error alone
                // still produces an error-only manifest further down.
                if (url != null) {
                    Object headersValue = jsonObject.get("headers");
                    JsonObject jsonObject2 = headersValue instanceof JsonObject ? (JsonObject) headersValue : null;
                    Set headerEntries;
                    Map headers;
                    // Headers are read only from a JSON object, and entries whose values give no
                    // string are dropped before the validity filter.
                    if (jsonObject2 != null && (headerEntries = jsonObject2.entrySet()) != null) {
                        ArrayList pairs = new ArrayList<>();
                        for (Map.Entry headerEntry : (Iterable<Map.Entry>) headerEntries) {
                            String headerName = (String) headerEntry.getKey();
                            String headerValue = ManifestParser.stringValue((JsonElement) headerEntry.getValue());
                            if (headerValue != null) {
                                pairs.add(new AccountTarget(headerName, headerValue));
                            }
                        }
                        // Keep only well-formed header names whose values have no line breaks
                        ArrayList validPairs = new ArrayList<>();
                        for (Object pairObject : pairs) {
                            AccountTarget pair = (AccountTarget) pairObject;
                            String pairName = (String) pair.first;
                            String pairValue = (String) pair.second;
                            if (ManifestParser.slugPattern.matches(pairName)
                                    && !StringOpsKt.contains(pairValue, '\n')
                                    && !StringOpsKt.contains(pairValue, '\r')) {
                                validPairs.add(pairObject);
                            }
                        }
                        // At most the first ten valid headers survive, in the object's iteration
                        // order; for example, twelve valid entries keep the first ten.
                        headers = StateFactory.toMap(ListUtils.take(validPairs, 10));
                    } else {
                        headers = null;
                    }
                    // Callers always receive a map, which is empty when headers were missing or
                    // not an object.
                    Map headerMap = headers == null ? java.util.Collections.emptyMap() : headers;

                    // expiresAt takes precedence over expires, and any fraction is truncated by
                    // the long cast.
                    JsonElement expiresElement = (JsonElement) jsonObject.get("expiresAt");
                    if (expiresElement == null) {
                        expiresElement = (JsonElement) jsonObject.get("expires");
                    }
                    Double expiresValue;
                    Long expiresAt;
                    if (expiresElement != null && (expiresValue = ManifestParser.parseDouble(expiresElement)) != null) {
                        // Example: 1700000000 is below 1e11 and becomes 1700000000000, while
                        // 1700000000000 is kept unchanged.
                        long expires = (long) expiresValue.doubleValue();
                        // Values below 1e11 are seconds and are converted to milliseconds
                        expiresAt = expires < 100000000000L ? expires * 1000L : expires;
                    } else {
                        expiresAt = null;
                    }

                    String format = ManifestParser.stringValue((JsonElement) jsonObject.get("format"));
                    // Lower-cased with Locale.ROOT so matching does not depend on the device
                    // locale; the result feeds both manifest detection and the quality text.
                    String formatLower = format != null ? format.toLowerCase(Locale.ROOT) : null;

                    // Candidates are tried in the order manifest, mediaType, format, and absent
                    // ones are skipped.
                    List manifestCandidates = kotlin.collections.ArraysKt.filterNotNull(new String[]{
                            ManifestParser.stringValue((JsonElement) jsonObject.get("manifest")),
                            ManifestParser.stringValue((JsonElement) jsonObject.get("mediaType")), formatLower});
                    String manifestType = null;
                    // The first candidate that maps to a known kind wins. For example, manifest
                    // "video/mp4" with format "m3u8" gives hls, because the unknown first value
                    // leaves manifestType null and the loop moves on.
                    for (Object candidate : manifestCandidates) {
                        switch (((String) candidate).toLowerCase(Locale.ROOT)) {
                            case "application/x-mpegurl":
                            case "application/vnd.apple.mpegurl":
                            case "hls":
                            case "m3u8":
                                manifestType = "hls";
                                break;
                            case "mpd":
                            case "dash":
                            case "application/dash+xml":
                                manifestType = "dash";
                                break;
                            case "none":
                                manifestType = "none";
                                break;
                            default:
                                break;
                        }
                        if (manifestType != null) {
                            break;
                        }
                    }

                    // Joins the quality-like fields with spaces, so "hi-res" and "flac" give
                    // "hi-res flac"; this text is only scanned by the sample-rate and bit-depth
                    // patterns below.
                    String qualityText = ListUtils.joinToString(kotlin.collections.ArraysKt.filterNotNull(new String[]{
                            ManifestParser.stringValue((JsonElement) jsonObject.get("quality")),
                            ManifestParser.stringValue((JsonElement) jsonObject.get("streamQuality")),
                            ManifestParser.stringValue((JsonElement) jsonObject.get("audioQuality")), formatLower}),
                            " ", null, null, null, 62);

                    // A numeric sampleRate takes precedence over the text; 44.1 becomes 44100 and
                    // 48000 stays 48000.
                    Number sampleRateNumber = ManifestParser.parseDouble((JsonElement) jsonObject.get("sampleRate"));
                    Integer sampleRate = null;
                    if (sampleRateNumber != null) {
                        double rate = sampleRateNumber.doubleValue();
                        // Values below 1000 are kHz
                        sampleRate = (int) (rate < 1000.0 ? rate * 1000.0 : rate);
                    } else {
                        // Without a numeric field, group 1 of sampleRatePattern is read as kHz and
                        // multiplied by 1000, so "96" gives 96000.
                        java.util.regex.Matcher sampleRateMatch = LogTag.match(ManifestParser.sampleRatePattern, qualityText);
                        if (sampleRateMatch != null) {
                            String group = sampleRateMatch.group(1);
                            if (group != null) {
                                Number kilohertz = StringsKt.toDoubleOrNull(group);
                                if (kilohertz != null) {
                                    sampleRate = (int) (kilohertz.doubleValue() * 1000.0);
                                }
                            }
                        }
                    }

                    Double bitDepthValue = ManifestParser.parseDouble((JsonElement) jsonObject.get("bitDepth"));
                    Integer bitDepth = null;
                    // Accepted depths are 8 to 32 inclusive, and any fraction is truncated first,
                    // so 24.0 gives 24.
                    if (bitDepthValue != null) {
                        int depth = (int) bitDepthValue.doubleValue();
                        if (8 <= depth && depth < 33) {
                            bitDepth = depth;
                        }
                    }
                    // Reached both when bitDepth is absent and when its number was out of range,
                    // so a bad numeric value still lets the text pattern supply a depth.
                    if (bitDepth == null) {
                        java.util.regex.Matcher bitDepthMatch = LogTag.match(ManifestParser.bitDepthPattern, qualityText);
                        if (bitDepthMatch != null) {
                            String group = bitDepthMatch.group(1);
                            if (group != null) {
                                bitDepth = StringsKt.toIntOrNull(group, 10);
                                if (bitDepth != null && (8 > bitDepth.intValue() || bitDepth.intValue() >= 33)) {
                                    bitDepth = null;
                                }
                            }
                        }
                    }

                    String quality = ManifestParser.stringValue((JsonElement) jsonObject.get("quality"));
                    // The label is cut to 300 characters, while qualityText used the uncut
                    // quality.
                    String qualityLabel = quality != null ? StringOpsKt.take(300, quality) : null;
                    JsonElement mimeElement = (JsonElement) jsonObject.get("mimeType");
                    // mime is used only when mimeType is absent.
                    String mimeType = ManifestParser.stringValue(mimeElement == null ? (JsonElement) jsonObject.get("mime") : mimeElement);
                    // A truthy value in either encrypted or drm marks the stream encrypted.
                    boolean encrypted = ManifestParser.isTruthy((JsonElement) jsonObject.get("encrypted"))
                            || ManifestParser.isTruthy((JsonElement) jsonObject.get("drm"));
                    JsonElement codecElement = (JsonElement) jsonObject.get("codec");
                    // fileCodec is used only when codec is absent, and the result is lower-cased.
                    String codecText = ManifestParser.stringValue(codecElement == null ? (JsonElement) jsonObject.get("fileCodec") : codecElement);
                    String codec = codecText != null ? codecText.toLowerCase(Locale.ROOT) : null;
                    // Applied after both sources, so a rate taken from the text is checked too:
                    // values outside 8000 to 768000 Hz inclusive become null, so 4000 is dropped
                    // and 192000 is kept.
                    if (sampleRate != null && (8000 > sampleRate.intValue() || sampleRate.intValue() >= 768001)) {
                        sampleRate = null;
                    }

                    Number bitrateNumber = ManifestParser.parseDouble((JsonElement) jsonObject.get("bitrate"));
                    Integer bitrate = null;
                    // Example: 320000 becomes 320 kbps and 320 stays 320; a result of zero or less
                    // leaves bitrate null.
                    if (bitrateNumber != null) {
                        double rate = bitrateNumber.doubleValue();
                        // Values above 3000 are bits per second and are converted to kbps
                        int kbps = (int) (rate > 3000.0 ? rate / 1000.0 : rate);
                        if (kbps > 0) {
                            bitrate = kbps;
                        }
                    }
                    return new StreamManifest(url, formatLower, qualityLabel, mimeType, encrypted, headerMap, expiresAt,
                            manifestType, codec, sampleRate, bitDepth, bitrate, error);
                }
                // With no URL but an error, an empty URL carries the error so the failure reaches
                // the caller instead of a plain null.
                if (error != null) {
                    return new StreamManifest("", error, 3968);
                }
                return null;
            }
            case 3: {
                byte[] bArr2 = (byte[]) value;
                bArr2.getClass();
                // Reads a track list whose root is either a bare array or an object with a tracks,
                // results or items field; the first present key wins, and if its value is not an
                // array the result is null.
                JsonElement root = ManifestParser.parseJson(bArr2);
                if (root == null) {
                    return null;
                }
                JsonArray tracks;
                if (root instanceof JsonArray) {
                    tracks = (JsonArray) root;
                } else {
                    if (!(root instanceof JsonObject)) {
                        return null;
                    }
                    JsonObject jsonObject3 = (JsonObject) root;
                    JsonElement jsonElement4 = (JsonElement) jsonObject3.get("tracks");
                    if (jsonElement4 == null) {
                        jsonElement4 = (JsonElement) jsonObject3.get("results");
                        if (jsonElement4 == null) {
                            jsonElement4 = (JsonElement) jsonObject3.get("items");
                        }
                    }
                    tracks = jsonElement4 instanceof JsonArray ? (JsonArray) jsonElement4 : null;
                    if (tracks == null) {
                        return null;
                    }
                }
                ArrayList items = new ArrayList<>();
                // Each element is parsed on its own. An element that is not an object, has no id
                // or title, or has an id over 1000 characters is skipped without affecting the
                // others.
                for (JsonElement trackElement : (List<JsonElement>) tracks) {
                    LogTag audioFormatPattern = ManifestParser.audioFormatPattern;
                    JsonObject track = trackElement instanceof JsonObject ? (JsonObject) trackElement : null;
                    AddonTrack trackEntry = null;
                    if (track != null) {
                        String id = ManifestParser.stringValue((JsonElement) track.get("id"));
                        if (id != null && id.length() > 1000) {
                            id = null;
                        }
                        if (id != null) {
                            // name is used only when title is absent.
                            JsonElement titleElement = (JsonElement) track.get("title");
                            if (titleElement == null) {
                                titleElement = (JsonElement) track.get("name");
                            }
                            String title = ManifestParser.stringValue(titleElement);
                            if (title != null) {
                                // Artist is read from a plain string, then from an object's name,
                                // then from an artists array whose string or named entries are
                                // joined with ", ". For example, ["A", {"name": "B"}] gives "A,
                                // B".
                                String artist = ManifestParser.stringValue((JsonElement) track.get("artist"));
                                if (artist == null) {
                                    Object artistValue = track.get("artist");
                                    JsonObject artistObject = artistValue instanceof JsonObject ? (JsonObject) artistValue : null;
                                    artist = ManifestParser.stringValue(artistObject != null ? (JsonElement) artistObject.get("name") : null);
                                    if (artist == null) {
                                        Object artistsValue = track.get("artists");
                                        JsonArray artistsArray = artistsValue instanceof JsonArray ? (JsonArray) artistsValue : null;
                                        if (artistsArray != null) {
                                            ArrayList artistNames = new ArrayList<>();
                                            for (JsonElement artistElement : (List<JsonElement>) artistsArray) {
                                                String artistName = ManifestParser.stringValue(artistElement);
                                                if (artistName == null) {
                                                    JsonObject artistEntry = artistElement instanceof JsonObject ? (JsonObject) artistElement : null;
                                                    artistName = ManifestParser.stringValue(artistEntry != null ? (JsonElement) artistEntry.get("name") : null);
                                                }
                                                if (artistName != null) {
                                                    artistNames.add(artistName);
                                                }
                                            }
                                            // An empty name list leaves artist null rather than an
                                            // empty string.
                                            if (!artistNames.isEmpty()) {
                                                artist = ListUtils.joinToString(artistNames, ", ", null, null, null, 62);
                                            }
                                        }
                                    }
                                }

                                // Album is a plain string, or an object's title with name as the
                                // fallback.
                                String album = ManifestParser.stringValue((JsonElement) track.get("album"));
                                if (album == null) {
                                    Object albumValue = track.get("album");
                                    JsonObject albumObject = albumValue instanceof JsonObject ? (JsonObject) albumValue : null;
                                    if (albumObject != null) {
                                        album = ManifestParser.stringValue((JsonElement) albumObject.get("title"));
                                        if (album == null) {
                                            album = ManifestParser.stringValue((JsonElement) albumObject.get("name"));
                                        }
                                    }
                                }

                                // durationMs is taken as milliseconds as it stands; otherwise
                                // duration is tried as a number, then as colon-separated text.
                                Double durationMsValue = ManifestParser.parseDouble((JsonElement) track.get("durationMs"));
                                Long durationMs = null;
                                if (durationMsValue != null) {
                                    durationMs = (long) durationMsValue.doubleValue();
                                } else {
                                    Number durationNumber = ManifestParser.parseDouble((JsonElement) track.get("duration"));
                                    if (durationNumber != null) {
                                        // Example: 215 becomes 215000 ms, while 240000 is above
                                        // 36000 and is kept as milliseconds.
                                        double duration = durationNumber.doubleValue();
                                        // Values up to 36000 are seconds
                                        if (!(duration > 36000.0)) {
                                            duration *= 1000.0;
                                        }
                                        durationMs = (long) duration;
                                    } else {
                                        String durationText = ManifestParser.stringValue((JsonElement) track.get("duration"));
                                        if (durationText != null) {
                                            // Parses "ss", "mm:ss" or "hh:mm:ss"
                                            Iterable parts = StringOpsKt.split(durationText, new char[]{':'});
                                            // Any part that is not a whole number, or more than
                                            // three parts, leaves durationMs null.
                                            ArrayList numbers = new ArrayList<>();
                                            boolean allNumbers = true;
                                            for (String part : (Iterable<String>) parts) {
                                                Long number = StringsKt.toLongOrNull(StringOpsKt.trim(part).toString());
                                                if (number == null) {
                                                    allNumbers = false;
                                                    break;
                                                }
                                                numbers.add(number);
                                            }
                                            if (allNumbers && !numbers.isEmpty() && numbers.size() <= 3) {
                                                // Each part shifts the running total by 60, so
                                                // "1:02:03" gives (1*60+2)*60+3 = 3723 s, which
                                                // becomes 3723000 ms.
                                                long total = 0L;
                                                for (Object number : numbers) {
                                                    total = total * 60L + ((Number) number).longValue();
                                                }
                                                durationMs = total * 1000L;
                                            }
                                        }
                                    }
                                }

                                Object audioModesValue = track.get("audioModes");
                                JsonArray audioModesArray = audioModesValue instanceof JsonArray ? (JsonArray) audioModesValue : null;
                                Collection audioModes;
                                if (audioModesArray != null) {
                                    ArrayList modeNames = new ArrayList<>();
                                    audioModes = modeNames;
                                    for (JsonElement modeElement : (List<JsonElement>) audioModesArray) {
                                        String modeName = ManifestParser.stringValue(modeElement);
                                        if (modeName != null) {
                                            modeNames.add(modeName);
                                        }
                                    }
                                } else {
                                    audioModes = null;
                                }
                                if (audioModes == null) {
                                    audioModes = java.util.Collections.emptyList();
                                }
                                // A single audioMode value is appended after the audioModes array
                                // entries so that both feed the atmos check.
                                ArrayList allAudioModes = new ArrayList<>(audioModes);
                                allAudioModes.addAll(kotlin.collections.ArraysKt.filterNotNull(new String[]{ManifestParser.stringValue((JsonElement) track.get("audioMode"))}));

                                // Looks up audioQuality, then quality, then format; the first
                                // present key wins.
                                JsonElement audioQualityElement = (JsonElement) track.get("audioQuality");
                                if (audioQualityElement == null) {
                                    audioQualityElement = (JsonElement) track.get("quality");
                                    if (audioQualityElement == null) {
                                        audioQualityElement = (JsonElement) track.get("format");
                                    }
                                }
                                String audioQuality = ManifestParser.stringValue(audioQualityElement);
                                String shortTitle = StringOpsKt.take(300, title);
                                String shortArtist = artist != null ? StringOpsKt.take(300, artist) : null;
                                String shortAlbum = album != null ? StringOpsKt.take(300, album) : null;
                                // Durations of zero or less are stored as null.
                                Long positiveDuration = durationMs != null && durationMs.longValue() > 0L ? durationMs : null;
                                String isrc = ManifestParser.stringValue((JsonElement) track.get("isrc"));
                                Boolean explicit = ManifestParser.parseBoolean((JsonElement) track.get("explicit"));
                                // streamURL is checked before streamUrl, and the URL is dropped
                                // unless isAllowedUrl accepts it.
                                JsonElement jsonElement5 = (JsonElement) track.get("streamURL");
                                if (jsonElement5 == null) {
                                    jsonElement5 = (JsonElement) track.get("streamUrl");
                                }
                                String streamText = ManifestParser.stringValue(jsonElement5);
                                String allowedUrl = streamText != null && ManifestParser.isAllowedUrl(streamText) ? streamText : null;
                                String shortQuality = audioQuality != null ? StringOpsKt.take(300, audioQuality) : null;

                                boolean atmos;
                                // An explicit atmos value of true settles the flag; otherwise any
                                // audio mode, then audioQuality, matching audioFormatPattern sets
                                // it.
                                if (java.util.Objects.equals(ManifestParser.parseBoolean((JsonElement) track.get("atmos")), Boolean.TRUE)) {
                                    atmos = true;
                                } else {
                                    atmos = false;
                                    for (Object mode : allAudioModes) {
                                        if (audioFormatPattern.containsMatchIn((String) mode)) {
                                            atmos = true;
                                            break;
                                        }
                                    }
                                    if (!atmos && audioQuality != null && audioFormatPattern.containsMatchIn(audioQuality)) {
                                        atmos = true;
                                    }
                                }

                                // Artwork keys are tried in this order, each as a string or as an
                                // object's url. The first non-null value ends the search and is
                                // kept only if isAllowedUrl accepts it, so a rejected first match
                                // gives null even when a later key holds an allowed URL.
                                Iterator artworkKeys = java.util.Arrays.asList(new String[]{"artworkURL", "artworkUrl",
                                        "albumArtworkURL", "albumArtworkUrl", "artwork", "cover", "coverUrl", "image",
                                        "thumbnail"}).iterator();
                                String artwork = null;
                                while (artworkKeys.hasNext()) {
                                    String artworkKey = (String) artworkKeys.next();
                                    artwork = ManifestParser.stringValue((JsonElement) track.get(artworkKey));
                                    if (artwork == null) {
                                        Object artworkValue = track.get(artworkKey);
                                        JsonObject artworkObject = artworkValue instanceof JsonObject ? (JsonObject) artworkValue : null;
                                        artwork = ManifestParser.stringValue(artworkObject != null ? (JsonElement) artworkObject.get("url") : null);
                                    }
                                    if (artwork != null) {
                                        break;
                                    }
                                }
                                String artworkUrl = artwork != null && ManifestParser.isAllowedUrl(artwork) ? artwork : null;
                                trackEntry = new AddonTrack(id, shortTitle, shortArtist, shortAlbum, positiveDuration, isrc,
                                        explicit, allowedUrl, shortQuality, atmos, artworkUrl);
                            }
                        }
                    }
                    if (trackEntry != null) {
                        items.add(trackEntry);
                    }
                }
                // Returns the parsed tracks, possibly an empty list when no element qualified.
                return items;
            }
            case 4:
                // Formats an entry as key=value; StringBuilder.append prints a null key or value
                // as "null".
                Map.Entry entry = (Map.Entry) value;
                entry.getClass();
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(entry.getKey());
                stringBuilder.append('=');
                stringBuilder.append(entry.getValue());
                return stringBuilder.toString();
            case 5:
            case 6:
            case 27:
                Byte byteValue = (Byte) value;
                // Two lowercase hex digits per byte, with %x treating a negative Byte as unsigned,
                // so 10 gives "0a" and -1 gives "ff".
                return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(byteValue.byteValue())}, 1));
            case 7:
                // Covers encoding as well as decoding: unknown keys are ignored, null properties
                // are left out, default values are written, and invalid input values are coerced
                // to defaults.
                JsonBuilder delay = (JsonBuilder) value;
                delay.getClass();
                delay.setIgnoreUnknownKeys(true);
                delay.setExplicitNulls(false);
                delay.setEncodeDefaults(true);
                delay.setCoerceInputValues(true);
                return unit;
            case 8:
                // Same settings as kind 1: unknown keys are ignored and lenient input is accepted.
                JsonBuilder end = (JsonBuilder) value;
                end.getClass();
                end.setIgnoreUnknownKeys(true);
                end.setLenient(true);
                return unit;
            case 9:
                // Maps an Artist to its name, throwing NullPointerException for a null artist.
                Artist artist = (Artist) value;
                artist.getClass();
                return artist.name;
            case 10:
                // Ignores unknown keys and writes default values when encoding.
                JsonBuilder stop = (JsonBuilder) value;
                stop.getClass();
                stop.setIgnoreUnknownKeys(true);
                stop.setEncodeDefaults(true);
                return unit;
            case 11:
                // Like kind 0, this only checks the type by casting and always answers true.
                FocusTarget fillMaxSize = (FocusTarget) value;
                return true;
            case 12:
                // Kinds 12 and 15 both delegate to EffectHelper.create.
                return EffectHelper.create((ComposeScope) value);
            case 13:
                // Returns the argument itself once the cast to ValueHolder succeeds.
                return (ValueHolder) value;
            case 14:
                ComposeSlot composeSlot = (ComposeSlot) value;
                // The CONTEXT lookup's result is discarded; the Resources come from the Context
                // resolved under the RESOURCES key.
                CompositionLocalKey codecKey = ContextKeys.CONTEXT;
                composeSlot.getClass();
                SnapshotListDelta.resolve(composeSlot, codecKey);
                return ((Context) SnapshotListDelta.resolve(composeSlot, ContextKeys.RESOURCES)).getResources();
            case 15:
                return EffectHelper.create((ComposeScope) value);
            // Kinds 16 and 18 record Unit under ACTION_X and ACTION_W respectively.
            case 16:
                ((ActionSink) value).set(ActionKt.ACTION_X, unit);
                return unit;
            case 17:
                ((Long) value).longValue();
                return unit;
            case 18:
                ((ActionSink) value).set(ActionKt.ACTION_W, unit);
                return unit;
            case 19:
                ((Long) value).longValue();
                return unit;
            case 20:
                // Kinds 20, 22, 23 and 24 only check the argument's type by casting and return
                // Unit.
                Placeable placeable = (Placeable) value;
                return unit;
            case 21:
                VisibilityHolder receiver = (VisibilityHolder) value;
                Handler handler = receiver.getHandler();
                ActionTarget target = receiver.actionTarget;
                // Posts rather than runs, so the ActionRunnable2 executes later on the Handler's
                // thread, after this call returns.
                handler.post(new ActionRunnable2(target, (byte) 4));
                return unit;
            case 22:
                ActionSink addListener = (ActionSink) value;
                return unit;
            case 23:
                Placeable layoutResFlag = (Placeable) value;
                return unit;
            case 24:
                View av = (View) value;
                return unit;
            case 25:
                // True for every item except a ClassTagIndex.
                return !(((ManifestItem) value) instanceof ClassTagIndex);
            case 26:
                // Same settings as kinds 1 and 8.
                JsonBuilder add = (JsonBuilder) value;
                add.getClass();
                add.setIgnoreUnknownKeys(true);
                add.setLenient(true);
                return unit;
            case 28:
                // Same settings as kinds 1, 8 and 26.
                JsonBuilder dropLast = (JsonBuilder) value;
                dropLast.getClass();
                dropLast.setIgnoreUnknownKeys(true);
                dropLast.setLenient(true);
                return unit;
            default:
                // Any other kind wraps the list in a ListHolder built with the byte 10; a null
                // list throws NullPointerException first.
                List list = (List) value;
                list.getClass();
                return new ListHolder(list, (byte) 10);
        }
    }
}
