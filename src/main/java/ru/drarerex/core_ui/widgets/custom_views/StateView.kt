/*
 * Overlay that shows a progress bar while LOADING, an error block with a subtitle and a retry
 * button on ERROR, and none of these on NOT_LOADING. Setting state or activeBackgroundColor reruns
 * update(), which toggles the child views and the background. Setting errorText refreshes only the
 * subtitle. The binding is inflated in init before attributes are applied, because applying
 * activeBackgroundColor already calls update().
 */
package ru.drarerex.core_ui.widgets.custom_views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import ru.drarerex.core_ui.R
import ru.drarerex.core_ui.databinding.ViewStateBinding

class StateView : CoordinatorLayout {

    /**
     * Background used while loading or showing an error, read from the activeBackgroundColor
     * attribute.
     */
    var activeBackgroundColor = 0
        set(value) {
            field = value
            update()
        }
    /**
     * null shows the toast_connection_error string instead.
     */
    var errorText: String? = null
        set(value) {
            field = value
            updateErrorText()
        }
    var state = State.NOT_LOADING
        set(value) {
            field = value
            update()
        }

    private lateinit var binding: ViewStateBinding

    /**
     * Read at click time, so it may be assigned after construction.
     */
    var onRetryClick: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        init(attributeSet)
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyle: Int
    ) : super(context, attributeSet, defStyle) {
        init(attributeSet)
    }

    private fun applyAttrs(attributeSet: AttributeSet) {
        val typedArray = context.theme.obtainStyledAttributes(
            attributeSet, R.styleable.StateView, 0, 0
        )

        try {
            activeBackgroundColor = typedArray.getColor(
                R.styleable.StateView_activeBackgroundColor,
                0
            )
        } finally {
            typedArray.recycle()
        }
    }

    private fun init(attributeSet: AttributeSet?) {
        // Must run before applyAttrs, because the activeBackgroundColor setter calls update(),
        // which reads binding.
        binding = ViewStateBinding.inflate(LayoutInflater.from(context), this, true)

        // Without attributes update() is not called here, so the inflated layout's own
        // visibilities stay until state or the colour is set.
        attributeSet?.let {
            applyAttrs(attributeSet)
        }

        binding.retryButton.setOnClickListener {
            onRetryClick?.invoke()
        }
    }

    private fun update() {
        binding.progressBar.isVisible = state == State.LOADING
        binding.errorLayout.isVisible = state == State.ERROR
        binding.errorSubtitleTextView.isVisible = state == State.ERROR
        binding.retryButton.isVisible = state == State.ERROR

        // In NOT_LOADING the view is transparent and not clickable, so touches reach the views
        // behind it. In the other states it is clickable and focusable and takes those touches
        // itself.
        if (state == State.NOT_LOADING) {
            setBackgroundColor(Color.TRANSPARENT)
            isFocusable = false
            isClickable = false
        } else {
            setBackgroundColor(activeBackgroundColor)
            isFocusable = true
            isClickable = true
        }
    }

    private fun updateErrorText() {
        // The local copy lets the null check smart-cast the mutable property.
        val errorText = errorText

        if (errorText == null) {
            binding.errorSubtitleTextView.setText(R.string.toast_connection_error)
        } else {
            binding.errorSubtitleTextView.text = errorText
        }
    }

    companion object {
        enum class State {
            NOT_LOADING,
            LOADING,
            ERROR
        }
    }
}
