package content

import com.evtalix.translator.data.source.local.database.bean.VoiceTransBean

/** The bubble being read aloud: its list position (-1: none) and its row. */
data class CurrentPlayBean(
    var pos: Int = -1,
    val data: VoiceTransBean? = null
)
