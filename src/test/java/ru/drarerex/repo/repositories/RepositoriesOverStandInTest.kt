/*
 * Resolves the repositories from repoModule together with the storage, managers and location
 * modules and two local bindings, and runs them against a running GorodApiStandIn. The tests cover
 * sign-in, session storage, link mapping, and how errors and empty answers surface. The fields
 * initialise in order: the API starts, then Koin, then the two repositories are resolved. JUnit
 * creates a new instance for each test, so each test gets its own API and Koin, and tearDown stops
 * both.
 */
package ru.drarerex.repo.repositories

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import backend.GorodApiStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.exceptions.UnauthorizedException
import ru.drarerex.core.managers.IWidgetManager
import ru.drarerex.core.model.entity.AppInfo
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.core.repositories.IAuthRepository
import ru.drarerex.core.repositories.ISystemRepository
import ru.drarerex.core.storage.IPreferences
import ru.drarerex.core.storage.ISecurePreferences
import ru.drarerex.core.storage.ISessionStorage
import ru.drarerex.di.platformLocationModule
import ru.drarerex.managers.di.managersModule
import ru.drarerex.repo.di.repoModule
import ru.drarerex.storage.di.storageModule

// The repositories as repoModule builds them, against the API stand-in.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepositoriesOverStandInTest {

    private val api = GorodApiStandIn().start()
    private val koin = startKoin {
        androidContext(ApplicationProvider.getApplicationContext<Application>())
        // App's appModule and the widget's module are not in the build yet: their two bindings stand in here
        modules(storageModule, managersModule, platformLocationModule, repoModule, module {
            single { AppInfo(1, "test") }
            single<IWidgetManager> { object : IWidgetManager { override fun updateWidgetData() {} } }
        })
    }.koin
    private val auth: IAuthRepository = koin.get()
    private val system: ISystemRepository = koin.get()
    private val phone = "+79990001122"

    @After
    fun tearDown() {
        api.stop()
        stopKoin()
    }

    private fun signIn() = backend.signIn(api, phone)

    @OptIn(KoinInternalApi::class)
    @Test
    fun everyBindingOfRepoModuleResolves() {
        // mappings is internal Koin API, hence the opt-in. Each definition is resolved by its
        // primary type and qualifier, so any binding whose dependencies can't be met throws and
        // fails the test.
        repoModule.mappings.values.map { it.beanDefinition }.forEach { koin.get<Any>(it.primaryType, it.qualifier) }
    }

    @Test
    fun theIssuedCodeSignsInAndTheSessionIsKept() {
        // The token from signIn must be identical in the session storage and in the secure
        // preferences, and the preferences must report authentication.
        val token = signIn().token
        assertNotNull(token)
        assertEquals(token, koin.get<ISessionStorage>().token)
        assertEquals(token, koin.get<ISecurePreferences>().token)
        assertTrue(koin.get<IPreferences>().isAuthenticated)
    }

    @Test
    fun aWrongCodeIsRefusedAndNobodyIsSignedIn() {
        auth.authorizationPhone(phone).blockingGet()
        // xor 1 flips the lowest bit, so the number always differs from the issued one. For
        // example, 4821 becomes 4820 and 4820 becomes 4821.
        val wrong = (api.issuedCode(phone)!!.toInt() xor 1).toString()
        auth.authorizationPhoneConfirm(wrong).test().await().assertError { it is ClientException && it.message == "Wrong code" }
        // A password step after the refused code also fails with ClientException.
        auth.authorizationPassword("secret1", false).test().await().assertError(ClientException::class.java)
        assertFalse(koin.get<IPreferences>().isAuthenticated)
    }

    @Test
    fun aLinkIsMappedFromTheAnswer() {
        val link = system.getSystemLink("support").blockingGet()
        assertEquals(LinkType.URL, link.type)
        assertEquals("https://citycard.example/support", link.url)
    }

    @Test
    fun anHttpErrorCarriesTheServersMessage() {
        // The ClientException message carries the server's text for the unknown key.
        system.getSystemLink("nope").test().await().assertError { it is ClientException && it.message == "No link nope" }
    }

    @Test
    fun anEmptyBodyEndsInAnErrorNotInANullValue() {
        signIn()
        // An RxJava Single cannot emit null, so an empty body reaches the subscriber as a
        // NullPointerException.
        system.closeTooltip(7).test().await().assertError(NullPointerException::class.java)
    }

    @Test
    fun aSessionTheServerNoLongerKnowsEndsTheSession() {
        // A token the server doesn't know, set directly in the session storage.
        koin.get<ISessionStorage>().token = "expired-token"
        // The observer subscribes before the call so the end emitted during that call is recorded.
        val ended = auth.sessionEndSubject.test()
        system.closeTooltip(7).test().await().assertError(UnauthorizedException::class.java)
        // assertValue requires exactly one value, and it must be true.
        ended.assertValue(true)
    }
}
