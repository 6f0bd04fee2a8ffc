package com.miletra.gorod.ui.main

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.miletra.gorod.fake
import com.miletra.gorod.fakeOf
import com.miletra.gorod.ui.splash.ISplashActivity
import com.miletra.gorod.ui.splash.SplashPresenter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.SingleSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.mp.KoinPlatform
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import ru.drarerex.core.model.entity.GorodAction
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.SystemNavBar
import ru.drarerex.core.model.network.SystemNavBarElement
import ru.drarerex.core.model.network.SystemNavBarElementType
import ru.drarerex.core.repositories.ISystemRepository
import ru.drarerex.core.routers.*
import ru.drarerex.core.storage.IPreferences
import ru.drarerex.storage.di.storageModule

// The main screen as a signed-in user reaches it: the real presenter loads the nav bar and the
// activity builds its bottom navigation and opens the first tab. Routers, repositories and managers
// are fakes while their modules are out of the build; the presenter is made as appModule makes it.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainActivityTest {

    private val home = Fragment()
    private val promoCodes = Fragment()
    private val navBar = SystemNavBar(
        listOf(
            SystemNavBarElement(null, "Home", null, SystemNavBarElementType.DASHBOARD, null, null),
            SystemNavBarElement(null, "Profile", null, SystemNavBarElementType.PROFILE_AVATAR, null, null),
        ),
        false
    )

    private var navBarAnswer: Single<SystemNavBar> = Single.just(navBar)

    private val shell = module {
        val answers = mapOf<Class<*>, Any>(
            ISystemRepository::class.java to fake<ISystemRepository>("getSystemNavBar" to Single.defer { navBarAnswer }),
            IHomeRouter::class.java to fake<IHomeRouter>("getHomeFragment" to home),
            IPromoCodesRouter::class.java to fake<IPromoCodesRouter>("getPromoCodesFragment" to promoCodes),
        )
        val constructor = MainPresenter::class.java.constructors.single()
        factory { constructor.newInstance(*constructor.parameterTypes.map { answers[it] ?: fakeOf(it, emptyMap()) }.toTypedArray()) as MainPresenter }
        single<IAuthRouter> { fake() }
        single<IHomeRouter> { answers[IHomeRouter::class.java] as IHomeRouter }
        single<IGoodsRouter> { fake() }
        single<IWebChatRouter> { fake() }
        single<IWebViewRouter> { fake() }
        single<IFacilitiesRouter> { fake() }
        single<IBonusPlusRouter> { fake() }
        single<IProfileRouter> { fake() }
        single<ISearchRouter> { fake() }
        single<IIntroRouter> { fake() }
        single<IRatingRouter> { fake() }
        single<ILivetexRouter> { fake() }
        single<ISimRouter> { fake() }
        single<IStoriesRouter> { fake() }
        single<IHelpRouter> { fake() }
        single<IMarketRouter> { fake() }
        single<ITroikaReplenishRouter> { fake() }
        single<ITroikaConfirmationRouter> { fake() }
    }

    private var main: ActivityController<MainActivity>? = null

    // The main screen is closed at the end: it stays "created" (a static flag the splash routes by) for the tests after it otherwise
    @After
    fun tearDown() {
        main?.pause()?.stop()?.destroy()
        stopKoin()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun start(): ActivityController<MainActivity> {
        startKoin { androidContext(ApplicationProvider.getApplicationContext()); modules(storageModule, shell) }
        KoinPlatform.getKoin().get<IPreferences>().isAuthenticated = true
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return main.also { this.main = it }
    }

    @Test
    fun signedInUserSeesTheBottomNavigationAndTheFirstTabAndTheSplashGoesStraightThere() {
        val main = start().get()
        val prefs = KoinPlatform.getKoin().get<IPreferences>()

        val bar = main.findViewById<View>(com.miletra.gorod.R.id.bottomNavigationView)
        assertEquals(listOf("Home", "Profile"), texts(bar).filter { it.isNotEmpty() })
        assertTrue(main.supportFragmentManager.fragments.contains(home))

        // With the main screen open, a signed-in start skips the status check and goes to it.
        var routed = "none"
        val splash = SplashPresenter(fake(), fake(), fake(), fake(), prefs)
        splash.attachView(fakeOf(ISplashActivity::class.java, mapOf("openMain" to { _: Array<Any?> -> routed = "main"; null })))
        assertEquals("main", routed)
    }

    // A link without a path names its screen in the query: type=promo_code opens the promo codes
    // over the open tab; an unknown type opens nothing.
    @Test
    fun deepLinkQueryOpensTheScreenItNames() {
        val main = start()
        main.newIntent(MainActivity.makeIntent(main.get(), GorodAction.DeepLink(Uri.parse("https://app.example?type=no_such_type"))))
        main.newIntent(MainActivity.makeIntent(main.get(), GorodAction.DeepLink(Uri.parse("https://app.example?type=promo_code&x=1"))))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(home, promoCodes), main.get().supportFragmentManager.fragments)
    }

    // A screen pushed before the nav bar arrives goes over the first tab once the tabs are built,
    // and Back leads to the tab.
    @Test
    fun screenPushedBeforeTheTabsGoesOverTheFirstTab() {
        val bar = SingleSubject.create<SystemNavBar>()
        navBarAnswer = bar
        val main = start().get()
        main.onNavigationAction(MainNavigationAction.PushFragment(promoCodes))
        bar.onSuccess(navBar)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.isHidden && !promoCodes.isHidden)
        main.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(home), main.supportFragmentManager.fragments)
        assertTrue(!home.isHidden)
    }
}
