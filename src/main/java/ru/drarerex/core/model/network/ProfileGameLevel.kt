/*
 * Describes one game level, keeping number, cashback percent and price as strings; image may be
 * null.
 */
package ru.drarerex.core.model.network

data class ProfileGameLevel(
    val id: Long,
    val name: String,
    val number: String,
    val cashbackPercent: String,
    val price: String,
    val isCurrent: Boolean,
    val purchased: Boolean,
    val image: String?,
    val progress: Int,
    val button: LevelButton
)
