package ru.drarerex.auth

import android.app.Application
import android.os.Looper
import androidx.work.testing.WorkManagerTestInitHelper
import backend.GorodApiStandIn
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.drarerex.auth.di.authModule
import ru.drarerex.core.managers.IWidgetManager
import ru.drarerex.core.repositories.IAuthRepository
import ru.drarerex.core.repositories.IIntroRepository
import ru.drarerex.core.repositories.ISystemRepository
import ru.drarerex.managers.di.managersModule
import ru.drarerex.repo.di.ApiUrls
import ru.drarerex.repo.handlers.ResponseHandler
import ru.drarerex.repo.network.loggers.FileLogger
import ru.drarerex.repo.repositories.AuthRepository
import ru.drarerex.repo.repositories.IntroRepository
import ru.drarerex.repo.repositories.SystemRepository
import ru.drarerex.storage.di.storageModule

/**
 * The Koin graph of the auth screens against the API stand-in. RepoModule is not in the build yet,
 * so AuthRepository and SystemRepository are built here the way RepoModule builds them (Retrofit on
 * ApiUrls.gorod, RxJava 3 calls, Gson); at merge this module gives way to repoModule. The client has
 * no GorodTokenInterceptor: it signs requests with a native library (Secrets) a JVM test can't
 * load, and the stand-in's sign-in answers don't need it.
 */
object AuthTestGraph {
    private val repos = module {
        single {
            Retrofit.Builder().baseUrl(ApiUrls.gorod)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build()
        }
        single { get<Retrofit>().create(ru.drarerex.repo.network.services.GorodService::class.java) }
        single { get<Retrofit>().create(ru.drarerex.repo.network.services.LoggingService::class.java) }
        single { FileLogger(get()) }
        single { ResponseHandler() }
        // The Troika widget's manager is left out of the build; sign-in only asks it to refresh.
        single<IWidgetManager> { object : IWidgetManager { override fun updateWidgetData() {} } }
        single<IAuthRepository> { AuthRepository(get(), get(), get(), get(), get()) }
        single<ISystemRepository> { SystemRepository(get(), get(), get(), get()) }
        single<IIntroRepository> { IntroRepository(get()) }
    }

    fun start(app: Application): GorodApiStandIn {
        val api = GorodApiStandIn().start()
        // The analytics manager queues its events on WorkManager.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        startKoin { androidContext(app); modules(storageModule, managersModule, repos, authModule) }
        return api
    }

    /** Runs the main looper until [done] holds (answers arrive on other threads), at most 10 s. */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    fun stop(api: GorodApiStandIn) {
        stopKoin()
        api.stop()
    }
}
