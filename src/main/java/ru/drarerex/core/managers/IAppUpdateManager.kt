package ru.drarerex.core.managers

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest

import ks.a_2

import kr.p_2

import ru.drarerex.core.model.entity.AvailableAppUpdateType
import ru.drarerex.core.model.entity.UpdateStatus

interface IAppUpdateManager {

    val updateSubject: a_2<UpdateStatus?>
    fun checkAppUpdate(): p_2<AvailableAppUpdateType?>
    /**
     * updateType is a plain Int, not AvailableAppUpdateType, so the type system checks no range.
     */
    fun startAppUpdate(updateLauncher: ActivityResultLauncher<IntentSenderRequest>, updateType: Int)

}
