package ru.drarerex.core_ui.widgets.custom_views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

/** A TextInputLayout whose error line is removed again when the error is cleared. */
class CustomTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : TextInputLayout(context, attrs) {

    override fun setError(errorText: CharSequence?) {
        super.setError(errorText)
        isErrorEnabled = !errorText.isNullOrEmpty()
    }
}
