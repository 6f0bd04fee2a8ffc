package backend

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** A finger pulled down over [view] as a user pulls a list to refresh it, dispatched through the view's window. */
fun pullDown(view: View) {
    val at = IntArray(2).also(view::getLocationInWindow)
    drag(view, at[0] + view.width / 2f, at[1] + view.height / 3f, listOf(20f, 100f, 200f, 300f))
}

/** A finger put down at ([x], [y]) in [view]'s window, moved by each of [moves] px down (up when negative) and lifted at the last. */
fun drag(view: View, x: Float, y: Float, moves: List<Float>) {
    val down = SystemClock.uptimeMillis()
    fun send(action: Int, dy: Float) = view.rootView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y + dy, 0))
    send(MotionEvent.ACTION_DOWN, 0f)
    moves.forEach { send(MotionEvent.ACTION_MOVE, it) }
    send(MotionEvent.ACTION_UP, moves.last())
}

/** A finger put down on the middle of [view] where its window draws it, and lifted. */
fun finger(view: View) {
    val at = IntArray(2).also(view::getLocationInWindow)
    drag(view, at[0] + view.width / 2f, at[1] + view.height / 2f, listOf(0f))
}

/** A tap on [view] as the window delivers it: to the nearest view from it up that takes clicks. */
fun tap(view: View) {
    generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
}

/** The shown text view under [root] whose text is [text]. */
fun textView(root: View, text: String): TextView? = when {
    !root.isShown -> null
    root is TextView -> root.takeIf { it.text.toString() == text }
    root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { textView(root.getChildAt(it), text) }
    else -> null
}

/** The Compose nodes under [view], laid out as a frame would (Robolectric draws no frames). */
fun composeNodes(view: View): List<SemanticsNode> {
    fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
    fun roots(v: View): List<ViewRootForTest> = listOfNotNull(v as? ViewRootForTest) +
        if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList()
    return roots(view).onEach { it.measureAndLayoutForTest() }.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
}

/** The text a Compose node shows, or null. */
fun SemanticsNode.text(): String? = config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }

/** A tap on [node] as a finger gives it: to the nearest node from it up that takes clicks. */
fun tap(node: SemanticsNode) {
    generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
}
