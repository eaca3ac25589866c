package home

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.dialog3.UserAgreementDialog
import app.edit.TranslationFragment
import app.translate.CameraFragment
import app.weldemex.WeldeMexFragment
import auth.UploadFragment
import com.evtalix.translator.R
import content.TranslatorFragment
import data.AppSettings
import maintabs.DocumentTabClick
import maintabs.PhotoTabClick
import maintabs.SimultaneousTabClick
import maintabs.VoiceTabClick
import mainscreen.TranslationPresenter

/**
 * The launcher: one page per bottom tab (home, photo, simultaneous, voice, document), kept in
 * [R.id.page_container], with the tab bar below it.
 */
class MainActivity : AppCompatActivity() {
    val presenter = TranslationPresenter(this)

    /** The tab views, indexed by the presenter's TAB_ constants. */
    lateinit var tabViews: List<View>
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        tabViews = listOf(R.id.tab_home, R.id.tab_photo, R.id.tab_simultaneous, R.id.tab_voice, R.id.tab_document)
            .map { findViewById<View>(it)!! }
        tabViews[TranslationPresenter.TAB_HOME].setOnClickListener {
            presenter.setHomeTabSelected(true)
            presenter.switchTab(TranslationPresenter.TAB_HOME)
        }
        tabViews[TranslationPresenter.TAB_PHOTO].setOnClickListener(PhotoTabClick(presenter))
        tabViews[TranslationPresenter.TAB_SIMULTANEOUS].setOnClickListener(SimultaneousTabClick(presenter))
        tabViews[TranslationPresenter.TAB_VOICE].setOnClickListener(VoiceTabClick(presenter))
        tabViews[TranslationPresenter.TAB_DOCUMENT].setOnClickListener(DocumentTabClick(presenter))
        presenter.switchTab(TranslationPresenter.TAB_HOME)
        // Until the user agrees to the user agreement, each start asks first; refusing closes the app.
        if (!AppSettings.isAgreed()) {
            UserAgreementDialog(this).apply { callback = StartAgreementCallback(this@MainActivity) }.show()
        }
        // A member whose VIP has lapsed is told so once, with what renewing brings back.
        if (AppSettings.isAgreed()) {
            com.base.subscribe.module.product.dialog.VipExpireDialog.showIfExpired(this)
        }
    }

    /** The start's agreement answer: agreeing is recorded and the home screen stays; refusing closes it. */
    class StartAgreementCallback(private val activity: MainActivity) : UserAgreementDialog.AgreementCallback {
        override fun onAgree() = AppSettings.setAgreed(true)

        override fun onDisagree() = activity.finish()
    }

    /** Shows [tab]'s page, creating it on first use, and hides the others. */
    fun showPage(tab: Int) {
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        fm.fragments.forEach { if (it.tag != pageTag(tab)) transaction.hide(it) }
        val page = fm.findFragmentByTag(pageTag(tab))
        if (page == null) {
            transaction.add(R.id.page_container, newPage(tab), pageTag(tab))
        } else {
            transaction.show(page)
        }
        transaction.commitNow()
    }

    fun pageTag(tab: Int) = "tab_page_$tab"

    private fun newPage(tab: Int): Fragment = when (tab) {
        TranslationPresenter.TAB_PHOTO -> CameraFragment()
        TranslationPresenter.TAB_VOICE -> TranslatorFragment()
        TranslationPresenter.TAB_DOCUMENT -> UploadFragment()
        TranslationPresenter.TAB_SIMULTANEOUS -> WeldeMexFragment()
        else -> TranslationFragment()
    }
}
