/*
 * Checks that the fragment the web view router gives asks the services repository for the showcase
 * of the id it was given, then loads the URL that comes back. The repository is a fake that
 * answers only getServicesShowcase, registered with an analytics fake in a module beside
 * webViewModule. Koin is started inside the test and stopped after it.
 */
package ru.drarerex.webview.ui

import android.app.Application
import android.os.Looper
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.core.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.network.ServiceShowCase
import ru.drarerex.core.repositories.IServicesRepository
import ru.drarerex.core.routers.IWebViewRouter
import ru.drarerex.testing.fake
import ru.drarerex.webview.R
import ru.drarerex.webview.di.webViewModule

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebViewFragmentTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun routerOpensTheShowcasePageTheRepositoryNames() {
        val asked = mutableListOf<Any?>()
        // The id is recorded when the method is called, since Single.just takes an already built
        // value, not on subscription; any other method gets null.
        val repository = fake<IServicesRepository> { name, args ->
            if (name == "getServicesShowcase") Single.just(ServiceShowCase("https://showcase.example/${args[0]}", false).also { asked += args[0] }) else null
        }
        startKoin { modules(webViewModule, module { single { repository }; single { fake<IAnalyticsManager>() } }) }

        val fragment = GlobalContext.get().get<IWebViewRouter>().getWebViewFragment(7L, "showcase")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Runs what the fragment posted to the main thread, so the loaded URL is there before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one request, for the id 7 passed to the router.
        assertEquals(listOf(7L), asked)
        val webView = fragment.requireView().findViewById<WebView>(R.id.webView)
        // Robolectric's WebView shadow keeps the last loaded URL; the fake's template turns id 7
        // into showcase.example/7.
        assertEquals("https://showcase.example/7", shadowOf(webView).lastLoadedUrl)
    }
}
