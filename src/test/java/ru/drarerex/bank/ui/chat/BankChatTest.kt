package ru.drarerex.bank.ui.chat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import backend.BankStandIn
import backend.ScreenHost.Companion.waitFor
import io.reactivex.Completable
import io.reactivex.rxjava3.core.Single
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.dorlevan.mbdg.android.core.api.auth.model.AuthenticateResult
import ru.drarerex.bank.R
import ru.drarerex.bank.ui.bank.BankActivity
import ru.drarerex.core.managers.IFileManager
import ru.drarerex.core.model.entity.BankLaunchParams
import ru.drarerex.core.repositories.IBankAuthRepository
import ru.drarerex.core.repositories.IBankChatRepository
import ru.drarerex.core.routers.IBankRouter

// The bank's support chat as BankRouter's intent opens it under App, signed in to the bank's stand-in:
// the first message opens a conversation, the next goes through its socket, and both come back in the history.
@RunWith(RobolectricTestRunner::class)
class BankChatTest {

    private val bank = BankStandIn()

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
        bank.start()
        GlobalContext.get().get<IBankAuthRepository>().run {
            val sms: AuthenticateResult = authenticate(bank.cardNumber).blockingGet()
            login(token(bank.issuedCode()!!, sms).blockingGet()).blockingAwait()
        }
    }

    @After
    fun tearDown() {
        GlobalContext.get().get<IBankChatRepository>().closeSession()
        stopKoin()
        bank.stop()
    }

    /** The chat BankActivity opens, once it has loaded. */
    private fun openChat(): ChatActivity {
        val intent = GlobalContext.get().get<IBankRouter>()
            .getBankActivity(ApplicationProvider.getApplicationContext(), BankLaunchParams.chat())
        val bankActivity = Robolectric.buildActivity(BankActivity::class.java, intent).setup().get()
        val started = waitFor { shadowOf(bankActivity).peekNextStartedActivityForResult() }!!
        val chat = Robolectric.buildActivity(ChatActivity::class.java, started.intent).setup().get()
        waitFor { chat.supportActionBar?.title?.takeIf { it != chat.getString(R.string.bank_chat_loading) } }
        return chat
    }

    private fun ChatActivity.send(text: String) {
        findViewById<TextView>(R.id.editText).text = text
        findViewById<View>(R.id.sendButton).performClick()
    }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun aSentMessageIsShownAndComesBackInTheHistory() {
        val chat = openChat()
        assertEquals(chat.getString(R.string.bank_offline), chat.supportActionBar?.title)

        chat.send("Hello, bank")
        val messages = chat.findViewById<View>(R.id.messagesView)
        waitFor { messages.texts().takeIf { "Hello, bank" in it } }!!
        // the conversation's socket is open: the next message goes through it and comes back (the socket
        // client connects on real time, slower after many tests in one JVM: a longer wait)
        (1..4).firstNotNullOfOrNull { waitFor { chat.supportActionBar?.title?.takeIf { it == chat.getString(R.string.bank_online) } } }!!
        // "Online" is the socket's: the room's join may still be on its way, and a message sent before it is refused
        // with the connection toast, so the user sends it again
        chat.send("My card is blocked")
        waitFor {
            messages.texts().takeIf { "My card is blocked" in it }
                ?: null.also { if (ShadowToast.getTextOfLatestToast() == chat.getString(R.string.toast_connection_error)) { ShadowToast.reset(); chat.send("My card is blocked") } }
        }!!

        val again = openChat().findViewById<View>(R.id.messagesView)
        assertEquals(listOf("Hello, bank", "My card is blocked"),
            waitFor { again.texts().filter { it.startsWith("Hello") || it.startsWith("My card") }.takeIf { it.size == 2 } })
    }

    // A picture sent while a message is being typed leaves the typed text in the field (the stand-in takes no pictures, so the
    // upload is the chat's own, answered at once, and the gallery is opened as the attachment button opens it).
    @Test
    fun aPictureSentKeepsTheTextBeingTyped() {
        val chats = GlobalContext.get().get<IBankChatRepository>()
        val files = GlobalContext.get().get<IFileManager>()
        val picture = File.createTempFile("picture", ".jpg")
        var uploaded = false
        loadKoinModules(module {
            factory { ChatPresenter(object : IBankChatRepository by chats { override fun sendAttachment(image: File) = Completable.fromAction { uploaded = true } },
                get(), object : IFileManager by files { override fun saveToTempFile(uri: Uri) = Single.just(picture) }) }
        })
        val chat = openChat()
        chat.findViewById<TextView>(R.id.editText).text = "My card is"
        chat.openGallery()
        shadowOf(chat).receiveResult(shadowOf(chat).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(uploaded)
        assertEquals(View.GONE, chat.findViewById<View>(R.id.progressLayout).visibility)
        assertEquals("My card is", chat.findViewById<TextView>(R.id.editText).text.toString())
    }
}
