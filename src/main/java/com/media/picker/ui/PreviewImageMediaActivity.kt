/*
 * Shows a full-screen pager of images and lets the user select or deselect the current one. The
 * images come from the static medias list, which is copied into PreviewPagerFragment.medias before
 * the fragment is attached. The starting index comes from the "position" extra. The checkbox reads
 * and toggles state in the shared MediaSelector, and when a toggle is refused a toast shows the
 * limit_count value.
 */
package com.media.picker.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.media.picker.R
import com.media.picker.bean.ImageMedia
import databinding.ActivityPreviewImageMediaBinding
import gallery.PreviewPagerFragment
import gallery.PreviewPagerListener
import app.picker.callback.MediaSelector

class PreviewImageMediaActivity : AppCompatActivity() {
    lateinit var viewBinding: ActivityPreviewImageMediaBinding

    companion object {
        /**
         * Static input list that onCreate reads; position must be a valid index into it, or the
         * checkbox setup throws.
         */
        @JvmStatic
        val medias = ArrayList<ImageMedia>()
    }

    var previewFragment: PreviewPagerFragment? = null
    /**
     * Starts at the "position" extra; the checkbox handler reads it at click time, so it uses
     * whatever value the field holds then.
     */
    var position = 0

    /**
     * Read only for the refusal toast; defaults to 20 when the extra is absent.
     */
    val limitCount by lazy {
        this.intent.getIntExtra("limit_count", 20)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        window.let {
            it.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            it.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            it.statusBarColor = Color.TRANSPARENT
        }

        viewBinding = ActivityPreviewImageMediaBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        position = intent.getIntExtra("position", 0)
        val medias = PreviewImageMediaActivity.medias
        if (previewFragment == null) {
            previewFragment = PreviewPagerFragment.medias.run {
                PreviewPagerFragment().also {
                    // Clears the fragment's list and refills it, so it becomes a separate list
                    // holding the same items.
                    PreviewPagerFragment.medias.apply {
                        clear()
                        addAll(medias)
                        it.listener = PreviewPagerListener(this@PreviewImageMediaActivity, it)
                    }
                }
            }
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, previewFragment!!)
            .commit()

        // The index label appears only when there is more than one item; with 3 items it is
        // visible, and with 1 it is gone.
        viewBinding.index.visibility = if (medias.size > 1) View.VISIBLE else View.GONE
        viewBinding.checkbox.isSelected =
            MediaSelector.selectedMedias.contains(medias[position])
        viewBinding.back.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        viewBinding.checkbox.setOnClickListener {
            // toggleMediaSelected returns a Boolean. If it is true, the checkbox is refreshed from
            // the current selection. If it is false, the let lambda does not run, the elvis branch
            // applies, and a toast shows the limit, such as 20.
            MediaSelector.toggleMediaSelected(PreviewImageMediaActivity.medias[position]).takeIf { it }?.let {
                viewBinding.checkbox.isSelected =
                    MediaSelector.isMediaSelected(PreviewImageMediaActivity.medias[position])
            } ?: Toast.makeText(
                this, getString(R.string.mp_tips_max_image_select, limitCount), Toast.LENGTH_SHORT
            ).show()
        }
    }
}
