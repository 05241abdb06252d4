// Stand-in for coil3.decode.ImageSource: encoded image bytes to decode (metadata: where they came from, if known).
package coil3.decode

import okio.BufferedSource
import okio.FileSystem

class ImageSource(@JvmField val source: BufferedSource, @JvmField val fileSystem: FileSystem, @JvmField val metadata: Any?)
