package app.core

/** The moods and genres page (the link keyed "FEmusic_moods_and_genres"). */
object MoodsTarget : GenreDestination(null)
