package app.core

import android.content.res.AssetManager

/**
 * Interface for providing access to application resources, such as string literals and assets.
 */
interface ResourceProvider {

    /**
     * Retrieves a string resource by its ID, optionally applying formatting arguments.
     * @param resId The resource ID (e.g., R.string.app_name).
     * @param formatArgs Variable arguments for substitution into format placeholders (e.g., %s, %d).
     * @return The formatted string.
     */
    fun getString(resId: Int, vararg formatArgs: Any?): String

    /**
     * Returns the tool for interacting with asset files.
     * @return The [AssetManager] instance.
     */
    fun getAssets(): AssetManager
}
