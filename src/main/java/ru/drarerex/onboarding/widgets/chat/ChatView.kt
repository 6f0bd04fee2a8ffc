/*
 * Shows a chat list and a next-action button, and plays queued messages with a simulated typing
 * pause before each SOMEONE message. addMessages either appends at once or adds to the newMessages
 * queue. startMessageWriting pulls queued messages up to and including the next SOMEONE message,
 * shows the typing indicator, and posts messageWritingThread, which clears the indicator and
 * starts the next step. When the queue is empty, the button shows nextActionText and is hidden if
 * that text is blank. Playback needs the view's handler, so it runs only while the view is
 * attached and starts again in onAttachedToWindow.
 */
package ru.drarerex.onboarding.widgets.chat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.LinkedList
import kotlin.math.min
import ru.drarerex.onboarding.databinding.ViewOnboardingChatBinding
import ru.drarerex.onboarding.model.ChatMessage
import ru.drarerex.onboarding.model.ChatMessageType

class ChatView : ConstraintLayout {

    private var binding: ViewOnboardingChatBinding? = null
    private var layoutManager: LinearLayoutManager? = null
    private var adapter: ChatAdapter? = null

    /**
     * Messages waiting for typing emulation, taken from the front by flushFirstSomeone.
     */
    private val newMessages = LinkedList<ChatMessage>()

    private var nextActionText: String? = null
    var onNextActionClick: (() -> Unit)? = null
    private var onMessageActionClick: ((String) -> Unit)? = null

    /**
     * Runs after the typing pause and calls startMessageWriting again, so the steps form a loop
     * that stops when the queue is empty.
     */
    private val messageWritingThread = Runnable {
        adapter?.isWriting = false
        scrollToLastMessage(true)
        startMessageWriting()
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }

    private fun init() {
        binding = ViewOnboardingChatBinding.inflate(LayoutInflater.from(context), this, true)
        // The adapter reports a position; a position out of range, or a message with no action, is
        // ignored.
        adapter = ChatAdapter { position ->
            adapter?.data?.getOrNull(position)?.action?.let { onMessageActionClick?.invoke(it) }
        }
        layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.layoutManager = layoutManager
        binding?.nextActionButton?.setOnClickListener { onNextActionClick(it) }
    }

    private fun onNextActionClick(view: View) {
        // With the text cleared, the button is hidden the next time the queue is found empty.
        nextActionText = null
        onNextActionClick?.invoke()
    }

    fun addMessages(messages: List<ChatMessage>, emulateWriting: Boolean = true) {
        if (emulateWriting) {
            newMessages.addAll(messages)
            startMessageWriting()
        } else {
            // Without emulation, the whole list is appended as one batch and the list jumps to the
            // end; messages already queued stay queued.
            adapter?.addItems(binding!!.recyclerView, messages)
            scrollToLastMessage(false)
        }
    }

    private fun scrollToLastMessage(smoothScroll: Boolean) {
        adapter?.itemCount?.minus(1)?.let { itemCount ->
            if (smoothScroll) {
                binding?.recyclerView?.smoothScrollToPosition(itemCount)
            } else {
                binding?.recyclerView?.scrollToPosition(itemCount)
            }
        }
    }

    /**
     * The text is only applied when startMessageWriting finds nothing playing and nothing queued;
     * until then it waits.
     */
    fun setNextAction(actionText: String?) {
        nextActionText = actionText
        startMessageWriting()
    }

    fun setMessageLogo(messageLogo: String?) {
        adapter?.messageLogo = messageLogo
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startMessageWriting()
    }

    private fun startMessageWriting() {
        // getHandler is null while the view is detached; onAttachedToWindow calls this again
        // later.
        handler ?: return
        // While the indicator is showing, calls do nothing, and the pending runnable carries
        // playback on.
        if (adapter?.isWriting == false) {
            if (flushFirstSomeone()) {
                adapter?.isWriting = true
                scrollToLastMessage(true)
                // The last item is the SOMEONE message just added, and this value is its character
                // count. For example, 75 characters give 500 + 0.5 * 1500 = 1250 ms, 300
                // characters give 2000 ms, and an empty text gives 500 ms.
                val delayMillis = adapter?.data?.lastOrNull()?.text?.length?.toLong()
                    ?: 0L
                // The typing delay grows with the message length, up to 150 characters
                handler?.postDelayed(
                    messageWritingThread,
                    (500 + min(1f, delayMillis / 150f) * 1500).toLong()
                )
            } else {
                binding?.nextActionButton?.text = nextActionText
                binding?.nextActionButton?.visibility =
                    if (nextActionText.isNullOrBlank()) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Moves queued messages into the adapter one at a time without any pause; returns true right
     * after adding a SOMEONE message, or false once the queue runs out.
     */
    private fun flushFirstSomeone(): Boolean {
        while (true) {
            val message = newMessages.pollFirst() ?: return false
            adapter?.addItem(binding!!.recyclerView, message)
            if (message.type == ChatMessageType.SOMEONE) {
                return true
            }
        }
    }
}
