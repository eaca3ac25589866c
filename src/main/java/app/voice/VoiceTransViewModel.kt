package app.voice

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evtalix.translator.data.source.local.database.bean.VoiceTransBean
import com.evtalix.translator.domain.model.Language
import data.LanguageRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import translator.LanguageLoader

/**
 * The voice page's data: the languages the two speakers pick from, the stored conversation and
 * each sentence that the recogniser finished with its translation.
 */
class VoiceTransViewModel : ViewModel() {
    val languageLoader = LanguageLoader()

    /** The server's languages without auto-detect: each speaker speaks one known language. */
    val languages = MutableLiveData<List<Language>>()

    /** The stored conversation, oldest first. */
    val voiceTransResult = MutableLiveData<List<VoiceTransBean>>()

    /**
     * Each finished sentence once; a shared flow with a buffer, so that two sentences in a row are
     * both delivered. LifecycleRepeatJob stores and shows them.
     */
    val voiceTransFlow = MutableSharedFlow<VoiceTrans?>(extraBufferCapacity = 16)

    class VoiceTrans(
        val srcCode: String,
        val dstCode: String,
        val srcContent: String,
        val dstContent: String,
        val isLeft: Boolean
    )

    /** Loads the language list named in the language [type]. */
    fun loadLanguages(type: String) {
        viewModelScope.launch { LoadLanguagesJob(this@VoiceTransViewModel, type).run() }
    }

    fun loadVoiceTrans() {
        viewModelScope.launch { LoadVoiceTransJob(this@VoiceTransViewModel).run() }
    }

    fun setLanguages(languages: List<Language>) {
        this.languages.value = languages.filter { !LanguageRepository.instance.isAutoDetectable(it.language) }
    }

    /** A sentence heard from the left or right speaker in [srcCode], translated into [dstCode]. */
    fun addSentence(srcCode: String, dstCode: String, srcContent: String, dstContent: String, isLeft: Boolean) {
        voiceTransFlow.tryEmit(VoiceTrans(srcCode, dstCode, srcContent, dstContent, isLeft))
    }
}
