/*
 * Builds the SDK's shared components on demand. Each component sits in its own lazy and is created
 * the first time its property is read, or the first time a component that depends on it is built.
 * Dependencies are resolved by reading other lazies' values. Reading session, for example, first
 * builds the downloader, file manager, store, config and config reference. Each lazy uses Kotlin's
 * default synchronized mode, so each component is created at most once per registry and then
 * shared.
 */
package ads

import java.util.concurrent.atomic.AtomicReference

import org.json.JSONObject

class ComponentRegistry(
    androidComponent: AndroidComponent,
    coreComponent: CoreComponent,
    privacyComponent: PrivacyComponent,
) : ComponentProvider {
    /**
     * A missing preference, or a stored null, falls back to "{}". Any parse failure is printed and
     * replaced by an empty JSONObject, so malformed stored config never stops the registry from
     * being built.
     */
    private val configRefLazy = lazy {
        AtomicReference(
            ConfigRef(
                try {
                    val obj = JSONObject(
                        androidComponent.sharedPreferences.getString(
                            "config", "{}"
                        )
                            ?: "{}"
                    )
                    obj
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    JSONObject()
                }
            )
        )
    }

    private val fileManagerLazy = lazy {
        FileManager(
            androidComponent.context, configRefLazy.value
        )
    }

    private val trackerLazy = lazy {
        Tracker(
            androidComponent.context,
            androidComponent.packageInfo,
            contextHelperLazy.value,
            androidComponent.deviceInfo
        )
    }

    /**
     * A single Connectivity instance is shared by the store, config, downloader, video repository
     * and metrics.
     */
    private val connectivityLazy = lazy { Connectivity(androidComponent.context) }
    private val prefsLazy = lazy { Prefs(androidComponent.sharedPreferences) }
    /**
     * The store, config and downloader all receive this same TimeSource instance.
     */
    private val timeSourceLazy = lazy { TimeSource() }
    private val storeLazy = lazy {
        Store(
            coreComponent.dispatcher,
            schedulerLazy.value,
            connectivityLazy.value,
            timeSourceLazy.value,
            androidComponent.storage,
            coreComponent.storeConfig
        )
    }
    private val configLazy = lazy {
        Config(
            androidComponent.context,
            trackerLazy.value,
            connectivityLazy.value,
            configRefLazy.value,
            androidComponent.sharedPreferences,
            timeSourceLazy.value,
            registryLazy.value,
            prefsLazy.value,
            privacyComponent.privacy
        )
    }
    /**
     * Config reads privacyComponent.privacy directly instead of going through this lazy.
     */
    private val privacyLazy = lazy { privacyComponent.privacy }
    private val sessionLazy = lazy {
        Session(
            downloaderLazy.value,
            fileManagerLazy.value,
            storeLazy.value,
            configLazy.value,
            configRefLazy.value
        )
    }
    private val downloaderLazy = lazy {
        Downloader(
            coreComponent.dispatcher,
            fileManagerLazy.value,
            storeLazy.value,
            connectivityLazy.value,
            configRefLazy.value,
            timeSourceLazy.value
        )
    }
    private val videoRepositoryLazy = lazy {
        VideoRepository(
            storeLazy.value, metricsLazy.value, connectivityLazy.value, fileManagerLazy.value, cacheLazy.value, coreComponent.dispatcher
        )
    }
    private val metricsLazy = lazy {
        // A fresh MetricsState is created when this lazy first runs. Its counters are passed to
        // Metrics one by one, in constructor order, together with connectivity.
        val state =
            MetricsState()
        Metrics(state.lastSessionStart, state.sessionCount, state.bannerCount, state.totalDuration, state.rewardedCount, state.interstitialCount, state.errorCount, connectivityLazy.value)
    }

    private val registryLazy = lazy {
        Registry()
    }

    private val schedulerLazy = lazy {
        Scheduler()
    }

    private val cacheLazy = lazy {
        Cache()
    }

    private val contextHelperLazy = lazy {
        ContextHelper(androidComponent.context)
    }

    /**
     * Reading any of these properties triggers its lazy. Scheduler and contextHelper have no
     * override, so they are exposed only on this class and not through ComponentProvider.
     */
    override val session: Session by sessionLazy
    override val privacy: Privacy by privacyLazy
    override val config: Config by configLazy
    override val store: Store by storeLazy
    override val timeSource: TimeSource by timeSourceLazy
    override val prefs: Prefs by prefsLazy
    override val connectivity: Connectivity by connectivityLazy
    override val tracker: Tracker by trackerLazy
    override val fileManager: FileManager by fileManagerLazy
    override val configRef: AtomicReference<ConfigRef> by configRefLazy
    val scheduler: Scheduler by schedulerLazy
    override val downloader: Downloader by downloaderLazy
    override val registry: Registry by registryLazy
    override val cache: Cache by cacheLazy
    override val videoRepository: VideoRepository by videoRepositoryLazy
    override val metrics: Metrics by metricsLazy
    val contextHelper: ContextHelper by contextHelperLazy
}
