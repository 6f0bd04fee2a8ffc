/*
 * Wraps the Play in-app update client: it reports whether an update exists, starts immediate or
 * flexible update flows through an activity result launcher, and pushes a DOWNLOADED status once a
 * download finishes. The Play client is created once per instance. The listener registered at
 * construction feeds updateSubject for the life of the object. checkAppUpdate and each start call
 * fetch fresh update info on their own, so they need no fixed order, but the start calls need a
 * launcher already registered with an activity.
 */
package ru.drarerex.managers.managers

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.appupdate.AppUpdateManager as PlayAppUpdateManager
import com.google.android.play.core.common.IntentSenderForResultStarter
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import ru.drarerex.core.Constants
import ru.drarerex.core.managers.IAppUpdateManager
import ru.drarerex.core.model.entity.AvailableAppUpdateType
import ru.drarerex.core.model.entity.UpdateStatus
import ru.drarerex.core.utils.subscribeOnIo

internal class AppUpdateManager(context: Context) : IAppUpdateManager {

    /**
     * BehaviorSubject replays its latest value to new subscribers, so an observer that subscribes
     * after the download finished still sees DOWNLOADED; it holds no value until the listener
     * first fires.
     */
    override val updateSubject: BehaviorSubject<UpdateStatus?> = BehaviorSubject.create()

    private val appUpdateManager: PlayAppUpdateManager = AppUpdateManagerFactory.create(context)

    init {
        // Only the DOWNLOADED install status is forwarded; progress, failure and installed states
        // reach no subscriber.
        appUpdateManager.registerListener { state ->
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                updateSubject.onNext(UpdateStatus.DOWNLOADED)
            }
        }
    }

    /**
     * Adapts Play's start-for-result callback to the launcher. The request code and options bundle
     * that Play passes are dropped, because the launcher delivers its result to its own registered
     * callback. Flags are passed as values and then mask, which is the order the builder takes.
     */
    private fun buildStarter(updateLauncher: ActivityResultLauncher<IntentSenderRequest>): IntentSenderForResultStarter {
        return IntentSenderForResultStarter { intentSender, _, fillInIntent, flagsMask, flagsValues, _, _ ->
            updateLauncher.launch(
                IntentSenderRequest.Builder(intentSender)
                    .setFillInIntent(fillInIntent)
                    .setFlags(flagsValues, flagsMask)
                    .build()
            )
        }
    }

    private fun startFlexibleUpdate(
        starter: IntentSenderForResultStarter,
        updateType: Int
    ) {
        // The flow starts only after update info is fetched, and a failed fetch starts and reports
        // nothing. The request is tagged FLEXIBLE whatever updateType holds.
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { appUpdateInfo ->
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    starter,
                    AppUpdateOptions.newBuilder(updateType).build(),
                    Constants.InAppUpdateCode.FLEXIBLE
                )
            }
            .addOnFailureListener { }
    }

    private fun startImmediateUpdate(
        starter: IntentSenderForResultStarter,
        updateType: Int
    ) {
        // Same path as the flexible update, but the request is tagged with the IMMEDIATE code.
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { appUpdateInfo ->
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    starter,
                    AppUpdateOptions.newBuilder(updateType).build(),
                    Constants.InAppUpdateCode.IMMEDIATE
                )
            }
            .addOnFailureListener { }
    }

    override fun checkAppUpdate(): Single<AvailableAppUpdateType> {
        // Failures and cancellations both resolve to UNKNOWN, so this Single never errors, and
        // each subscription runs a new query.
        return Single.create<AvailableAppUpdateType> { emitter ->
            appUpdateManager.appUpdateInfo
                .addOnSuccessListener { appUpdateInfo ->
                    when {
                        // Branches are tried in order, so a downloaded install status is reported
                        // only when availability is neither available nor not available; for
                        // example, a downloaded update whose availability reads UPDATE_AVAILABLE
                        // yields UPDATE_AVAILABLE.
                        appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE -> emitter.onSuccess(
                            AvailableAppUpdateType.UPDATE_AVAILABLE
                        )
                        appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_NOT_AVAILABLE -> emitter.onSuccess(
                            AvailableAppUpdateType.UPDATE_NOT_AVAILABLE
                        )
                        appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED -> emitter.onSuccess(
                            AvailableAppUpdateType.DOWNLOADED
                        )
                        appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> emitter.onSuccess(
                            AvailableAppUpdateType.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                        )
                        else -> emitter.onSuccess(AvailableAppUpdateType.UNKNOWN)
                    }
                }
                .addOnFailureListener { emitter.onSuccess(AvailableAppUpdateType.UNKNOWN) }
                .addOnCanceledListener { emitter.onSuccess(AvailableAppUpdateType.UNKNOWN) }
        }.subscribeOnIo()
    }

    override fun startAppUpdate(updateLauncher: ActivityResultLauncher<IntentSenderRequest>, updateType: Int) {
        // A new starter is built on each call and captures this launcher, so the result goes to
        // the callback that launcher was registered with.
        val starter = buildStarter(updateLauncher)

        // updateType is the request code, one of Constants.InAppUpdateCode
        when (updateType) {
            // Maps the code to the Play update type. Any other value starts nothing.
            Constants.InAppUpdateCode.IMMEDIATE -> {
                startImmediateUpdate(starter, AppUpdateType.IMMEDIATE)
            }
            Constants.InAppUpdateCode.FLEXIBLE -> {
                startFlexibleUpdate(starter, AppUpdateType.FLEXIBLE)
            }
        }
    }

}
