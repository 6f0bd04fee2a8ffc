/*
 * Builds one OnPageChangeListener from optional lambdas, registers it on the ViewPager and returns
 * it so the caller can remove it later.
 */
package app.extensions

import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.ViewPager.OnPageChangeListener

/**
 * Add all [OnPageChangeListener] callbacks to a [ViewPager].
 */
internal fun ViewPager.addPageChangeListener(
    scrolled: ((position: Int, positionOffset: Float, positionOffsetPixels: Int) -> Unit)? = null,
    selected: ((position: Int) -> Unit)? = null,
    stateChanged: ((state: Int) -> Unit)? = null
): OnPageChangeListener = object : OnPageChangeListener {
    // A callback left null makes its event a no-op returning Unit.
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
        scrolled?.invoke(position, positionOffset, positionOffsetPixels) ?: Unit

    override fun onPageSelected(position: Int) = selected?.invoke(position) ?: Unit
    override fun onPageScrollStateChanged(state: Int) = stateChanged?.invoke(state) ?: Unit
}.also(this::addOnPageChangeListener)
