/*
 * Feeds ChatMessagesView four messages and reads back the item list its adapter holds. msg fixes
 * the sender and the time of day, varying only the id, text, attachment url and day of month.
 */
package ru.drarerex.core_ui.widgets.custom_views.chat

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import java.util.GregorianCalendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.drarerex.core_ui.R
import ru.drarerex.core_ui.model.ChatMessage
import ru.drarerex.core_ui.model.ChatMessagesItem

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatMessagesViewTest {

    private fun msg(id: String, text: String?, url: String?, day: Int) =
        ChatMessage(id, "me", "Anna", true, text, url, GregorianCalendar(2024, 0, day, 12, 0).time)

    @Test
    fun setMessagesOpensEachDayWithATitleSplitsTextFromAttachmentAndDropsEmptyOnes() {
        val view = ChatMessagesView(ApplicationProvider.getApplicationContext<Application>())
        // Day 1 opens with a title. Message 1 gives a text item and then an attachment item.
        // Message 2, with only blank text and no url, gives nothing. Message 3 gives a text item.
        // Day 2 gets a new title before message 4.
        view.setMessages(listOf(msg("1", "hi", "http://a/f.png", 1), msg("2", " ", null, 1), msg("3", "again", null, 1), msg("4", "next", null, 2)))

        val items = (view.findViewById<RecyclerView>(R.id.recyclerView).adapter as MessagesAdapter).getItems()
        assertEquals(
            listOf("DateTitle", "TextMessage", "AttachmentMessage", "TextMessage", "DateTitle", "TextMessage"),
            items.map { it::class.simpleName }
        )
        // Index 2 is message 1's attachment, and it keeps that message's url.
        assertEquals("http://a/f.png", (items[2] as ChatMessagesItem.AttachmentMessage).url)
    }
}
