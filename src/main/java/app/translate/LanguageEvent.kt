package app.translate

sealed class LanguageEvent {
    data class ShowLanguageEvent(val targetLanguageName: String, val sourceLanguageName: String) :
        LanguageEvent()

    /**
     * Two events with the same code stay unequal, so equality-based deduplication never merges
     * repeated requests.
     */
    data class ShowSourceLanguageSelectDialogEvent(val selectedLanguageCode: String) : LanguageEvent() {
        // Identity equality: every event instance counts as a distinct value.
        override fun equals(other: Any?): Boolean = super.equals(other)

        override fun hashCode(): Int = super.hashCode()
    }

    /**
     * Same identity equality as the source event.
     */
    data class ShowTargetLanguageSelectDialogEvent(val selectedLanguageCode: String) : LanguageEvent() {
        // Identity equality: every event instance counts as a distinct value.
        override fun equals(other: Any?): Boolean = super.equals(other)

        override fun hashCode(): Int = super.hashCode()
    }
}
