package com.base.subscribe

/**
 * Host hooks run at the end of [SubInitManager.init], after the pay SDK is set up.
 */
interface InitListener {
    fun initOaId()
    fun initAntiFraud()
}
