package app.core

import java.io.IOException

// The read failures InputReader.read declares beside StreamException and PlaylistException; a
// DataSourceStream passes them on as the IOExceptions they are.

/** The bytes read could not be decoded. */
class DecodeException(message: String?) : IOException(message)

/** The data is not in the format it was opened as. */
class FormatException(message: String?) : IOException(message)

/** A buffer was too small or already released. */
class BufferException(message: String?) : IOException(message)

/** The source failed to deliver its bytes. */
class SourceException(message: String?) : IOException(message)

/** The server broke the protocol it was read with. */
class ProtocolException(message: String?) : IOException(message)
