// Stand-in for a Youdao ASR result (com.youdao.ydasr, not served): the heard text and its translation.
package com.youdao.ydasr.asrengine.model

class AsrResult(val result: Result?) {
    class Result(val context: String, val tranContent: String)
}
