/*
 * Creates an asynchronous main-looper Handler, whose messages skip sync barriers, for lazy
 * initialization.
 */
package ads

import android.os.Handler
import android.os.Looper
import androidx.core.os.HandlerCompat

object MainHandlerFactory : Function0<Handler> {

    override fun invoke(): Handler = HandlerCompat.createAsync(Looper.getMainLooper())

}
