/*
 * Turns Glide's request listener into two simpler callbacks: the loaded resource, or the failure
 * wrapped in a LoadError.
 */
package loader

import app.login2.LoadError
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** A Glide listener told of the loaded resource or of the failure. */
interface ImageCallback<T : Any> : RequestListener<T> {
    fun onBitmapReady(bitmap: T)

    fun onLoadError(error: LoadError)

    override fun onResourceReady(resource: T, model: Any, target: Target<T>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        onBitmapReady(resource)
        // Returning false lets Glide still set the resource on the target.
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>, isFirstResource: Boolean): Boolean {
        onLoadError(LoadError(e))
        // Returning false lets the target's own failure handling run too.
        return false
    }
}
