// Stand-in for a Youdao ASR error code (com.youdao.ydasr, not served).
package com.youdao.ydasr.asrengine.model

class AsrResultCode(val code: String, val des: String)
