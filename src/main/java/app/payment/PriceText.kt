package app.payment

/** A string resource with its format arguments. */
data class PriceText(@JvmField val resId: Int, @JvmField val args: List<Any?>) : AmountSource
