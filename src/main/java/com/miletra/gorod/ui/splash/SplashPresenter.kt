/*
 * Runs the splash screen's startup flow and picks the next screen from authentication state,
 * backend system status, app version checks and stored version code. onFirstViewAttach either
 * opens main directly or loads the system status. That status leads to a maintenance dialog, an
 * update dialog, a connection dialog or sendActions. sendActions sends one install, update or
 * launch statistics call, and a successful launch call shows the animation. Dialog results come
 * back through processDialogResult, which retries, opens the market, continues or exits. Every Rx
 * subscription is added to the inherited disposables.
 */
package com.miletra.gorod.ui.splash

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import ru.drarerex.core.model.ErrorDialogType
import com.miletra.gorod.ui.main.MainActivity
import com.miletra.gorod.ui.splash.modal.ErrorDialogFragment
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.managers.IFirebaseManager
import ru.drarerex.core.model.entity.GorodAction
import ru.drarerex.core.model.network.Response
import ru.drarerex.core.model.network.SystemStatus
import ru.drarerex.core.model.network.SystemStatusType
import ru.drarerex.core.repositories.IStatisticsRepository
import ru.drarerex.core.repositories.ISystemRepository
import ru.drarerex.core.storage.IPreferences
import ru.drarerex.core_ui.utils.compareVersions
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class SplashPresenter(
    private val systemRepository: ISystemRepository,
    private val statisticsRepository: IStatisticsRepository,
    private val firebaseManager: IFirebaseManager,
    private val analyticsManager: IAnalyticsManager,
    private val preferences: IPreferences
) : BaseMvpPresenter<ISplashActivity>() {

    /**
     * Set before the view attaches, and passed unchanged to every navigation call (openMain,
     * openSignIn, openAuthIntro).
     */
    var gorodAction: GorodAction? = null

    override fun onFirstViewAttach() {
        // Only push actions are logged, with empty strings for a missing message uid or body link
        // uid.
        val pushAction = gorodAction as? GorodAction.Push

        if (pushAction != null) {
            analyticsManager.logPushClickEvent(
                pushAction.messageUid ?: "",
                pushAction.bodyLink?.uid ?: ""
            )
        }

        // Skips the status check and statistics when MainActivity already exists and the user is
        // authenticated.
        if (MainActivity.isCreated() && preferences.isAuthenticated) {
            viewState.openMain(gorodAction)
        } else {
            loadSystemStatus()
        }

        // Runs after either branch, so it runs whether main opens at once or the status request is
        // still pending.
        viewState.checkTask()
    }

    fun processAnimationEnd() {
        if (preferences.isAuthenticated) {
            viewState.openSignIn(gorodAction)
        } else {
            viewState.openAuthIntro(gorodAction)
        }
    }

    fun processDialogResult(
        requestKey: String?,
        resultBundle: Bundle
    ) {
        // Any other request key is ignored, and a missing "success" flag counts as negative.
        if (requestKey == "splash_error" && resultBundle.getBoolean(
                "success")
        ) {
            onErrorDialogPositiveAction(resultBundle)
        } else if (requestKey == "splash_error") {
            onErrorDialogNegativeAction(resultBundle)
        }
    }

    @SuppressLint("CheckResult")
    private fun loadSystemStatus() {
        systemRepository.getSystemStatus()
            .observeOnMainThread()
            .subscribe({
                onSystemStatusLoadingSuccess(it)
            }, {
                onError(it)
            }).putIn(disposables)
    }

    private fun onErrorDialogNegativeAction(resultBundle: Bundle?) {
        val isHard = resultBundle?.getBoolean("is_hard") ?: false
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            resultBundle?.getSerializable("type", ErrorDialogType::class.java)
        } else {
            resultBundle?.getSerializable("type") as? ErrorDialogType
        }

        // Exits for every case except a dismissed soft update, which continues to sendActions. For
        // example, hard update means exit, maintenance means exit, and a missing type compares
        // unequal to APP_UPDATE, so it also exits.
        if (isHard && type == ErrorDialogType.APP_UPDATE || type != ErrorDialogType.APP_UPDATE) {
            viewState.exit()
        } else {
            sendActions()
        }
    }

    private fun onErrorDialogPositiveAction(resultBundle: Bundle?) {
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            resultBundle?.getSerializable("type", ErrorDialogType::class.java)
        } else {
            resultBundle?.getSerializable("type") as? ErrorDialogType
        }
        // Any type other than APP_UPDATE, including null, retries the status request.
        if (type == ErrorDialogType.APP_UPDATE) {
            viewState.openMarket()
        } else {
            loadSystemStatus()
        }
    }

    private fun onInstallOrUpdateActionSendingSuccess() {
        // Writes the same value that sendActions compares against, so after a successful install
        // or update send, later starts take the launch path.
        preferences.lastVersionCode = 181
        sendLaunchAction()
    }

    private fun onSystemStatusLoadingSuccess(status: SystemStatus) {
        when (status.status) {
            SystemStatusType.MAINTENANCE -> {
                viewState.showDialog(
                    ErrorDialogFragment.newInstance(
                        ErrorDialogType.MAINTENANCE,
                        status.messages.maintenance.name,
                        status.messages.maintenance.body,
                        status.messages.maintenance.btnLabel
                    )
                )
            }
            SystemStatusType.ACTIVE -> {
                val allVersions = mutableListOf<String>()
                for (i in status.versions.indices) {
                    allVersions.add(status.versions[i].version)
                }
                val currentVersion = "7.10.0"
                // True if compareVersions ranks any listed version above currentVersion. For
                // example, ["7.10.0", "7.11.0"] gives a soft update because the current version is
                // listed, while ["7.11.0"] alone gives a hard update.
                val hasVersionUpdates =
                    allVersions.any { compareVersions(it, currentVersion) > 0 }
                // A listed current version means the update is optional
                val isCurrentVersionListed = currentVersion in allVersions
                if (hasVersionUpdates) {
                    val messages = if (isCurrentVersionListed) {
                        status.messages.softUpdate
                    } else {
                        status.messages.hardUpdate
                    }
                    val update = ErrorDialogFragment.newInstance(
                        ErrorDialogType.APP_UPDATE,
                        messages.name,
                        messages.body,
                        messages.btnLabel,
                        !isCurrentVersionListed
                    )
                    viewState.showDialog(update)
                } else {
                    sendActions()
                }
            }
            else -> {
                // Any status other than MAINTENANCE or ACTIVE is shown as a connection problem.
                viewState.showDialog(ErrorDialogFragment.newInstance(ErrorDialogType.NO_CONNECTION))
            }
        }
    }

    private fun sendActions() {
        // No stored code means a first install. A code below 181 means an update, and anything
        // else is a plain launch.
        val lastVersionCode = preferences.lastVersionCode
        if (lastVersionCode == null) {
            sendInstallAction()
        } else {
            if (lastVersionCode < 181) {
                sendUpdateAction()
            } else {
                sendLaunchAction()
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun sendInstallAction() {
        // A token failure becomes Response.Error, so the install action is still sent with an
        // empty token. Only a failure of the statistics call itself reaches onError.
        val token = firebaseManager.getToken().map {
            Response.Success(it) as Response<String>
        }.onErrorReturn {
            Response.Error(it)
        }
        token.flatMapCompletable {
            statisticsRepository.sendInstallAction(
                Build.MANUFACTURER,
                Build.MODEL,
                (it as? Response.Success<String>)?.body.orEmpty()
            )
        }.observeOnMainThread().subscribe({
            onInstallOrUpdateActionSendingSuccess()
        }, {
            onError(it)
        }).putIn(disposables)
    }

    @SuppressLint("CheckResult")
    private fun sendLaunchAction() {
        statisticsRepository.sendLaunchAction()
            .observeOnMainThread()
            .subscribe({
                // Only a successful launch call shows the animation. A failure shows an error
                // dialog, whose buttons lead to a retry or an exit.
                viewState.showAnimation()
            }, {
                onError(it)
            }).putIn(disposables)
    }

    @SuppressLint("CheckResult")
    private fun sendUpdateAction() {
        // Same token handling as sendInstallAction, but it posts the update action instead.
        firebaseManager.getToken()
            .map {
            Response.Success(it) as Response<String>
        }
            .onErrorReturn {
            Response.Error(it)
        }
            .flatMapCompletable {
            statisticsRepository.sendUpdateAction(
                Build.MANUFACTURER,
                Build.MODEL,
                (it as? Response.Success<String>)?.body.orEmpty()
            )
        }.observeOnMainThread()
            .subscribe({
            onInstallOrUpdateActionSendingSuccess()
        }, {
            onError(it)
        }).putIn(disposables)
    }

    private fun onError(throwable: Throwable) {
        // ClientException maps to SERVER_ERROR, and every other throwable is treated as
        // NO_CONNECTION.
        val type = if (throwable is ClientException) {
            ErrorDialogType.SERVER_ERROR
        } else {
            ErrorDialogType.NO_CONNECTION
        }
        viewState.showDialog(ErrorDialogFragment.newInstance(type))
    }
}
