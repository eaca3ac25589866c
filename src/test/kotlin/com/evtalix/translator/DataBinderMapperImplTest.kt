/*
 * Checks that DataBinderMapperImpl maps each layout to its generated binding class when inflated
 * through DataBindingUtil, and that getLayoutId turns a layout tag back into its id. It also
 * checks getDataBinder's refusals: a tag with the wrong suffix, a view with no tag, a layout the
 * mapper does not know, and the views-array overload for a single-root layout.
 */
package com.evtalix.translator

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import databinding.AlahkBinding
import databinding.EytnhBinding
import databinding.AauxiBinding
import databinding.YpzlmBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Inflates with no parent and without attaching; DataBindingUtil picks the binding through the
     * app's mapper.
     */
    private fun inflate(layout: Int): ViewDataBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), layout, null, false)

    @Test
    fun layoutsResolveToTheirBindingsInBothSwitches() {
        assertTrue(inflate(R.layout.aauxi) is AauxiBinding)
        assertTrue(inflate(R.layout.alahk) is AlahkBinding)
        // code 72: past the first switch, matched by the second
        assertTrue(inflate(R.layout.ypzlm) is YpzlmBinding)
        // the views-array binding, reached from a single root
        assertTrue(inflate(R.layout.eytnh) is EytnhBinding)
        // getLayoutId maps the full tag string, including its _0 suffix, back to the layout id.
        assertEquals(R.layout.ypzlm, DataBinderMapperImpl().getLayoutId("layout/ypzlm_0"))
    }

    @Test
    fun wrongOrMissingTagIsRefusedAndUnknownLayoutGivesNull() {
        val mapper = DataBinderMapperImpl()
        // The tag has the _1 suffix, which the mapper rejects for alahk.
        val view = FrameLayout(context).apply { tag = "layout/alahk_1" }
        try {
            mapper.getDataBinder(null, view, R.layout.alahk)
            fail()
        } catch (e: IllegalArgumentException) {
            assertEquals("The tag for alahk is invalid. Received: layout/alahk_1", e.message)
        }
        try {
            mapper.getDataBinder(null, FrameLayout(context), R.layout.alahk)
            fail()
        } catch (e: RuntimeException) {
            assertEquals("view must have a tag", e.message)
        }
        // A layout without a binding gives null rather than an exception, even for a view whose
        // tag is rejected for alahk.
        assertNull(mapper.getDataBinder(null, view, R.layout.activity_home))
        // The views-array overload gives null for alahk.
        assertNull(mapper.getDataBinder(null, arrayOf(view), R.layout.alahk))
    }
}
