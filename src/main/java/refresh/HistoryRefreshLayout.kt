package refresh

import com.scwang.smart.refresh.layout.api.RefreshLayout

/** The refresh layout as the history pages drive it. */
typealias HistoryRefreshLayout = RefreshLayout
