/*
 * Turns a Long amount into display text and gives defaults for nullable numbers.
 */
package app.ecom.ext

// Форматирует сумму: две последние цифры отделяются запятой, разряды — пробелами,
// нулевая дробная часть ",00" отбрасывается
@Suppress("CyclomaticComplexMethod", "NestedBlockDepth")
internal fun Long.formatAmount(): String {
    val negative = this < 0
    val origin = toString().removePrefix("-")

    // With exactly two digits there is no whole part, so 50 gives 0,50.
    if (origin.length == 2 && this != 0L) return "0,$origin".withSign(negative)

    if (origin.length > 2 && this != 0L) {
        var builder = origin.replaceRange(origin.length - 2, origin.length - 2, ",")
        var index = 0
        // Walks left from the last whole-part digit and inserts a space before every third digit.
        // Going downward keeps earlier indexes valid after each insert, so 123456 gives 1 234,56.
        for (i in builder.length - 4 downTo 0) {
            index++
            if (index % 3 == 0 && i != 0) builder = builder.replaceRange(i, i, " ")
        }
        if (builder[builder.length - 1] == '0' && builder[builder.length - 2] == '0') {
            builder = builder.replaceRange(builder.length - 3, builder.length, "")
        }
        return builder.withSign(negative)
    }

    if (this == 0L) return "0"

    // A single digit becomes hundredths, so 5 gives 0,05.
    return "0,0$origin".withSign(negative)
}

internal fun Int?.intOrDefault(value: Int): Int = this ?: value

internal fun Long?.longOrZero(): Long = this ?: 0L
