package ru.drarerex.auth.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.drarerex.auth.router.AuthRouter
import ru.drarerex.auth.ui.intro.IntroPresenter
import ru.drarerex.auth.ui.recovery.captcha_enter.RecoveryCaptchaEnterPresenter
import ru.drarerex.auth.ui.recovery.code_enter.RecoveryCodeEnterPresenter
import ru.drarerex.auth.ui.recovery.phone_enter.RecoveryPhoneEnterPresenter
import ru.drarerex.auth.ui.sign_in.code_enter.SignInCodeEnterPresenter
import ru.drarerex.auth.ui.sign_in.phone_enter.SignInPhoneEnterPresenter
import ru.drarerex.auth.ui.unauthorized_replenish.UnauthorizedReplenishViewModel
import ru.drarerex.core.model.entity.GorodAction
import ru.drarerex.core.routers.IAuthRouter

/**
 * Router, presenters and view models of the auth screens. Presenters are factories (one per
 * screen); view models that read an intent extra take it as their first parameter.
 */
val authModule = module {
    single<IAuthRouter> { AuthRouter() }

    factory { IntroPresenter(get()) }
    factory { SignInPhoneEnterPresenter(get()) }
    factory { SignInCodeEnterPresenter(get()) }
    factory { RecoveryPhoneEnterPresenter(get(), get()) }
    factory { RecoveryCodeEnterPresenter(get()) }
    factory { RecoveryCaptchaEnterPresenter(get()) }

    viewModel { params -> UnauthorizedReplenishViewModel(params.getOrNull<GorodAction>(), get(), get()) }
}
