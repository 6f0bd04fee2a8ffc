/*
 * Supplies a new CacheStore on each invoke, usable as a lazy initializer.
 */
package ads

object CacheStoreFactory : Function0<CacheStore> {

    override fun invoke(): CacheStore = CacheStore()

}
