/*
 * Application-scoped view model whose only member is a class-name tag.
 */
package app.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class AppViewModel(app: Application) : AndroidViewModel(app) {
    val TAG: String = AppViewModel::class.java.simpleName
}
