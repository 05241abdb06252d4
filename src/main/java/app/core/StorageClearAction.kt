package app.core

import android.content.Context
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The Settings list's storage row's "Clear" (ActionInvoker's kind 10, which launches CardShareTask's last kind on the
 * IO scheduler; both files are left out, so that kind's body is copied here, and the first-commit classes win once
 * they compile): the app's internal and external caches are emptied, their size is measured again for the row, and a
 * message says so. (The size's format strings are hidden in the first commit and stay as they are.)
 */
class StorageClearAction(
    @JvmField val scope: LayoutProvider,
    @JvmField val controller: PlayerController,
    @JvmField val context: Context,
    @JvmField val storageUsage: SettableValue,
) : ClickAction {
    override fun invoke(): Any? {
        scope.launch(Dispatchers.IO) { clear() }
        return Unit
    }

    private fun clear() {
        try {
            context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
            context.externalCacheDir?.listFiles()?.forEach { it.deleteRecursively() }
        } catch (ignored: Throwable) {
            // Cleanup is best effort.
        }
        val cacheSize = runCatching { sizeOf(context.cacheDir) + (context.externalCacheDir?.let { sizeOf(it) } ?: 0L) }.getOrDefault(0L)
        val megabytes = cacheSize / 1.048576E06
        val formatted = if (megabytes >= 1024.0) String.format(Locale.US, "", megabytes / 1024.0) else String.format(Locale.US, "", megabytes)
        storageUsage.setValue(formatted)
        controller.messages.show("Storage cache & temporary data purged")
    }

    private fun sizeOf(dir: File): Long = when {
        !dir.exists() -> 0L
        dir.isFile -> dir.length()
        else -> dir.listFiles()?.sumOf { sizeOf(it) } ?: 0L
    }
}
