/*
 * Drives the Maxima wifi form screen: when the view first attaches it loads details for the
 * assigned id and shows them. If the details carry an alert, it starts a countdown to the alert's
 * end that sends days, hours and minutes to the view. The confirm action shows a loading state,
 * calls the repository, then logs a click and pushes a confirmation fragment. A failure in either
 * request goes through handleError. Subscriptions are added to disposables, and the timer stays in
 * a field until destroyTimer cancels it.
 */
package ru.drarerex.maxima.ui.form

import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.MaximaConfirmation
import ru.drarerex.core.model.network.MaximaDetails
import ru.drarerex.core.repositories.IShopRepository
import ru.drarerex.core.routers.IHelpRouter
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.parseDate
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.maxima.ui.confirm.MaximaConfirmFragment
import ru.drarerex.maxima.ui.model.MaximaNavigationAction
import ru.drarerex.maxima.ui.result.ResultDialogFragment
import java.util.concurrent.TimeUnit
import kotlin.math.max

class MaximaFormPresenter(
    private val shopRepository: IShopRepository,
    private val helpRouter: IHelpRouter,
    private val analyticsManager: IAnalyticsManager,
) : BaseMvpPresenter<IMaximaFormFragment>() {

    /**
     * Must be set before the first view attach; while it is null, loadData and processActionClick
     * do nothing.
     */
    var id: Long? = null
    /**
     * Held so destroyTimer can cancel the countdown; it is assigned only when startTimer finds a
     * future end time.
     */
    private var timer: CountDownTimer? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    private fun loadData() {
        id?.let { id ->
            shopRepository.getWifiDetails(id)
                .observeOnMainThread()
                .subscribe(
                    { onDataLoaded(it) },
                    { handleError(it) }
                ) putIn disposables
        }
    }

    /**
     * Overload for the details request; the countdown starts only when an alert exists, and the
     * details are shown either way.
     */
    private fun onDataLoaded(details: MaximaDetails) {
        if (details.alert != null) {
            startTimer(details.alert?.endAt)
        }
        viewState.showData(details)
    }

    private fun startTimer(date: String?) {
        // Milliseconds from now until endAt, or null when the date is missing, does not parse or
        // is not in the future; then no countdown starts.
        val timer = date?.let { date.parseDate(DatePattern.PATTERN_DEFAULT) }?.time
            ?.takeIf { it > System.currentTimeMillis() }
            ?.let { (it - System.currentTimeMillis()) }
        if (timer != null) {
            // Ticks once per second, but only whole minutes reach the view, so the shown value
            // changes about once a minute.
            this.timer = object : CountDownTimer(timer, TimeUnit.SECONDS.toMillis(1)) {

                override fun onTick(remainingTime: Long) {
                    val correctedRemainingTime = max(0, remainingTime)
                    // Example: 90,061,000 ms left gives 1 day with 3,661,000 ms remaining, which
                    // gives 1 hour with 61,000 ms remaining, which gives 1 minute; seconds are
                    // dropped.
                    val remainingTimeDays = (correctedRemainingTime / (TimeUnit.DAYS.toMillis(1))).toInt()
                    val remainingTimeHours = ((correctedRemainingTime % (TimeUnit.DAYS.toMillis(1))) / (TimeUnit.HOURS.toMillis(1))).toInt()
                    val remainingTimeMinutes = (((correctedRemainingTime % (TimeUnit.DAYS.toMillis(1))) % (TimeUnit.HOURS.toMillis(1))) / (TimeUnit.MINUTES.toMillis(1))).toInt()
                    viewState.bindTimer(remainingTimeDays, remainingTimeHours, remainingTimeMinutes)
                }

                override fun onFinish() {
                    // Nulls tell the view the countdown has ended.
                    viewState.bindTimer(null, null, null)
                }
            }.start()
        }
    }

    fun handleError(throwable: Throwable) {
        viewState.showActionLoadingState(LoadingState.NONE)
        val isClientException = throwable is ClientException
        val clientException = throwable as? ClientException
        // A ClientException with a modal is shown as a result dialog, and any other
        // ClientException shows its message. Every other throwable passes null text to showError.
        if (clientException?.modal != null) {
            viewState.showDialog(ResultDialogFragment.newInstance(clientException.modal!!))
        } else {
            if (isClientException) {
                viewState.showError(throwable.message)
            } else {
                viewState.showError(null)
            }
        }
    }

    fun destroyTimer() {
        timer?.cancel()
        this.timer = null
        super.onDestroy()
    }

    fun log() {
        analyticsManager.logEvent("open", "screen", "shop_maxima")
    }

    fun openConditions(path: String?) {
        if (path != null) {
            viewState.showDialog(helpRouter.getRegulationsDialogFragment(path))
        }
    }

    fun processActionClick() {
        id?.let { id ->
            viewState.showActionLoadingState(LoadingState.LOADING)
            shopRepository.confirmWifi(id)
                .observeOnMainThread()
                .subscribe({ onDataLoaded(it) }, { handleError(it) }) putIn disposables
        }
    }

    /**
     * Overload for the confirm request; the pushed fragment gets the current id together with the
     * confirmation.
     */
    private fun onDataLoaded(confirmation: MaximaConfirmation) {
        viewState.showActionLoadingState(LoadingState.NONE)
        analyticsManager.logEvent("click", "button", "wifi", "replenish", "shop_maxima")
        viewState.makeNavigationAction(MaximaNavigationAction.PushFragment(MaximaConfirmFragment.newInstance(id, confirmation)))
    }

    fun processLinkClick(path: String?) {
        viewState.openLink(path)
    }

    fun processDialogResult(requestKey: String?, result: Bundle) {
        val link = when {
            // API 33 and later use the typed getParcelable, older releases the untyped one; the
            // "link" key is the one ResultDialogFragment.showSuccess puts in its bundle.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> result.getParcelable("link", Link::class.java)
            else -> result.getParcelable<Link>("link")
        }
        // A result without a link causes no navigation.
        link ?: return
        viewState.makeNavigationAction(MaximaNavigationAction.ProcessMaximaResultCancel(link))
    }
}
