package ru.drarerex.livetex.ui

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import backend.GorodApiStandIn
import backend.LivetexStandIn
import backend.ScreenHost.Companion.waitFor
import backend.SignedInMain
import backend.composeNodes
import backend.tap
import backend.text
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ru.drarerex.core.routers.IServicesRouter
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.livetex.R
import ru.livetex.sdk.LiveTex

// The support chat as MainActivity opens it from the contact centre ("Write to us" on the Gorod card), App's Koin,
// signed in against the API stand-in, the LiveTex SDK talking to the chat server's stand-in: it connects, two
// messages sent come back in the history, a blank one can't be sent, and the chat opened again shows both; the
// employee's two messages that the server then sends are drawn on the other side.
@RunWith(RobolectricTestRunner::class)
class LivetexActivityTest {

    private val livetex = LivetexStandIn()
    private val main = SignedInMain(GorodApiStandIn())

    @Before
    fun setUp() {
        livetex.start()
        main.open()
    }

    @After
    fun tearDown() {
        main.close()
        livetex.stop()
    }

    /** The chat the card's "Write to us" opens, once it has connected and shown its history. */
    private fun openChat(card: Fragment): ActivityController<LivetexActivity> {
        tap(waitFor { composeNodes(card.requireView()).firstOrNull { it.text() == "Write to us" } }!!)
        val chat = Robolectric.buildActivity(LivetexActivity::class.java, waitFor { shadowOf(main.activity).nextStartedActivity }!!).setup()
        waitFor { chat.get().findViewById<StateView>(R.id.stateView).state.takeIf { it == StateView.Companion.State.NOT_LOADING } }!!
        return chat
    }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** The side [text]'s bubble is drawn on and its background, as the message holder sets them. */
    private fun LivetexActivity.side(text: String): Pair<Int, Int> {
        fun View.find(): TextView? = if (this is TextView && id == R.id.messageTextView && this.text == text) this
            else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).find() } }
        val bubble = findViewById<View>(R.id.messagesView).find()!!.parent as ViewGroup
        return (bubble.layoutParams as FrameLayout.LayoutParams).gravity to
            shadowOf(bubble.findViewById<ImageView>(R.id.backgroundImageView).drawable).createdFromResId
    }

    private fun LivetexActivity.messages(vararg sent: String) =
        waitFor { findViewById<View>(R.id.messagesView).texts().filter { it in sent }.takeIf { it.size == sent.size } }

    @Test
    fun twoMessagesSentComeBackInTheHistoryAndAgainWhenTheChatIsReopened() {
        val card = GlobalContext.get().get<IServicesRouter>().getGorodCardFragment()
        main.push(card)
        val first = openChat(card)
        val chat = first.get()
        assertEquals(chat.getString(R.string.chat_offline), chat.supportActionBar?.subtitle) // connected; no operator yet
        val editText = chat.findViewById<TextView>(R.id.editText)
        val sendButton = chat.findViewById<View>(R.id.sendButton)

        editText.text = "Hello"
        sendButton.performClick()
        assertEquals(listOf("Hello"), chat.messages("Hello"))
        editText.text = "My card is not accepted"
        sendButton.performClick()
        assertEquals(listOf("Hello", "My card is not accepted"), chat.messages("Hello", "My card is not accepted"))
        // the field is cleared after sending, and a blank text can't be sent
        assertFalse(sendButton.isEnabled)
        editText.text = "   "
        assertFalse(sendButton.isEnabled)

        chat.finish()
        first.pause().stop().destroy()
        val again = openChat(card).get()
        assertEquals(listOf("Hello", "My card is not accepted"), again.messages("Hello", "My card is not accepted"))

        // the support's employee answers twice: the server's history update (its stand-in has no operator), handed to
        // the SDK as its chat socket hands it
        LiveTex.getInstance().messagesHandler.onEvent(Gson().toJson(mapOf("type" to "update", "messages" to listOf("Good afternoon", "Which card?").map {
            mapOf("type" to "text", "id" to it, "createdAt" to System.currentTimeMillis(), "creator" to mapOf("type" to "employee", "name" to "Anna"), "content" to it)
        })))
        val all = arrayOf("Hello", "My card is not accepted", "Good afternoon", "Which card?")
        assertEquals(all.toList(), again.messages(*all))
        val mine = Gravity.END to R.drawable.rect_purple_t16_lb16
        val employees = Gravity.START to R.drawable.rect_white_t16_rb16
        assertEquals(listOf(mine, mine, employees, employees), all.map { again.side(it) })
    }
}
