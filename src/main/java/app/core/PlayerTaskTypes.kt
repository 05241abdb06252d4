package app.core

// The names PlayerTask.kt's database kinds read the tree's playlist store by: the playlist store, its playlist
// row (kind 1) and folder row (kind 3).
typealias LibraryDaoImpl = PlaylistHandle
typealias EntryEntity = PlaylistEntity
typealias GroupEntity = FolderEntity
