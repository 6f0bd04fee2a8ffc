/*
 * Declares two ways to show intro content from an IntroSplashScreen: as an activity Intent, which
 * also needs an IntroScreen, or as a DialogFragment.
 */
package ru.drarerex.core.routers

import android.content.Context
import android.content.Intent
import androidx.fragment.app.DialogFragment
import ru.drarerex.core.model.network.IntroScreen
import ru.drarerex.core.model.network.IntroSplashScreen

interface IIntroRouter {
    fun getIntroActivity(context: Context, intro: IntroSplashScreen, screen: IntroScreen): Intent
    fun getIntroModal(intro: IntroSplashScreen): DialogFragment
}
