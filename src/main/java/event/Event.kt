package event

/**
 * A one-shot value in a state flow: handleEvent runs its action for the first caller only.
 */
class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun handleEvent(action: (T) -> Unit) {
        if (hasBeenHandled) return
        hasBeenHandled = true
        action(content)
    }

    fun peekContent(): T = content

    override fun toString(): String = "Event(content=$content, hasBeenHandled=$hasBeenHandled)"
}
