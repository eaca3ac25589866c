/*
 * Shows VIP feature entries in a RecyclerView, each an icon plus a message, with all text tinted
 * by textColor. The features list supplies both the item count and each bound entry.
 * onCreateViewHolder inflates the item layout and checks its three children by id. It wraps them
 * in a VipExpireFeatureViewHolder that also keeps this adapter. onBindViewHolder sets the content
 * box's gravity from the position, loads the icon and sets the text.
 */
package subscribe.ui

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.base.subscribe.R
import com.base.subscribe.bean.FeatureInfo
import com.bumptech.glide.Glide

class VipExpireFeatureAdapter constructor(
    val features: ArrayList<FeatureInfo>,
    val textColor: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // onCreateViewHolder only ever returns VipExpireFeatureViewHolder, so this cast holds for
        // holders this adapter creates.
        holder as VipExpireFeatureViewHolder

        val featureInfo = features[position]

        // The params are set back on contentBox so the new gravity takes effect. Recycled views
        // would otherwise keep the gravity of their previous position.
        with(holder.binding) {
            (contentBox.layoutParams as FrameLayout.LayoutParams).apply {
                // Gravity repeats every three positions: 0, 3 and 6 go left, 1, 4 and 7 go center,
                // and 2, 5 and 8 go right. A bound position is never negative, so the else branch
                // is not reached.
                when (position % 3) {
                    0 -> {
                        gravity =
                            Gravity.LEFT
                    }

                    1 -> {
                        gravity =
                            Gravity.CENTER
                    }

                    2 -> {
                        gravity =
                            Gravity.RIGHT
                    }

                    else -> {}
                }
            }.also { layoutParams ->
                contentBox.layoutParams = layoutParams
            }
            // Glide replaces any earlier request on imageView, so a recycled row does not show the
            // previous entry's icon.
            Glide.with(holder.itemView.context)
                .load(featureInfo.icon)
                .into(imageView)
            // The holder's adapter is this adapter, since onCreateViewHolder passes this.
            textView.setTextColor(holder.adapter.textColor)
            textView.text = featureInfo.msg
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_vip_expire_feature_item, parent, false)
        // Tracks the id of the child being looked up, for the error message
        var id = R.id.content_box
        val contentBox = ViewBindings.findChildViewById<LinearLayout>(view, id)
        if (contentBox != null) {
            id = R.id.image
            val image = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
            if (image != null) {
                id = R.id.text
                val text = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                if (text != null) {
                    // Casting the root to FrameLayout throws ClassCastException if the layout's
                    // root is another type.
                    val binding = VipExpireFeatureItemBinding(view as FrameLayout, contentBox, image, text)
                    return VipExpireFeatureViewHolder(this, binding)
                }
            }
        }
        // Reached only after a failed lookup. id still names the first missing child; for example,
        // it is R.id.image when content_box exists but image does not.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    override fun getItemCount(): Int = features.size

}
