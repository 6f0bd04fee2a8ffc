/*
 * Checks OldPaginationScrollListener's load-more rule and the two text watcher wrappers. Pages is
 * a LinearLayoutManager whose item count and last visible position the test sets directly. This
 * lets onScrolled be called by hand on a RecyclerView that is never laid out.
 */
package ru.drarerex.core_ui.widgets

import android.app.Application
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.drarerex.core_ui.widgets.listeners.OldPaginationScrollListener
import ru.drarerex.core_ui.widgets.listeners.SimpleSourceTextWatcher
import ru.drarerex.core_ui.widgets.listeners.SimpleTextWatcher

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ListenersTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Both values are plain vars, so a test can move the list's end and change its size between
     * calls.
     */
    private class Pages(total: Int) : LinearLayoutManager(ApplicationProvider.getApplicationContext()) {
        var total = total
        var lastVisible = 0
        override fun getItemCount() = total
        override fun findLastVisibleItemPosition() = lastVisible
    }

    @Test
    fun paginationAsksOncePerPageOnlyWhenScrollingForwardToTheEnd() {
        val pages = Pages(20)
        var requests = 0
        val listener = OldPaginationScrollListener({ requests++ }, pages)
        val list = RecyclerView(context)

        // Position 10 of 20 is not the end, so even a forward scroll requests nothing.
        pages.lastVisible = 10
        listener.onScrolled(list, 0, 30)
        assertEquals(0, requests)

        pages.lastVisible = 19
        // At the last item, a negative dy requests nothing. Two forward scrolls request only once,
        // so the listener waits until the list grows.
        listener.onScrolled(list, 0, -5)
        assertEquals(0, requests)
        listener.onScrolled(list, 0, 5)
        listener.onScrolled(list, 0, 5)
        assertEquals(1, requests)

        // Once the total grows to 40 and item 39 is visible, the next forward scroll makes a
        // second request.
        pages.total = 40
        pages.lastVisible = 39
        listener.onScrolled(list, 0, 5)
        assertEquals(2, requests)

        // reset() allows a request again without the total growing.
        listener.reset()
        listener.onScrolled(list, 0, 5)
        assertEquals(3, requests)
    }

    @Test
    fun textWatchersReportTheTextAfterEachChangeWithTheirSource() {
        val field = EditText(context)
        val texts = mutableListOf<String>()
        var source: EditText? = null
        field.addTextChangedListener(SimpleTextWatcher { texts += it })
        // Both watchers receive the text after the change. The source watcher also receives the
        // EditText it was built with.
        field.addTextChangedListener(SimpleSourceTextWatcher<EditText>({ text, view -> texts += "src:$text"; source = view }, field))

        field.setText("12")
        // clear() is also a change, and both watchers report it as an empty string, in
        // registration order.
        field.text.clear()

        assertEquals(listOf("12", "src:12", "", "src:"), texts)
        assertSame(field, source)
    }
}
