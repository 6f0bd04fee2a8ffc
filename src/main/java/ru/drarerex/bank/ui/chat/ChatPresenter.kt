/*
 * Runs a chat screen: it keeps the view in step with a chat connection, loads message history and
 * sends text and picture messages. On first attach it subscribes to connection-state and
 * incoming-message streams, then starts a chain of loads: settings, then a token, then history,
 * and sometimes the conversation's activity, joining its channel when the activity is still open.
 * The messages list, connection flag and attachment settings are shared by every callback, and
 * each subscription is added to the inherited disposables. A send goes over the joined channel
 * when there is one; otherwise it creates a new activity from the first message and joins that
 * channel.
 */
package ru.drarerex.bank.ui.chat

import android.net.Uri
import java.io.File
import java.net.URI
import org.phoenixframework.Message
import ru.dorlevan.mbdg.android.dialog.omnichat.dto.SettingsDto
import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.core.ActivityCreateByFirstMessageMutation
import ru.drarerex.core.ActivityGetQuery
import ru.drarerex.core.MessagesFeedQuery
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.managers.IFileManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.repositories.IBankChatRepository
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.parseDateUtc
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.model.ChatMessage
import ru.drarerex.core_ui.utils.replaceWith

class ChatPresenter(
    private val bankChatRepository: IBankChatRepository,
    private val analyticsManager: IAnalyticsManager,
    private val fileManager: IFileManager
) : BankMvpPresenter<IChatActivity>() {

    /**
     * NONE before start and after success, LOADING while the load chain runs, ERROR after any step
     * fails; it is re-sent to showState together with isConnected whenever either one changes.
     */
    private var initializationState = LoadingState.NONE
    /**
     * Stays null until the first connection event arrives, so code that reads it before then must
     * treat null as not connected.
     */
    private var isConnected: Boolean? = null
    /**
     * Set from settings; the attach button is enabled only when this is true and the connection is
     * up.
     */
    private var isAttachmentsAvailable = false
    /**
     * Base URI that attachment paths are resolved against; until settings load it is null, so
     * attachment links built before then come out null.
     */
    private var downloadAttachmentUrl: String? = null
    /**
     * The last text the view reported; a send click sends this value unchanged.
     */
    private var textInput = ""
    /**
     * Id returned by sendMessage for a message still awaiting its echo from the channel; null when
     * nothing is pending.
     */
    private var messageTemporaryId: String? = null
    /** True while a picture uploads: the end of its sending state leaves the typed text in place. */
    var isAttachmentSending = false
        private set
    /**
     * In-memory copy of the shown messages, used to find an attachment URL by message id; history
     * replaces it and incoming or created messages are appended.
     */
    private val messages = mutableListOf<ChatMessage>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Both streams are subscribed before loading starts, so connection changes and messages
        // that arrive during loading are not missed.
        listenConnectionState()
        listenNewMessages()
        initialize()
    }

    /**
     * Also used by retry, which restarts the whole chain from settings.
     */
    private fun initialize() {
        initializationState = LoadingState.LOADING
        viewState.showState(initializationState, isConnected)
        loadSettings()
    }

    private fun listenConnectionState() {
        val disposable = bankChatRepository.getConnectionStateSubject().observeOnMainThread().subscribe(::onConnectionStateChanged)
        disposable.putIn(disposables)
    }

    private fun listenNewMessages() {
        val disposable = bankChatRepository.getNewMessageSubject().observeOnMainThread().subscribe(::onNewMessage)
        disposable.putIn(disposables)
    }

    private fun loadActivity(activityId: String) {
        val disposable = bankChatRepository.getActivity(activityId)
            .observeOnMainThread()
            .subscribe(::onActivityLoadingSuccess, ::onInitializationError)
        disposable.putIn(disposables)
    }

    private fun loadHistory() {
        val disposable = bankChatRepository.getHistory()
            .map {
                // Converts each non-null feed message and drops those without an id; a null feed
                // gives an empty list, and the raw data is kept so the activity id can still be
                // read.
                it to (it.messagesFeed?.messages?.toList()?.mapNotNull { message -> message?.let { feedMessage -> toChatKitMessage(feedMessage) } } ?: emptyList())
            }
            .observeOnMainThread()
            .subscribe(::onHistoryLoadingSuccess, ::onInitializationError)
        disposable.putIn(disposables)
    }

    private fun loadJwtToken() {
        val disposable = bankChatRepository.getJwtToken()
            .observeOnMainThread()
            .subscribe({ loadHistory() }, ::onInitializationError)
        disposable.putIn(disposables)
    }

    private fun loadSettings() {
        val disposable = bankChatRepository.getSettings()
            .observeOnMainThread()
            .subscribe(::onSettingsLoadingSuccess, ::onInitializationError)
        disposable.putIn(disposables)
    }

    private fun createActivity(message: String) {
        val disposable = bankChatRepository.createActivity(message)
            .map {
                val activityByFirstMessage = it.activityByFirstMessage
                // Only the first message of the created activity is turned into a ChatMessage; it
                // is null when the response has none.
                it to (activityByFirstMessage?.messages?.firstOrNull()?.let {
                    toChatKitMessage(it)
                })
            }
            .observeOnMainThread()
            .subscribe(::onActivityCreatingSuccess, ::onActivityCreatingError)
        disposable.putIn(disposables)
    }
    private fun onConnectionStateChanged(isConnected: Boolean) {
        this@ChatPresenter.isConnected = isConnected
        viewState.showState(initializationState, isConnected)
        // isConnected is non-null inside this handler, so no null check is needed.
        viewState.showAttachmentAddingAvailability(isAttachmentsAvailable && isConnected)
    }

    private fun onActivityCreatingSuccess(result: Pair<ActivityCreateByFirstMessageMutation.Data, ChatMessage?>) {
        // The message is shown and the channel is joined after the reply, so later sends take the
        // sendMessage path.
        viewState.showMessageSendingState(LoadingState.NONE)
        val message = result.second
        if (message != null) {
            messages.add(message)
            viewState.showNewMessage(message)
        }
        val activityId = result.first.activityByFirstMessage?.id
        if (activityId != null) {
            bankChatRepository.joinChannel(activityId)
        }
    }

    private fun onActivityCreatingError(error: Throwable) {
        viewState.showMessageSendingState(LoadingState.ERROR)
    }

    private fun onHistoryLoadingSuccess(result: Pair<MessagesFeedQuery.Data, List<ChatMessage>>) {
        messages.replaceWith(result.second)
        viewState.showMessages(messages)
        // The first feed message supplies the activity id; an empty feed gives null and ends
        // initialization without joining.
        val activityId = result.first.messagesFeed?.messages?.firstOrNull()?.activityId
        if (bankChatRepository.isJoined() || activityId == null) {
            onInitializationSuccess()
        } else {
            loadActivity(activityId)
        }
    }

    private fun onActivityLoadingSuccess(data: ActivityGetQuery.Data) {
        val activity = data.activity
        val activityId = activity?.id
        // Only the pending, in_progress and on_hold states lead to a join; any other state leaves
        // the chat unjoined, so the next send creates a new activity. Initialization succeeds
        // either way.
        if (activityId != null && (activity?.state == "pending" || activity?.state == "in_progress" || activity?.state == "on_hold")) {
            bankChatRepository.joinChannel(activityId)
        }
        onInitializationSuccess()
    }

    private fun onInitializationSuccess() {
        initializationState = LoadingState.NONE
        viewState.showState(initializationState, isConnected)
    }

    private fun onInitializationError(error: Throwable) {
        initializationState = LoadingState.ERROR
        viewState.showState(initializationState, isConnected)
    }

    private fun onSettingsLoadingSuccess(dto: SettingsDto) {
        // A null or blank upload URL turns attachments off.
        isAttachmentsAvailable = !dto.uploadAttachmentUrl.isNullOrBlank()
        downloadAttachmentUrl = dto.downloadAttachmentUrl
        // isConnected may still be null here, hence the comparison with true.
        viewState.showAttachmentAddingAvailability(isAttachmentsAvailable && isConnected == true)
        loadJwtToken()
    }

    private fun onSendAttachment(file: File) {
        isAttachmentSending = true
        viewState.showMessageSendingState(LoadingState.LOADING)
        val disposable = bankChatRepository.sendAttachment(file)
            .observeOnMainThread()
            .doFinally { isAttachmentSending = false }
            .subscribe({ viewState.showMessageSendingState(LoadingState.NONE) }, { viewState.showMessageSendingState(LoadingState.ERROR) })
        disposable.putIn(disposables)
    }

    private fun onNewMessage(newMessagePayload: Message) {
        val message = createChatMessage(
            id = newMessagePayload.payload["id"],
            body = newMessagePayload.payload["body"],
            sender = newMessagePayload.payload["sender"],
            insertedAt = newMessagePayload.payload["insertedAt"],
            attachment = (newMessagePayload.payload["attachment"] as? Map<*, *>)?.get("original")
        )
        if (message != null) {
            messages.add(message)
            viewState.showNewMessage(message)
        }
        // The echo of our own pending message ends the sending state
        val temporaryId = messageTemporaryId
        // Only an echo whose temporaryId matches the pending id ends the sending state; other
        // messages leave it as it is.
        if (temporaryId != null && temporaryId == newMessagePayload.payload["temporaryId"]) {
            messageTemporaryId = null
            viewState.showMessageSendingState(LoadingState.NONE)
        }
    }

    /**
     * Two overloads exist because the mutation and the feed query produce different message types
     * with the same fields.
     */
    private fun toChatKitMessage(message: ActivityCreateByFirstMessageMutation.Message): ChatMessage? {
        return createChatMessage(
            id = message.id,
            body = message.body,
            sender = message.sender,
            insertedAt = message.insertedAt,
            attachment = message.attachment?.original
        )
    }

    private fun toChatKitMessage(message: MessagesFeedQuery.Message): ChatMessage? {
        return createChatMessage(
            id = message.id,
            body = message.body,
            sender = message.sender,
            insertedAt = message.insertedAt,
            attachment = message.attachment?.original
        )
    }

    private fun createChatMessage(
        id: Any?,
        body: Any?,
        sender: Any?,
        insertedAt: Any?,
        attachment: Any?
    ): ChatMessage? {
        // Messages without an id are dropped and never reach the list.
        if (id == null) {
            return null
        }

        return id.toString()?.let {
            ChatMessage(
                id = it,
                myName = null,
                employeeName = null,
                isMy = sender == "customer",
                text = body as? String,
                attachmentUrl = try {
                    // Resolving follows URI rules: with a base of "/files/x" and an attachment
                    // "img.png" the result is "/files/img.png". A null base or a missing
                    // attachment makes this throw, and the catch turns that into a null URL.
                    URI(downloadAttachmentUrl).resolve(attachment as? String).toString()
                } catch (e: Exception) {
                    null
                },
                createdAt = (insertedAt as? String)?.parseDateUtc(DatePattern.PATTERN_9)
            )
        }
    }

    fun processImagePickerResult(imageUri: Uri?) {
        // A null URI, such as when nothing was picked, is ignored.
        if (imageUri == null) {
            return
        }
        // The picked image is first copied to a temp file; if that copy fails, an image processing
        // error is shown and nothing is uploaded.
        val disposable = fileManager.saveToTempFile(imageUri)
            .observeOnMainThread()
            .subscribe(::onSendAttachment) { viewState.showImageProcessingError() }
        disposable.putIn(disposables)
    }

    fun processAddAttachmentClick() {
        viewState.openGallery()
    }

    fun processAttachmentClick(messageId: String) {
        // An unknown id or a message without an attachment opens nothing.
        messages.firstOrNull { it.id == messageId }?.attachmentUrl?.let {
            viewState.openImageViewer(it)
        }
    }

    fun processTextInput(textInput: String) {
        this.textInput = textInput
    }

    fun processSendClick() {
        // Over the joined channel the loading state ends only when onNewMessage sees the matching
        // echo; a null temporary id means the send failed at once.
        viewState.showMessageSendingState(LoadingState.LOADING)
        if (bankChatRepository.isJoined()) {
            messageTemporaryId = bankChatRepository.sendMessage(textInput)
            if (messageTemporaryId == null) {
                viewState.showMessageSendingState(LoadingState.ERROR)
            }
        } else {
            // Without a joined channel, the text becomes the first message of a new activity.
            createActivity(textInput)
        }
    }

    fun processRetryClick() {
        // The stream subscriptions from first attach stay active; only the load chain runs again.
        initialize()
    }

    fun log() {
        analyticsManager.logEvent("open", "screen", "rb_chat")
    }

}
