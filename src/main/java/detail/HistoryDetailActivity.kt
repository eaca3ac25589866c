package detail

import androidx.appcompat.app.AppCompatActivity

/** The detail page of a history row (data.CoroutineHelper.lastHistory). */
class HistoryDetailActivity : AppCompatActivity()
