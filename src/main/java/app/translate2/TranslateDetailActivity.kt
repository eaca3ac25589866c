/*
 * Shows a source text and its translation from a parcelable intent extra, with copy, speak,
 * favorite and share buttons. Each button gets its own listener, built with this activity and a
 * fixed number.
 */
package app.translate2

import actions.DetailFavoriteClick
import actions.DetailShareClick
import androidx.core.view.ViewCompat
import com.evtalix.translator.domain.model.TranslateShowBean
import databinding.ActivityTranslationDetailBinding
import handlers.IndexedClickHandler
import com.evtalix.translator.R
import insets.InsetsListener
import listeners.IndexedClickListener
import ui.BaseBindingActivity

/**
 * 显示翻译后的内容
 */
open class TranslateDetailActivity : BaseBindingActivity<ActivityTranslationDetailBinding>(R.layout.activity_translation_detail) {
  override fun setupViews() {
    binding?.root?.let {
      ViewCompat.setOnApplyWindowInsetsListener(it, InsetsListener(it, 1))
    }
    // If the extra is missing, translateBean is null and both texts are set to null, so they show
    // empty.
    binding?.sourceText?.text = translateBean?.source
    binding?.targetText?.text = translateBean?.target

    binding?.copyButton?.setOnClickListener(IndexedClickListener(this, 12))
    binding?.speakButton?.setOnClickListener(IndexedClickHandler(this, 9))
    binding?.favoriteButton?.setOnClickListener(DetailFavoriteClick(this, 7))
    binding?.shareButton?.setOnClickListener(DetailShareClick(this, 6))
  }

  /**
   * Read on first access in setupViews and then kept for the life of the activity.
   */
  val translateBean : TranslateShowBean? by lazy {
    intent.getParcelableExtra<TranslateShowBean>("extra_name")
  }

  companion object {
    const val DEFAULT_VALUE = 0
  }
}
