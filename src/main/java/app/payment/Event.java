/*
 * Wraps content so it is delivered at most once. handle sets hasBeenHandled before invoking the
 * action, so any later call does nothing, including a nested call made from inside the action.
 */
package app.payment;

public final class Event {
    public boolean hasBeenHandled;
    public final Object content;

    public Event(Object content) {
        this.content = content;
    }

    public final void handle(kotlin.jvm.functions.Function1 action) {
        if (this.hasBeenHandled) {
            return;
        }
        this.hasBeenHandled = true;
        action.invoke(this.content);
    }

    @Override
    public final String toString() {
        return "Event(content=" + this.content + ", hasBeenHandled=" + this.hasBeenHandled + ")";
    }
}
