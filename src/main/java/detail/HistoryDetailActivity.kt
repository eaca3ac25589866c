package detail

import history.HistoryActivity

/** The detail page of a history row (data.CoroutineHelper.lastHistory). */
class HistoryDetailActivity : HistoryActivity()
