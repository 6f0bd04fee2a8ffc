package ru.drarerex.core.model

/**
 * Four header modal kinds: level, booster, bonus and experience, no data.
 */
enum class HeaderModalType {
    LEVEL, BOOSTER, BONUS, EXPERIENCE;
}
