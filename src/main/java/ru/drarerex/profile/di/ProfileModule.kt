/*
 * Registers the profile feature's router, presenters and view models in one Koin module, so
 * screens obtain them by type instead of building them. Every constructor argument comes from
 * get(), which resolves a dependency by its type from the modules loaded with this one. Each
 * repository, manager and router named here must therefore be defined in one of those modules
 * before these objects are requested. The router is shared, while presenters and view models are
 * built per lookup or per view model owner.
 */
package ru.drarerex.profile.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.drarerex.core.routers.IProfileRouter
import ru.drarerex.profile.routers.ProfileRouter
import ru.drarerex.profile.ui.account_deleting.AccountDeletingViewModel
import ru.drarerex.profile.ui.achievement.AchievementViewModel
import ru.drarerex.profile.ui.achievements.AchievementsViewModel
import ru.drarerex.profile.ui.avatar_shop.AvatarShopViewModel
import ru.drarerex.profile.ui.events.history.HistoryPresenter
import ru.drarerex.profile.ui.events.notifications.NotificationsViewModel
import ru.drarerex.profile.ui.events.operation_filter.HistoryOperationFilterPresenter
import ru.drarerex.profile.ui.profile.ProfileViewModel
import ru.drarerex.profile.ui.profile.header_avatar.HeaderAvatarViewModel
import ru.drarerex.profile.ui.profile.header_profile.HeaderProfileViewModel
import ru.drarerex.profile.ui.profile.tab_avatar.TabAvatarViewModel
import ru.drarerex.profile.ui.profile.tab_profile.TabProfileViewModel
import ru.drarerex.profile.ui.quest.QuestViewModel
import ru.drarerex.profile.ui.quests.QuestsViewModel
import ru.drarerex.profile.ui.region_change.RegionChangePresenter
import ru.drarerex.profile.ui.settings.SettingsViewModel
import ru.drarerex.profile.ui.settings.change_phone.ChangePhoneViewModel
import ru.drarerex.profile.ui.settings.change_phone.otp.OtpViewModel
import ru.drarerex.profile.ui.settings.change_phone.phone.PhoneViewModel

val profileModule = module {
    // single keeps one ProfileRouter for the whole Koin context. Binding it to IProfileRouter lets
    // consumers ask for the interface rather than the class, as TabProfileViewModel does below
    // through profileRouter.
    single<IProfileRouter> { ProfileRouter() }

    // factory builds a new presenter on every lookup and caches nothing, so presenter state does
    // not carry over between requests.
    factory { RegionChangePresenter(get()) }

    factory {
        HistoryPresenter(
            operationsRepository = get(),
            preferences = get(),
            analyticsManager = get()
        )
    }

    factory { HistoryOperationFilterPresenter(get()) }

    // viewModel definitions go through the Android ViewModel machinery, so a screen gets the same
    // instance back until its ViewModelStore owner is cleared.
    viewModel {
        NotificationsViewModel(
            repository = get(),
            analyticsManager = get(),
        )
    }

    viewModel {
        AccountDeletingViewModel(
            profileRepository = get(),
            authRepository = get(),
        )
    }

    viewModel {
        SettingsViewModel(
            profileRepository = get(),
            analyticsManager = get()
        )
    }

    viewModel {
        ProfileViewModel(
            tab = get(),
            profileRepository = get(),
            fileManager = get(),
            analyticsManager = get(),
        )
    }

    viewModel {
        HeaderAvatarViewModel(
            profileRepository = get(),
            analyticsManager = get()
        )
    }

    viewModel {
        HeaderProfileViewModel(
            profileRepository = get(),
            troikaRepository = get(),
            analyticsManager = get()
        )
    }

    viewModel {
        TabAvatarViewModel(
            profileRepository = get(),
            analyticsManager = get()
        )
    }

    viewModel {
        TabProfileViewModel(
            profileRepository = get(),
            appInfo = get(),
            profileRouter = get(),
            helpRouter = get(),
            promoCodeRouter = get(),
            appUpdateManager = get(),
            analyticsManager = get()
        )
    }

    // The id is destructured from the parameters passed at lookup; for example, parametersOf(5L)
    // yields id 5. Because the type is Long?, a null id is accepted. Being registered with
    // factory, this object is built like the presenters, as a new instance per lookup.
    factory { (id: Long?) ->
        AchievementsViewModel(
            id,
            tab = get(),
            questRepository = get(),
            analyticsManager = get()
        )
    }

    viewModel {
        // Here id is resolved with get() rather than read from params, so a value of its type must
        // be resolvable when this view model is requested.
        AchievementViewModel(
            id = get(),
            questRepository = get()
        )
    }

    // getOrNull returns the first passed parameter of the inferred type, or null when none was
    // given, so this view model can be requested with or without an id.
    viewModel { params ->
        QuestsViewModel(
            id = params.getOrNull(),
            questRepository = get(),
            analyticsManager = get()
        )
    }

    viewModel {
        QuestViewModel(
            id = get(),
            questRepository = get(),
            analyticsManager = get()
        )
    }

    viewModel {
        AvatarShopViewModel(
            selectedTab = get(),
            avatarRepository = get(),
            profileRepository = get(),
            shopRepository = get(),
            marketRouter = get(),
            replenishRouter = get(),
            analyticsManager = get(),
        )
    }

    viewModel {
        ChangePhoneViewModel(
            systemRepository = get()
        )
    }

    viewModel {
        PhoneViewModel(
            profileRepository = get()
        )
    }

    viewModel {
        // The phone argument is also resolved through get(), so a value of its type must be
        // resolvable whenever the OTP view model is created.
        OtpViewModel(
            phone = get(),
            profileRepository = get(),
        )
    }
}
