/*
 * Opens the web chat through its router in a plain activity and checks which child screen the chat
 * puts in its container for the metadata it gets. open binds fake chats and profile repositories
 * that record each method called into calls. getMetadata answers with the given metadata, and the
 * profile request never completes. It then idles the main looper so the child is placed before it
 * is looked up.
 */
package ru.drarerex.web_chat.ui

import android.app.Application
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.core.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import ru.drarerex.core.model.network.ChatsMetadata
import ru.drarerex.core.model.network.ChatsMetadataAgreement
import ru.drarerex.core.model.network.ChatsMetadataAgreementPage
import ru.drarerex.core.repositories.IChatsRepository
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.core.routers.IWebChatRouter
import ru.drarerex.testing.fake
import ru.drarerex.web_chat.R
import ru.drarerex.web_chat.di.webChatModule
import ru.drarerex.web_chat.ui.agreement.AgreementFragment
import ru.drarerex.web_chat.ui.user_data.UserDataFragment

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebChatFragmentTest {

    private val calls = mutableListOf<String>()

    @After
    fun tearDown() = stopKoin()

    private fun open(metadata: ChatsMetadata): Fragment? {
        // Any other method's answer is null.
        val chats = fake<IChatsRepository> { name, _ -> calls += name; if (name == "getMetadata") Single.just(metadata) else null }
        // Single.never keeps the profile request pending, so the call is recorded but no profile
        // ever arrives.
        val profile = fake<IProfileRepository> { name, _ -> calls += name; if (name == "getProfileMain") Single.never<Any>() else null }
        startKoin {
            modules(webChatModule, module { single { chats }; single { profile }; single { fake<IAnalyticsManager>() } })
        }
        val fragment = GlobalContext.get().get<IWebChatRouter>().getWebChatFragment()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // Null when nothing is in containerLayout.
        return fragment.childFragmentManager.findFragmentById(R.id.containerLayout)
    }

    @Test
    fun routerOpensTheChatAndAsksForUserDataWhenKycIsNotDone() {
        val child = open(ChatsMetadata("https://chat.example", null, kycCompleted = false))

        assertTrue(child is UserDataFragment)
        // The exact list shows that metadata is asked first, then the profile, and nothing else
        // from either repository.
        assertEquals(listOf("getMetadata", "getProfileMain"), calls)
    }

    @Test
    fun anAgreementNotYetAcceptedComesBeforeTheChat() {
        val page = ChatsMetadataAgreementPage("Terms", "<p>terms</p>")
        val child = open(ChatsMetadata("https://chat.example", ChatsMetadataAgreement(page, accepted = false)))

        // With an agreement not accepted, the child is the agreement screen, not the chat.
        assertTrue(child is AgreementFragment)
    }
}
