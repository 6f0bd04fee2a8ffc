/*
 * Fetches the regulations entry for the type given in the extras and moves the view through
 * progress, then content or error. onExtras has to run before onCreate, because onCreate starts
 * the load with whatever type is set at that moment, null included.
 */
package com.miletra.gorod.ui.about.page

import android.os.Bundle
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.network.About
import ru.drarerex.core.repositories.IRegulationsRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BasePresenter

class AboutPagePresenter(
    private val regulationsRepository: IRegulationsRepository
) : BasePresenter<IAboutPageFragment>() {

    private var type: String? = null

    override fun onExtras(extras: Bundle?) {
        super.onExtras(extras)
        type = extras?.getString("type")
    }

    override fun onCreate(mView: IAboutPageFragment?) {
        super.onCreate(mView)
        loadInfo()
    }

    private fun loadInfo() {
        mView?.showProgress()
        // Callbacks run on the main thread and reach the view only while mView is set. The
        // subscription goes into the inherited disposables.
        regulationsRepository.getRegulationsByType(type)
            .observeOnMainThread()
            .subscribe(::onLoadInfo, ::handleError)
            .putIn(disposables)
    }

    private fun onLoadInfo(info: About) {
        mView?.showInfo(info)
    }

    private fun handleError(error: Throwable) {
        // Only a ClientException message is passed on; other errors send null and the view shows
        // its default text.
        mView?.showError((error as? ClientException)?.message)
    }
}
