/*
 * Supplies Android-backed dependencies from one Context, creating each only on first access
 * through Kotlin's synchronized lazy delegate.
 */
package ads

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler

class AndroidComponent(override val context: Context) : AndroidDependencies {

    override val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Singleton factory objects serve as the lazy initializers, so settings, handler and store are
     * each built once per component instance.
     */
    override val settings: SdkSettings by lazy(DefaultSettingsFactory)

    override val mainHandler: Handler by lazy(MainHandlerFactory)

    override val store: CacheStore by lazy(CacheStoreFactory)

    override val resourceHelper: ResourceHelper by lazy { ResourceHelper(context.resources) }

    override val dataSource: PreferenceDataSource by lazy { PreferenceDataSource(preferences) }

    private companion object {
        const val PREFERENCES_NAME = "cbPrefs"
    }

}
