/*
 * One game level with its experience, number, percent, optional flags, progress images and
 * buy-level button.
 */
package ru.drarerex.core.model.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor, so ProgressImages and GameLevelButton
 * must be parcelable too.
 */
@Parcelize
data class GameLevel(
    val id: Long,
    val name: String,
    val experience: Int,
    val number: Int,
    val percent: Double,
    val disabled: Boolean?,
    val isCurrent: Boolean?,
    val progressImages: ProgressImages? = null,
    val buyLevelBtn: GameLevelButton? = null,
) : Parcelable
