/*
 * Builds one list of announcement items from three remote sources in a fixed order and then
 * publishes it to NotificationStore. The three sources are database rows from SupabaseApi, a JSON
 * array of announcements, and a JSON release descriptor. Each source runs in its own try block, so
 * a failure in one only logs a warning and keeps any items already gathered. Items are appended in
 * source order, so database rows come first and a release item, if any, comes last. The finished
 * list is stored in NotificationStore.bundledNotices while NotificationStore.lock is held, and
 * loadVisibleNotices runs only after that.
 */
package app.core

import android.content.Context
import android.util.Log
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject

/**
 * Keeps only the Context, which is passed to NotificationStore.loadVisibleNotices at the end of
 * each fetch.
 */
internal class AnnouncementFetcher(
    private val context: Context
) {

    /**
     * Only the database query is moved to Dispatchers.IO; both HTTP feeds call the blocking
     * execute() on the caller's own dispatcher, so the calling thread is blocked while they run.
     */
    suspend fun fetch() {

        // Shared by all three sources and never cleared between them, so a later failure keeps
        // earlier items, and a run where every source fails still publishes an empty list.
        val out = mutableListOf<AnnouncementItem>()

        /*
         * ------------------------------------------------------------
         * 1. Supabase source
         * ------------------------------------------------------------
         */

        try {

            // Only the row query runs on the IO dispatcher; the mapping below runs back on the
            // caller's context.
            withContext(Dispatchers.IO) {

                SupabaseApi.announcementRows()

            }.forEach { row ->

                val localId = row["id"] ?: return@forEach

                // Rows without an id were skipped above. Other columns fall back to defaults:
                // created_at is cut to its first ten characters, tag is uppercased with
                // Locale.ROOT so that "news" becomes "NEWS" on every device locale, action_label
                // falls back to action, and priority falls back to normal.
                out.add(

                    AnnouncementItem(

                        id =
                            localId,

                        title =
                            row["title"] ?: "Announcement",

                        body =
                            row["body"] ?: "",

                        time =
                            row["created_at"]?.take(10) ?: "Recent",

                        tag =
                            (row["tag"] ?: "BROADCAST")
                                .uppercase(Locale.ROOT),

                        url =
                            row["url"],

                        actionLabel =
                            row["action_label"] ?: row["action"],

                        priority =
                            row["priority"] ?: "normal"

                    )

                )

            }

        } catch (e: Throwable) {

            // Cancellation is rethrown so that fetch stops when its scope is cancelled; any other
            // error, including one from the row mapping, is only logged, and fetch goes on to the
            // next source.
            if (e is CancellationException) throw e

            Log.w(
                "NotificationStore",
                "Supabase announcements fetch failed",
                e
            )

        }

        /*
         * ------------------------------------------------------------
         * 2. Cloudflare announcements feed
         * ------------------------------------------------------------
         */

        try {

            // A non-success status, an empty body or malformed JSON ends this source early; items
            // already added from the array before an error stay in out.
            val request =
                Request.Builder()
                    .url("https://app-feed.example/announcements.json")
                    .header(
                        "User-Agent",
                        "AETHER/3.7.0 (Android music player)"
                    )
                    .get()
                    .build()

            // use closes the response on every path, including each early return@use below.
            NotificationStore.httpClient

                .newCall(request)
                .execute()

                .use { response ->

                    if (!response.isSuccessful) {

                        Log.w(
                            "NotificationStore",
                            "announcements.json HTTP ${response.code}"
                        )

                        // return@use leaves only this lambda, so fetch goes on to the release
                        // feed.
                        return@use

                    }

                    // string() reads the whole body into memory; a null or blank body counts as no
                    // announcements.
                    val body =
                        response.body
                            ?.string()

                    if (
                        body.isNullOrBlank()
                    ) {

                        return@use

                    }

                    // Throws JSONException when the body is not a JSON array; the outer catch logs
                    // it.
                    val array =
                        JSONArray(body)

                    // An element that is not an object makes getJSONObject throw, which ends the
                    // loop and keeps the elements already added.
                    for (index in 0 until array.length()) {

                        val item =
                            array.getJSONObject(index)

                        // The fallback is used only when the key is absent, so an element without
                        // id gets an id from its position: the third element becomes ann_2.
                        val id =
                            item.optString(
                                "id",
                                "ann_$index"
                            )

                        val title =
                            item.optString(
                                "title",
                                "Studio Notice"
                            )

                        val message =
                            item.optString(
                                "body",
                                ""
                            )

                        val time =
                            item.optString(
                                "time",
                                "Live"
                            )

                        // Feed items default to tag STUDIO and priority high, unlike database
                        // rows, which default to BROADCAST and normal.
                        out.add(

                            AnnouncementItem(

                                id =
                                    id,

                                title =
                                    title,

                                body =
                                    message,

                                time =
                                    time,

                                tag =
                                    item
                                        .optString(
                                            "tag",
                                            "STUDIO"
                                        )
                                        .uppercase(
                                            Locale.ROOT
                                        ),

                                url =
                                    item
                                        .optString("url")
                                        .takeIf {

                                            // optString without a fallback returns an empty string
                                            // for a missing key, so an absent or blank url becomes
                                            // null.
                                            it.isNotBlank()

                                        },

                                actionLabel =
                                    item
                                        .optString(
                                            "action"
                                        )

                                        .takeIf {

                                            it.isNotBlank()

                                        },

                                priority =
                                    item.optString(
                                        "priority",
                                        "high"
                                    )

                            )

                        )

                    }

                }

        } catch (e: Throwable) {

            // Any failure here, including a JSON error, is logged, and the release feed is still
            // tried.
            Log.w(
                "NotificationStore",
                "Cloudflare announcements fetch failed",
                e
            )

        }

        /*
         * ------------------------------------------------------------
         * 3. Cloudflare release feed
         * ------------------------------------------------------------
         */

        try {

            // Adds at most one UPDATE item, and only when all of these hold: the first asset has
            // an https download URL, Alignments.verify accepts the collected fields, and the tag
            // parses as a version newer than NotificationStore.appVersion.
            val request =
                Request.Builder()
                    .url("https://app-feed.example/version.json")
                    .header(
                        "User-Agent",
                        "AETHER/3.7.0 (Android music player)"
                    )
                    .get()
                    .build()

            NotificationStore.httpClient

                .newCall(request)
                .execute()

                .use { response ->

                    if (!response.isSuccessful) return@use

                    val body =
                        response.body
                            ?.string()

                    if (
                        body.isNullOrBlank()
                    ) {

                        return@use

                    }

                    // Throws when the body is not a JSON object; the outer catch logs it.
                    val json =
                        JSONObject(body)

                    // Empty when tag_name is absent; an empty tag is still passed to verify and
                    // VersionParser.parse.
                    val tag =
                        json.optString(
                            "tag_name",
                            ""
                        )

                    // A signature at release level, used only when the asset has no non-blank
                    // signature of its own.
                    val signature =
                        json
                            .optString(
                                "signature"
                            )
                            .takeIf { it.isNotBlank() }

                    // Only the first element of assets is read. A missing array or a missing first
                    // element leaves asset null, so name, digest and URL become empty strings and
                    // size becomes 0.
                    val asset =
                        json
                            .optJSONArray(
                                "assets"
                            )

                            ?.optJSONObject(
                                0
                            )

                    val assetName =
                        asset
                            ?.optString(
                                "name"
                            )
                            .orEmpty()

                    val assetSize =
                        asset
                            ?.optLong(
                                "size",
                                0L
                            )
                            ?: 0L

                    val assetDigest =
                        asset
                            ?.optString(
                                "digest"
                            )
                            .orEmpty()

                    // A digest is kept only in the form sha256:<hex>, with the prefix removed and
                    // the rest lowercased, so sha256:ABC1 gives abc1; any other form gives null.
                    val digest =
                        assetDigest
                            .takeIf {

                                it.startsWith(
                                    "sha256:"
                                )

                            }

                            ?.removePrefix(
                                "sha256:"
                            )

                            ?.lowercase(
                                Locale.ROOT
                            )

                    val url =
                        asset
                            ?.optString(
                                "browser_download_url"
                            )
                            .orEmpty()

                    // The asset's own signature wins; a blank or missing one falls back to the
                    // release-level signature, which may itself be null.
                    val downloadSignature =
                        asset
                            ?.optString(
                                "signature"
                            )
                            ?.takeIf {

                                it.isNotBlank()

                            }
                            ?: signature

                    // An empty URL from a missing asset also fails this check, so a release
                    // without a usable asset never reaches verify.
                    if (
                        !url.startsWith(
                            "https://"
                        )
                    ) {

                        return@use

                    }

                    // The release is dropped unless Alignments.verify accepts every
                    // collected field.
                    if (
                        !Alignments.verify(tag, assetName, assetSize, digest, url, downloadSignature)
                    ) {

                        return@use

                    }

                    val latestKnown =
                        NotificationStore.appVersion

                    // Both the remote tag and the current app version must parse; if either fails,
                    // no release item is added.
                    val remote =
                        VersionParser.parse(tag)
                            ?: return@use

                    val current =
                        VersionParser.parse(
                            latestKnown
                        )
                            ?: return@use

                    // Only a strictly newer remote version makes an item; an equal or older one
                    // returns.
                    if (
                        remote.compareVersion(
                            current
                        ) <= 0
                    ) {

                        return@use

                    }

                    // The id comes from the tag, so the same release gets the same id on every
                    // fetch.
                    out.add(

                        AnnouncementItem(

                            id =
                                "release_" + tag,

                            title =
                                json.optString(

                                    "name",
                                    "Aether Music $tag"

                                ),

                            body =
                                json
                                    .optString(
                                        "body",
                                        ""
                                    )
                                    .lines()

                                    .firstOrNull {

                                        // The summary is the first line that is not blank and not
                                        // a ## heading, so "## Changes", an empty line and then
                                        // "Faster search" give "Faster search"; with no such line
                                        // the fixed sentence below is used.
                                        it.isNotBlank() &&

                                            !it.startsWith(
                                                "##"
                                            )

                                    }

                                    ?: "Latest verified release is available to download.",

                            time =
                                "Release",

                            tag =
                                "UPDATE",

                            url =
                                url,

                            actionLabel =
                                "Get $tag →",

                            priority =
                                "high"

                        )

                    )

                }

        } catch (e: Throwable) {

            // Any failure in the release check is only logged, so the list gathered so far is
            // still published.
            Log.w(
                "NotificationStore",
                "Cloudflare version.json bulletin check failed",
                e
            )

        }

        /*
         * ------------------------------------------------------------
         * Persist merged list
         * ------------------------------------------------------------
         */

        NotificationStore.lock.withLock {

            // The whole stored list is replaced under the lock, so readers that take the same lock
            // see either the old list or this one, never a partial one.
            NotificationStore.bundledNotices =
                out

        }

        // Runs after withLock has released the lock.
        NotificationStore
            .loadVisibleNotices(context)

    }

}
