/*
 * Pairs a hint text source with an integer priority value.
 */
package app.payment

data class HintHelperItem(val priority: Int, val text: AmountSource)
