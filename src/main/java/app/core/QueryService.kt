package app.core

/** What TaskRunner's last kind runs: an import asked for by what the user typed (a link). */
interface QueryService {
    suspend fun fetch(query: String)
}
