/*
 * Exposes a PageCache built by PageCacheInitializer on first access, then reused.
 */
package ads

class PageCacheProvider(androidComponent: AndroidDependencies) : PageCacheSource {

    override val cache: PageCache by lazy(PageCacheInitializer(androidComponent))

}
