/*
 * Checks that fixed numeric resource ids resolve in the app's resources to the expected English
 * string, that string's entry name, a layout and a style. Any renumbering of those resources makes
 * this test fail.
 */
package com.evtalix.translator

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PinnedIdsTest {
    @Test
    fun numericIdsInTheCodeResolveToTheirResources() {
        val res = RuntimeEnvironment.getApplication().resources
        assertEquals("English", res.getString(2131821109))
        assertEquals("stringId2131821109", res.getResourceEntryName(2131821109))
        assertEquals("layout", res.getResourceTypeName(2131492912))
        assertEquals("style", res.getResourceTypeName(2131886373))
    }
}
