/*
 * Enum of header modal kinds: level, booster, bonus and experience.
 */
package ru.drarerex.core.model.entity;

public enum HeaderModalType {
    LEVEL,
    BOOSTER,
    BONUS,
    EXPERIENCE
}
