/*
 * Holds feature flag values in a mutable map keyed by FeatureKey. It also keeps three store
 * references for cache, session and settings state, which are null until assigned.
 */
package app.payment;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class FeatureFlags {

    /**
     * All 23 keys start with a null value, so the map lists every known flag from construction. A
     * lookup of a listed flag returns null until a value is set.
     */
    public final Map featureFlags = MapsKt.mutableMapOf(new Pair[]{TuplesKt.to(FeatureKey.REFRESH_TOKEN, null), TuplesKt.to(FeatureKey.BNPL, null), TuplesKt.to(FeatureKey.COMPOUND_WALLET, null), TuplesKt.to(FeatureKey.CARD_BALANCE, null), TuplesKt.to(FeatureKey.CARD_HELPER_BNPL, null), TuplesKt.to(FeatureKey.CARD_HELPER_SBP, null), TuplesKt.to(FeatureKey.CARD_HELPER_CREDIT, null), TuplesKt.to(FeatureKey.CARD_HELPER_DEBIT, null), TuplesKt.to(FeatureKey.RETRIES, null), TuplesKt.to(FeatureKey.S_BONUSES, null), TuplesKt.to(FeatureKey.S_BONUSES_PAYMENT, null), TuplesKt.to(FeatureKey.CARD_LIST_SORT, null), TuplesKt.to(FeatureKey.USE_CACHED_CARDS_LIST, null), TuplesKt.to(FeatureKey.SSL, null), TuplesKt.to(FeatureKey.DYNATRACE_METRICS, null), TuplesKt.to(FeatureKey.CLICKSTREAM_METRICS, null), TuplesKt.to(FeatureKey.LOCAL_SESSION_ID, null), TuplesKt.to(FeatureKey.SEAMLESS_AUTHORIZATION, null), TuplesKt.to(FeatureKey.PAY_BINDING, null), TuplesKt.to(FeatureKey.S_BONUSES_PAYMENT_V2, null), TuplesKt.to(FeatureKey.PHONE_NUMBER_AUTH, null), TuplesKt.to(FeatureKey.APP_AUTH, null), TuplesKt.to(FeatureKey.PHONE_NUMBER_AUTH_SSL, null)});

    /**
     * Public, mutable and unset at construction, so readers must handle null until something
     * assigns it.
     */
    public CacheSnapshot cacheStore;

    public SettingsState sessionStore;

    public SettingsSnapshot settingsStore;
}
