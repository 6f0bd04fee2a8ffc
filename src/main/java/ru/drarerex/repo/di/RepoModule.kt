/*
 * Wires the data layer into Koin: it builds a file logger, three Retrofit service proxies on their
 * own OkHttp clients, a response handler, a repository for each core repository interface and one
 * poll use case, all as singletons. Data flows from a repository into a Retrofit service, then
 * through that service's OkHttp interceptor chain to ApiUrls.gorod or ApiUrls.radio. Dependencies
 * are pulled with get() when a definition is first resolved, so the order of blocks here doesn't
 * matter. Types not defined here, such as preferences, appInfo or fileManager, must be registered
 * in another loaded module.
 */
package ru.drarerex.repo.di

import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.drarerex.core.repositories.IAuthRepository
import ru.drarerex.core.repositories.IAvatarRepository
import ru.drarerex.core.repositories.IBonusPlusRepository
import ru.drarerex.core.repositories.IChatsRepository
import ru.drarerex.core.repositories.ICouponsRepository
import ru.drarerex.core.repositories.IDashboardRepository
import ru.drarerex.core.repositories.IDealsRepository
import ru.drarerex.core.repositories.IExpiringBonusesRepository
import ru.drarerex.core.repositories.IFacilitiesRepository
import ru.drarerex.core.repositories.IFaqRepository
import ru.drarerex.core.repositories.IFavouritesRepository
import ru.drarerex.core.repositories.IFeedbackRepository
import ru.drarerex.core.repositories.IGoodsRepository
import ru.drarerex.core.repositories.IHomeRepository
import ru.drarerex.core.repositories.IIntroRepository
import ru.drarerex.core.repositories.ILeClickRepository
import ru.drarerex.core.repositories.IMetroMapRepository
import ru.drarerex.core.repositories.INotificationsRepository
import ru.drarerex.core.repositories.IOnboardingRepository
import ru.drarerex.core.repositories.IOperationsRepository
import ru.drarerex.core.repositories.IPartnersRepository
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.core.repositories.IPromoCodeRepository
import ru.drarerex.core.repositories.IQuestRepository
import ru.drarerex.core.repositories.IRatingRepository
import ru.drarerex.core.repositories.IRegulationsRepository
import ru.drarerex.core.repositories.ISearchRepository
import ru.drarerex.core.repositories.IServicesRepository
import ru.drarerex.core.repositories.IShopRepository
import ru.drarerex.core.repositories.ISaveTimeRepository
import ru.drarerex.repo.repositories.SaveTimeRepository
import ru.drarerex.core.repositories.ISimRepository
import ru.drarerex.core.repositories.IStatisticsRepository
import ru.drarerex.core.repositories.IStoriesRepository
import ru.drarerex.core.repositories.ISubscriptionRepository
import ru.drarerex.core.repositories.ISubscriptionsRepository
import ru.drarerex.core.repositories.ISystemRepository
import ru.drarerex.core.repositories.ITroikaRepository
import ru.drarerex.core.repositories.IWidgetRepository
import ru.drarerex.core.repositories.IZharaFmRepository
import ru.drarerex.core.use_cases.IGetPollUseCase
import ru.drarerex.repo.handlers.ResponseHandler
import ru.drarerex.repo.network.interceptors.GorodTokenInterceptor
import ru.drarerex.repo.network.interceptors.GorodVersionInterceptor
import ru.drarerex.repo.network.interceptors.UserAgentInterceptor
import ru.drarerex.repo.network.loggers.FileLogger
import ru.drarerex.repo.network.services.GorodService
import ru.drarerex.repo.network.services.LoggingService
import ru.drarerex.repo.network.services.ZharaFmService
import ru.drarerex.repo.repositories.AuthRepository
import ru.drarerex.repo.repositories.AvatarRepository
import ru.drarerex.repo.repositories.BonusPlusRepository
import ru.drarerex.repo.repositories.ChatsRepository
import ru.drarerex.repo.repositories.CouponsRepository
import ru.drarerex.repo.repositories.DashboardRepository
import ru.drarerex.repo.repositories.DealsRepository
import ru.drarerex.repo.repositories.ExpiringBonusesRepository
import ru.drarerex.repo.repositories.FacilitiesRepository
import ru.drarerex.repo.repositories.FaqRepository
import ru.drarerex.repo.repositories.FavouritesRepository
import ru.drarerex.repo.repositories.FeedbackRepository
import ru.drarerex.repo.repositories.GoodsRepository
import ru.drarerex.repo.repositories.HomeRepository
import ru.drarerex.repo.repositories.IntroRepository
import ru.drarerex.repo.repositories.LeClickRepository
import ru.drarerex.repo.repositories.MetroMapRepository
import ru.drarerex.repo.repositories.NotificationsRepository
import ru.drarerex.repo.repositories.OnboardingRepository
import ru.drarerex.repo.repositories.OperationsRepository
import ru.drarerex.repo.repositories.PartnersRepository
import ru.drarerex.repo.repositories.ProfileRepository
import ru.drarerex.repo.repositories.PromoCodeRepository
import ru.drarerex.repo.repositories.QuestRepository
import ru.drarerex.repo.repositories.RatingRepository
import ru.drarerex.repo.repositories.RegulationsRepository
import ru.drarerex.repo.repositories.SearchRepository
import ru.drarerex.repo.repositories.ServicesRepository
import ru.drarerex.repo.repositories.ShopRepository
import ru.drarerex.repo.repositories.SimRepository
import ru.drarerex.repo.repositories.StatisticsRepository
import ru.drarerex.repo.repositories.StoriesRepository
import ru.drarerex.repo.repositories.SubscriptionRepository
import ru.drarerex.repo.repositories.SubscriptionsRepository
import ru.drarerex.repo.repositories.SystemRepository
import ru.drarerex.repo.repositories.TroikaRepository
import ru.drarerex.repo.repositories.WidgetRepository
import ru.drarerex.repo.repositories.ZharaFmRepository
import ru.drarerex.repo.use_cases.GetPollUseCase
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

/**
 * Every entry uses single, so Koin runs each block at most once, on first resolution, and hands
 * the same instance to every later request. A get() with no matching definition fails only at that
 * moment, with a Koin resolution exception, not when the module is loaded.
 */
val repoModule = module {
    single<FileLogger> {
        // androidContext() works only if Koin was started with an Android context. Otherwise this
        // throws when FileLogger is first requested.
        FileLogger(androidContext())
    }

    // Builds the main API service. Each of the three service blocks creates its own OkHttpClient()
    // and branches from it, so the clients do not share a connection pool.
    single<GorodService> {
        val body = HttpLoggingInterceptor()
        body.level = HttpLoggingInterceptor.Level.NONE

        // Passing FileLogger as the logger sends every HTTP log line to that singleton instead of
        // the default platform log.
        val gorodHttpLoggingInterceptor = HttpLoggingInterceptor(
            logger = get<FileLogger>()
        )
        // BODY level records request and response lines, headers and full bodies. This interceptor
        // therefore buffers and copies each body it logs.
        gorodHttpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        // redactHeader changes only what is logged: the header still goes to the server, but its
        // value is masked in the FileLogger output. Header names are compared without regard to
        // case.
        gorodHttpLoggingInterceptor.redactHeader("X-TroikaGorod-Client-Token")
        gorodHttpLoggingInterceptor.redactHeader("X-TroikaGorod-Auth-Token")
        gorodHttpLoggingInterceptor.redactHeader("X-TroikaGorod-App-UID")
        gorodHttpLoggingInterceptor.redactHeader("X-TroikaGorod-Request-Sign")

        // OkHttp runs application interceptors in the order they are added. The token, user-agent
        // and version interceptors edit the request before the logging interceptors see it, so the
        // log shows the headers they added, with the four names above masked. Moving the logger
        // earlier would log the request without those headers.
        val client = OkHttpClient()
            .newBuilder()
            .addInterceptor(
                GorodTokenInterceptor(
                    preferences = get(),
                    securePreferences = get(),
                    sessionStorage = get()
                )
            )
            .addInterceptor(
                UserAgentInterceptor(
                    appInfo = get()
                )
            )
            .addInterceptor(
                GorodVersionInterceptor(
                    appInfo = get()
                )
            )
            .addInterceptor(body)
            .addInterceptor(gorodHttpLoggingInterceptor)
            .connectTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()

        // The RxJava3 adapter lets GorodService methods return RxJava types. Gson turns JSON
        // bodies into the declared model types and back.
        val retrofit = Retrofit.Builder()
            .baseUrl(ApiUrls.gorod)
            .client(client)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        // Retrofit creates a dynamic proxy, so GorodService must be an interface. Its endpoints
        // resolve against ApiUrls.gorod.
        retrofit.create(GorodService::class.java)
    }

    // Second client for the same host. It adds the same token, user-agent and version headers but
    // has no HttpLoggingInterceptor, so these calls never reach FileLogger.
    single<LoggingService> {
        // The write timeout of 3 minutes means a request body may take up to 3 minutes to send
        // before OkHttp aborts it. Connect and read stay at 20 and 30 seconds, as on the main
        // client.
        val client = OkHttpClient()
            .newBuilder()
            .addInterceptor(
                GorodTokenInterceptor(
                    preferences = get(),
                    securePreferences = get(),
                    sessionStorage = get()
                )
            )
            .addInterceptor(
                UserAgentInterceptor(
                    appInfo = get()
                )
            )
            .addInterceptor(
                GorodVersionInterceptor(
                    appInfo = get()
                )
            )
            .connectTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(3, TimeUnit.MINUTES)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()

        // Same base URL and converters as GorodService. Only the underlying client differs.
        val retrofit = Retrofit.Builder()
            .baseUrl(ApiUrls.gorod)
            .client(client)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        // LoggingService is a separate proxy type, and the two services are injected into
        // SystemRepository separately.
        retrofit.create(LoggingService::class.java)
    }

    // Service for the radio host. It sends no auth or version headers: only the User-Agent
    // interceptor is attached.
    single<ZharaFmService> {
        // No write timeout is set here, so OkHttp's default of 10 seconds applies.
        val client = OkHttpClient()
            .newBuilder()
            .addInterceptor(
                UserAgentInterceptor(
                    appInfo = get()
                )
            )
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build()

        // No call adapter is registered. ZharaFmService methods can therefore use only Retrofit's
        // built-in return forms, such as Call or suspend functions, not RxJava types.
        val retrofit = Retrofit.Builder()
            .baseUrl(ApiUrls.radio)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        retrofit.create(ZharaFmService::class.java)
    }

    // ResponseHandler takes no dependencies, and one instance is shared by everyone who injects
    // it.
    single<ResponseHandler> {
        ResponseHandler()
    }

    // Each repository below is bound to its core interface, so callers must request the interface
    // type. A request for the concrete class would not find these definitions. The retrofit
    // argument is resolved by the constructor's parameter type.
    single<IProfileRepository> {
        ProfileRepository(
            retrofit = get()
        )
    }

    single<ITroikaRepository> {
        TroikaRepository(
            retrofit = get()
        )
    }

    single<IFeedbackRepository> {
        FeedbackRepository(
            retrofit = get()
        )
    }

    single<IFaqRepository> {
        FaqRepository(
            retrofit = get()
        )
    }

    single<IOperationsRepository> {
        OperationsRepository(
            retrofit = get()
        )
    }

    single<IPartnersRepository> {
        PartnersRepository(
            retrofit = get()
        )
    }

    single<IDealsRepository> {
        DealsRepository(
            retrofit = get()
        )
    }

    single<IDashboardRepository> {
        DashboardRepository(
            retrofit = get()
        )
    }

    single<ISaveTimeRepository> {
        SaveTimeRepository(
            retrofit = get()
        )
    }

    // Needs a second dependency, accountRepository, also resolved by its declared type when this
    // singleton is first created.
    single<INotificationsRepository> {
        NotificationsRepository(
            retrofit = get(),
            accountRepository = get()
        )
    }

    single<IQuestRepository> {
        QuestRepository(
            retrofit = get()
        )
    }

    single<IStoriesRepository> {
        StoriesRepository(
            retrofit = get()
        )
    }

    single<IRatingRepository> {
        RatingRepository(
            retrofit = get()
        )
    }

    single<IRegulationsRepository> {
        RegulationsRepository(
            retrofit = get()
        )
    }

    single<ISearchRepository> {
        SearchRepository(
            retrofit = get()
        )
    }

    // The FileLogger passed here is the same singleton that receives the BODY-level log of every
    // GorodService call. Both network services are injected by their concrete types.
    single<ISystemRepository> {
        SystemRepository(
            gorodService = get(),
            loggingService = get(),
            fileLogger = get(),
            fileManager = get()
        )
    }

    // Besides its service, this repository gets a profileRepository resolved from the graph by
    // type.
    single<IShopRepository> {
        ShopRepository(
            retrofit = get(),
            profileRepository = get()
        )
    }

    // mifareClassicManager has no definition in this module, so another loaded module must provide
    // it.
    single<IStatisticsRepository> {
        StatisticsRepository(
            retrofit = get(),
            mifareClassicManager = get()
        )
    }

    single<IServicesRepository> {
        ServicesRepository(
            retrofit = get(),
            profileRepository = get()
        )
    }

    single<IOnboardingRepository> {
        OnboardingRepository(
            retrofit = get()
        )
    }

    single<IPromoCodeRepository> {
        PromoCodeRepository(
            retrofit = get()
        )
    }

    single<ISubscriptionsRepository> {
        SubscriptionsRepository(
            retrofit = get()
        )
    }

    single<IGoodsRepository> {
        GoodsRepository(
            retrofit = get()
        )
    }

    single<IIntroRepository> {
        IntroRepository(
            retrofit = get()
        )
    }

    single<IChatsRepository> {
        ChatsRepository(
            retrofit = get()
        )
    }

    single<ILeClickRepository> {
        LeClickRepository(
            retrofit = get()
        )
    }

    // Takes the same named dependencies as GorodTokenInterceptor (preferences, securePreferences,
    // sessionStorage) plus a widgetManager. None of these are defined here, so they must come from
    // another module.
    single<IAuthRepository> {
        AuthRepository(
            retrofit = get(),
            preferences = get(),
            securePreferences = get(),
            sessionStorage = get(),
            widgetManager = get()
        )
    }

    single<ISimRepository> {
        SimRepository(
            retrofit = get()
        )
    }

    single<ICouponsRepository> {
        CouponsRepository(
            retrofit = get()
        )
    }

    single<ISubscriptionRepository> {
        SubscriptionRepository(
            retrofit = get()
        )
    }

    single<IExpiringBonusesRepository> {
        ExpiringBonusesRepository(
            retrofit = get()
        )
    }

    single<IWidgetRepository> {
        WidgetRepository(
            retrofit = get()
        )
    }

    // From here on the single constructor argument is passed positionally, and get() infers its
    // type from that parameter.
    single<IFavouritesRepository> {
        FavouritesRepository(get())
    }

    single<IFacilitiesRepository> {
        FacilitiesRepository(get())
    }

    single<IBonusPlusRepository> {
        BonusPlusRepository(get())
    }

    single<IHomeRepository> {
        HomeRepository(get())
    }

    single<IZharaFmRepository> {
        ZharaFmRepository(get())
    }

    single<IMetroMapRepository> {
        MetroMapRepository(get())
    }

    single<IAvatarRepository> {
        AvatarRepository(get())
    }

    // The use case is bound to its core interface IGetPollUseCase like the repositories above, and
    // its one dependency is resolved by parameter type.
    single<IGetPollUseCase> {
        GetPollUseCase(get())
    }
}
