/*
 * Implements the core router contract for the onboarding module. It returns a new
 * OnboardingFragment from newInstance and an Intent for TutorialChatActivity built from the
 * caller's context.
 */
package ru.drarerex.onboarding.routers

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import ru.drarerex.core.routers.IOnboardingRouter
import ru.drarerex.onboarding.ui.onboarding.OnboardingFragment
import ru.drarerex.onboarding.ui.tutorial_chat.TutorialChatActivity

class OnboardingRouter : IOnboardingRouter {

    override fun getOnboardingFragment(): Fragment = OnboardingFragment.newInstance()

    override fun getTutorialChatActivity(context: Context): Intent = TutorialChatActivity.makeIntent(context)
}
