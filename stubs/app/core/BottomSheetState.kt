// Stand-in for Compose's bottom sheet state as the auto-scroll loop reads it: whether the sheet is open
// (an observable state, so snapshotFlow sees it change).
package app.core

class BottomSheetState {
    private val open = StateFactory.create(false)
    var isBottomSheetOpen: Boolean
        get() = open.value as Boolean
        set(value) {
            open.value = value
        }
}
