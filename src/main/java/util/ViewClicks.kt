package util

import android.view.View
import app.util.Clicks

/** Sets [action] as the click of this view, dropping repeated taps (Clicks.bind). */
fun View.setDebouncedListener(action: (View) -> Unit) = Clicks.bind(this, action)
