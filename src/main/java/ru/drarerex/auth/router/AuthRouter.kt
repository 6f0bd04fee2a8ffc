/*
 * Implements IAuthRouter by handing each request to the intent factory of the matching auth screen
 * and passing the optional GorodAction through unchanged. Callers launch the returned Intent
 * themselves.
 */
package ru.drarerex.auth.router

import android.content.Context
import android.content.Intent
import ru.drarerex.auth.ui.intro.IntroActivity
import ru.drarerex.auth.ui.sign_in.SignInActivity
import ru.drarerex.auth.ui.sign_up.SignUpActivity
import ru.drarerex.core.model.entity.GorodAction
import ru.drarerex.core.routers.IAuthRouter

class AuthRouter : IAuthRouter {

   /**
    * Differs from getSignInActivity only in calling makeIntentClearTask instead of makeIntent.
    */
   override fun getClearTaskSignInActivity(context: Context, gorodAction: GorodAction?): Intent {
      return SignInActivity.makeIntentClearTask(context, gorodAction)
   }

   override fun getSignInActivity(context: Context, gorodAction: GorodAction?): Intent {
      return SignInActivity.makeIntent(context, gorodAction)
   }

   override fun getSignUpActivity(context: Context, gorodAction: GorodAction?): Intent {
      return SignUpActivity.makeIntent(context, gorodAction)
   }

   /**
    * Always goes through makeIntentClearTask, since no makeIntent variant is offered for intro,
    * and forwards displaySlides as given.
    */
   override fun getIntroActivity(context: Context, displaySlides: Boolean, gorodAction: GorodAction?): Intent {
      return IntroActivity.makeIntentClearTask(context, displaySlides, gorodAction)
   }
}
