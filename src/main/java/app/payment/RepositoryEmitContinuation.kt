/*
 * Keeps the value it is resumed with, sets the top bit of labelBits and calls rep.emit again,
 * passing itself as the second argument.
 */
package app.payment

internal class RepositoryEmitContinuation(
    val rep: RepositoryCollector,
) {

    var result: Any? = null
    var labelBits = 0

    fun invokeSuspend(res: Any?): Any? {
        this.result = res
        labelBits = labelBits or Int.MIN_VALUE
        return rep.emit(null, this)
    }

}
