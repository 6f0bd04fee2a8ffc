/*
 * Suspend call returning the string form of userInfo.code from the held data.
 */
package app.payment

private class ReadMessageCoroutine(private val data: ValueHolder) {
    suspend operator fun invoke() = data.userInfo.code.toString()
}
