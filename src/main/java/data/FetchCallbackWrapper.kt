package data

import com.base.subscribe.bean.UserInfo

/** A user-info callback that only needs to know that the fetch finished. */
class FetchCallbackWrapper(private val block: () -> Unit) : (UserInfo?) -> Unit {
    override fun invoke(info: UserInfo?) = block()
}
