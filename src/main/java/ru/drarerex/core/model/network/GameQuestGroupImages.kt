/*
 * Holds a quest group's logo as a nullable string.
 */
package ru.drarerex.core.model.network

data class GameQuestGroupImages(val logo: String?)
