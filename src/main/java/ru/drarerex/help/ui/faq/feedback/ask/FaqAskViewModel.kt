/*
 * Backs a feedback form: on creation it loads the user's profile and the feedback metadata, then
 * tracks name, email, theme and message input and sends them as one request. Input handlers store
 * text in private fields and drop that field's error, so a field's error clears as soon as the
 * user edits it. The send action either emits a navigation event to a success screen or maps
 * server validation errors onto form fields. The message length limit comes from the metadata, so
 * it stays at its default until loadData succeeds.
 */
package ru.drarerex.help.ui.faq.feedback.ask

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.core.model.network.FeedBackItem
import ru.drarerex.core.model.network.FeedBackMetaData
import ru.drarerex.core.model.network.ProfileMain
import ru.drarerex.core.repositories.IFeedbackRepository
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.help.model.AskNavigationAction
import ru.drarerex.help.model.FaqAskErrorType
import ru.drarerex.help.ui.faq.feedback.success.FaqAskSuccessFragment

class FaqAskViewModel(
    private val profileRepository: IProfileRepository,
    private val feedBackRepository: IFeedbackRepository,
) : ViewModel() {

    private val _metadataLoadingState = MutableLiveData<LoadingState>()
    private val _metadataErrorMessage = MutableLiveData<String?>()
    private val _actionLoadingState = MutableLiveData<LoadingState>()
    private val _metadata = MutableLiveData<FeedBackMetaData?>()
    private val _profile = MutableLiveData<ProfileMain?>()
    private val _theme = MutableLiveData<FeedBackItem?>()
    /**
     * Emits the input cut to the limit when the user types past it, so the view can put the
     * shorter text back.
     */
    private val _messageLimit = SingleLiveEvent<String>()
    private val _messageSymbols = MutableLiveData<String>()
    private val _fieldsErrors = MutableLiveData<Map<FaqAskErrorType, String>>()
    private val _fieldFocus = SingleLiveEvent<FaqAskErrorType>()
    /**
     * Carries the id of the currently chosen theme, or null, together with the categories to
     * choose from.
     */
    private val _openThemesEvent = SingleLiveEvent<Pair<Long?, List<FeedBackItem>>>()
    private val _processErrorEvent = SingleLiveEvent<String>()
    private val _navigationActionEvent = SingleLiveEvent<AskNavigationAction>()

    val metadataLoadingState: LiveData<LoadingState> get() = _metadataLoadingState
    val metadataErrorMessage: LiveData<String?> get() = _metadataErrorMessage
    val actionLoadingState: LiveData<LoadingState> get() = _actionLoadingState
    val metadata: LiveData<FeedBackMetaData?> get() = _metadata
    val profile: LiveData<ProfileMain?> get() = _profile
    val theme: LiveData<FeedBackItem?> get() = _theme
    val messageLimit: LiveData<String> get() = _messageLimit
    val messageSymbols: LiveData<String> get() = _messageSymbols
    val fieldsErrors: LiveData<Map<FaqAskErrorType, String>> get() = _fieldsErrors
    val fieldFocus: LiveData<FaqAskErrorType> get() = _fieldFocus
    val openThemesEvent: LiveData<Pair<Long?, List<FeedBackItem>>> get() = _openThemesEvent
    val processErrorEvent: LiveData<String> get() = _processErrorEvent
    val navigationActionEvent: LiveData<AskNavigationAction> get() = _navigationActionEvent

    /**
     * Stays 500 until metadata arrives, and falls back to 500 when the metadata has no
     * commentMaxLength.
     */
    private var messageMaxSymbolCounter = 500

    private var name = ""
    private var email = ""
    private var message = ""

    /**
     * One map shared by all handlers; the same instance is posted to _fieldsErrors after every
     * change.
     */
    private val errors = mutableMapOf<FaqAskErrorType, String>()

    init {
        loadData()
    }

    /**
     * For a ClientException, takes the first description message for each of the keys name,
     * category_id, email and message. Other exceptions only raise a general error event.
     */
    private fun handleError(ex: Throwable) {
        _actionLoadingState.value = LoadingState.ERROR
        if (ex is ClientException) {
            val name = ex.errors.find { it.key == "name" }?.descriptions?.firstOrNull()?.message
                ?: ""
            val themeCategory = ex.errors.find {
                it.key == "category_id"
            }?.descriptions?.firstOrNull()?.message ?: ""
            val email = ex.errors.find { it.key == "email" }?.descriptions?.firstOrNull()?.message
                ?: ""
            val message =
                ex.errors.find { it.key == "message" }?.descriptions?.firstOrNull()?.message ?: ""
            // Checks run message, theme, email, name, and each hit overwrites focus, so the last
            // one wins. Example: errors on email and message give focus EMAIL.
            var focus: FaqAskErrorType? = null
            if (!message.isBlank()) {
                focus = FaqAskErrorType.MESSAGE
                errors[focus] = message
            }
            if (!themeCategory.isBlank()) {
                focus = FaqAskErrorType.THEME
                errors[focus] = themeCategory
            }
            if (!email.isBlank()) {
                focus = FaqAskErrorType.EMAIL
                errors[focus] = email
            }
            if (!name.isBlank()) {
                focus = FaqAskErrorType.NAME
                errors[focus] = name
            }
            // Errors from earlier attempts stay in the map unless the matching input handler
            // removed them.
            _fieldsErrors.value = errors
            _fieldFocus.value = focus
            // The exception's own message is shown only when none of the four keys produced text;
            // in every case the action state stays ERROR.
            if (name.isBlank() && message.isBlank() && themeCategory.isBlank() && email.isBlank()
            ) {
                _processErrorEvent.value = ex.message
                return
            }
        } else {
            _processErrorEvent.value = ex.message
        }
    }

    /**
     * Profile and metadata load one after the other, and a failure in either marks the whole load
     * as ERROR. Only a ClientException supplies an error text; any other failure posts null.
     */
    private fun loadData() {
        viewModelScope.launch {
            try {
                _metadataLoadingState.value = LoadingState.LOADING
                _profile.value = profileRepository.getProfileMain().await()
                _metadata.value = feedBackRepository.getFeedBackMetadata().await()
                messageMaxSymbolCounter = metadata.value?.commentMaxLength ?: 500
                // Example: with no message typed and the default limit, this shows "0 / 500".
                _messageSymbols.value =
                    (message.length.toString() + " / " + messageMaxSymbolCounter)
                _metadataLoadingState.value = LoadingState.NONE
            } catch (ex: Throwable) {
                _metadataErrorMessage.value = if (ex is ClientException) ex.message else null
                _metadataLoadingState.value = LoadingState.ERROR
            }
        }
    }

    /**
     * Sends whatever the fields hold at the moment; the theme id is null if no theme was picked.
     * Any failure, including a missing information value in the result, goes through handleError.
     */
    fun processActionButtonClick() {
        viewModelScope.launch {
            try {
                _actionLoadingState.value = LoadingState.LOADING
                val result = feedBackRepository.sendFeedback(
                    name,
                    email,
                    theme.value?.id,
                    message
                ).await()
                val fragment = FaqAskSuccessFragment.newInstance(result.information!!)
                _navigationActionEvent.value = AskNavigationAction.PushFragment(fragment)
                _actionLoadingState.value = LoadingState.NONE
            } catch (ex: Throwable) {
                handleError(ex)
            }
        }
    }

    fun processRetryClick() {
        loadData()
    }

    /**
     * Does nothing until metadata has loaded and contains categories.
     */
    fun processThemeClick() {
        if (metadata.value == null) return
        val categories = metadata.value!!.categories ?: return
        _openThemesEvent.value = Pair(theme.value?.id, categories)
    }

    /**
     * Only the "theme" request is handled, and the item is read from the "feedback" key. The typed
     * getParcelable overload is used on API 33 and up. A null item leaves the chosen theme and its
     * error as they were.
     */
    fun processDialogResult(requestKey: String, data: Bundle) {
        when (requestKey) {
            "theme" -> {
                val item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getParcelable(
                        "feedback",
                        FeedBackItem::class.java
                    )
                } else {
                    data.getParcelable<FeedBackItem>("feedback")
                }
                if (item != null) {
                    _theme.value = item
                    errors.remove(FaqAskErrorType.THEME)
                    _fieldsErrors.value = errors
                }
            }
        }
    }

    fun processNameInput(text: String) {
        name = text
        errors.remove(FaqAskErrorType.NAME)
        _fieldsErrors.value = errors
    }

    fun processEmailInput(text: String) {
        email = text
        errors.remove(FaqAskErrorType.EMAIL)
        _fieldsErrors.value = errors
    }

    fun processMessageInput(text: String) {
        // Text over the limit is not stored. Instead the cut text is emitted and message keeps its
        // previous value. Example: with a 500 limit, pasting 503 characters emits the first 500,
        // and the counter still shows the old length.
        if (text.length > messageMaxSymbolCounter) {
            _messageLimit.value = text.take(messageMaxSymbolCounter)
        } else {
            message = text
        }
        errors.remove(FaqAskErrorType.MESSAGE)
        _fieldsErrors.value = errors
        _messageSymbols.value = (message.length.toString() + " / " + messageMaxSymbolCounter)
    }

}
