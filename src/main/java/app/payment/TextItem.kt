package app.payment

/** Plain text, shown as is. */
data class TextItem(@JvmField val text: CharSequence) : AmountSource
