/*
 * Declares a rating DialogFragment and a feedback activity Intent, both built from a RateApp; the
 * Intent also needs ratingCount as a String.
 */
package ru.drarerex.core.routers

import android.content.Context
import android.content.Intent
import androidx.fragment.app.DialogFragment
import ru.drarerex.core.model.network.RateApp

interface IRatingRouter {
    fun getRatingDialog(rateApp: RateApp): DialogFragment
    fun getRatingFeedBackBoxActivity(context: Context, rateApp: RateApp, ratingCount: String): Intent
}
