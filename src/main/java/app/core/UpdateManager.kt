/*
 * Runs the in-app update flow as a state machine exposed through state and busy. A check fetches
 * the manifest, parses the release and, if it is strictly newer, shows a changelog. downloadUpdate
 * streams the APK, and verifyDownloadedApk checks its package name, signer and version code before
 * handing it to the installer, whose outcome comes back through handleInstallResult. All work runs
 * on scope, with currentJob as the one job tracked, and failures go through setResult, which
 * clears pendingInstall.
 */
package app.core

import android.content.pm.PackageManager
import java.io.File
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UpdateManager(
    private val httpClient: HttpClient,
    private val prefs: PrefsHolder,
    val installWatcher: Installer,
    val comparator: Version,
    private val pendingApk: File,
    val scope: CoroutineScope,
    val automaticAllowed: Boolean,
    private val changelogAllowed: Boolean,
) {
    /**
     * scheduleCheck does nothing while this job is active, whereas checkNow and downloadUpdate
     * cancel it before replacing it.
     */
    var currentJob: Job? = null
    /** The clock, preferences and running version under the names ShieldCheck's release check reads. */
    val clock: () -> Long get() = { nowMillis() }
    val preferences: PrefsHolder get() = prefs
    val currentVersion: Version get() = comparator
    /**
     * Set only when a verified APK is an update, and cleared by setResult, reset and the OK or
     * FAILED install results; handleInstallResult falls back to its release when the state is no
     * longer ReadyToInstall.
     */
    var pendingInstall: Pair<ReleaseInfo, File>? = null
    private val nowMillis = SystemNow
    private val manifestUrl =
        "https://app-updates.example/version.json"

    /** The prompt's state under the name ComposeLambda's download callback sets it by (a DownloadingState as bytes come in). */
    @JvmField
    val progress = MutableStateFlowImpl(UpdateViewState.Hidden)
    /**
     * _state is the same object as progress under the flow type, so writes made through either
     * name reach state.
     */
    @Suppress("UNCHECKED_CAST")
    private val _state = progress as MutableStateFlow<UpdateViewState>
    val state: StateFlow<UpdateViewState> = _state.asStateFlow()

    /**
     * busy is true while a prompt is up (Checking after checkNow, Changelog, Result,
     * ReadyToInstall, NeedsInstallPermission) and false after reset, a successful install, or
     * remindLater during a download.
     */
    private val _busy = MutableStateFlow(false)
    val busy: StateFlow<Boolean> = _busy.asStateFlow()

    /**
     * Starts from the same "automatic" preference that scheduleCheck reads, defaulting to true
     * when it was never set.
     */
    private val _autoEnabled = MutableStateFlow(prefs.preferences.getBoolean("automatic", true))
    val autoEnabled: StateFlow<Boolean> = _autoEnabled.asStateFlow()

    /** The automatic check's setting (Settings' "Look For Updates"), stored where scheduleCheck reads it. */
    fun setAutomatic(enabled: Boolean) {
        prefs.preferences.edit().putBoolean("automatic", enabled).apply()
        _autoEnabled.value = enabled
    }

    /**
     * The guards stop a background check when checks are disallowed or switched off, when a job is
     * running, or when any prompt is already visible. A failed fetch or a release that is not
     * newer leaves the state untouched, so nothing is shown. Only automatic checks respect the
     * snooze: with remind-after at 10:15, an automatic check at 10:05 returns, while a check with
     * isAutomatic false goes on.
     */
    fun scheduleCheck(isAutomatic: Boolean) {
        if (!automaticAllowed || !prefs.preferences.getBoolean("automatic", true)) {
            return
        }
        if (currentJob?.isActive == true) {
            return
        }
        if (_state.value !is UpdateViewState.Hidden) {
            return
        }
        currentJob =
            scope.launch {
                val release = fetchManifestOrNull()?.let { ReleaseParser.parseRelease(it, false) } ?: return@launch
                if (!ReleaseParser.strictNewer(comparator, release)) {
                    return@launch
                }
                if (isAutomatic && prefs.preferences.getLong("remind-after", 0L) > nowMillis()) {
                    return@launch
                }
                parseReleaseNotes(release)
            }
    }

    /**
     * Unlike scheduleCheck, this ignores the automatic setting and the snooze, and it shows
     * Checking at once. Every dead end calls reset, so the Checking prompt is always replaced,
     * either by Hidden or by a changelog.
     */
    fun checkNow() {
        currentJob?.cancel()
        _state.value = UpdateViewState.Checking
        _busy.value = true
        currentJob =
            scope.launch {
                val release = fetchManifestOrNull()?.let { ReleaseParser.parseRelease(it, false) } ?: run {
                    reset()
                    return@launch
                }
                if (!ReleaseParser.strictNewer(comparator, release)) {
                    reset()
                    return@launch
                }
                parseReleaseNotes(release)
            }
    }

    /**
     * The job is cancelled only in the three in-progress states. From Changelog or Result, reset
     * just hides the prompt.
     */
    fun reset() {
        if (_state.value is UpdateViewState.Checking) {
            currentJob?.cancel()
        }
        if (_state.value is UpdateViewState.Downloading) {
            currentJob?.cancel()
        }
        if (_state.value is UpdateViewState.Verifying) {
            currentJob?.cancel()
        }
        pendingInstall = null
        _state.value = UpdateViewState.Hidden
        _busy.value = false
    }

    /**
     * During a download or verification, only busy is cleared, and the state and job are left
     * running. For the changelog, the snooze is 900000 ms after now, which blocks automatic checks
     * until then.
     */
    fun remindLater() {
        when (_state.value) {
            is UpdateViewState.Downloading -> {
                _busy.value = false
            }
            is UpdateViewState.Verifying -> {
                _busy.value = false
            }
            is UpdateViewState.Changelog -> {
                // Snooze the prompt for 15 minutes.
                prefs.preferences
                    .edit()
                    .putLong("remind-after", nowMillis() + 15 * 60 * 1000)
                    .apply()
                reset()
            }
            else -> reset()
        }
    }

    /**
     * Works from the changelog or from a result, so a failed attempt can be retried; in any other
     * state it returns silently.
     */
    fun downloadUpdate() {
        val current = _state.value
        val release =
            when (current) {
                is UpdateViewState.Changelog -> current.release
                is UpdateViewState.Result -> current.release
                else -> null
            } ?: return

        val asset = release.asset
        if (asset == null) {
            setResult(release, UpdateCheckResult.NOTHING_TO_DOWNLOAD)
            return
        }

        currentJob?.cancel()
        // The APK streams into pendingApk over the allow-listed fetcher (MediaCacheJob kind 2), its progress set on the
        // prompt as DownloadingState (ComposeLambda's default kind, the asset's size as the total), then it is verified.
        val info = DownloadInfo(null, null, 0f).apply { totalBytes = asset.size }
        val download = ComposeLambda(info, LongHolder(), this, release, 11.toByte())
        currentJob =
            scope.launch {
                // join suspends until that job ends, so verification reads pendingApk only after
                // the fetch is over; an unreadable file then ends as a CORRUPT result.
                CollectionUtils.launch(this, null, MediaCacheJob(AllowlistRedirectFetcher(httpClient.userAgent), asset.downloadUrl, pendingApk, download, null, 2), 3).join()
                verifyDownloadedApk(release, pendingApk)
            }
    }

    /**
     * The release comes from the ReadyToInstall state, or else from pendingInstall, as when the
     * state is NeedsInstallPermission. PENDING goes back to the changelog so the user can try
     * again, and FAILED shows an INSTALL result carrying the installer's message, with a null
     * release if neither source had one.
     */
    fun handleInstallResult(
        status: InstallStatus,
        message: String?,
    ) {
        val release =
            (
                _state.value as? UpdateViewState.ReadyToInstall
            )?.release
                ?: pendingInstall?.first
        when (status) {
            InstallStatus.OK -> {
                pendingInstall = null
                _state.value = UpdateViewState.Hidden
                _busy.value = false
            }
            InstallStatus.PENDING -> {
                if (release != null) {
                    parseReleaseNotes(release)
                }
            }
            InstallStatus.FAILED -> {
                pendingInstall = null
                setResult(
                    release,
                    UpdateCheckResult.INSTALL,
                    message,
                )
            }
        }
    }

    /**
     * Builds the changelog prompt from release.notes: an optional title line, then at most five
     * headlines taken from bulleted sections, with sections whose heading mentions "install" left
     * out.
     */
    fun parseReleaseNotes(release: ReleaseInfo) {
        val showInstall = changelogAllowed && release.asset != null
        val notes =
            release.notes.replace("\r", "")

        val sections =
            run {
                // Splits on blank lines, including whitespace-only ones; since \s also matches
                // newlines, a run of blank lines is one separator, so "a\n\n\nb" gives ["a", "b"].
                // These sections serve only to find the title.
                val pattern = Pattern.compile("\n\\s*\n")
                val matcher = pattern.matcher(notes)
                if (!matcher.find()) {
                    listOf(notes.toString())
                } else {
                    val result = ArrayList<String>(10)
                    var index = 0
                    do {
                        result.add(notes.subSequence(index, matcher.start()).toString())
                        index = matcher.end()
                    } while (matcher.find())
                    result.add(notes.subSequence(index, notes.length).toString())
                    result
                }
            }

        // Each section's lines are trimmed and joined with spaces, and the first one starting with
        // "**AETHER" (in any case) is passed through stripMarkdown and kept only if not blank.
        val titleLine =
            sections.map { section ->
                section.lines().joinToString(" ") { it.trim() }.trim()
            }.firstOrNull { it.startsWith("**AETHER", ignoreCase = true) }
                ?.let { stripMarkdown(it) }
                ?.takeIf { !it.isBlank() }

        // A linked map keeps categories in first-seen order, which the stable length sort below
        // preserves for headings of equal length.
        val grouped = linkedMapOf<String, MutableList<String>>()
        var currentCategory = ""
        var current: StringBuilder? = null

        // Adds the open bullet to the current category. While no heading has been seen, it adds
        // nothing and leaves current as it is.
        fun flush() {
            val value = current ?: return
            if (currentCategory.isEmpty()) {
                return
            }
            grouped.getOrPut(currentCategory) { mutableListOf() }.add(value.toString())
            current = null
        }

        // A "#" line opens a lowercased category ("## New Features" gives "new features"). A "- "
        // or "* " line opens a bullet, and a blank line closes it. An indented plain line
        // continues the open bullet, and any other line closes it and is dropped.
        notes.replace("\r", "").lines().forEach { raw ->
            val line = raw.trimEnd()
            if (line.startsWith("#")) {
                flush()
                currentCategory =
                    line.trimStart('#').trim().lowercase(Locale.ROOT)
                return@forEach
            }

            if (line.trimStart().startsWith("- ") || line.trimStart().startsWith("* ")) {
                flush()
                current = StringBuilder(line.trimStart().drop(2).trim())
                return@forEach
            }

            if (line.isBlank()) {
                flush()
                return@forEach
            }

            // Indented lines continue the previous bullet.
            val builder = current
            if (builder != null && raw.startsWith(" ")) {
                builder.append(' ').append(line.trim())
            } else {
                flush()
            }
        }
        flush()

        // Longer category names come first, so "improvements" (12 characters) lists before "fixes"
        // (5), and bullets keep their order within each category.
        val changes =
            grouped.keys
                .filter { !it.contains("install") }
                .sortedWith(Comparator { left, right -> right.length - left.length })
                .flatMap { grouped[it] ?: emptyList() }

        // Headline: the bold lead-in if present, else the first sentence capped at 60 characters.
        val final =
            changes.map { line ->
                val boldRaw = Pattern.compile("^\\*\\*(.+?)\\*\\*")
                val boldMatcher = boldRaw.matcher(line)
                val boldMatch = boldMatcher.takeIf { it.find() }
                val headline =
                    if (boldMatch != null) {
                        stripMarkdown(boldMatch.group(1)).trimEnd(':', '.', ' ')
                    } else {
                        // Cuts at the first ". " and then at the first ": ", so "Faster sync. Also
                        // fixes X" gives "Faster sync".
                        val noPrefix =
                            stripMarkdown(line)
                                .substringBefore(". ")
                                .substringBefore(": ")
                                .trimEnd('.', ' ')
                        // A 75-character headline keeps its first 59 characters, with trailing
                        // spaces trimmed, plus an ellipsis, so it is never longer than 60.
                        if (noPrefix.length > 60) {
                            noPrefix.substring(0, 59).trimEnd() + "\u2026"
                        } else {
                            noPrefix
                        }
                    }
                headline
            }

        // Blank headlines are dropped, and duplicates keep only their first occurrence, before the
        // cap of five is applied.
        val safeLines =
            final.filter { it.isNotBlank() }.distinct()
        val bullets =
            ArrayList<String>()
                .apply {
                    addAll(listOfNotNull(titleLine))
                    addAll(safeLines.take(5))
                }

        // The install action is offered only when changelogs allow it and the release has an asset
        // to download.
        _state.value = UpdateViewState.Changelog(release, bullets, showInstall)
        _busy.value = true
    }

    /** fetchManifest for the checks: a failure other than cancellation gives null. */
    private suspend fun fetchManifestOrNull(): String? =
        try {
            fetchManifest()
        } catch (error: CancellationException) {
            // Cancellation is rethrown so that cancelling currentJob still stops the check instead
            // of turning into a null result.
            throw error
        } catch (error: Exception) {
            null
        }

    /**
     * The body is fetched on the IO dispatcher. Because manifestUrl equals the compared constant,
     * it must also parse with the strict flag set, or an UpdateException is thrown, and that
     * exception skips the fallback. Any other failure fetches the release feed instead, and if
     * that fails too, its error propagates. Only a successful answer is stored, together with its
     * time.
     */
    suspend fun fetchManifest(): String {
        val answer =
            try {
                val raw = withContext(Dispatchers.IO) { httpClient.get(manifestUrl) }
                if (manifestUrl ==
                    "https://app-updates.example/version.json"
                ) {
                    ReleaseParser.parseRelease(raw, true)
                        ?: throw UpdateException("unsigned or tampered manifest")
                }

                raw
            } catch (error: CancellationException) {
                throw error
            } catch (error: UpdateException) {
                throw error
            } catch (error: Exception) {
                // Fall back to the release feed when the manifest cannot be fetched.
                if (manifestUrl != "https://api.github.com/repos/example-user/example-app/releases/latest") {
                    withContext(Dispatchers.IO) {
                        httpClient.get(
                            "https://api.github.com/repos/example-user/example-app/releases/latest",
                        )
                    }
                } else {
                    throw error
                }
            }
        val timestamp = nowMillis()
        prefs.preferences
            .edit()
            .putLong("last-checked", timestamp)
            .apply()
        prefs.preferences
            .edit()
            .putString("last-answer", answer)
            .apply()
        return answer
    }

    fun verifyDownloadedApk(
        release: ReleaseInfo,
        apk: File,
    ) {
        // The checks run in this order: archive readable, same package name, a signer the
        // installed app also has, and a strictly higher version code; the first failure decides
        // the verdict.
        val context = installWatcher.context
        val packageInfo =
            runCatching {
                context.packageManager.getPackageArchiveInfo(
                    apk.path,
                    PackageManager.GET_SIGNING_CERTIFICATES,
                )
            }.getOrNull()
        val verdict =
            when {
                packageInfo == null -> ApkVerdict.UNREADABLE
                packageInfo.packageName != context.packageName -> ApkVerdict.OTHER_APP
                else -> {
                    val signingInfo = packageInfo.signingInfo
                    // With several signers, all content signers are checked. Otherwise the
                    // certificate history is used, so an APK whose history includes the installed
                    // certificate still matches.
                    val signers =
                        if (signingInfo == null) {
                            null
                        } else if (signingInfo.hasMultipleSigners()) {
                            signingInfo.apkContentsSigners
                        } else {
                            signingInfo.signingCertificateHistory
                        }
                    if (signers.isNullOrEmpty()) {
                        ApkVerdict.UNREADABLE
                    } else {
                        val signerMatchesInstalled =
                            signers.any {
                                context.packageManager.hasSigningCertificate(
                                    context.packageName,
                                    it.toByteArray(),
                                    PackageManager.CERT_INPUT_RAW_X509,
                                )
                            }
                        if (!signerMatchesInstalled) {
                            ApkVerdict.OTHER_APP
                        } else {
                            val installedVersion = context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
                            if (packageInfo.longVersionCode > installedVersion) {
                                ApkVerdict.UPDATE
                            } else {
                                ApkVerdict.NOT_NEWER
                            }
                        }
                    }
                }
            }
        // Only an unreadable APK is deleted here, while the other failures keep the file.
        when (verdict) {
            ApkVerdict.UNREADABLE -> {
                apk.delete()
                setResult(
                    release,
                    UpdateCheckResult.CORRUPT,
                )
                return
            }
            ApkVerdict.OTHER_APP -> {
                setResult(release, UpdateCheckResult.OTHER_APP)
                return
            }
            ApkVerdict.NOT_NEWER -> {
                setResult(release, UpdateCheckResult.NOT_NEWER)
                return
            }
            ApkVerdict.UPDATE -> {
                // pendingInstall is set before the permission check, so handleInstallResult can
                // still find the release while NeedsInstallPermission is shown.
                pendingInstall = Pair(release, apk)
                if (!installWatcher.isInstallAllowed()) {
                    _state.value = UpdateViewState.NeedsInstallPermission(release)
                    _busy.value = true
                    return
                }
                _state.value = UpdateViewState.ReadyToInstall(release)
                _busy.value = true
                // A throw from install becomes an INSTALL result, and otherwise the outcome
                // arrives later through handleInstallResult.
                try {
                    installWatcher.install(apk)
                } catch (error: Exception) {
                    setResult(
                        release,
                        UpdateCheckResult.INSTALL,
                    )
                }
            }
        }
    }

    /**
     * Each result keeps busy true, so the prompt stays up until reset, remindLater or a retry
     * through downloadUpdate.
     */
    private fun setResult(
        release: ReleaseInfo?,
        result: UpdateCheckResult,
        detail: String? = null,
    ) {
        pendingInstall = null
        _state.value =
            UpdateViewState.Result(
                release,
                result,
                detail,
            )
        _busy.value = true
    }

    companion object
}

/** The update manager under the name ShieldCheck's release check takes. */
typealias ReleaseOwner = UpdateManager
