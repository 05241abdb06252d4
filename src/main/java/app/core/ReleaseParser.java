/*
 * Turns a JSON release object into a ReleaseInfo. It returns null for unparsable input, drafts,
 * prereleases, a tag that won't parse as a version, a non-HTTPS page URL, or an APK asset that
 * fails verification. The path runs from the top-level fields to the asset list, where APK assets
 * are filtered and one is chosen, then through size, digest and signature, which go to
 * Alignments.verify. getStringField reads every string field, and strictNewer compares a parsed
 * release with the installed version.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class ReleaseParser {
    public static final ReleaseParser INSTANCE = new ReleaseParser();
    /**
     * Built once and shared by every parse call.
     */
    public static final JsonCodec JSON = VoiceFilter.createJson(new ConfigLambda((byte) 17));

    public static ReleaseInfo parseRelease(String json, boolean requireApk) {
        json.getClass();
        JsonObject parsed = null;
        // Any parse failure, or a root that isn't an object, yields null instead of an exception.
        try {
            JsonElement element = JSON.parse(json);
            if (!(element instanceof JsonObject)) {
                element = null;
            }
            parsed = (JsonObject) element;
        } catch (Throwable th) {
        }
        JsonObject jsonObject = parsed;
        if (jsonObject == null) {
            return null;
        }
        Boolean draft = null;
        Object jsonElement = jsonObject.get("draft");
        JsonPrimitive jsonPrimitive = jsonElement instanceof JsonPrimitive ? (JsonPrimitive) jsonElement : null;
        if (jsonPrimitive != null) {
            draft = JsonElementKt.getBooleanOrNull(jsonPrimitive);
        }
        // Only an explicit true excludes the release; a missing or non-boolean draft field counts
        // as not a draft, and prerelease below is treated the same way.
        if (LayoutHelper.equalsNullSafe(draft, Boolean.TRUE)) {
            return null;
        }
        Boolean prerelease = null;
        Object jsonElement2 = jsonObject.get("prerelease");
        JsonPrimitive jsonPrimitive2 = jsonElement2 instanceof JsonPrimitive ? (JsonPrimitive) jsonElement2 : null;
        if (jsonPrimitive2 != null) {
            prerelease = JsonElementKt.getBooleanOrNull(jsonPrimitive2);
        }
        if (LayoutHelper.equalsNullSafe(prerelease, Boolean.TRUE)) {
            return null;
        }
        // A missing tag, or one VersionParser rejects, falls through to the final return null.
        String tagName = getStringField(jsonObject, "tag_name");
        if (tagName != null) {
            Version version = VersionParser.parse(tagName);
            if (version != null) {
                String htmlUrl = getStringField(jsonObject, "html_url");
                if (htmlUrl == null || !StringCheckKt.startsWith(htmlUrl, "https://", false)) {
                    return null;
                }
                Object jsonElement3 = jsonObject.get("assets");
                // A missing or non-array assets field counts as empty, so with requireApk the
                // release is then rejected.
                Iterable jsonArray = jsonElement3 instanceof JsonArray ? (JsonArray) jsonElement3 : null;
                if (jsonArray == null) {
                    jsonArray = Collections.emptyList();
                }
                ArrayList assets = new ArrayList();
                Iterator<JsonElement> it = ((Iterable<JsonElement>) jsonArray).iterator();
                while (it.hasNext()) {
                    JsonElement next = it.next();
                    // Array entries that aren't objects are dropped.
                    JsonObject asset = next instanceof JsonObject ? (JsonObject) next : null;
                    if (asset != null) {
                        assets.add(asset);
                    }
                }
                List apks = new ArrayList();
                Iterator it2 = assets.iterator();
                while (true) {
                    boolean isApk = false;
                    if (!it2.hasNext()) {
                        break;
                    }
                    Object next2 = it2.next();
                    String assetName = getStringField((JsonObject) next2, "name");
                    if (assetName != null) {
                        isApk = StringCheckKt.endsWith(assetName, ".apk", true);
                    }
                    if (isApk) {
                        apks.add(next2);
                    }
                }
                // Prefer an APK whose name starts with "AETHER", otherwise fall back to the APK list.
                Object preferred;
                Iterator it3 = apks.iterator();
                while (true) {
                    if (!it3.hasNext()) {
                        preferred = null;
                        break;
                    }
                    preferred = it3.next();
                    String apkName = getStringField((JsonObject) preferred, "name");
                    if (apkName != null ? StringCheckKt.startsWith(apkName, "AETHER", true) : false) {
                        break;
                    }
                }
                JsonObject chosen = (JsonObject) preferred;
                if (chosen == null) {
                    // Fallback when no APK name starts with the preferred prefix.
                    chosen = (JsonObject) ListUtils.elementOrNull(apks);
                }
                // The release-level signature is the default; a signature on the chosen asset
                // overrides it below.
                String signature = getStringField(jsonObject, "signature");
                // Without requireApk, a release with no APK is still returned, with a null asset.
                if (requireApk && chosen == null) {
                    return null;
                }
                ReleaseAsset apk = null;
                if (chosen != null) {
                    String downloadUrl = getStringField(chosen, "browser_download_url");
                    // A chosen APK with no https download URL leaves apk null rather than
                    // rejecting the release.
                    if (downloadUrl != null && StringCheckKt.startsWith(downloadUrl, "https://", false)) {
                        String fileName = getStringField(chosen, "name");
                        if (fileName == null) {
                            fileName = "";
                        }
                        Object jsonElement4 = chosen.get("size");
                        JsonPrimitive jsonPrimitive3 = jsonElement4 instanceof JsonPrimitive ? (JsonPrimitive) jsonElement4 : null;
                        // Size stays 0 when the field is absent or when getLong throws on a
                        // non-integer value such as "12.5".
                        long size = 0;
                        if (jsonPrimitive3 != null) {
                            Long rawLong;
                            try {
                                rawLong = JsonElementKt.getLong(jsonPrimitive3);
                            } catch (IllegalArgumentException e) {
                                rawLong = null;
                            }
                            if (rawLong != null) {
                                size = rawLong;
                            }
                        }
                        // Only a "sha256:" digest with 64 lowercase hex digits is accepted.
                        String rawDigest = getStringField(chosen, "digest");
                        String digest = null;
                        if (rawDigest != null && StringCheckKt.startsWith(rawDigest, "sha256:", false)) {
                            // Lowercasing first lets uppercase hex pass; c < ':' and c < 'g' bound
                            // the ranges to 0-9 and a-f. A 63-character hex string or a "sha512:"
                            // prefix leaves digest null.
                            String hex = StringOpsKt.removePrefix(rawDigest, "sha256:").toLowerCase(Locale.ROOT);
                            if (hex.length() == 64 && hex.chars().allMatch(c -> ('0' <= c && c < ':') || ('a' <= c && c < 'g'))) {
                                digest = hex;
                            }
                        }
                        String assetSignature = getStringField(chosen, "signature");
                        if (assetSignature != null) {
                            signature = assetSignature;
                        }
                        // Verification runs when an APK is required or a signature exists; with
                        // neither, the asset is kept without this check.
                        if ((requireApk || signature != null) && !Alignments.verify(tagName, fileName, size, digest, downloadUrl, signature)) {
                            return null;
                        }
                        apk = new ReleaseAsset(size, fileName, downloadUrl, digest, signature);
                    }
                }
                String body = getStringField(jsonObject, "body");
                // A missing body becomes an empty string, so ReleaseInfo never receives null here.
                if (body == null) {
                    body = "";
                }
                return new ReleaseInfo(version, tagName, body, htmlUrl, apk);
            }
        }
        return null;
    }

    /**
     * Returns a primitive's text content, so numbers and booleans come back as strings; a missing
     * key, JsonNull, array or object gives null.
     */
    public static String getStringField(JsonObject jsonObject, String key) {
        Object jsonElement = jsonObject.get(key);
        JsonPrimitive jsonPrimitive = jsonElement instanceof JsonPrimitive ? (JsonPrimitive) jsonElement : null;
        if (jsonPrimitive != null) {
            if (jsonPrimitive instanceof JsonNull) {
                return null;
            }
            return jsonPrimitive.getContent();
        }
        return null;
    }

    /** Whether the release's version is strictly newer than the installed one. */
    public static boolean strictNewer(Version current, ReleaseInfo release) {
        // Equal versions give a comparison of 0 and therefore false.
        return release.version.compareVersion(current) > 0;
    }
}
