/*
 * Hosts the chat screen. It builds the layout, turns message, input, feedback and retry events
 * into presenter calls, and renders what the presenter pushes back through the view contract. The
 * presenter comes from Koin through moxyPresenter. The connection follows the screen's visibility:
 * connect on every resume and disconnect on every pause, and the retry button reuses the same
 * connect call. Images picked in the system photo picker are passed back to the presenter.
 */
package ru.drarerex.livetex.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.stfalcon.imageviewer.StfalconImageViewer
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core_ui.model.ChatMessage
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.livetex.R
import ru.drarerex.livetex.databinding.ActivityLivetexBinding
import ru.livetex.sdk.entity.DialogState

class LivetexActivity : MvpAppCompatActivity(), ILivetexActivity {

    companion object {
        fun makeIntent(context: Context): Intent {
            return Intent(context, LivetexActivity::class.java)
        }
    }

    private lateinit var binding: ActivityLivetexBinding

    /**
     * Moxy owns the presenter's lifetime; the Koin get() lambda supplies the instance when Moxy
     * creates it.
     */
    private val presenter: LivetexPresenter by moxyPresenter {
        get()
    }

    /**
     * Registered in a property initializer so the launcher exists before the activity starts, as
     * registerForActivityResult requires. The callback receives a null uri when the picker is
     * closed without a choice.
     */
    private val imagePickerLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        presenter.processImagePickerResult(uri)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding is assigned only after this block finishes. The lambdas below read binding when
        // they run, at click time, when it is already set.
        binding = ActivityLivetexBinding.inflate(layoutInflater).also {
            setContentView(it.root)

            setSupportActionBarToActivity(it.toolbar, R.string.chat_support)
            // This loading subtitle stays until showEmployeeStatus replaces it.
            supportActionBar?.subtitle = getString(R.string.chat_loading)

            it.messagesView.onAttachmentClick = {
                presenter.processAttachmentClick(it)
            }

            it.inputView.onAddAttachmentClick = {
                presenter.processAddAttachmentClick()
            }

            it.inputView.onTextInput = { text ->
                presenter.processTextInput(text)
            }

            // The field is cleared right after the send is handed to the presenter.
            it.inputView.onSendClick = {
                presenter.processSendClick()
                binding.inputView.clearTextInput()
            }

            it.feedbackPositiveButton.setOnClickListener {
                // The panel hides 250 ms after the tap, while the rating goes to the presenter at
                // once.
                binding.feedbackLayout.postDelayed({ binding.feedbackLayout.visibility = View.GONE }, 250)
                presenter.processFeedbackClick(true)
            }

            it.feedbackNegativeButton.setOnClickListener {
                binding.feedbackLayout.postDelayed({ binding.feedbackLayout.visibility = View.GONE }, 250)
                presenter.processFeedbackClick(false)
            }

            it.stateView.onRetryClick = {
                presenter.connect()
            }
        }

        presenter.log()
    }

    /**
     * Disconnect runs before super.onPause and connect after super.onResume, so the connection is
     * open only between resume and pause.
     */
    override fun onPause() {
        presenter.disconnect()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.connect()
    }

    override fun showLoadingState(loadingState: LoadingState) {
        // This when is exhaustive with no else, so a new LoadingState value must be mapped here
        // before it compiles.
        val state = when (loadingState) {
            LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
            LoadingState.LOADING -> StateView.Companion.State.LOADING
            LoadingState.ERROR -> StateView.Companion.State.ERROR
        }
        binding.stateView.state = (state)
    }

    override fun showEmployeeStatus(dialogState: DialogState, isTyping: Boolean) {
        val name = dialogState.employee?.name ?: getString(R.string.chat_support)
        setTitle(name)
        // Typing wins over both other subtitles. A named employee who is not typing gives their
        // name with the online subtitle. With no employee, the title falls back to the support
        // string and the subtitle reads offline.
        val status = if (isTyping) R.string.chat_typing else {
            if (dialogState.employee?.name != null) R.string.chat_online else R.string.chat_offline
        }
        supportActionBar?.subtitle = getString(status)

        // Feedback is offered only while the employee has not been rated yet
        binding.feedbackLayout.isVisible = dialogState.employee != null && dialogState.employee?.rating == null
    }

    override fun showMessages(messages: List<ChatMessage>) {
        binding.messagesView.setMessages(messages)
    }

    override fun showError(message: String?) {
        // A null message falls back to the generic connection error text.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun showImageProcessingError() {
        toast(R.string.toast_image_processing_error)
    }

    override fun showMessageSendingState(state: LoadingState) {
        // Only LOADING marks the input as sending; NONE and ERROR both clear it.
        binding.inputView.isSending = (
            when (state) {
                LoadingState.LOADING -> true
                else -> false
            }
        )
    }

    override fun openGallery() {
        imagePickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    override fun openImageViewer(imageUrl: String) {
        // The viewer gets a one-item list, and its loader has Glide fetch that URL into the
        // viewer's image view.
        StfalconImageViewer.Builder<String>(this, listOf(imageUrl)) { view, s ->
            Glide.with(this@LivetexActivity).load(s).into(view)
        }.show()
    }

}
