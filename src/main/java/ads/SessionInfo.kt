/*
 * Immutable holder for a session's id, duration, session count and per-format impression counts.
 */
package ads

class SessionInfo(
    val id: String,
    val duration: Long,
    val sessionCounter: Int,
    val bannerImpressionCounter: Int,
    val rewardedImpressionCounter: Int,
    val interstitialImpressionCounter: Int
)
