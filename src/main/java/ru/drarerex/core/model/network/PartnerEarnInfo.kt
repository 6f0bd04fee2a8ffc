/*
 * Groups what a partner shows about earning bonuses: text, current level, conditions, per-level
 * bonuses, hold, rules file and value type.
 */
package ru.drarerex.core.model.network

data class PartnerEarnInfo(
    val title: String?,
    val body: String?,
    val currentLevel: GameLevel?,
    val bonusConditions: List<PartnerEarnInfoBonusCondition>?,
    val bonusByLevel: List<PartnerEarnInfoBonusByLevel>?,
    val hold: PartnerEarnInfoHold?,
    val rulesFile: PartnerRulesFile?,
    val bonusValueType: PartnerBonusValueType?
)
