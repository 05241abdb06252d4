package app.core

/**
 * What a store's read gave (SyncManagerHost.checkHost): the data with its hash and version ([ValueHash]), or the
 * failure and the version it happened at ([ReadFailure], made by [Outcome]).
 */
interface TrackDownloadJob

/** A read that failed: the error, and the store's version when it did. */
class ReadFailure(val version: Int, val error: Throwable) : TrackDownloadJob

/** The failed read under the name SyncManagerHost.checkHost makes it by. */
fun Outcome(version: Int, error: Throwable): TrackDownloadJob = ReadFailure(version, error)

/** A store's data read under the name SyncManagerHost.pollHost gives it. */
typealias ResultEntry = ValueHash
