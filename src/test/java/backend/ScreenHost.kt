package backend

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.miletra.gorod.R
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import java.lang.reflect.Proxy
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core_ui.ui.main.IMainNavigation
import ru.drarerex.repo.di.ApiUrls
import ru.drarerex.repo.network.services.GorodService

/** Hosts a part's screen as the main screen does (an AppCompat activity with the app theme, keeping the navigation asked of it). */
class ScreenHost : AppCompatActivity(), IMainNavigation {
    val actions = mutableListOf<MainNavigationAction>()

    override fun onNavigationAction(action: MainNavigationAction) { actions += action }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }

    companion object {
        fun open(fragment: Fragment): ScreenHost = Robolectric.buildActivity(ScreenHost::class.java).setup().get().also {
            it.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        }

        /** GorodService as the repo module builds it, on the stand-in's URL. */
        fun gorodService(): GorodService = Retrofit.Builder().baseUrl(ApiUrls.gorod)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create()).build().create(GorodService::class.java)

        /** A collaborator the path under test never calls (routers, analytics): every call does nothing. */
        inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            when (m.returnType) { java.lang.Boolean.TYPE -> false; Integer.TYPE -> 0; java.lang.Long.TYPE -> 0L; else -> null }
        } as T

        /** Runs the main looper until [value] is non-null, for 300 rounds and at least 30 s of real time (a loaded machine
         *  answers slowly: CI's two cores took over 10 s for some first answers); answers arrive on other threads. */
        fun <T> waitFor(value: () -> T?): T? {
            val end = System.nanoTime() + 30_000_000_000
            var round = 0
            while (round++ < 300 || System.nanoTime() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                value()?.let { return it }
                Thread.sleep(30)
            }
            return null
        }
    }
}

/** Signs in as the sign-in screens do: the phone, the code the stand-in sent to it, a password. */
fun signIn(api: GorodApiStandIn, phone: String = "+79990001122") = org.koin.core.context.GlobalContext.get().get<ru.drarerex.core.repositories.IAuthRepository>().run {
    authorizationPhone(phone).blockingGet()
    authorizationPhoneConfirm(api.issuedCode(phone)!!).blockingGet()
    authorizationPassword("secret1", false).blockingGet()
}
