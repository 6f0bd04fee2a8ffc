/*
 * Builds the Koin bindings for playback: the player manager as a singleton and a task-removal
 * tracker that is created as soon as Koin starts. The tracker needs the player manager and an
 * Activity class bound under the ZharaFmDi.TASK_ROOT_ACTIVITY qualifier, which
 * zharaFmTaskRootActivity supplies.
 */
package ru.drarerex.zhara_fm.di

import android.app.Activity
import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.drarerex.core.managers.IZharaFmPlayerManager
import ru.drarerex.zhara_fm.ZharaFmDi
import ru.drarerex.zhara_fm.playback.ZharaFmPlayerManager
import ru.drarerex.zhara_fm.playback.ZharaFmTaskRemovedTracker

val zharaFmModule = module {
    single<IZharaFmPlayerManager> {
        ZharaFmPlayerManager(androidContext())
    }

    // createdAtStart builds this when Koin starts, so the named Activity class must already be
    // bound by then or startup fails.
    single(createdAtStart = true) {
        ZharaFmTaskRemovedTracker(
            application = androidContext().applicationContext as Application,
            playerManager = get(),
            taskRootActivityClass = get(named(ZharaFmDi.TASK_ROOT_ACTIVITY)),
        )
    }
}

/**
 * The app passes its own root Activity class here.
 */
fun zharaFmTaskRootActivity(activityClass: Class<out Activity>) = module {
    single(named(ZharaFmDi.TASK_ROOT_ACTIVITY)) {
        activityClass
    }
}
