/*
 * Wraps an Int as a marker for staying on, advancing or returning a page.
 */
package app.animation

@JvmInline
internal value class PageTarget internal constructor(@Suppress("unused") private val value: Int) {

    companion object {
        val CurrentPage = PageTarget(0)
        val NextPage = PageTarget(1)
        val PreviousPage = PageTarget(2)
    }
}
