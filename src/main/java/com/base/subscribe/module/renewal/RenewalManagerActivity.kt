/*
 * Hosts two fragment pages, auto-renewal and open records, switched by two tabs that are built in
 * code above a frame container. show hides every fragment except the requested one. It adds that
 * fragment on first use, or shows it again afterwards, and marks the matching tab as selected.
 */
package com.base.subscribe.module.renewal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import app.renewal.fragment.OpenRecordFragment
import app.renewal.fragment.RenewalFragment
import com.base.subscribe.R

/**
 * 续费管理：自动续费（当前订阅、取消续费）与开通记录两页
 */
class RenewalManagerActivity : AppCompatActivity() {
    lateinit var renewalTab: AppCompatTextView
    lateinit var recordTab: AppCompatTextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tabs = LinearLayout(this)
        renewalTab = tab(R.string.sub_renewal_tab) { show(TAG_RENEWAL) }
        recordTab = tab(R.string.sub_record_tab) { show(TAG_RECORD) }
        // With a width of 0 and a weight of 1, each tab takes half the row.
        tabs.addView(renewalTab, LinearLayout.LayoutParams(0, dp(44), 1f))
        tabs.addView(recordTab, LinearLayout.LayoutParams(0, dp(44), 1f))
        val page = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        page.addView(tabs)
        page.addView(FrameLayout(this).apply { id = CONTAINER_ID })
        setContentView(page)
        // On recreation the fragment manager restores the pages itself, so adding one again here
        // would duplicate it.
        if (savedInstanceState == null) show(TAG_RENEWAL)
    }

    private fun tab(text: Int, onClick: () -> Unit) = AppCompatTextView(this).apply {
        setText(text)
        gravity = Gravity.CENTER
        setOnClickListener { onClick() }
    }

    /**
     * Rounds to the nearest pixel: 44 dp at density 2.625 is 115.5, and adding 0.5 gives 116.
     */
    private fun dp(value: Int) = (value * resources.displayMetrics.density + 0.5f).toInt()

    /** Shows the page under tag, keeping the other one (and its loaded data) hidden. */
    fun show(tag: String) {
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        // fm.fragments lists every added page, and all pages with another tag are hidden in the
        // same transaction.
        fm.fragments.forEach { if (it.tag != tag) transaction.hide(it) }
        val page = fm.findFragmentByTag(tag)
        if (page == null) {
            val created: Fragment = if (tag == TAG_RENEWAL) RenewalFragment() else OpenRecordFragment()
            transaction.add(CONTAINER_ID, created, tag)
        } else {
            transaction.show(page)
        }
        // commitNow applies the change before returning, so the next show call finds the page by
        // its tag.
        transaction.commitNow()
        renewalTab.isSelected = tag == TAG_RENEWAL
        recordTab.isSelected = tag == TAG_RECORD
    }

    companion object {
        /**
         * A fixed id given to the container frame in onCreate and used by show when it adds pages.
         */
        private const val CONTAINER_ID = 0x7f5b0003
        const val TAG_RENEWAL = "renewal"
        const val TAG_RECORD = "record"

        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, RenewalManagerActivity::class.java))
        }

        /** The theme that styles the cancel-renewal dialog. */
        @JvmStatic
        fun getCancelRenewalDialogTheme(): Int = R.style.CancelRenewalDialogTheme
    }
}
