package util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object LifecycleLaunch {
    /** Runs [block] in [scope] each time [owner] reaches [state], cancelling it when it leaves. */
    fun launchOnState(scope: CoroutineScope, owner: LifecycleOwner, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch { owner.repeatOnLifecycle(state, block) }
}
