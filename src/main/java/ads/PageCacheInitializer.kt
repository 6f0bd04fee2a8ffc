/*
 * Builds a PageCache on each invocation by wiring three stores and a cleaner over one shared
 * PreferenceStorage.
 */
package ads

class PageCacheInitializer(private val androidComponent: AndroidDependencies) : Function0<PageCache> {

    override fun invoke(): PageCache {

        val preferences = androidComponent.preferences

        val storage = PreferenceStorage(preferences)

        val pages = PageStore(storage)

        val metas = MetaStore(storage)

        val index = IndexStore(storage)

        val updater = CacheUpdater()

        val cleaner = CacheCleaner(storage)

        val cache = PageCache(pages, metas, index, updater, cleaner)

        // The default policy is set before returning, so this initializer never hands out a cache
        // without a policy.
        cache.setPolicy(CachePolicy.Default())

        return cache

    }

}
