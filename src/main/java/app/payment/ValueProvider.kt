/*
 * Function that returns the same ProvidedValue, captured at construction, on every call.
 */
package app.payment

import app.common.ProvidedValue

internal class ValueProvider(
    private val value: ProvidedValue
) : kotlin.jvm.internal.Lambda<ProvidedValue>(0), Function0<ProvidedValue> {

    override fun invoke() = value

}
