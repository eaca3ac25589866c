package message

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tools.pay.PayPush
import com.tools.pay.entity.PushMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The push inbox, page by page: each load asks the push SDK for one page. */
class PushMessageViewModel : ViewModel() {
    /** One answer: the page asked for and its messages; null messages when the query failed. */
    class PageState(val page: Int, val messages: List<PushMessage>?, val hasMore: Boolean)

    var page = 1
    val state = MutableStateFlow<PageState?>(null)

    fun load(page: Int) {
        viewModelScope.launch {
            val messages = PayPush.queryMessages(page, PAGE_SIZE)
            if (messages != null) this@PushMessageViewModel.page = page
            state.value = PageState(page, messages, messages != null && messages.size == PAGE_SIZE)
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
