/*
 * Runs the expiring-bonuses management screen. It fetches screen metadata from the repository as
 * soon as it is created and publishes it, along with loading, error and phone state, through
 * LiveData for the screen to observe. The action button opens a confirmation dialog when the
 * feature is enabled, and otherwise enables it with the current phone. A positive confirmation
 * result disables the feature. Phone input, phone-change results and server phone errors all write
 * the shared phone and phoneError fields, and validate turns phoneError into action availability.
 */
package ru.drarerex.expiring_bonuses.ui.management

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.core.model.network.ErrorInformation
import ru.drarerex.core.model.network.ExpiringBonusesMetadata
import ru.drarerex.core.repositories.IExpiringBonusesRepository
import ru.drarerex.expiring_bonuses.model.ExpiringBonusesNavigationAction
import ru.drarerex.expiring_bonuses.model.ExpiringBonusesNavigationAction.OpenByLink
import ru.drarerex.expiring_bonuses.model.ExpiringBonusesNavigationAction.OpenDialog
import ru.drarerex.expiring_bonuses.model.ExpiringBonusesNavigationAction.PushFragment
import ru.drarerex.expiring_bonuses.model.PhoneData
import ru.drarerex.expiring_bonuses.ui.change_phone.ChangePhoneFragment
import ru.drarerex.expiring_bonuses.ui.confirmation.ConfirmationDialogFragment
import ru.drarerex.expiring_bonuses.ui.information.InformationFragment

class ManagementViewModel(
    private val expiringBonusesRepository: IExpiringBonusesRepository,
    private val analyticsManager: IAnalyticsManager,
) : ViewModel() {

    /**
     * Assigned only when loadData succeeds, so processActionButtonClick or processPhoneChanged
     * called before the first successful load throws UninitializedPropertyAccessException.
     */
    private lateinit var screenMetadata: ExpiringBonusesMetadata

    private val _metadataLoadingState = MutableLiveData<LoadingState>()
    private val _metadataErrorMessage = MutableLiveData<String?>()
    private val _actionLoadingState = MutableLiveData<LoadingState>()
    private val _metadata = MutableLiveData<ExpiringBonusesMetadata>()
    private val _phoneMetadata = MutableLiveData<PhoneData>()
    private val _phoneNote = MutableLiveData<String>()

    private val _makeNavigationActionEvent = SingleLiveEvent<ExpiringBonusesNavigationAction>()
    private val _processErrorEvent = SingleLiveEvent<String?>()
    private val _openLinkEvent = SingleLiveEvent<String>()

    private val _actionAvailability = MutableLiveData<Boolean>()

    /**
     * Phone sent by enable; replaced by the server value on every successful load, by user input,
     * and by a phone-change result.
     */
    private var phone: String = ""

    /**
     * Server message for the phone field; a non-blank value blocks the action, and only
     * processPhoneInput clears it.
     */
    private var phoneError: String = ""

    val metadataLoadingState: LiveData<LoadingState> = _metadataLoadingState
    val metadataErrorMessage: LiveData<String?> = _metadataErrorMessage
    val metadata: LiveData<ExpiringBonusesMetadata> = _metadata
    val phoneMetadata: LiveData<PhoneData> = _phoneMetadata
    val phoneNote: LiveData<String> = _phoneNote
    val actionLoadingState: LiveData<LoadingState> = _actionLoadingState
    val makeNavigationAction: LiveData<ExpiringBonusesNavigationAction> =
        _makeNavigationActionEvent
    val processErrorEvent: LiveData<String?> = _processErrorEvent
    val openLinkEvent: LiveData<String> = _openLinkEvent
    val actionAvailability: LiveData<Boolean> = _actionAvailability

    init {
        loadData()
    }

    /**
     * Reloading launches a separate coroutine that is not awaited, so the information screen is
     * pushed before fresh metadata arrives; any failure, including the repository call, goes to
     * handleError, so NONE is set only on success.
     */
    private fun disable() = viewModelScope.launch {
        try {
            _actionLoadingState.value = LoadingState.LOADING
            val response = expiringBonusesRepository.expiringBonusesDisable().await()
            loadData()
            response.information?.let {
                _makeNavigationActionEvent.value = PushFragment(InformationFragment.newInstance(it))
            }
            _actionLoadingState.value = LoadingState.NONE
        } catch (ex: Throwable) {
            handleError(ex)
        }
    }

    /**
     * Same flow as disable, but the request carries the current phone, which may be unsaved user
     * input.
     */
    private fun enable() = viewModelScope.launch {
        try {
            _actionLoadingState.value = LoadingState.LOADING
            val response = expiringBonusesRepository.expiringBonusesEnable(phone).await()
            loadData()
            response.information?.let {
                _makeNavigationActionEvent.value = PushFragment(InformationFragment.newInstance(it))
            }
            _actionLoadingState.value = LoadingState.NONE
        } catch (ex: Throwable) {
            handleError(ex)
        }
    }

    private fun expiringConfirmation() {
        _makeNavigationActionEvent.value = OpenDialog(ConfirmationDialogFragment.newInstance())
    }

    /**
     * Example: a ClientException with no information whose "phone" error has first message
     * "Invalid number" puts that text in phoneNote and phoneError, raises no process error event,
     * and validate then sets availability to false.
     */
    private fun handleError(ex: Throwable) {
        _actionLoadingState.value = LoadingState.ERROR

        if (ex is ClientException) {
            val errorInformation = ex.getResponse<ErrorInformation>()
            val information = errorInformation?.information
            val error = ex.errors.find { it.key == "phone" }
            val description = error?.descriptions?.firstOrNull()
            val errorMsg = description?.message ?: ""

            if (information != null) {
                _makeNavigationActionEvent.value =
                    PushFragment(InformationFragment.newInstance(information))
            }

            if (!errorMsg.isBlank()) {
                phoneError = errorMsg
                _phoneNote.value = errorMsg
            }

            // Falls back to the generic exception message only when neither an information screen
            // nor a phone message was produced.
            if (information == null && errorMsg.isBlank()) {
                _processErrorEvent.value = ex.message
            }
        } else {
            _processErrorEvent.value = ex.message
        }

        // Runs on every error path, so availability is republished even when phoneError is
        // unchanged.
        validate()
    }

    /**
     * Only ClientException messages reach the screen on failure; other throwables publish a null
     * message with the ERROR state.
     */
    private fun loadData() = viewModelScope.launch {
        try {
            _metadataLoadingState.value = LoadingState.LOADING
            val metadata = expiringBonusesRepository.expiringBonusesMetadata().await()
            screenMetadata = metadata
            phone = metadata.phone?.value ?: ""
            _metadata.value = metadata
            _phoneMetadata.value =
                PhoneData(screenMetadata.status?.enabled != true, screenMetadata.phone?.label
                    ?: "", phone)
            _metadataLoadingState.value = LoadingState.NONE
        } catch (ex: Throwable) {
            _metadataErrorMessage.value = (ex as? ClientException)?.message
            _metadataLoadingState.value = LoadingState.ERROR
        }
    }

    /**
     * Only phoneError is checked; an empty phone still leaves the action available.
     */
    private fun validate() {
        _actionAvailability.value = phoneError.isBlank()
    }

    /**
     * Fixed analytics event for opening the screen; nothing in this class calls it.
     */
    fun log() {
        analyticsManager.logEvent(
            "open",
            "screen",
            "expire_bonuses"
        )
    }

    /**
     * Bundle.getBoolean returns false for a missing key, so a result without "proceed" does
     * nothing.
     */
    fun processConfirmation(requestKey: String, data: Bundle) {
        if (requestKey == "confirmation") {
            if (data.getBoolean("proceed")) {
                disable()
            }
        }
    }

    fun processActionButtonClick() {
        // A null status counts as disabled, so the click goes to enable.
        val enabled = screenMetadata.status?.enabled == true
        if (enabled) {
            analyticsManager.logEvent(
                "click",
                "button",
                "turn_off",
                screen = "expire_bonuses"
            )
            expiringConfirmation()
        } else {
            analyticsManager.logEvent(
                "click",
                "button",
                "turn_on",
                screen = "expire_bonuses"
            )
            enable()
        }
    }

    fun processRetryClick() {
        loadData()
    }

    /**
     * PhoneData is updated at once, then a reload is started; if the reload succeeds, phone is
     * overwritten with the server's value.
     */
    fun processPhoneChanged(requestKey: String, data: Bundle) {
        if (requestKey == "phone_change") {
            phone = data.getString("phone_number").orEmpty()
            _phoneMetadata.value =
                PhoneData(screenMetadata.status?.enabled != true, screenMetadata.phone?.label
                    ?: "", phone)
            loadData()
        }
    }

    /**
     * Any edit clears the server error and the note, so the action becomes available again.
     */
    fun processPhoneInput(phone: String) {
        this.phone = phone
        phoneError = ""
        _phoneNote.value = ""
        validate()
    }

    /**
     * The url must be at least two characters long, or substring throws.
     */
    fun processLinkClick(url: String) {
        // The agreement link key follows a two-character prefix in the url
        val param = url.substring(2)
        // Returns without navigating when metadata is not loaded yet or no agreement link has a
        // matching key.
        val link = metadata.value?.agreement?.links?.find { it.key == param }?.link ?: return
        _makeNavigationActionEvent.value = OpenByLink(link)
    }

    /**
     * Seeds the phone editor with the current phone, including input that has not been saved yet.
     */
    fun processPhoneLayoutClick() {
        _makeNavigationActionEvent.value =
            PushFragment(ChangePhoneFragment.newInstance(phone))
    }
}
