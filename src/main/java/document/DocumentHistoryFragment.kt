/*
 * Shows the document translation history in a RecyclerView. setupViews wires insets, the back and
 * retry buttons and load-more, then builds a BindingAdapter whose row clicks go to
 * DocumentItemBinder. After that it starts the history load on lifecycleScope and a refresh task
 * on the ViewModel's scope. The adapter field and the lazily opened DAO are shared with the row
 * delete task, which calls updateVisibility once no rows are left.
 */
package document

import actions.ClickAction
import actions.ClickHandler
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.evtalix.translator.R
import com.evtalix.translator.data.source.local.database.AppDatabase
import com.evtalix.translator.data.source.local.database.bean.DocumentTransHistoryBean
import databinding.DocumentHistoryBinding
import decoration.SpacingBuilder
import app.document.ui.DocHistoryViewModel
import dochistory.DocumentHistoryLoader
import dochistory.DocumentItemCallback
import dochistory.HistoryLoadMoreListener
import dochistory.RefreshHistoryAction
import insets.InsetsListener
import kotlinx.coroutines.launch
import recycler.binding.BindingAdapter
import app.util.AppContextHolder
import ui.BaseBindingActivity

class DocumentHistoryFragment : BaseBindingActivity<DocumentHistoryBinding>(R.layout.document_history_page_layout) {

    override fun setupViews() {
        // 处理系统栏的 insets 变化
        binding?.rootLayout?.let {
            ViewCompat.setOnApplyWindowInsetsListener(it, InsetsListener(it, 1))
        }
        // 返回按钮点击监听器
        binding?.backButton?.setOnClickListener(ClickAction(this, 8))
        // 重试按钮点击监听器
        binding?.retryButton?.setOnClickListener(ClickHandler(this, 11))

        // 下拉刷新设置
        binding?.refreshLayout?.apply {
            // Pull-down refresh is turned off despite the heading above, so the layout only reacts
            // to load-more through HistoryLoadMoreListener.
            setEnableRefresh(false)
            setOnLoadMoreListener(HistoryLoadMoreListener(this@DocumentHistoryFragment))
        }
        // 配置文档历史列表
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)

            // 列表项间距
            val spacing = SpacingBuilder(context)
            // These settings must be made on the builder before build(), which creates the
            // decoration and binds it to this list with a spacing size of 14, also before the
            // first item and after the last.
            spacing.spaceOnly = true
            spacing.spaceSize(14)
            spacing.showFirst = true
            spacing.showLast = true
            spacing.build().bindTo(this)

            // The qualified this targets the activity's adapter field, because inside this apply
            // block a bare adapter resolves to the RecyclerView's own property, which the last
            // assignment in the block sets.
            this@DocumentHistoryFragment.adapter = BindingAdapter<DocumentTransHistoryBean>().apply {
                registerBinder(DocumentTransHistoryBean::class.java, adapterLazy.value)
            }
            val historyAdapter = this@DocumentHistoryFragment.adapter
            historyAdapter?.attachListener = DocumentItemBinder(this@DocumentHistoryFragment)
            adapter = historyAdapter
        }
        // 加载文档历史
        lifecycleScope.launch(block = DocumentHistoryLoader(this))
        // 刷新操作
        // Launched on viewModelScope, so the refresh follows the ViewModel's lifetime rather than
        // this activity's lifecycle.
        viewModel.viewModelScope.launch(block = RefreshHistoryAction(viewModel, binding?.refreshLayout))
    }

    companion object {
        const val INITIAL_INDEX = 0

        /**
         * 更新视图可见性
         */
        @JvmStatic
        fun updateVisibility(fragment: DocumentHistoryFragment) {
            // Shows the empty state and hides retry in one call; the row delete task calls it when
            // the adapter's item count reaches zero.
            fragment.binding?.emptyStateView?.visibility = View.VISIBLE
            fragment.binding?.retryButton?.visibility = View.GONE
        }
    }

    var adapter: BindingAdapter<DocumentTransHistoryBean>? = null

    val tag = "BU"

    // 惰性初始化ViewModel
    val viewModel by viewModels<DocHistoryViewModel>()
    // 延迟加载DAO实例
    val documentDaoLazy = lazy {
        // The database is opened only when something first reads documentDaoLazy.value, as the row
        // delete task does.
        AppDatabase.getDatabase(AppContextHolder.getContext()).documentTransHistoryDao()
    }
    // 适配器项回调
    val adapterLazy = lazy { DocumentItemCallback() }
}
