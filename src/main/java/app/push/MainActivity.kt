/*
 * Shows a paged, refreshable list of push messages with a back button and a tappable header row.
 * setupViews wires everything in order: a MessageStateCollector launched against the RESUMED
 * state, the back button, the refresh control, then the list with its spacing, header, binder and
 * item listener, and finally a background task and the first load. The view model keeps the page
 * number and does the loading. The message adapter and the view model are public, so helper
 * objects given this activity can reach them.
 */
package app.push

import app.adapter.HeaderFooterAdapter
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.evtalix.translator.R
import com.tools.pay.entity.PushMessage
import databinding.ActivityMainBinding
import layout.SpacingDecorationBuilder
import message.BackClickAction
import message.HeaderClickAction
import message.MessageItemListener
import message.MessageLoadTask
import message.MessageStateCollector
import message.PushMessageItemBinder
import message.PushMessageViewModel
import recycler.binding.BindingAdapter
import refresh.PushRefreshListener
import translator.ContactUsRepository
import ui.BaseBindingActivity
import util.LifecycleLaunch
import util.setDebouncedListener
import work.CoroutineLauncher

class MainActivity : BaseBindingActivity<ActivityMainBinding>(R.layout.activity_main) {
  override fun setupViews() {
    LifecycleLaunch.launchOnState(lifecycleScope, this, Lifecycle.State.RESUMED, MessageStateCollector(this))
    binding?.back?.run {
      setDebouncedListener(BackClickAction(this@MainActivity))
    }
    binding?.refresher?.run {
      setEnableAutoLoadMore(false)
      // Load-more is turned on but only runs on an explicit pull, because automatic loading near
      // the end of the list is switched off.
      setEnableLoadMore(true)
      setOnRefreshLoadMoreListener(PushRefreshListener(this@MainActivity))
    }
    binding?.messageList?.run {
      layoutManager = LinearLayoutManager(context)
      SpacingDecorationBuilder(context).run {
        drawHeader = true
        setSpacing(10)
        drawFooter = true
        drawLast = true
        build()
      }.attachTo(this)
      val adapter = HeaderFooterAdapter(messageAdapter).apply {
        // Inflated with attachToRoot false, so the RecyclerView adds the header itself through the
        // adapter.
        val headerView = LayoutInflater.from(context).inflate(R.layout.item_translate_header, this@run, false)
        headerView.setDebouncedListener(HeaderClickAction(this@MainActivity))
        addHeader(headerView)
      }
      // PushMessage rows must be registered before the adapter is attached below.
      messageAdapter.registerBinder(PushMessage::class.java, messageFactory)
      messageAdapter.attachListener = MessageItemListener(this@MainActivity, this)
      this.adapter = adapter
    }
    CoroutineLauncher.launch(lifecycleScope, block = MessageLoadTask(this))
    // The page is set to 1 to match the first load requested below.
    viewModel.page = 1
    viewModel.load(1)
  }

  /**
   * Must be assigned before it is read, or Kotlin throws UninitializedPropertyAccessException.
   */
  lateinit var messageTitle: String

  lateinit var messageContent: String

  val viewModel by viewModels<PushMessageViewModel>()

  val messageAdapter by lazy {
    BindingAdapter<PushMessage>()
  }
  private val messageFactory by lazy {
    PushMessageItemBinder()
  }

  private val contactUsRepository = ContactUsRepository()

  companion object {
    const val DEFAULT_VALUE = 0
  }
}
