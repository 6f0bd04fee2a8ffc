package app.payment

/**
 * Hands the stored listener to d on the argument. A mismatched argument type throws
 * ClassCastException.
 */
internal class RegisterListenerLambda(private val listener: oa.h_2.b_2) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        (p as oa.h_2.a_2).d(listener)
    }
}
