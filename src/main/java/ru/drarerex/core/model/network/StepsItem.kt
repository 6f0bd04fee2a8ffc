/*
 * Declares one read-only member, type, whose ProductConditionStepType each implementer supplies.
 */
package ru.drarerex.core.model.network

interface StepsItem {
    val type: ProductConditionStepType
}
