/*
 * Loads the value on the IO dispatcher, then assigns it to valueState back in the caller's
 * context.
 */
package app.payment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class LoadAndSetValueEffect(private val setValue: ValueOwner) {
    suspend operator fun invoke() {
        setValue.valueState.value = withContext(Dispatchers.IO) { setValue.valueSource.loadValue() }
    }
}
