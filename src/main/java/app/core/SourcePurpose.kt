package app.core

/** Why a stream is resolved (to play now, or to keep a copy): the same choice as [FetchMode]. */
typealias SourcePurpose = FetchMode
