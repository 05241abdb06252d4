// Stand-in for okio's Source as a file store opens it (FileStore.openInput): a file's unbuffered input.
package app.core

import okio.FileSystem
import okio.Path.Companion.toOkioPath
import okio.Source

class RawInput(path: PathRef) {
    @JvmField
    val source: Source = FileSystem.SYSTEM.source(path.toFile().toOkioPath())
}
