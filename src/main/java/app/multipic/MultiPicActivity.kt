package app.multipic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.ocr.ImageEvents
import app.ocr.album.AlbumOcrManager
import app.ocr.album.TranslatorViewModel
import app.ocr.album.observeState
import app.util.Clicks
import com.evtalix.translator.R
import com.evtalix.translator.domain.model.ImageMediaResultBean
import com.media.picker.bean.ImageMedia
import data.CameraLanguageManager
import kotlinx.coroutines.launch

/**
 * The album page: the picked pictures one per page ([AlbumPageFragment]), each recognised and
 * translated under the camera language pair shown in the language bar.
 */
class MultiPicActivity : AppCompatActivity() {
    var binding: MultiPicBinding? = null
    var currentIndex = 0

    /** The recognitions under way, by request tag. */
    val ocrManager by lazy { AlbumOcrManager(lifecycleScope) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pageBinding = MultiPicBinding(layoutInflater.inflate(R.layout.activity_multi_pic, null))
        binding = pageBinding
        setContentView(pageBinding.root)
        pageBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = images.size
            override fun createFragment(position: Int): Fragment = AlbumPageFragment.newInstance(position)
        }
        pageBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentIndex = position
                updatePage(pageBinding)
            }
        })
        val languages = CameraLanguageManager.getInstance()
        setLabels(languages.sourceName, languages.targetName)
        Clicks.bind(pageBinding.backButton) { finish() }
        Clicks.bind(pageBinding.sourceText) { obtainViewModel(this)?.handleAction(ImageEvents.ShowSourceLanguage) }
        Clicks.bind(pageBinding.targetText) { obtainViewModel(this)?.handleAction(ImageEvents.ShowTargetLanguage) }
        Clicks.bind(pageBinding.swapButton) { obtainViewModel(this)?.handleAction(ImageEvents.SwapLanguages) }
        Clicks.bind(pageBinding.nextButton, NextPageClick(this))
        updatePage(pageBinding)
        lifecycleScope.launch { observeState(this@MultiPicActivity) }
    }

    /** The index of the page shown; the next button only while a page follows. */
    fun updatePage(binding: MultiPicBinding) {
        binding.indexText.text = "${currentIndex + 1}/${images.size}"
        binding.nextButton.isEnabled = currentIndex < images.size - 1
    }

    /** The page shown (FragmentStateAdapter tags its pages "f" + id). */
    fun currentFragment(): AlbumPageFragment? = supportFragmentManager.findFragmentByTag("f$currentIndex") as? AlbumPageFragment

    fun setLabels(source: String, target: String) {
        binding?.sourceText?.text = source
        binding?.targetText?.text = target
    }

    companion object {
        /** The pictures of the album page and their results. */
        @JvmField
        val images = ArrayList<ImageMediaResultBean>()

        /** Where the pictures came from ("album"). */
        @JvmField
        var source = ""

        fun obtainViewModel(activity: MultiPicActivity): TranslatorViewModel? =
            ViewModelProvider(activity)[TranslatorViewModel::class.java]

        /** Opens the album page on [medias]. */
        fun start(context: Context, medias: List<ImageMedia>, source: String) {
            images.clear()
            medias.mapTo(images) { ImageMediaResultBean(it.uri) }
            this.source = source
            context.startActivity(Intent(context, MultiPicActivity::class.java))
        }
    }
}
