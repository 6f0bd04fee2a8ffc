/*
 * Tells Koin how to build the auth flow's objects: one router instance shared by everything that
 * asks for IAuthRouter, a new IntroPresenter per lookup, and view models kept per
 * ViewModelStoreOwner. Each get() is resolved by type when the object is created. A dependency
 * missing from the loaded modules therefore fails at that screen's first lookup rather than at
 * startup. Values known only at runtime reach constructors through the parameters the caller
 * passes.
 */
package ru.drarerex.auth.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.drarerex.auth.router.AuthRouter
import ru.drarerex.auth.ui.intro.IntroPresenter
import ru.drarerex.auth.ui.recovery.captcha.CaptchaViewModel as RecoveryCaptchaViewModel
import ru.drarerex.auth.ui.recovery.confirm_password.ConfirmPasswordViewModel as RecoveryConfirmPasswordViewModel
import ru.drarerex.auth.ui.recovery.otp.OtpViewModel as RecoveryOtpViewModel
import ru.drarerex.auth.ui.recovery.password.PasswordViewModel as RecoveryPasswordViewModel
import ru.drarerex.auth.ui.recovery.phone.PhoneViewModel as RecoveryPhoneViewModel
import ru.drarerex.auth.ui.sign_in.SignInViewModel
import ru.drarerex.auth.ui.sign_in.captcha.CaptchaViewModel
import ru.drarerex.auth.ui.sign_in.otp.OtpViewModel
import ru.drarerex.auth.ui.sign_in.password.PasswordViewModel
import ru.drarerex.auth.ui.sign_in.phone.PhoneViewModel
import ru.drarerex.auth.ui.sign_up.SignUpViewModel
import ru.drarerex.auth.ui.sign_up.captcha.CaptchaViewModel as SignUpCaptchaViewModel
import ru.drarerex.auth.ui.sign_up.confirm_password.ConfirmPasswordViewModel as SignUpConfirmPasswordViewModel
import ru.drarerex.auth.ui.sign_up.optional_fields.OptionalFieldsViewModel
import ru.drarerex.auth.ui.sign_up.otp.OtpViewModel as SignUpOtpViewModel
import ru.drarerex.auth.ui.sign_up.password.PasswordViewModel as SignUpPasswordViewModel
import ru.drarerex.auth.ui.sign_up.phone.PhoneViewModel as SignUpPhoneViewModel
import ru.drarerex.auth.ui.unauthorized_replenish.UnauthorizedReplenishViewModel
import ru.drarerex.core.model.entity.GorodAction
import ru.drarerex.core.routers.IAuthRouter

/**
 * Router, presenters and view models of the auth screens (sign in, password recovery, sign up,
 * auth intro, unauthorized Troika top-up). A view model that reads an intent extra or a fragment
 * argument takes it as its first parameter; a missing gorod action becomes GorodAction.None.
 */
val authModule = module {
    single<IAuthRouter> { AuthRouter() }

    factory { IntroPresenter(get()) }

    // getOrNull picks the passed parameter by its type, so the GorodAction need not be the only
    // parameter; anything else passed is ignored here.
    viewModel { params -> SignInViewModel(params.getOrNull<GorodAction>() ?: GorodAction.None, get(), get(), get(), get()) }
    viewModel { PhoneViewModel(get()) }
    // The String parameter is optional and forwarded as is; no default replaces null here.
    viewModel { params -> OtpViewModel(params.getOrNull<String>(), get()) }
    viewModel { PasswordViewModel(get(), get(), get(), get(), get()) }
    viewModel { CaptchaViewModel(get()) }

    viewModel { RecoveryPhoneViewModel(get(), get()) }
    viewModel { RecoveryCaptchaViewModel(get()) }
    viewModel { RecoveryOtpViewModel(get()) }
    viewModel { RecoveryPasswordViewModel() }
    // params.get() has no fallback: opening this screen without a parameter of the expected type
    // makes Koin throw.
    viewModel { params -> RecoveryConfirmPasswordViewModel(params.get(), get(), get(), get(), get()) }

    viewModel { params -> SignUpViewModel(params.getOrNull<GorodAction>() ?: GorodAction.None, get(), get()) }
    viewModel { SignUpPhoneViewModel(get(), get()) }
    viewModel { params -> SignUpOtpViewModel(params.getOrNull<String>(), get()) }
    viewModel { SignUpPasswordViewModel(get()) }
    viewModel { SignUpConfirmPasswordViewModel(get(), get(), get(), get()) }
    viewModel { SignUpCaptchaViewModel(get()) }
    viewModel { OptionalFieldsViewModel(get(), get()) }

    // Unlike the sign-in and sign-up view models, a missing GorodAction reaches this one as null.
    viewModel { params -> UnauthorizedReplenishViewModel(params.getOrNull<GorodAction>(), get(), get()) }
}
