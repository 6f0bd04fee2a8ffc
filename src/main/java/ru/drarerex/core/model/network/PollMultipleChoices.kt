/*
 * Carries required minCount and maxCount values together with a nullable allowed flag.
 */
package ru.drarerex.core.model.network

data class PollMultipleChoices(
    val minCount: Int,
    val maxCount: Int,
    val allowed: Boolean?,
)
