/*
 * Runs a support chat screen on top of the LiveTex SDK. It subscribes to the SDK's streams, maps
 * their events to view calls, and sends text, files, ratings, department choices and visitor
 * attributes back through the SDK. Connecting takes two steps: connect first loads the profile
 * call-center attributes, then reconnects using the profile uid as the visitor token. Incoming
 * history is merged into one list, kept across updates and deduplicated by id, which also serves
 * attachment lookups. Every subscription is added to disposables.
 */
package ru.drarerex.livetex.ui

import android.net.Uri
import android.os.Build
import io.reactivex.Completable
import ru.livetex.sdk.LiveTex
import ru.livetex.sdk.network.NetworkManager
import ru.livetex.sdk.network.AuthData
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.managers.IFileManager
import ru.drarerex.core.model.entity.AppInfo
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.ProfileCallCenterAttributes
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.core.utils.getDevice
import ru.drarerex.core.utils.observeOnIo
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core.utils.subscribeOnIo
import ru.drarerex.core_ui.model.ChatMessage
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.livetex.sdk.entity.AttributesRequest
import ru.livetex.sdk.entity.DepartmentRequestEntity
import ru.livetex.sdk.entity.DialogState
import ru.livetex.sdk.entity.Employee
import ru.livetex.sdk.entity.FileMessage
import ru.livetex.sdk.entity.HistoryEntity
import ru.livetex.sdk.entity.LiveTexError
import ru.livetex.sdk.entity.ResponseEntity
import ru.livetex.sdk.entity.TextMessage
import java.io.File
import java.util.concurrent.TimeUnit

class LivetexPresenter(
    private val profileRepository: IProfileRepository,
    private val analyticsManager: IAnalyticsManager,
    private val fileManager: IFileManager,
    private val appInfo: AppInfo,
) : BaseMvpPresenter<ILivetexActivity>() {

    private val networkManager = LiveTex.getInstance().networkManager

    private val messagesHandler = LiveTex.getInstance().messagesHandler

    /**
     * Null until loadProfileAttributes succeeds. connect treats null as a signal to fetch it
     * first. Values derived from it fall back to empty strings or null while it is missing.
     */
    private var profileAttributes: ProfileCallCenterAttributes? = null

    /**
     * The last dialog state received from the SDK. Typing-indicator updates are skipped until one
     * has arrived.
     */
    private var dialogState: DialogState? = null

    /**
     * Set by a successful connect. A non-null value marks an established session for the reconnect
     * check in listenConnectionState.
     */
    private var visitorToken: String? = null

    /**
     * Holds the latest input from processTextInput, and processSendClick sends it unchanged.
     * Nothing here clears it after sending.
     */
    private var textInput: String = ""

    /**
     * Chat messages gathered from every history update, with at most one entry per id. Attachment
     * clicks are resolved against this list.
     */
    private val localMessages = mutableListOf<ChatMessage>()

    /**
     * Puts the screen into the error state. Only a ClientException's message reaches the view; any
     * other throwable shows null, the view's default message.
     */
    fun handleError(throwable: Throwable) {
        viewState.showLoadingState(LoadingState.ERROR)

        if (throwable is ClientException) {
            viewState.showError(throwable.message)
        } else {
            viewState.showError(null)
        }
    }

    private fun listenAttributesRequest() {
        messagesHandler.attributesRequest()
            .subscribeOnIo()
            .observeOnMainThread()
            .subscribe({
                onAttributesRequest(it)
            }, {

            })
            .putIn(disposables)
    }

    private fun listenConnectionState() {
        networkManager
            .connectionState()
            .subscribeOnIo()
            .observeOnMainThread()
            .subscribe({
                // Reconnect only after a drop of an already established session
                if (visitorToken != null && it == NetworkManager.ConnectionState.DISCONNECTED) {
                    // Cleared first, so a reconnect that fails and drops again doesn't start another
                    visitorToken = null
                    connect()
                }
            }, {

            })
            .putIn(disposables)
    }

    private fun listenDepartmentRequest() {
        messagesHandler.departmentRequest()
            .subscribeOnIo()
            .observeOnMainThread()
            .subscribe({
                onDepartmentRequest(it)
            }, {
                handleError(it)
            })
            .putIn(disposables)
    }

    private fun listenDialogStateUpdate() {
        messagesHandler.dialogStateUpdate()
            .subscribeOnIo()
            .observeOnMainThread()
            .subscribe({
                onDialogStateUpdate(it)
            }, {

            })
            .putIn(disposables)
    }

    private fun listenEmployeeTyping() {
        // Show the typing status, then hide it again after a delay
        messagesHandler.employeeTyping()
            .subscribeOnIo()
            .observeOnMainThread()
            .doOnNext {
                // Ignored when no dialog state has arrived yet.
                dialogState?.let {
                    viewState.showEmployeeStatus(it, true)
                }
            }
            .observeOnIo()
            .debounce(3000, TimeUnit.MILLISECONDS)
            .observeOnMainThread()
            .doOnNext {
                dialogState?.let {
                    viewState.showEmployeeStatus(it, false)
                }
            }
            .subscribe({

            }, {

            })
            .putIn(disposables)
    }

    private fun listenHistoryUpdate() {
        // Each update is merged into localMessages by toMessages, and the whole accumulated list
        // is passed on rather than just the new messages.
        messagesHandler.historyUpdate()
            .subscribeOnIo()
            .observeOnMainThread()
            .map(::toMessages)
            .subscribe({
                onMessagesLoaded(it)
            }, {
                handleError(it)
            })
            .putIn(disposables)
    }

    private fun loadProfileAttributes() {
        profileRepository.getProfileCallCenterAttributes()
            .observeOnMainThread()
            .subscribe({
                onAttributesLoaded(it)
            }, {
                handleError(it)
            })
            .putIn(disposables)
    }

    /**
     * Storing the data first makes the following connect pass its null check and go on to the
     * network connect.
     */
    private fun onAttributesLoaded(data: ProfileCallCenterAttributes) {
        profileAttributes = data
        connect()
    }

    /**
     * Answers the SDK's attribute request with the profile name, phone and email plus a map from
     * labels to values. Missing profile fields become empty strings or null.
     */
    fun onAttributesRequest(request: AttributesRequest) {
        val attributes = mapOf(
            "Версия мобильного приложения: " to appInfo.versionName,
            "Номер карты \"Тройка\": " to cardInfo,
            "Пароль для контактного центра: " to (profileAttributes?.contactCenterPassword ?: ""),
            "Модель устройства:" to getDevice(),
            "Бонусный баланс: " to (profileAttributes?.account?.bonuses ?: ""),
            "Жетоны: " to (profileAttributes?.account?.coins ?: ""),
            "Операционная система" to "Android ${Build.VERSION.RELEASE}",
            "Уровень в приложении" to (profileAttributes?.levelNumber ?: ""),
            "Регион" to (profileAttributes?.regionName ?: ""),
            "Ссылка на пользователя: " to (profileAttributes?.adminUrl ?: ""),
        )

        // Wrapping sendAttributes in fromAction makes the call run when the Completable is
        // subscribed, which subscribeOnIo places on the io scheduler instead of the main thread.
        Completable
            .fromAction {
                messagesHandler.sendAttributes(
                    profileAttributes?.profile?.name,
                    profileAttributes?.profile?.phone,
                    profileAttributes?.profile?.email,
                    attributes
                )
            }
            .subscribeOnIo()
            .observeOnMainThread()
            .subscribe({

            }, {

            })
            .putIn(disposables)
    }

    fun onDepartmentRequest(data: DepartmentRequestEntity) {
        // Prefer the department with this id, otherwise take the first one
        val department = data.departments.firstOrNull { it.id == "237872" }

        if (department != null) {
            selectDepartment(department.id)
        } else {
            // If the department list is empty, an empty id string is sent.
            selectDepartment(data.departments.firstOrNull()?.id ?: "")
        }
    }

    /**
     * Stores the state for the typing indicator and redraws the status with typing off.
     */
    fun onDialogStateUpdate(data: DialogState) {
        dialogState = data
        viewState.showEmployeeStatus(data, false)
    }

    fun onFileMessageSent(data: ResponseEntity) {
        viewState.showMessageSendingState(LoadingState.NONE)
    }

    fun onMessagesLoaded(messages: List<ChatMessage>) {
        viewState.showLoadingState(LoadingState.NONE)
        viewState.showMessages(messages)
    }

    /**
     * Uploads the file first, then sends a file message built from the upload result. A failure in
     * either step shows the sending error state.
     */
    fun onSendFile(file: File) {
        viewState.showMessageSendingState(LoadingState.LOADING)

        networkManager.apiManager.uploadFile(file)
            .subscribeOnIo()
            .flatMap {
                messagesHandler.sendFileMessage(it)
            }
            .observeOnMainThread()
            .subscribe({
                onFileMessageSent(it)
            }, {
                viewState.showMessageSendingState(LoadingState.ERROR)
            })
            .putIn(disposables)
    }

    fun onTextMessageSent(data: ResponseEntity) {
        viewState.showMessageSendingState(LoadingState.NONE)
    }

    private fun selectDepartment(id: String) {
        messagesHandler.sendDepartmentSelectionEvent(id)
            .subscribeOnIo()
            .observeOnMainThread()
            .subscribe({
                // A response whose error list contains INVALID_DEPARTMENT becomes a plain
                // IllegalStateException, so the user sees the default error message.
                if (it.error?.contains(LiveTexError.INVALID_DEPARTMENT) == true) {
                    handleError(IllegalStateException())
                }
            }, {
                handleError(it)
            })
            .putIn(disposables)
    }

    /**
     * Text and file messages become ChatMessage; any other message type is skipped. isMy is true
     * for every creator that is not an Employee. The returned list is localMessages itself, so
     * each call hands over the same accumulated list.
     */
    private fun toMessages(historyEntity: HistoryEntity): MutableList<ChatMessage> {
        for (genericMessage in historyEntity.messages) {
            val chatMessage = when (genericMessage) {
                is TextMessage -> {
                    ChatMessage(
                        id = genericMessage.id,
                        myName = profileAttributes?.profile?.name,
                        employeeName = (genericMessage.creator as? Employee)?.name,
                        isMy = genericMessage.creator !is Employee,
                        text = genericMessage.content,
                        attachmentUrl = null,
                        createdAt = genericMessage.createdAt
                    )
                }
                is FileMessage -> {
                    ChatMessage(
                        id = genericMessage.id,
                        myName = profileAttributes?.profile?.name,
                        employeeName = (genericMessage.creator as? Employee)?.name,
                        isMy = genericMessage.creator !is Employee,
                        text = null,
                        attachmentUrl = genericMessage.url,
                        createdAt = genericMessage.createdAt
                    )
                }
                else -> {
                    null
                }
            }

            if (chatMessage != null) {
                // An id already present keeps its first version and later copies are ignored. New
                // messages are appended in the order the history lists them. The check scans the
                // list, so each message costs time proportional to the list size.
                if (localMessages.firstOrNull { it.id == chatMessage.id } == null) {
                    localMessages.add(chatMessage)
                }
            }
        }
        return localMessages
    }

    /**
     * Without attributes this only starts loading them, and onAttributesLoaded calls back here.
     * With attributes it connects using the profile uid as the custom visitor token, or an empty
     * string if there is no uid. Either way the loading state is shown first.
     */
    fun connect() {
        viewState.showLoadingState(LoadingState.LOADING)

        if (profileAttributes == null) {
            loadProfileAttributes()
            return
        }

        networkManager
            .connect(AuthData.withCustomVisitorToken(profileAttributes?.profile?.uid ?: ""), true)
            .subscribeOnIo()
            .observeOnMainThread()
            .subscribe({
                // Storing the token arms the reconnect-on-drop logic in listenConnectionState.
                visitorToken = it
            }, {
                handleError(it)
            })
            .putIn(disposables)
    }

    fun disconnect() {
        networkManager.forceDisconnect()
    }

    fun log() {
        analyticsManager.logEvent("open", "screen", "support")
    }

    /**
     * Subscribes each SDK stream once for the presenter's lifetime. connect is not called here.
     */
    override fun onFirstViewAttach() {
        listenConnectionState()
        listenHistoryUpdate()
        listenDepartmentRequest()
        listenDialogStateUpdate()
        listenEmployeeTyping()
        listenAttributesRequest()
    }

    fun processAddAttachmentClick() {
        viewState.openGallery()
    }

    /**
     * Opens the viewer only for a known id whose message has an attachment URL. Unknown ids and
     * text messages do nothing.
     */
    fun processAttachmentClick(messageId: String) {
        val message = localMessages.firstOrNull { it.id == messageId }

        if (message != null) {
            val attachmentUrl = message.attachmentUrl

            if (attachmentUrl != null) {
                viewState.openImageViewer(attachmentUrl)
            }
        }
    }

    fun processFeedbackClick(isPositive: Boolean) {
        // The rating is sent when the Completable is subscribed, on the io scheduler.
        Completable.fromCallable {
            messagesHandler.sendRatingEvent(isPositive)
        }
            .subscribeOnIo()
            .observeOnMainThread()
            .subscribe({

            }, {

            })
            .putIn(disposables)
    }

    fun processImagePickerResult(uri: Uri?) {
        // A null uri is ignored.
        if (uri == null) return

        // The picked content is copied to a temporary file, which is then uploaded by onSendFile.
        // A failure while copying shows the image-processing error rather than the sending error.
        fileManager.saveToTempFile(uri)
            .observeOnMainThread()
            .subscribe({
                onSendFile(it)
            }, {
                viewState.showImageProcessingError()
            })
            .putIn(disposables)
    }

    fun processSendClick() {
        // Sends whatever textInput holds at this moment, which may be an empty string.
        viewState.showMessageSendingState(LoadingState.LOADING)
        messagesHandler.sendTextEvent(textInput)
            .subscribeOnIo()
            .observeOnMainThread()
            .subscribe({
                onTextMessageSent(it)
            }, {
                viewState.showMessageSendingState(LoadingState.ERROR)
            })
            .putIn(disposables)
    }

    fun processTextInput(input: String) {
        textInput = input
    }

    /**
     * Builds the card entry for the attributes map. It is a fixed text when no card is linked,
     * otherwise the card number followed by its confirmation status. It is recomputed on every
     * read from the current profileAttributes.
     */
    private val cardInfo: String
        get() {
            val card = profileAttributes?.troika ?: return "карта не привязана"

            return if (card.confirmed) {
                "${card.number} подтверждена"
            } else {
                "${card.number} ожидает подтверждение"
            }
        }

}
