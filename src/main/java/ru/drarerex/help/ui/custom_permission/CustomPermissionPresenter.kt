/*
 * Shows a permission explanation dialog. It maps the permission type to a regulations key, loads
 * that text into the view, and ends every path with exit(agreed, type). Agreement to
 * QUERY_ALL_PACKAGES is saved in preferences, so the text is not loaded again once allowed, while
 * READ_CONTACTS is asked every time.
 */
package ru.drarerex.help.ui.custom_permission

import ru.drarerex.core.model.entity.CustomPermissionType
import ru.drarerex.core.repositories.IRegulationsRepository
import ru.drarerex.core.storage.IPreferences
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class CustomPermissionPresenter(
    private val regulationsRepository: IRegulationsRepository,
    private val preferences: IPreferences,
) : BaseMvpPresenter<ICustomPermissionDialogFragment>() {

    /**
     * Must be assigned before the view first attaches, because onFirstViewAttach reads it at once
     * and an unset lateinit throws.
     */
    lateinit var type: CustomPermissionType

    private fun loadData() {
        // The when covers every enum constant, so adding a permission type will not compile until
        // it gets its own regulations key here.
        val string = when (type) {
            CustomPermissionType.READ_CONTACTS -> {
                "read_contacts"
            }
            CustomPermissionType.QUERY_ALL_PACKAGES -> {
                "read_packages"
            }
        }

        // A failed load closes the dialog as not agreed rather than showing an empty dialog.
        regulationsRepository.getRegulationsByType(string).observeOnMainThread()
            .subscribe(viewState::showData) { viewState.exit(false, type) }
            .putIn(disposables)
    }

    override fun onFirstViewAttach() {
        if (type == CustomPermissionType.QUERY_ALL_PACKAGES && preferences.isQueryAllPackagesAllowed()) {
            viewState.exit(true, type)
        } else {
            loadData()
        }
    }

    fun processAgreeClick() {
        // Only this type is remembered, which is what lets onFirstViewAttach skip the dialog on
        // later opens.
        if (type == CustomPermissionType.QUERY_ALL_PACKAGES) preferences.queryAllPackagesAllowed = true
        viewState.exit(true, type)
    }

    fun processCloseClick() {
        viewState.exit(false, type)
    }

    fun processDismiss() {
        viewState.exit(false, type)
    }

    fun processLinkClick(url: String) {
        viewState.openLinkInBrowser(url)
    }
}
