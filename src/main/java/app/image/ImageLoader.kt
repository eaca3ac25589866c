package app.image

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

object ImageLoader {
    /** Loads [model] (a URL or a drawable id) into [image], showing [placeholder] meanwhile and on failure. */
    @JvmStatic
    fun loadImage(image: ImageView, model: Any, @DrawableRes placeholder: Int) {
        Glide.with(image).load(model).placeholder(placeholder).error(placeholder).into(image)
    }
}
