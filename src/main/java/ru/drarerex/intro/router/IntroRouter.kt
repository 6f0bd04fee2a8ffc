/*
 * Implements IIntroRouter by delegating to the factory methods of IntroActivity and
 * ModalSplashDialogFragment, so holders of the interface get an Intent or a dialog for the intro.
 */
package ru.drarerex.intro.router

import android.content.Context
import android.content.Intent

import ru.drarerex.core.model.network.IntroScreen
import ru.drarerex.core.model.network.IntroSplashScreen
import ru.drarerex.core.routers.IIntroRouter
import ru.drarerex.intro.ui.IntroActivity
import ru.drarerex.intro.ui.modal.ModalSplashDialogFragment

class IntroRouter : IIntroRouter {

    /**
     * Only builds the Intent; the caller starts it.
     */
    override fun getIntroActivity(context: Context, intro: IntroSplashScreen, screen: IntroScreen): Intent {
        return IntroActivity.makeIntent(context, intro, screen)
    }

    override fun getIntroModal(intro: IntroSplashScreen): ModalSplashDialogFragment {
        return ModalSplashDialogFragment.newInstance(intro)
    }
}
