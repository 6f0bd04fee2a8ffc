/*
 * Hosts the support chat screen as a passive Moxy view. onCreate wires the message list, the input
 * field and the retry button straight to ChatPresenter methods, and the presenter drives the
 * screen back through the IChatActivity commands. Image attachments leave through openGallery to
 * the system photo picker and come back to the presenter through the registered result callback.
 * Loading and connection state become the toolbar title and the full-screen state view, and a
 * session end closes the activity.
 */
package ru.drarerex.bank.ui.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly
import com.bumptech.glide.Glide
import com.stfalcon.imageviewer.StfalconImageViewer
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.ActivityBankChatBinding
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core_ui.model.ChatMessage
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.widgets.custom_views.StateView

class ChatActivity : MvpAppCompatActivity(), IChatActivity {

    private lateinit var binding: ActivityBankChatBinding

    /**
     * The presenter is resolved from Koin inside the moxyPresenter factory, so Moxy creates it
     * once and keeps the same instance across configuration changes.
     */
    private val presenter by moxyPresenter { get<ChatPresenter>() }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity is started; the picked Uri, or null if the user cancels, goes to the presenter
     * unchanged.
     */
    private val imagePickerLauncher = registerForActivityResult(PickVisualMedia()) {
        presenter.processImagePickerResult(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBankChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBarToActivity(binding.toolbar, R.string.bank_bank_support)
        // The loading title stays until the presenter's first showState call replaces it.
        supportActionBar?.title = getString(R.string.bank_chat_loading)
        binding.messagesView.onAttachmentClick = presenter::processAttachmentClick
        binding.inputView.onAddAttachmentClick = presenter::processAddAttachmentClick
        binding.inputView.onTextInput = presenter::processTextInput
        binding.inputView.onSendClick = presenter::processSendClick
        binding.initializationStateView.onRetryClick = (presenter::processRetryClick)
        presenter.log()
    }

    override fun openGallery() {
        imagePickerLauncher.launch(PickVisualMediaRequest(ImageOnly))
    }

    override fun openImageViewer(url: String) {
        // The viewer gets a one-item list, so only the tapped attachment is shown, and Glide loads
        // its url into the page view.
        StfalconImageViewer.Builder<String>(this, listOf(url)) { view, image ->
            Glide.with(this)
                .load(image)
                .into(view)
        }.show()
    }

    override fun showAttachmentAddingAvailability(enabled: Boolean) {
        binding.inputView.isAttachmentAddingEnabled = enabled
    }

    override fun showImageProcessingError() {
        toast(R.string.toast_image_processing_error)
    }

    override fun showMessageSendingState(loadingState: LoadingState) {
        // The send button shows progress only while LOADING; NONE and ERROR both re-enable it.
        binding.inputView.isSending = loadingState == LoadingState.LOADING
        // Moxy replays view commands when a view is re-attached, for example after rotation.
        // Without the restore check, a replayed NONE would wipe freshly typed text and a replayed
        // ERROR would toast again. A picture's upload sent no text, so its NONE keeps it too.
        if (loadingState == LoadingState.NONE && !presenter.isInRestoreState(this) && !presenter.isAttachmentSending) binding.inputView.clearTextInput()
        if (loadingState == LoadingState.ERROR && !presenter.isInRestoreState(this)) toast(R.string.toast_connection_error)
    }

    override fun showMessages(messages: List<ChatMessage>) {
        binding.messagesView.setMessages(messages)
    }

    override fun showNewMessage(message: ChatMessage) {
        binding.messagesView.addMessage(message)
    }

    override fun showSessionEnd() {
        finish()
    }

    override fun showState(loadingState: LoadingState, connectionState: Boolean?) {
        // Loading and error take priority over the connection state: LOADING with connectionState
        // true still shows the loading title. A null connectionState outside those two states
        // falls through to offline.
        supportActionBar?.title = getString(when {
            loadingState == LoadingState.LOADING -> R.string.bank_chat_loading
            loadingState == LoadingState.ERROR -> R.string.bank_loading_error
            connectionState == true -> R.string.bank_online
            connectionState == false -> R.string.bank_connection_retrying
            else -> R.string.bank_offline
        })
        // The when covers all three LoadingState values with no else branch.
        binding.initializationStateView.state = (when (loadingState) {
            LoadingState.LOADING -> StateView.Companion.State.LOADING
            LoadingState.ERROR -> StateView.Companion.State.ERROR
            LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
        })
    }

    companion object {

        /**
         * Carries no extras; callers only need a Context.
         */
        fun makeIntent(context: Context): Intent {
            return Intent(context, ChatActivity::class.java)
        }
    }
}
