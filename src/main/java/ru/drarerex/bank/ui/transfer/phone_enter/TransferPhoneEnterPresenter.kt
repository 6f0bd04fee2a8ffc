/*
 * Runs the screen where the user enters a payee phone number and a bank before a transfer. It
 * checks both inputs, filters the device contacts as the user types, and looks up account details
 * for the number. Number input, contact loads and prefill all write into the shared fields
 * `numberInput`, `bankInput`, `contacts` and `foundContacts`, then push the view state again.
 * Contact filtering goes through `searchSubject`, which `listenQuery` must subscribe to before any
 * emission. A `PublishSubject` does not replay values, so anything pushed earlier would be lost.
 */
package ru.drarerex.bank.ui.transfer.phone_enter

import android.Manifest
import android.app.Activity.RESULT_OK
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResult
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import ru.drarerex.bank.model.Bank
import ru.drarerex.bank.model.ContactItem
import ru.drarerex.bank.model.Payee
import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.managers.IContactsManager
import ru.drarerex.core.managers.IPermissionsManager
import ru.drarerex.core.model.entity.Contact
import ru.drarerex.core.model.entity.CustomPermissionType
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.repositories.IBankRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.utils.formatPhone
import ru.drarerex.core_ui.utils.replaceWith

class TransferPhoneEnterPresenter(
    private val bankRepository: IBankRepository,
    private val permissionsManager: IPermissionsManager,
    private val contactsManager: IContactsManager,
    private val analyticsManager: IAnalyticsManager,
) : BankMvpPresenter<ITransferPhoneEnterActivity>() {

    /**
     * Carries the current query to `listenQuery`. `switchMapSingle` drops any filtering still
     * pending for an older query, so only the result for the newest query reaches the view.
     */
    private val searchSubject = PublishSubject.create<String>()

    /**
     * Valid when it is exactly 10 digits with no country prefix. It is empty until the user types
     * or a prefill is applied.
     */
    private var numberInput: String = ""
    private var bankInput: Bank? = null

    /**
     * Holds the full normalised, name-sorted contact list. `foundContacts` holds the subset last
     * shown, and `processContactClick` positions index into it.
     */
    private val contacts = mutableListOf<ContactItem>()
    private val foundContacts = mutableListOf<ContactItem>()

    /**
     * Both prefill fields must be set before the first attach. If only one of them is non-null,
     * neither is applied.
     */
    var phoneNumberPrefill: String? = null
    var bankPrefill: Bank? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Subscribes first so that the query `loadContacts` emits after loading is not dropped.
        listenQuery()
        val phoneNumberPrefill = phoneNumberPrefill
        val bankPrefill = bankPrefill
        if (phoneNumberPrefill != null && bankPrefill != null) {
            numberInput = phoneNumberPrefill
            bankInput = bankPrefill
            viewState.showPrefill(phoneNumberPrefill, bankPrefill)
            validate()
        }
        val hasContactsPermission = permissionsManager.isGranted(Manifest.permission.READ_CONTACTS)
        viewState.showPermissionStatus(hasContactsPermission)
        validateNumberInput()
        if (hasContactsPermission) {
            loadContacts()
        } else {
            viewState.openCustomPermission(CustomPermissionType.READ_CONTACTS)
        }
    }

    /**
     * A denial leaves the screen unchanged. A grant refreshes the permission state and then loads
     * contacts.
     */
    fun processPermissionResult(granted: Boolean) {
        if (!granted) return
        viewState.showPermissionStatus(true)
        validateNumberInput()
        loadContacts()
    }

    /**
     * A non-OK result keeps the previous bank. An OK result with no intent or no "bank" extra sets
     * the bank to null, which disables the action.
     */
    fun processBankChooserResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == RESULT_OK) {
            bankInput = activityResult.data?.let { intent ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra("bank", Bank::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<Bank>("bank")
                }
            }
            viewState.showBankInput(bankInput)
            validate()
        }
    }

    /**
     * Any edit to the number clears the chosen bank, so `validate` disables the action until a
     * bank is picked again.
     */
    fun processNumberInput(number: String) {
        numberInput = number
        searchSubject.onNext(numberInput)
        validateNumberInput()
        bankInput = null
        viewState.showBankInput(bankInput)
        validate()
    }

    fun processActionClick() {
        analyticsManager.logEvent(
            "click",
            "button",
            "rb_phone_continue",
            screen = "rb_phone_payee"
        )
        viewState.showAccountInfoLoadingState(LoadingState.LOADING)
        // The stored 10-digit number gets "7" in front of it, so "9001234567" is requested as
        // "79001234567".
        bankRepository.getAccountInfoByPhone("7$numberInput")
            .observeOnMainThread()
            .subscribe({ response ->
                viewState.showAccountInfoLoadingState(LoadingState.NONE)
                val bank = bankInput
                // For an isRb bank this error code marks the number as incorrect and no payee is
                // built. Any other response yields a payee, with no name or account when data is
                // absent.
                if (bank?.isRb() == true
                    && response.body.error?.code == ACCN_ERROR_CODE
                ) {
                    viewState.showNumberCorrect(false)
                } else bankInput?.let { bank ->
                    val accountInfoDetails = response.body.data
                    // If no bank is selected when the response arrives, only the loading state is
                    // cleared and no payee is shown.
                    val payee = Payee(
                        numberInput,
                        bank,
                        accountInfoDetails?.fullName,
                        accountInfoDetails?.accountCode,
                        accountInfoDetails?.branchCode
                    )
                    viewState.showSuccess(payee)
                }
            }, { error ->
                viewState.showAccountInfoLoadingState(LoadingState.ERROR)
            })
            .putIn(disposables)
    }

    fun processBankInputClick() {
        viewState.openBankChooser(numberInput)
    }

    fun processContactClick(position: Int) {
        // A position outside `foundContacts` returns without telling the view anything.
        val number = foundContacts.getOrNull(position)?.cleanPhoneNumber ?: return
        viewState.showContactSelected(number)
    }

    fun processPermissionClick() {
        viewState.openCustomPermission(CustomPermissionType.READ_CONTACTS)
    }

    /**
     * Reads the "success" and "type" keys. The system permission is requested only for a
     * successful `READ_CONTACTS` result.
     */
    fun processCustomPermissionResult(bundle: Bundle) {
        val success = bundle.getBoolean("success")
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable(
                "type",
                CustomPermissionType::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            (bundle.getSerializable("type") as? CustomPermissionType)
        }
        if (success && type == CustomPermissionType.READ_CONTACTS) {
            viewState.requestPermission()
        }
    }

    fun log() {
        analyticsManager.logEvent(
            "open",
            "screen",
            "rb_phone_payee"
        )
    }

    /**
     * A name matches on the trimmed query, ignoring case, while a number matches on the raw query.
     * For example, "900" matches a contact whose clean number is "9001234567".
     */
    private fun listenQuery() {
        searchSubject.switchMapSingle { query ->
            Single.fromCallable {
                val filtered = contacts.filter { item ->
                    item.contact.displayName.contains(query.trim(), ignoreCase = true)
                            || item.cleanPhoneNumber.contains(query)
                }
                query to filtered
            }
        }
            .observeOnMainThread()
            .subscribe({ pair ->
                val allItemsHaveMatchingNumbers = pair.second.all {
                    it.cleanPhoneNumber == pair.first
                }

                // A single contact matching the entered number is passed on its own instead of the list
                val foundItems = if (!allItemsHaveMatchingNumbers || pair.second.isEmpty()) {
                    pair.second
                } else {
                    emptyList()
                }

                val exactlyFoundItem = if (allItemsHaveMatchingNumbers && pair.second.size == 1) {
                    pair.second.first()
                } else {
                    null
                }

                foundContacts.replaceWith(foundItems)
                // The list is offered only when contacts exist and the query is not 1–10 digits.
                // Typing "Ann" shows it, while typing "900" does not.
                val isCorrectNumberInput = pair.first.matches("\\d{1,10}".toRegex())
                viewState.showContacts(foundContacts, exactlyFoundItem, contacts.isNotEmpty() && !isCorrectNumberInput)
            }, { })
            .putIn(disposables)
    }

    /**
     * Load errors are ignored and the previous contact list stays. After a successful load, the
     * current number is pushed again so the view gets a filtered result.
     */
    private fun loadContacts() {
        contactsManager.getContacts()
            .map { items -> toItems(items) }
            .observeOnMainThread()
            .subscribe({ list ->
                contacts.replaceWith(list)
                searchSubject.onNext(numberInput)
            }, { })
            .putIn(disposables)
    }

    /**
     * Normalises each number to 10 digits. "+79001234567" and "89001234567" both become
     * "9001234567". Numbers with spaces, dashes or any other length are dropped.
     */
    private fun toItems(contacts: List<Contact>): List<ContactItem> {
        return contacts.mapNotNull { contact ->
            val cleanPhoneNumber = when {
                contact.phoneNumber.matches("\\+7\\d{10}".toRegex()) -> {
                    contact.phoneNumber.substring(2)
                }

                contact.phoneNumber.matches("[78]\\d{10}".toRegex()) -> {
                    contact.phoneNumber.substring(1)
                }

                contact.phoneNumber.matches("\\d{10}".toRegex()) -> {
                    contact.phoneNumber
                }

                else -> null
            }
            if (cleanPhoneNumber != null) {
                ContactItem(contact, cleanPhoneNumber, cleanPhoneNumber.formatPhone(" "))
            } else null
        }
            .sortedBy { it.contact.displayName }
    }

    private fun validate() {
        val isActionAvailable = numberInput.matches("\\d{10}".toRegex()) && bankInput != null
        viewState.showActionAvailability(isActionAvailable)
        // Clears any "incorrect number" mark that `processActionClick` set, whenever the number or
        // the bank changes.
        viewState.showNumberCorrect(true)
    }

    private fun validateNumberInput() {
        val isCorrectNumberInput = numberInput.matches("\\d{10}".toRegex())
        val hasContactsPermission = permissionsManager.isGranted(Manifest.permission.READ_CONTACTS)
        // Permission is read again on each call, so the view gets the current grant along with the
        // format check.
        viewState.showNumberInputCorrectness(isCorrectNumberInput, hasContactsPermission)
    }

    companion object {
        /**
         * Checked only when the selected bank's `isRb()` is true.
         */
        private const val ACCN_ERROR_CODE = "ACCN.01008"
    }
}
