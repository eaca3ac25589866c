package app.popup

import android.content.Context
import android.widget.PopupWindow

/** Base of the app's popups; its close button dismisses it (SwitchClickListener code 5). */
open class PopupWindowBase(context: Context) : PopupWindow(context)
