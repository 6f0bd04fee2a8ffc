/*
 * Drives the scanners screen: on creation it logs a screen-open analytics event and requests the
 * cashback data. It keeps the loaded result in a field so later clicks can be matched by position.
 * Results reach the view on the main thread, and the subscription is added to the base class's
 * disposables. Errors are routed by type: unauthorized opens the introduction, client errors show
 * their message, and anything else shows the view's default error.
 */
package ru.drarerex.cashback.ui.scanners

import ru.drarerex.cashback.ui.cashback.CashbackFragment
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.exceptions.UnauthorizedException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.network.CashBack
import ru.drarerex.core.repositories.ICashBackRepository
import ru.drarerex.core.routers.IGoodsRouter
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BasePresenter

class ScannersPresenter(
    private val cashBackRepository: ICashBackRepository,
    private val analyticsManager: IAnalyticsManager,
    private val goodsRouter: IGoodsRouter,
) : BasePresenter<IScannersFragment>() {

    /**
     * Set in doOnSuccess before the view is called, so clicks on rendered rows resolve against the
     * same list; stays null until a load succeeds.
     */
    private var cashback: CashBack? = null

    override fun onCreate(mView: IScannersFragment?) {
        super.onCreate(mView)

        analyticsManager.logEvent("open_screen", "scan_brandlink")

        loadCashback()
    }

    private fun loadCashback() {
        cashBackRepository.getCashBack()
            .doOnSuccess { cashback = it }
            .observeOnMainThread()
            .subscribe(
                { mView?.showCashback(it) },
                ::handleError
            )
            .putIn(disposables)
    }

    fun processCashbackItemClick(position: Int) {
        // The click is ignored when the data, block, item list, that position or the item's url is
        // missing; a null initCamera counts as false.
        val item = cashback?.block?.items?.getOrNull(position) ?: return
        val url = item.url ?: return

        mView?.showFragment(
            CashbackFragment.newInstance(
                url,
                item.initCamera == true
            )
        )
    }

    fun processGoodsClick() {
        mView?.showFragment(goodsRouter.getGoodsScannerFragment())
    }

    private fun handleError(throwable: Throwable) {
        when (throwable) {
            is UnauthorizedException -> mView?.openIntroduction()
            is ClientException -> mView?.showError(throwable.message)
            else -> mView?.showError(null)
        }
    }
}
