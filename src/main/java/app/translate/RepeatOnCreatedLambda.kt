/*
 * Delivers language events from the camera fragment's view model to the UI while the fragment is
 * alive. RepeatOnCreatedLambda reruns CollectUiStateLambda whenever the lifecycle reaches CREATED,
 * which collects the events flow into UiEventCollector. The collector either writes language names
 * into the binding's text fields or opens a source or target language dialog in the child fragment
 * manager. A null viewModel skips collection, and a null binding drops name updates.
 */
package app.translate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.language.dialog.CameraLanguageSelectedDialog
import data.CameraLanguageManager
import kotlinx.coroutines.flow.FlowCollector

class RepeatOnCreatedLambda(private val fragment: CameraFragment) {
    suspend operator fun invoke() {
        // Cancels the block when the lifecycle falls below CREATED and relaunches it on returning
        // to CREATED, suspending until the lifecycle is destroyed.
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            CollectUiStateLambda(fragment).invoke()
        }
    }

    class CollectUiStateLambda(private val fragment: CameraFragment) {
        suspend operator fun invoke() {

            fragment.viewModel?.run {
                // flowWithLifecycle defaults to STARTED, so events reach the collector only while
                // the fragment is at least STARTED, even though the outer block runs from CREATED.
                events.flowWithLifecycle(fragment.lifecycle).collect(UiEventCollector(fragment))
            }
        }

        class UiEventCollector(private val fragment: CameraFragment) : FlowCollector<LanguageEvent> {
            override suspend fun emit(value: LanguageEvent) {
                when (value) {
                    is LanguageEvent.ShowLanguageEvent -> {
                        fragment.binding?.run {
                            sourceLanguageText.setText(value.sourceLanguageName)
                            targetLanguageText.setText(value.targetLanguageName)
                        }
                    }

                    is LanguageEvent.ShowSourceLanguageSelectDialogEvent -> {
                        // A fresh dialog is built for each event, with its listener set before it
                        // is shown.
                        CameraLanguageSelectedDialog().apply {
                            listener = SourceLanguageListener(fragment)
                            showAsSource(
                                fragment.childFragmentManager,
                                value.selectedLanguageCode,
                                CameraLanguageManager.getInstance().sourceHistory,
                                false
                            )
                        }
                    }

                    is LanguageEvent.ShowTargetLanguageSelectDialogEvent -> {
                        CameraLanguageSelectedDialog().apply {
                            listener = TargetLanguageListener(fragment)
                            // The target picker uses showAsTarget with the target history rather
                            // than the source one.
                            showAsTarget(
                                fragment.childFragmentManager,
                                value.selectedLanguageCode,
                                CameraLanguageManager.getInstance().targetHistory,
                            )
                        }
                    }
                }
            }
        }
    }
}
