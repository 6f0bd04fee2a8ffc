/*
 * Declares factories for the onboarding Fragment and for a tutorial chat activity Intent built
 * from a Context.
 */
package ru.drarerex.core.routers

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment

interface IOnboardingRouter {
    fun getOnboardingFragment(): Fragment
    fun getTutorialChatActivity(context: Context): Intent
}
