/*
 * Binds one Language row. The selected flag picks the background and, unless useDefaultColor is
 * set, the text color. The icon is loaded by Glide from an image URL built from item.icon, with a
 * placeholder chosen by row position, while FirstLetterRequestListener handles the letter
 * fallback.
 */
package app.language.dialog

import android.graphics.Color
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.network.core.RetrofitClient
import app.util.ComponentRegistrar
import com.evtalix.translator.R
import com.evtalix.translator.domain.model.Language
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import recycler.binding.BindingViewHolder
import recycler.binding.ItemBinder

/**
 * Binds a language row of the pickers: its background, icon (or first letter) and name.
 */
class LanguageItemBinder(private val useDefaultColor: Boolean) :
    ItemBinder(R.layout.language_picker_item) {
    override fun bind(holder: BindingViewHolder, item: Any?, position: Int) {
        // The cast throws if the adapter passes anything other than a Language, so this binder
        // must only be registered for that class.
        item as Language
        (holder.getView(R.id.itemContainer) as ConstraintLayout?)
            ?.let { container ->
                if (item.isSelected) {
                    // Both branches set a background because rows are recycled, and a reused row
                    // would otherwise keep the previous item's selected look.
                    container.setBackgroundResource(R.drawable.language_picker_selected_bg)
                } else {
                    container.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        // Placeholder is placeholderIds[position % 7], so position 9 uses index 2 and negative
        // positions use index 0. FirstLetterRequestListener decides the letter view's visibility.
        val icon = holder.getView(R.id.itemIcon) as ShapeableImageView?
        val firstLetter = holder.getView(R.id.firstLetterView) as TextView?
        icon?.let { i ->
            val request = Glide.with(i.context)
                .load(RetrofitClient.imageUrl(item.icon))
                .listener(FirstLetterRequestListener(firstLetter, item))
            // seven placeholders, picked by position
            val placeholderIds = ComponentRegistrar.themeIds
            // ComponentRegistrar.themeIds must hold at least seven entries for position % 7 to
            // stay in range; the placeholder shows while the icon loads.
            request.placeholder(if (position < 0) placeholderIds[0] else placeholderIds[position % 7])
                .into(i)
        }
        (holder.getView(R.id.itemText) as AppCompatTextView?)
            ?.let { t ->
                t.text = item.name
                // With useDefaultColor true every row gets the plain item color, so selection
                // shows only through the background; the recent list passes false and also colors
                // the text.
                if (useDefaultColor) {
                    t.setTextColor(holder.itemView.context.getColor(R.color.language_camera_item_text))
                } else {
                    if (item.isSelected) {
                        t.setTextColor(holder.itemView.context.getColor(R.color.language_camera_selected_text))
                    } else {
                        t.setTextColor(holder.itemView.context.getColor(R.color.language_camera_item_text))
                    }
                }

            }
    }
}
