/*
 * Loads the regulations text for the type taken from the extras and hands it to the view. The type
 * is stored in onExtras and used by the load that onCreate starts, so extras must arrive first;
 * otherwise the request gets a null type. Only ClientException messages reach the user. Every
 * other failure passes null.
 */
package ru.drarerex.core_ui.ui.regulations

import android.os.Bundle
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.repositories.IRegulationsRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BasePresenter

class RegulationsPresenter(
        private val repository: IRegulationsRepository
) : BasePresenter<IRegulationsDialogFragment>() {

    private var type: String? = null

    override fun onExtras(extras: Bundle?) {
        super.onExtras(extras)
        type = extras?.getString("type")
    }

    override fun onCreate(mView: IRegulationsDialogFragment?) {
        super.onCreate(mView)
        loadRegulations()
    }

    private fun loadRegulations() {
        mView?.showProgress()

        repository
                .getRegulationsByType(type)
                .map { it.body!! }
                .observeOnMainThread()
                .subscribe(
                        {
                            mView?.showContent(it)
                        },
                        this::handleError
                )
                .putIn(disposables)
    }

    fun openLink(link: String) {
        mView?.openLinkInBrowser(link)
    }

    private fun handleError(throwable: Throwable) {
        mView?.showError(if (throwable is ClientException) throwable.message else null)
    }

}
