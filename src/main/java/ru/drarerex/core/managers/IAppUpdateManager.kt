/*
 * Checks for an app update and reports the result as a Single update type, then starts an update
 * through an activity result launcher; updateSubject holds the latest status, possibly null.
 */
package ru.drarerex.core.managers

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest

import io.reactivex.rxjava3.subjects.BehaviorSubject

import io.reactivex.rxjava3.core.Single

import ru.drarerex.core.model.entity.AvailableAppUpdateType
import ru.drarerex.core.model.entity.UpdateStatus

interface IAppUpdateManager {

    val updateSubject: BehaviorSubject<UpdateStatus?>
    fun checkAppUpdate(): Single<AvailableAppUpdateType>
    fun startAppUpdate(updateLauncher: ActivityResultLauncher<IntentSenderRequest>, updateType: Int)

}
