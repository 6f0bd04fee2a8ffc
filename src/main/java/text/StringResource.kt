package text

import android.content.Context
import androidx.annotation.StringRes

/**
 * A text held as a string resource id and its format arguments, resolved against a context when
 * shown.
 */
data class StringResource(@StringRes val id: Int, val args: List<Any?> = emptyList()) {
    fun resolve(context: Context): String =
        if (args.isEmpty()) context.getString(id) else context.getString(id, *args.toTypedArray())
}

object StringResourceFormatter {
    fun resolve(@StringRes id: Int): StringResource = StringResource(id)

    fun format(@StringRes id: Int, vararg args: Any?): StringResource = StringResource(id, args.toList())
}
