/*
 * Sets up process-wide services once, when the application starts: Koin dependency injection with
 * every feature module, global RxJava error handlers, the Yandex MapKit key, an sdk.Sdk
 * initializer and Yandex Mobile Ads. All of it happens in onCreate, with Koin started first so
 * that later code, including components that resolve dependencies lazily through inject, finds the
 * dependency graph already in place.
 */
package com.miletra.gorod

import androidx.multidex.MultiDexApplication
import com.miletra.gorod.di.appModule
import com.miletra.gorod.ui.main.MainActivity
import com.yandex.mapkit.MapKitFactory
import com.yandex.mobile.ads.common.MobileAds
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import ru.drarerex.auth.di.authModule
import ru.drarerex.bank.di.bankModule
import ru.drarerex.bonus_plus.di.bonusPlusModule
import ru.drarerex.cashback.di.cashbackModule
import ru.drarerex.di.platformLocationModule
import ru.drarerex.expiring_bonuses.di.expiringBonusesModule
import ru.drarerex.facilities.di.facilitiesModule
import ru.drarerex.favourite.di.favouriteModule
import ru.drarerex.goods.di.goodsModule
import ru.drarerex.help.di.helpModule
import ru.drarerex.home.di.homeModule
import ru.drarerex.insurance.di.insuranceModule
import ru.drarerex.intro.di.introModule
import ru.drarerex.le_click.di.leClickModule
import ru.drarerex.livetex.di.livetexModule
import ru.drarerex.managers.di.managersModule
import ru.drarerex.market.di.marketModule
import ru.drarerex.maxima.di.maximaModule
import ru.drarerex.moneta.di.monetaModule
import ru.drarerex.offers.di.offersModule
import ru.drarerex.onboarding.di.onboardingModule
import ru.drarerex.profile.di.profileModule
import ru.drarerex.promo_codes.di.promoCodesModule
import ru.drarerex.rating.di.ratingModule
import ru.drarerex.repo.di.repoModule
import ru.drarerex.save_time.di.saveTimeModule
import ru.drarerex.search.di.searchModule
import ru.drarerex.services.di.servicesModule
import ru.drarerex.sim.di.simModule
import ru.drarerex.storage.di.storageModule
import ru.drarerex.stories.di.storiesModule
import ru.drarerex.subsription.di.subscriptionModule
import ru.drarerex.troika_confirmation.di.troikaConfirmationModule
import ru.drarerex.troika_replenish.di.troikaReplenishModule
import ru.drarerex.troika_widget.di.widgetModule
import ru.drarerex.web_chat.di.webChatModule
import ru.drarerex.webview.di.webViewModule
import ru.drarerex.zhara_fm.di.zharaFmModule
import ru.drarerex.zhara_fm.di.zharaFmTaskRootActivity

/**
 * Extends MultiDexApplication so the app's classes can span several dex files on platform versions
 * without native multidex support; the manifest must name this class for onCreate to run.
 */
class App : MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()
        // startKoin may be called only once per process and a second call throws, so new modules
        // belong in this list rather than in another start.
        startKoin {
            androidContext(this@App)
            androidLogger()

            // Every feature module is loaded in this single list; the last entry is not a ready
            // module value but is built by calling zharaFmTaskRootActivity with MainActivity's
            // class.
            modules(
                appModule,
                managersModule,
                repoModule,
                storageModule,
                homeModule,
                offersModule,
                leClickModule,
                maximaModule,
                monetaModule,
                marketModule,
                goodsModule,
                troikaReplenishModule,
                onboardingModule,
                promoCodesModule,
                helpModule,
                webChatModule,
                profileModule,
                ratingModule,
                authModule,
                troikaConfirmationModule,
                servicesModule,
                livetexModule,
                simModule,
                subscriptionModule,
                expiringBonusesModule,
                widgetModule,
                favouriteModule,
                introModule,
                storiesModule,
                webViewModule,
                facilitiesModule,
                bonusPlusModule,
                platformLocationModule,
                saveTimeModule,
                insuranceModule,
                cashbackModule,
                searchModule,
                zharaFmModule,
                bankModule,
                zharaFmTaskRootActivity(MainActivity::class.java),
            )
        }

        // RxJava 3 and RxJava 2 keep separate global plugins, so each needs its own handler;
        // without one, an error that can no longer reach a subscriber, such as after disposal,
        // goes to the thread's uncaught-exception handler and ends the process, while here it is
        // only printed.
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler { e -> e.printStackTrace() }
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler { e -> e.printStackTrace() }

        // MapKit needs its API key before it is first initialized or used, so the key is read from
        // a string resource during application start.
        MapKitFactory.setApiKey(getString(R.string.yandex_mapkit_key))

        // Builds an sdk.Sdk initializer from an app key string and runs it once at process start.
        sdk.Sdk.Initializer("YOUR_APP_KEY").initialize()

        // The empty lambda is the completion listener; the call returns without waiting, so ads
        // may still be initializing when onCreate finishes.
        MobileAds.initialize(this) {}
    }
}
