/*
 * Registers itself for activity lifecycle callbacks when constructed. When an activity of the
 * exact task-root class is destroyed for good, it tells the player manager that the app was
 * removed from recents. Only onActivityDestroyed does any work, and every other callback is a
 * no-op.
 */
package ru.drarerex.zhara_fm.playback

import android.app.Activity
import android.app.Application
import android.os.Bundle
import ru.drarerex.core.managers.IZharaFmPlayerManager
import ru.drarerex.zhara_fm.ZharaFmLog

/**
 * Следит за уничтожением корневой Activity задачи ([taskRootActivityClass]).
 * Когда она окончательно завершается (не пересоздание), вызывает
 * [IZharaFmPlayerManager.onAppRemovedFromRecents].
 */
class ZharaFmTaskRemovedTracker(
    application: Application,
    private val playerManager: IZharaFmPlayerManager,
    private val taskRootActivityClass: Class<out Activity>,
) : Application.ActivityLifecycleCallbacks {

    init {
        // Because registration happens in init, constructing the tracker is enough to make it
        // observe every activity of the application.
        application.registerActivityLifecycleCallbacks(this)

        ZharaFmLog.d("TaskRemovedTracker", "registered, taskRoot=${taskRootActivityClass.simpleName}")
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Не вызывать onAppRemovedFromRecents при пересоздании Activity (смена конфигурации)
        // и если Activity не завершается.
        if (activity.isChangingConfigurations) {
            return
        }

        // Reaching this line means the destroy is not a configuration change, and an activity that
        // is not finishing is skipped.
        if (!activity.isFinishing) {
            return
        }

        // The class comparison is exact, so a subclass of taskRootActivityClass does not match and
        // is skipped.
        if (activity.javaClass != taskRootActivityClass) {
            ZharaFmLog.d("TaskRemovedTracker", "skip destroy: ${activity.javaClass.simpleName} (not task root)")
            return
        }

        ZharaFmLog.d("TaskRemovedTracker", "MainActivity finishing -> onAppRemovedFromRecents")

        playerManager.onAppRemovedFromRecents()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
}
