/*
 * Shows subscription records in a RecyclerView, one row per record. Callers fill the public
 * records list, which supplies both the item count and the data bound at each position.
 * onCreateViewHolder inflates the row layout and checks each required child by id. It wraps the
 * found text views in an OpenRecordBinding held by an OpenRecordViewHolder. onBindViewHolder
 * copies six string fields of the record into that binding. Nothing here notifies the adapter of
 * changes, so whoever changes records must do it.
 */
package subscribe.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.base.subscribe.R
import com.tools.pay.entity.SubscribeRecord

class OpenRecordAdapter(
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing data for every position. onBindViewHolder indexes it directly, so its contents must
     * match what the RecyclerView was last told, or records[position] can throw
     * IndexOutOfBoundsException.
     */
    val records: ArrayList<SubscribeRecord> = ArrayList()

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // This unchecked cast holds because onCreateViewHolder returns only OpenRecordViewHolder,
        // or throws.
        holder as OpenRecordViewHolder

        // Every text is assigned on every bind, so a recycled row never keeps values from an
        // earlier record.
        records[position].also { record ->
            with(holder.binding) {
                vipStartTimeView.text =
                    record.vipStartTimeStr
                vipEndTimeView.text =
                    record.vipEndTimeStr
                appNameView.text = record.appName
                channelView.text = record.channelStr
                payTimeView.text = record.payTimeStr
                transactionIdView.text =
                    record.transactionId
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent still
        // supplies the layout params.
        val view = LayoutInflater.from(context).inflate(R.layout.item_open_record_layout, parent, false)
        // Tracks the id of the child being looked up, for the error message
        var id = R.id.llRecordFive
        // The six row containers are only checked for presence, in this order, and are not kept;
        // only the six text views below go into the binding. Lookup stops at the first missing
        // child, and id then still holds that child's id for the exception.
        if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
            id = R.id.llRecordFour
            if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                id = R.id.llRecordOne
                if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                    id = R.id.llRecordSix
                    if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                        id = R.id.llRecordThree
                        if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                            id = R.id.llRecordTwo
                            if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                                id = R.id.tvVipRecordExpireTime
                                val expireTime = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                if (expireTime != null) {
                                    id = R.id.tvVipRecordMemName
                                    val memName = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                    if (memName != null) {
                                        id = R.id.tvVipRecordOrderNum
                                        val orderNum = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                        if (orderNum != null) {
                                            id = R.id.tvVipRecordPayTime
                                            val payTime = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                            if (payTime != null) {
                                                id = R.id.tvVipRecordPayWay
                                                val payWay = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                                if (payWay != null) {
                                                    id = R.id.tvVipRecordTakeEffectTime
                                                    val takeEffectTime =
                                                        ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                                    if (takeEffectTime != null) {
                                                        // The root is cast to ConstraintLayout. A layout
                                                        // with another root type throws ClassCastException
                                                        // here instead of the NullPointerException below.
                                                        val binding = OpenRecordBinding(
                                                            view as ConstraintLayout, expireTime, memName,
                                                            orderNum, payTime, payWay, takeEffectTime
                                                        )
                                                        return OpenRecordViewHolder(binding)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. Example: if llRecordSix is absent, id was set
        // to R.id.llRecordSix just before the failing check, so the message names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getItemCount(): Int = records.size
}
