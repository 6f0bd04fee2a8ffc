/*
 * Declares Intent factories for app-level screens; each takes a Context, and two also accept a
 * GorodAction that may be null.
 */
package ru.drarerex.core.routers

import android.content.Context
import android.content.Intent
import ru.drarerex.core.model.entity.GorodAction

interface IAppRouter {
    fun getWidgetActivity(context: Context): Intent
    fun getClearTaskIntroActivity(context: Context, gorodAction: GorodAction?): Intent
    fun getClearTaskMainActivity(context: Context, gorodAction: GorodAction?): Intent
}
