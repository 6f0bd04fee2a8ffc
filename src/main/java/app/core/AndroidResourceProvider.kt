package app.core

import android.content.Context
import android.content.res.AssetManager
import text.StringResourceFormatter.format

/**
 * Implementation of [ResourceProvider] that relies on an Android [Context] to retrieve resources.
 *
 * @param context The current application context (or Activity context if needed).
 */
class AndroidResourceProvider(
    private val context: Context
) : ResourceProvider {

    /**
     * Retrieves and formats a string resource by its ID.
     *
     * @param id The resource ID of the string (e.g., R.string.lbl_app_name).
     * @param args Optional variable arguments for string formatting (e.g., %s placeholders).
     * @return The final, formatted string.
     */
    override fun getString(id: Int, vararg args: Any?): String {
        // 1. Combine the string resource id with its format arguments
        val formatter = format(id, *args)
        // 2. Resolve the formatter into the final String
        return formatter.resolve(context)
    }

    /** Returns the [AssetManager] from the context. */
    override fun getAssets(): AssetManager = context.assets
}
