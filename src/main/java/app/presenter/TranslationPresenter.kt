package app.presenter

/** A page that shows a loading state while a translation runs (DelayedTask clears it). */
interface TranslationPresenter {
    fun setLoading(loading: Boolean)
}
