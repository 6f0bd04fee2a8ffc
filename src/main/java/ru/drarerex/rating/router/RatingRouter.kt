/*
 * Implements the core rating router by handing out the feature's screens: an intent for the
 * feedback form activity, and a new rating dialog that carries the given app rating data in its
 * arguments.
 */
package ru.drarerex.rating.router

import android.content.Context
import android.content.Intent
import ru.drarerex.core.model.network.RateApp
import ru.drarerex.core.routers.IRatingRouter
import ru.drarerex.rating.ui.dialog.RatingDialogFragment
import ru.drarerex.rating.ui.form.FormActivity

class RatingRouter : IRatingRouter {
    override fun getRatingFeedBackBoxActivity(context: Context, rateApp: RateApp, ratingCount: String): Intent {
        return FormActivity.makeIntent(context, rateApp, ratingCount)
    }

    override fun getRatingDialog(rateApp: RateApp): RatingDialogFragment {
        return RatingDialogFragment.newInstance(rateApp)
    }
}
