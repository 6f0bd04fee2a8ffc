/*
 * Helpers for views. Six of them attach a window-insets listener that adds system-bar or
 * navigation-bar sizes to padding, a top margin or a view height, starting from values captured
 * once when the helper is called. Each then requests a fresh inset dispatch so the listener runs.
 * Because the base values are captured before the listener exists, every later dispatch adds the
 * current inset to the same base instead of stacking. Four of the six do nothing below API level
 * 36. The rest show or hide the soft keyboard, throttle clicks, show top snackbars with styled
 * text and switch visibility.
 */
package ru.drarerex.core_ui.utils

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.androidadvance.topsnackbar.TSnackbar
import ru.drarerex.core_ui.R

fun View.applyFullscreenResultSystemBarsInsetsForApi36Plus() {
    // Below API 36 the view is left as it is, with no listener and no padding change.
    if (Build.VERSION.SDK_INT < MIN_SDK_EDGE_TO_EDGE_INSETS) {
        return
    }

    // The padding is captured once here, and the listener adds insets to these base values. For
    // example, a base top of 16 and a status bar of 24 gives 40 on every dispatch, never 64.
    val paddingLeft = paddingLeft
    val paddingTop = paddingTop
    val paddingRight = paddingRight
    val paddingBottom = paddingBottom

    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(
            paddingLeft,
            paddingTop + systemBarInsets.top,
            paddingRight,
            paddingBottom + systemBarInsets.bottom
        )
        // The insets are returned unconsumed, so they are passed on rather than stopped here.
        insets
    }
    // Forces a new inset dispatch so the listener runs even if insets were delivered before it was
    // attached.
    ViewCompat.requestApplyInsets(this)
}

/**
 * API level from which the ForApi36Plus helpers apply insets; below it they return at once.
 */
const val MIN_SDK_EDGE_TO_EDGE_INSETS = 36

/**
 * Pads the toolbar's top and the scroll content's bottom by the system bars, and moves
 * headerImage's top margin down by the top inset when a header is given. Unlike the ForApi36Plus
 * helpers, it runs on every API level.
 */
fun View.applyCoordinatorDealSystemBarsInsets(
    toolbar: View,
    scrollContent: View,
    headerImage: View? = null,
) {
    val bottomPaddingInitial = scrollContent.paddingBottom
    val toolbarTopPaddingInitial = toolbar.paddingTop
    // Null when there is no header or its params have no margins; the listener then uses 0 as the
    // base margin.
    val headerTopMarginInitial =
        (headerImage?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin

    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

        // Only the edge that touches a system bar is recomputed from its captured base; the other
        // edges keep their current values.
        toolbar.setPadding(
            toolbar.paddingLeft,
            toolbarTopPaddingInitial + systemBars.top,
            toolbar.paddingRight,
            toolbar.paddingBottom
        )
        scrollContent.setPadding(
            scrollContent.paddingLeft,
            scrollContent.paddingTop,
            scrollContent.paddingRight,
            bottomPaddingInitial + systemBars.bottom
        )

        headerImage?.let { image ->
            val params = image.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = (headerTopMarginInitial ?: 0) + systemBars.top
            // Assigning the params back makes the new margin take effect in the next layout.
            image.layoutParams = params
        }

        insets
    }
    ViewCompat.requestApplyInsets(this)
}

/**
 * On API 36+, pads the app bar's top by the top system-bar inset and, when given, bottomContent's
 * bottom by the bottom inset.
 */
fun View.applyMapScreenSystemBarsInsetsForApi36Plus(
    appBarLayout: View,
    bottomContent: View? = null,
) {
    if (Build.VERSION.SDK_INT < MIN_SDK_EDGE_TO_EDGE_INSETS) {
        return
    }

    val appPaddingTop = appBarLayout.paddingTop
    // Falls back to 0 without a bottom view; it is then never used, because the setPadding call
    // below is skipped.
    val bottomPaddingInitial = bottomContent?.paddingBottom ?: 0

    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        appBarLayout.setPadding(
            appBarLayout.paddingLeft,
            appPaddingTop + systemBarInsets.top,
            appBarLayout.paddingRight,
            appBarLayout.paddingBottom
        )
        bottomContent?.setPadding(
            bottomContent.paddingLeft,
            bottomContent.paddingTop,
            bottomContent.paddingRight,
            bottomPaddingInitial + systemBarInsets.bottom
        )
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

/**
 * Adds only the navigation-bar height to the bottom padding and leaves the other edges unchanged.
 */
fun View.applyNavigationBarBottomInsetForApi36Plus() {
    if (Build.VERSION.SDK_INT < MIN_SDK_EDGE_TO_EDGE_INSETS) {
        return
    }

    val initialPaddingBottom = paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val insetsBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        view.updatePadding(
            bottom = initialPaddingBottom + insetsBottom,
        )
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

/**
 * Same padding rule as the fullscreen helper, but applied on every API level.
 */
fun View.applyPartnerCardSystemBarsInsets() {
    val paddingLeft = paddingLeft
    val paddingTop = paddingTop
    val paddingRight = paddingRight
    val paddingBottom = paddingBottom

    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(
            paddingLeft,
            paddingTop + systemBarInsets.top,
            paddingRight,
            paddingBottom + systemBarInsets.bottom
        )
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

/**
 * On API 36+, pads the toolbar's top and the content's bottom, and sets the scrim view's height to
 * the bottom system-bar inset.
 */
fun View.applyWebViewScreenEdgeToEdgeInsetsForApi36Plus(
    toolbar: View,
    contentContainer: View,
    navigationBarScrimView: View,
    webView: View? = null,
) {
    if (Build.VERSION.SDK_INT < MIN_SDK_EDGE_TO_EDGE_INSETS) {
        return
    }

    val toolbarTopPaddingInitial = toolbar.paddingTop
    val contentBottomPaddingInitial = contentContainer.paddingBottom

    // The web view consumes all insets itself so they are not applied twice
    webView?.let {
        // Turning off fitsSystemWindows keeps the web view from applying its own default inset
        // padding.
        it.fitsSystemWindows = false
        ViewCompat.setOnApplyWindowInsetsListener(it) { _, _ ->
            WindowInsetsCompat.CONSUMED
        }
    }

    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

        toolbar.setPadding(
            toolbar.paddingLeft,
            toolbarTopPaddingInitial + systemBars.top,
            toolbar.paddingRight,
            toolbar.paddingBottom
        )

        contentContainer.setPadding(
            contentContainer.paddingLeft,
            contentContainer.paddingTop,
            contentContainer.paddingRight,
            contentBottomPaddingInitial + systemBars.bottom
        )

        // The scrim's height follows the bottom inset, so a 48 px bar gives a 48 px scrim and no
        // bar gives 0.
        navigationBarScrimView.layoutParams = navigationBarScrimView.layoutParams.apply {
            height = systemBars.bottom
        }

        insets
    }
    ViewCompat.requestApplyInsets(this)
}

/**
 * Returns the pager's first child when it is a RecyclerView, otherwise null.
 */
fun ViewPager2.getWorkingView(): RecyclerView? {
    return getChildAt(0) as? RecyclerView
}

fun EditText.showKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    // SHOW_IMPLICIT is a soft request, and the keyboard generally appears only when this field has
    // focus.
    imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    // Goes by the window token, so it can be called on any view in the window, not just the
    // focused field.
    imm?.hideSoftInputFromWindow(windowToken, 0)
}

fun View.setOnSingleClickListener(
    delay: Long = 500L,
    block: () -> Unit,
) {
    // Wraps block in OnSingleClickListener with the given delay, which defaults to 500.
    setOnClickListener(OnSingleClickListener(delay, block))
}

fun View.showMicroNotification(
    title: String?,
    body: String?,
    backgroundRes: Int = R.drawable.rect_yellow_b16,
    iconRes: Int? = R.drawable.pict_check_mark_black_24,
    textColor: Int = Color.BLACK,
    actionText: String? = null,
    onSnackBarClick: (() -> Unit)? = null,
) {
    // Blank counts as empty, so nothing is shown unless the title or the body has visible text.
    val isTitleNotEmpty = title != null && !title.isBlank()
    val isBodyNotEmpty = body != null && !body.isBlank()

    if (isTitleNotEmpty || isBodyNotEmpty) {
        // Null parts become empty strings, and the joining space is always present. For example,
        // title "Saved" with body null gives "Saved " with its first 5 characters bold.
        val message = SpannableString("${title ?: ""} ${body ?: ""}")
        message.setSpan(StyleSpan(Typeface.BOLD), 0, (title ?: "").length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val snackbar = TSnackbar.make(this, message, TSnackbar.LENGTH_SHORT)
        snackbar.view.setBackgroundResource(backgroundRes)
        // A null iconRes shows no icon; 24f is the icon size passed to the library.
        iconRes?.let { snackbar.setIconLeft(it, 24f) }

        actionText?.let {
            // A blank label adds no action, so onSnackBarClick is never called in that case.
            if (!it.isBlank()) {
                val actionSpan = SpannableString(it)
                snackbar.setAction(actionSpan) {
                    onSnackBarClick?.invoke()
                }
                snackbar.setActionTextColor(Color.WHITE)
            }
        }

        // Text colour and font are set on the library's inner message TextView, looked up by its
        // resource id.
        val textView =
            snackbar.view.findViewById<TextView>(com.androidadvance.topsnackbar.R.id.snackbar_text)
        textView?.setTextColor(textColor)
        textView.typeface = ResourcesCompat.getFont(context, R.font.roboto_regular)

        snackbar.show()
    }
}

/**
 * Body-only variant: there is no bold title, and the icon sits on the right with R.dimen.size_8
 * padding. Otherwise it matches showMicroNotification.
 */
fun View.showMicroNotification2(
    body: String?,
    backgroundRes: Int = R.drawable.rect_yellow_b16,
    iconRes: Int? = R.drawable.pict_check_mark_black_24,
    textColor: Int = Color.BLACK,
    actionText: String? = null,
    onSnackBarClick: (() -> Unit)? = null,
) {
    if (body != null && !body.isBlank()) {
        val snackbar = TSnackbar.make(this, SpannableString(body), TSnackbar.LENGTH_SHORT)
        snackbar.view.setBackgroundResource(backgroundRes)
        iconRes?.let {
            snackbar.setIconRight(it, 24f)
            // getDimension returns pixels as a float, and toInt drops the fraction.
            snackbar.setIconPadding(resources.getDimension(R.dimen.size_8).toInt())
        }

        actionText?.let {
            if (!it.isBlank()) {
                val actionSpan = SpannableString(it)
                snackbar.setAction(actionSpan) {
                    onSnackBarClick?.invoke()
                }
                snackbar.setActionTextColor(Color.WHITE)
            }
        }

        val textView =
            snackbar.view.findViewById<TextView>(com.androidadvance.topsnackbar.R.id.snackbar_text)
        textView?.setTextColor(textColor)
        textView.typeface = ResourcesCompat.getFont(context, R.font.roboto_regular)

        snackbar.show()
    }
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * True only for VISIBLE; INVISIBLE and GONE both count as not visible.
 */
fun View.isVisible(): Boolean = visibility == View.VISIBLE

fun View.isNotVisible(): Boolean = visibility != View.VISIBLE
