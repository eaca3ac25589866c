/*
 * Creates banner item holders for a list of strings, checking that layout_sub_banner_item has its
 * image before the binding is built.
 */
package subscribe.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.base.subscribe.R
import subscribe.binding.SubBannerItemBinding
import java.util.ArrayList

internal class StringBannerAdapter(data: ArrayList<String?>) :
    BannerAdapter() {
    /**
     * The ArrayList is exposed only through the read-only List type, but it is the same list
     * object that was passed in.
     */
    val data: List<String?> = data

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // attachToRoot is false because the RecyclerView attaches item views itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_sub_banner_item, parent, false)
        val imageId = R.id.image
        // A missing image throws NullPointerException naming the resource, ending in id/image,
        // instead of binding a null view.
        val image = ViewBindings.findChildViewById<AppCompatImageView>(view, imageId)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(imageId))
        // The layout's root must be a ConstraintLayout, or this cast throws.
        val binding = SubBannerItemBinding(view as ConstraintLayout, image)
        return BindingViewHolder(binding)
    }
}
