/*
 * Lists the user's subscription records, fetched from PaySdk.querySubscribeRecord, in a
 * RecyclerView. onCreateView binds the layout by hand, checks each required view and throws with
 * the resource name of the missing one. The resumed and needsLoad flags control the fetch.
 * Whichever of onResume or onViewCreated finds them set clears needsLoad before launching, so the
 * other skips, and onDestroyView resets both so a recreated view loads again. Fetched records
 * replace the adapter's list, and a null or empty result hides the list.
 */
package app.renewal.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.ui2.DialogClickListener

import com.base.subscribe.R
import com.tools.pay.PaySdk

import subscribe.ui.CountDownBinding
import subscribe.ui.RecyclerBinding

import work.CoroutineLauncher

class OpenRecordFragment : Fragment() {
    /**
     * resumed records whether onResume has run since the last onDestroyView. needsLoad stays true
     * until a fetch has been started for the current view.
     */
    var resumed = false
    var needsLoad = true
    /**
     * The adapter is created on first access, because requireContext() throws before the fragment
     * is attached. The property is the Lazy itself, so callers reach the adapter through `.value`.
     */
    val adapter = lazy {
        subscribe.ui.OpenRecordAdapter(requireContext())
    }
    var binding: RecyclerBinding? = null

    /**
     * `let` runs even on null, so the inner `?.` does the null check, and after onDestroyView this
     * call does nothing.
     */
    fun setContentVisibility(show: Boolean) {
        binding?.recyclerView.let {
            it?.isVisible = show
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // id and childId are updated before each lookup, so the exception names the first missing
        // view. For example, if tvNetErrRetry is absent, childId holds R.id.tvNetErrRetry when the
        // inner throw runs.
        val data = inflater.inflate(R.layout.fragment_open_record_layout, container, false)
        var id = R.id.include_net_err
        val includeNetErr: View? = ViewBindings.findChildViewById<View>(data, id)
        if (includeNetErr != null) {
            var childId = R.id.ivNetErr
            if (ViewBindings.findChildViewById<AppCompatImageView>(includeNetErr, childId) != null) {
                // The include's root is cast directly, so a root of another type throws
                // ClassCastException rather than the NullPointerException below.
                val netErrRoot = includeNetErr as ConstraintLayout
                childId = R.id.tvNetErrInfo
                if (ViewBindings.findChildViewById<AppCompatTextView>(includeNetErr, childId) != null) {
                    childId = R.id.tvNetErrRetry
                    val tvNetErrRetry: AppCompatTextView? =
                        ViewBindings.findChildViewById<AppCompatTextView>(includeNetErr, childId)
                    if (tvNetErrRetry != null) {
                        childId = R.id.tvNetErrTitle
                        if (ViewBindings.findChildViewById<AppCompatTextView>(includeNetErr, childId) != null) {
                            // Only the retry text and the include's root go into the binding. The
                            // image, info and title views are checked for presence but not kept.
                            val netErrBinding = CountDownBinding(tvNetErrRetry, netErrRoot)
                            id = R.id.recyclerView
                            val recyclerView: RecyclerView? =
                                ViewBindings.findChildViewById<RecyclerView>(data, id)
                            if (recyclerView != null) {
                                binding = RecyclerBinding(
                                    data as ConstraintLayout,
                                    netErrBinding,
                                    recyclerView
                                )
                                return data
                            }
                            throw NullPointerException(
                                "Missing required view with ID: " +
                                        data.resources.getResourceName(
                                            id
                                        )
                            )
                        }
                    }
                }
            }
            // Reached when one of the four children of the net-error include is missing.
            throw NullPointerException("Missing required view with ID: " + includeNetErr.resources.getResourceName(childId))
        }
        throw NullPointerException(
            "Missing required view with ID: " +
                    data.resources.getResourceName(
                        id
                    )
        )
    }

    /**
     * Dropping the binding keeps view references from outliving the view. Resetting the flags
     * makes the next view fetch records again.
     */
    override fun onDestroyView() {
        binding = null
        needsLoad = true
        resumed = false
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // Clearing the flag before launching stops onViewCreated, or a later resume, from starting
        // a second fetch while this one runs.
        if (needsLoad) {
            needsLoad = false
            CoroutineLauncher.launch(lifecycleScope
            ) {
                val records = PaySdk.querySubscribeRecord()
                if (records != null) {
                    // A non-null empty list hides the RecyclerView and leaves the adapter's old
                    // records in place.
                    setContentVisibility(!records.isEmpty())
                    if (!records.isEmpty()) {
                        // The fetched records replace the adapter's contents, and a full refresh
                        // redraws every row.
                        adapter.value?.records?.clear()
                        adapter.value?.records?.addAll(records)
                        adapter.value?.notifyDataSetChanged()
                    }
                } else {
                    setContentVisibility(false)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the same check-and-clear on needsLoad as onResume but loads through
        // querySubscribeRecordAction.
        if (resumed && needsLoad) {
            needsLoad = false
            CoroutineLauncher.launch(lifecycleScope) {
                querySubscribeRecordAction()
            }
        }
        // The adapter is attached only after onCreateView has set binding. This access creates the
        // adapter if no load callback has done so already.
        this.binding?.recyclerView.let {
            it?.adapter = adapter.value
        }
        (binding?.headerBinding?.textView as? View)?.setOnClickListener(
            DialogClickListener(
                this@OpenRecordFragment,
                4
            )
        )
    }
}
