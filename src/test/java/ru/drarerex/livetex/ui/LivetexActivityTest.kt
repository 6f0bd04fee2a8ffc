package ru.drarerex.livetex.ui

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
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
import org.robolectric.shadows.ShadowToast
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.managers.IFileManager
import ru.drarerex.core.model.entity.AppInfo
import ru.drarerex.core.model.network.AttributesAccount
import ru.drarerex.core.model.network.AttributesProfile
import ru.drarerex.core.model.network.ProfileCallCenterAttributes
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.core.routers.ILivetexRouter
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.livetex.R
import ru.drarerex.livetex.di.livetexModule
import ru.drarerex.testing.fake

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LivetexActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun routerOpensTheSupportChatWhichLoadsTheCallCenterAttributesBeforeConnecting() {
        val calls = mutableListOf<String>()
        val attributes = ProfileCallCenterAttributes(
            AttributesProfile("uid-1", "+70000000000", "Anna", null), AttributesAccount("3", "120"),
            null, "https://admin.example/u/1", "4321", "Moscow", "2",
        )
        val profile = fake<IProfileRepository> { name, _ ->
            calls += name
            if (name == "getProfileCallCenterAttributes") Single.just(attributes) else null
        }
        startKoin {
            modules(livetexModule, module {
                single { profile }; single { fake<IAnalyticsManager>() }; single { fake<IFileManager>() }
                single { AppInfo(1, "1.0") }
            })
        }

        val intent = GlobalContext.get().get<ILivetexRouter>().getLivetexActivity(app)
        val activity = Robolectric.buildActivity(LivetexActivity::class.java, intent).setup().get()
        val stateView = activity.findViewById<StateView>(R.id.stateView)
        // the connection attempt answers on the IO scheduler
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (stateView.state != StateView.Companion.State.ERROR) Thread.sleep(10)
        }

        assertEquals(listOf("getProfileCallCenterAttributes"), calls)
        // no LiveTex server here: the connection fails and the chat offers a retry
        assertEquals(StateView.Companion.State.ERROR, stateView.state)
        assertEquals(app.getString(R.string.toast_connection_error), ShadowToast.getTextOfLatestToast())
    }
}
