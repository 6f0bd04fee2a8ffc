/*
 * Implements IAppRouter by passing each request to a static intent factory on the matching
 * activity, so callers that hold only the interface get intents for the intro, main or widget
 * screens. Each method returns the factory's Intent as is, and the caller launches it.
 */
package com.miletra.gorod.routers

import android.content.Context
import android.content.Intent

import com.miletra.gorod.ui.intro.IntroActivity
import com.miletra.gorod.ui.main.MainActivity
import com.miletra.gorod.ui.widget.WidgetActivity

import ru.drarerex.core.model.entity.GorodAction
import ru.drarerex.core.routers.IAppRouter

class AppRouter : IAppRouter {

    /**
     * The nullable action is forwarded unchanged, so a null reaches the intro factory as null.
     */
    override fun getClearTaskIntroActivity(context: Context, gorodAction: GorodAction?): Intent {
        return IntroActivity.makeIntentClearTask(context, gorodAction)
    }

    override fun getClearTaskMainActivity(context: Context, gorodAction: GorodAction?): Intent {
        return MainActivity.makeIntentClearTask(context, gorodAction)
    }

    override fun getWidgetActivity(context: Context): Intent {
        return WidgetActivity.makeIntent(context)
    }
}
