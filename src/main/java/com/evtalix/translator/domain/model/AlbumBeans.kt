package com.evtalix.translator.domain.model

import android.net.Uri
import app.multipic.AlbumPageFragment
import com.youdao.sdk.app.Language as OcrLanguage

/** Where a picture of the album page stands in its recognition. */
enum class LoadState {
    NO_START_LOAD, LOADING, LOAD_SUC, LOAD_FAIL
}

/**
 * One picture of the album page and its result: the text read from it, its translation and the
 * saved result picture.
 */
class ImageMediaResultBean(val uri: Uri?) {
    var mState = LoadState.NO_START_LOAD
    var mImgContent = ""
    var mTranContent = ""
    var mTargetPath: String? = null
    var isLoadSuccess = true

    /** Back to unrecognised, for a new language pair. */
    fun reset() {
        mState = LoadState.NO_START_LOAD
        mImgContent = ""
        mTranContent = ""
        mTargetPath = null
    }
}

/** A recognition under way for the page [mFrag]. */
class MultiRequestBean(val mFrag: AlbumPageFragment)

/** What one album recognition sends: the picture, the size it is read at and the pair. */
class AlbumTransParam(
    val sourceRes: Any?,
    val width: Int,
    val height: Int,
    val fromLang: OcrLanguage,
    val toLang: OcrLanguage
)
