package app.core

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State

/** A tab row's sliding indicator (PlaylistExporter kind 0 springs it): where it is drawn and the tabs it moves between. */
class IndicatorController(
    @JvmField val indicatorOffset: MutableFloatState,
    @JvmField val layout: State<TabLayout>,
)

/** The tabs as last laid out. */
class TabLayout(@JvmField val items: List<TabItem>)

/** One tab: its key and where the indicator stands under it. */
class TabItem(@JvmField val key: String, @JvmField val offset: Float)
