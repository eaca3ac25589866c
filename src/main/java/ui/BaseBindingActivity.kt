package ui

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Base of the screens that bind their layout: sets [layoutId] as the content view through data
 * binding, then runs the view-setup hooks. Subclasses override the one hook they use.
 */
abstract class BaseBindingActivity<B : ViewDataBinding>(@LayoutRes private val layoutId: Int) : AppCompatActivity() {
    var binding: B? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<B>(this, layoutId)?.also { it.lifecycleOwner = this }
        initView()
        initViews()
        setupViews()
    }

    open fun initView() {}

    open fun initViews() {}

    open fun setupViews() {}

    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
        binding = null
    }
}
