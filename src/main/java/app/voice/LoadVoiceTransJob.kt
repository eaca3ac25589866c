/*
 * Reads every stored voice translation through a query passed to AppDispatchers.IO and posts the
 * list to voiceTransResult, which postValue allows from any thread.
 */
package app.voice

import app.util.AppContextHolder
import com.evtalix.translator.data.source.local.database.AppDatabase
import work.AppDispatchers
import work.CoroutineLauncher

class LoadVoiceTransJob(
    private val host: VoiceTransViewModel
) {
    suspend fun run() {
        host.voiceTransResult.postValue(CoroutineLauncher.runOn({ AppDatabase.getDatabase(AppContextHolder.getContext()).voiceTransDao().getAll() }, AppDispatchers.IO))
    }
}
