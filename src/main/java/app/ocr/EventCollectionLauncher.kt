/*
 * Applies the view model's UI-state events to ImagePreviewActivity. launch subscribes to
 * viewModel.uiState while the host is alive. It hands each non-null event to a fresh
 * UiEventCollector, then resets the state so the event is not handled twice. The collector
 * switches on the event type to set labels, load the original photo and then the OCR result into
 * the page's two image views, show messages, copy or share text, open the detail screen, or show a
 * language dialog whose picks return through the select listeners.
 */
package app.ocr

import android.content.Intent
import android.graphics.Matrix
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.language.dialog.CameraLanguageSelectedDialog
import app.ocr.photo.PhotoClickAction
import app.ocr.photo.PhotoLoadCallback
import app.ocr.album.CameraPermissionHandler
import app.translate2.TranslateDetailActivity
import app.util.AppContextHolder
import app.util.Clicks
import app.util.ClipboardUtil
import app.util.JsonUtils
import com.evtalix.translator.R
import com.evtalix.translator.domain.model.TranslateShowBean
import com.bumptech.glide.Glide
import data.CameraLanguageManager
import data.DebugLog
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull

/** 事件收集启动器 */
class EventCollectionLauncher(private val host: ImagePreviewActivity) {

  /** Collects UI events each time the host's lifecycle is at least CREATED */
  suspend fun launch() {
    // The block restarts whenever the lifecycle rises to CREATED again and is cancelled when it
    // falls below; flowWithLifecycle further limits collection to STARTED, its default state.
    host.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
      // With a null view model, this round collects nothing until the block restarts.
      host.viewModel?.let { viewModel ->
        viewModel.uiState
          .filterNotNull()
          .flowWithLifecycle(host.lifecycle)
          .collect { event ->
            UiEventCollector(host).emit(event)
            // Handled once: unless a newer event came meanwhile, the state goes back to the
            // initial empty toast, so a return to the page replays nothing.
            viewModel.uiState.compareAndSet(event, UiEvent.ShowToastEvent("", 0))
          }
      }
    }
  }

  /** Handles all UI events and applies side-effects on the host */
  private class UiEventCollector(private val host: ImagePreviewActivity) : FlowCollector<UiEvent> {
    override suspend fun emit(value: UiEvent) {
      when (value) {
        is UiEvent.ShowLanguageEvent -> {
          // The event declares the target name first, but the source name is passed first here.
          host.setLabels(value.sourceLanguageName, value.targetLanguageName)
        }

        is UiEvent.ShowOriginalPhotoEvent -> {
          host.setLoading(true)
          // photoView is made transparent rather than hidden, so it keeps its place; the OCR
          // result event sets alpha back to 1.
          host.binding?.pageBinding?.photoView?.alpha = 0f
          host.binding?.pageBinding?.imageView?.visibility = View.VISIBLE
          // BitmapLoadCallback gets the event's type with the host; nothing loads while binding or
          // pageBinding is null.
          host.binding?.pageBinding?.imageView?.let { imageView ->
            Glide.with(imageView).asBitmap().load(value.uri)
              .listener(
                BitmapLoadCallback(value.type, host)
              )
              .into(imageView)
          }
        }

        is UiEvent.ShowToastEvent -> {
          host.showMessage(value.msg)
        }

        is UiEvent.ErrorMessageEvent -> {
          host.showMessage(AppContextHolder.getString(R.string.string_translate_error))
          host.setLoading(false)
          // The message on the photo offers the retry (RetryClickAction).
          host.binding?.pageBinding?.messageView?.visibility = View.VISIBLE
        }

        is UiEvent.CopyResultEvent -> {
          JsonUtils.showLongRes(R.string.string_copyed)
          ClipboardUtil.copy(host, value.content)
        }

        is UiEvent.ShareResultEvent -> {
          AppContextHolder.shareText(host, value.content)
        }

        is UiEvent.ShowYouDaoOcrResultEvent -> {
          host.setLoading(false)
          DebugLog.log(OcrTranslateViewModel.TAG, "ocr result shown")
          host.binding?.pageBinding?.photoView?.let { photoView ->
            val drawable = host.binding?.pageBinding?.imageView?.drawable
            photoView.alpha = 1f
            Glide.with(photoView).load(value.ocrUrl)
              .listener(PhotoLoadCallback(value.type, host)).into(photoView)
            // One Matrix object is shared by both listeners and the click action, so drag, scale
            // and click all work on the same matrix.
            val photoViewMatrix = Matrix()
            photoView.setOnViewDragListener(CameraPermissionHandler(photoView, photoViewMatrix))
            photoView.setOnScaleChangeListener(CameraPermissionHandler(photoView, photoViewMatrix))
            Clicks.bindClick(photoView, PhotoClickAction(host, drawable, photoView, photoViewMatrix))
          }
        }

        is UiEvent.StartEditedEvent -> {
          val bean = TranslateShowBean(value.imgContent, value.tranContent, value.ttsCode)
          val intent = Intent(host, TranslateDetailActivity::class.java)
          // TranslateDetailActivity can only read the bean back under this same key.
          intent.putExtra("extra_name", bean)
          host.startActivity(intent)
        }

        is UiEvent.ShowSourceLanguageSelectDialogEvent -> {
          // The source dialog gets the current code, the saved source history and a final true
          // flag that the target call does not pass.
          CameraLanguageSelectedDialog().apply {
            // The label binds the collector's host, so it cannot resolve to a same-named member of
            // the dialog inside apply.
            listener = SourceLanguageSelectListener(this@UiEventCollector.host)
          }.showAsSource(
            host.supportFragmentManager,
            value.selectedLanguageCode,
            CameraLanguageManager.getInstance().sourceHistory,
            true
          )
        }

        is UiEvent.ShowTargetLanguageSelectDialogEvent -> {
          CameraLanguageSelectedDialog().apply {
            listener = TargetLanguageSelectListener(this@UiEventCollector.host)
          }.showAsTarget(
            host.supportFragmentManager,
            value.selectedLanguageCode,
            CameraLanguageManager.getInstance().targetHistory
          )
        }
      }
    }
  }
}
