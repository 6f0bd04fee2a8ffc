package ads

import android.os.Handler
import android.os.Looper
import compat.AsyncHandlers

object MainHandlerFactory : Function0<Handler> {

    /**
     * Bound to the main looper, so posted work runs on the main thread.
     */
    override fun invoke(): Handler = AsyncHandlers.create(Looper.getMainLooper())

}
