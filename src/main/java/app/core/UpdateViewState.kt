package app.core

/**
 * What the update prompt shows: nothing, a check in progress, the changelog, an outcome, or an install step. The
 * download in progress is DownloadingState (release, bytes done, total), which implements
 * [Downloading].
 */
interface UpdateViewState {
    object Hidden : UpdateViewState

    object Checking : UpdateViewState

    interface Downloading : UpdateViewState

    object Verifying : UpdateViewState

    data class Changelog(val release: ReleaseInfo, val bullets: List<String>, val showInstall: Boolean) : UpdateViewState

    data class Result(val release: ReleaseInfo?, val result: UpdateCheckResult, val detail: String?) : UpdateViewState

    data class NeedsInstallPermission(val release: ReleaseInfo) : UpdateViewState

    data class ReadyToInstall(val release: ReleaseInfo) : UpdateViewState
}
