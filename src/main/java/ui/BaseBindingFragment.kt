/*
 * Inflates the subclass's layout through data binding in onCreateView and keeps it in binding
 * until onDestroyView unbinds and clears it. The framework's onViewCreated forwards to a
 * one-argument hook that subclasses override.
 */
package ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * Base of the pages that bind their layout: inflates [getLayoutId] through data binding, then
 * calls the one-argument [onViewCreated] hook.
 */
abstract class BaseBindingFragment<B : ViewDataBinding> : Fragment() {
    var binding: B? = null

    abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root itself. The
        // view's lifecycle owner makes bound LiveData stop updating with the view.
        binding = DataBindingUtil.inflate<B>(inflater, getLayoutId(), container, false)
            ?.also { it.lifecycleOwner = viewLifecycleOwner }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated(view)
    }

    open fun onViewCreated(view: View) {}

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the field drops the destroyed views, so binding is null outside the view's
        // lifetime.
        binding?.unbind()
        binding = null
    }
}
