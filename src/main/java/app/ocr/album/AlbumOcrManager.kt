/*
 * Holds a lifecycle scope and a tag-keyed map of pending requests that albumOcrTask reads and
 * removes.
 */
package app.ocr.album

import androidx.lifecycle.LifecycleCoroutineScope
import com.evtalix.translator.domain.model.MultiRequestBean

class AlbumOcrManager(val lifecycleScope: LifecycleCoroutineScope) {

    companion object{
        const val logLevel = 0
    }

    //准入仓库
    val requests = mutableMapOf<String, MultiRequestBean>()
}
