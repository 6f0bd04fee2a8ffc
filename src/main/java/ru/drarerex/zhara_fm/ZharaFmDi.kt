/*
 * Names the Koin qualifier under which the task root Activity class is bound.
 */
package ru.drarerex.zhara_fm

object ZharaFmDi {

    const val TASK_ROOT_ACTIVITY = "zharaFmTaskRootActivity"
}
