/*
 * Declares Intent factories for the sign-in, sign-up and intro screens. Every method takes a
 * Context and a nullable GorodAction, and the intro method also takes a displaySlides flag.
 */
package ru.drarerex.core.routers

import android.content.Context
import android.content.Intent
import ru.drarerex.core.model.entity.GorodAction

interface IAuthRouter {
    fun getSignInActivity(context: Context, gorodAction: GorodAction?): Intent
    fun getSignUpActivity(context: Context, gorodAction: GorodAction?): Intent
    fun getClearTaskSignInActivity(context: Context, gorodAction: GorodAction?): Intent
    fun getIntroActivity(context: Context, displaySlides: Boolean, gorodAction: GorodAction?): Intent
}
