/*
 * Runs one album image through online OCR translation and applies the result to the fragment
 * registered under the given tag. On the IO dispatcher it loads the image as a fitted bitmap,
 * encodes it as JPEG and then Base64, and suspends until OcrLookupCallback resumes with a result
 * or an exception. runCatching turns any failure into a null result. On the main thread it touches
 * the UI only when the registered fragment's requestTag still equals the tag: it either fills the
 * result bean and shows the server-rendered image, or calls onRequestFailed. The tag's entry is
 * removed from manager.requests in either case.
 */
package app.ocr.album

import app.multipic.BitmapSaveCallback
import app.multipic.AlbumPageFragment
import com.evtalix.translator.domain.model.AlbumTransParam
import com.evtalix.translator.domain.model.LoadState
import com.bumptech.glide.Glide
import com.youdao.sdk.app.EncryptHelper
import com.youdao.sdk.ydonlinetranslate.OCRTranslateResult
import com.youdao.sdk.ydonlinetranslate.OcrTranslate
import com.youdao.sdk.ydonlinetranslate.OcrTranslateParameters
import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun albumOcrTask(tag: String, fragment: AlbumPageFragment, transParam: AlbumTransParam, manager: AlbumOcrManager){
    val result = runCatching {
        withContext(Dispatchers.IO) {
            //注：尽可能将占用内存较大内容放在同一个上下文内，用完即销毁
            val bitmap = Glide.with(fragment).asBitmap().load(transParam.sourceRes).fitCenter().submit(transParam.width, transParam.height).get()
            // serverRender(true) goes with reading ocrResult.renderImage later, which becomes the
            // displayed image.
            val param = OcrTranslateParameters.Builder()
                .timeout(10000)
                .from(transParam.fromLang)
                .to(transParam.toLang)
                .serverRender(true)
                .build()

            val outstream = ByteArrayOutputStream()
            // JPEG at quality 80 out of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outstream)
            val jpegBytes = outstream.toByteArray()
            outstream.close()

            val base64Image = EncryptHelper.getBase64(jpegBytes)

            // suspendCoroutine bridges the listener to this coroutine, and OcrLookupCallback
            // resumes it once per callback it receives.
            suspendCoroutine<OCRTranslateResult> { continuation ->
                OcrTranslate.getInstance(param).lookup(base64Image, "", OcrLookupCallback(continuation))
            }
        }
    }
    //主线程更新ui
    withContext(Dispatchers.Main) {
        val bean = manager.requests[tag]
        // An empty string when the bean or its fragment is missing, so the blank check below fails
        // and neither the success nor the failure branch runs.
        val tagContent = bean?.mFrag?.requestTag() ?: ""
        result.getOrNull()?.also { ocrResult ->
            if (tagContent.isNotBlank() && tagContent == tag) {
                //匹配关系
                bean?.mFrag?.also { fragment ->
                    fragment.resultBean()?.mState = LoadState.LOAD_SUC
                    //清空图片识别字符串信息
                    fragment.resultBean()?.mImgContent = ""
                    //清空翻译内容字符串
                    fragment.resultBean()?.mTranContent = ""
                    //字符串拼接
                    ocrResult.regions?.forEach { region ->
                        fragment.resultBean()?.mImgContent += region.context + System.lineSeparator()
                        // Each region appends one line to both strings, so two regions yield two
                        // lines each, each ending in the platform line separator.
                        fragment.resultBean()?.mTranContent += region.tranContent + System.lineSeparator()
                    }
                    //生成base64图片,并将其写入到变量中
                    val img = "data:image/jpg;base64," + ocrResult.renderImage
                    //关闭加载弹窗
                    fragment.showLoading(false)
                    //加载结果图片
                    val vHolder = fragment.viewHolder
                    // The image is loaded and tryAutoRequest runs only when both the view holder
                    // and its photoView exist.
                    if (vHolder != null) {
                        vHolder.photoView?.also { view ->
                            //设置透明度
                            view.alpha = 1.0f
                            //加载服务端渲染后的图片
                            Glide.with(view).asBitmap().load(img).listener(
                                BitmapSaveCallback(fragment)
                            ).into(
                                view
                            )
                            //尝试更新，模拟自动请求的情况
                            fragment.tryAutoRequest()
                        }
                    }
                }
            }
        } ?: run {
            //必须为当前fragment
            if (tagContent.isNotBlank() && tagContent == tag) {
                // A stale or missing fragment gets no failure callback, but its entry is still
                // removed below.
                bean?.mFrag?.onRequestFailed()
            }
        }
        //删除此元素
        manager.requests.remove(tag)
    }
}
