package app.core

import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * MainActivity's resumed install (MediaTask2 kind 13 on its own): checks the downloaded release's
 * APK through [UpdateManager.verifyDownloadedApk] in the update manager's scope.
 */
internal class ApkVerifyTask(
    @JvmField val updates: UpdateManager,
    @JvmField val release: ReleaseInfo,
    @JvmField val apk: File,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        updates.verifyDownloadedApk(release, apk)
    }
}
