/*
 * Shows FeatureInfo items in a RecyclerView, each as an icon loaded through Glide and a title.
 * onCreateViewHolder inflates the item layout, finds its image and text views and wraps them in a
 * LinearHolderBinding. That binding goes into a FeatureViewHolder, which keeps a reference back to
 * this adapter. onBindViewHolder reads the width rule, text colour and text size through that
 * reference.
 */
package subscribe.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.base.subscribe.R
import com.base.subscribe.bean.FeatureInfo
import com.bumptech.glide.Glide

class FeatureAdapter(
    val features: ArrayList<FeatureInfo>,
    val textColor: Int,
    val textSize: Int,
    val textSizeUnit: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as FeatureViewHolder
        val feature = features[position]
        // With five or more features, each item is pinned to the sub_dp_70 width; otherwise it
        // fills the parent. The width is set on every bind because recycled holders keep their
        // earlier params.
        if (viewHolder.adapter.features.size >= 5) {
            val bodyLayout = viewHolder.binding.bodyLayout as View
            bodyLayout.layoutParams.width =
                viewHolder.itemView.context.resources.getDimension(R.dimen.sub_dp_70).toInt()
            bodyLayout.requestLayout()
        } else {
            val bodyLayout = viewHolder.binding.bodyLayout as View
            bodyLayout.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            bodyLayout.requestLayout()
        }
        Glide.with(viewHolder.itemView.context).load(feature.icon).into(viewHolder.binding.iconView as AppCompatImageView)
        val titleView = viewHolder.binding.titleView as AppCompatTextView
        titleView.setTextColor(viewHolder.adapter.textColor)
        // -1 means keep the layout's size. Otherwise the value is divided by display density and
        // rounded by adding 0.5 and truncating, so 42 at density 3 gives 14, which is then applied
        // in textSizeUnit.
        if (viewHolder.adapter.textSize != -1) {
            val density: Float = ServiceLocator.appContext.resources.displayMetrics.density;
            val dpValue = ((viewHolder.adapter.textSize / density) + 0.5f).toInt()
            titleView.setTextSize(
                viewHolder.adapter.textSizeUnit,
                dpValue.toFloat()
            )
        }
        titleView.text = feature.msg
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_feature_item, parent, false)
        // id is reassigned before each lookup, so the exception below names the first view that
        // was not found.
        var id = R.id.image
        val imageView = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
        if (imageView != null) {
            val layout = view as LinearLayout
            id = R.id.text
            val textView = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
            if (textView != null) {
                return FeatureViewHolder(
                    this,
                    LinearHolderBinding(layout, imageView, layout, textView)
                )
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getItemCount(): Int {
        return features.size
    }
}
