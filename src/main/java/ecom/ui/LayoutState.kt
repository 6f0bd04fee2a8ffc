package ecom.ui

/** Whether the soft keyboard is shown, and the height it takes from the root view. */
data class LayoutState(val keyboardVisible: Boolean = false, val height: Int = 0)
