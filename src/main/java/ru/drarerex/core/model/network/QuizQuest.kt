/*
 * Holds one quiz question: an id, optional labels, image and choices; Parcelize lets it pass
 * through Android bundles.
 */
package ru.drarerex.core.model.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuizQuest(
    val id: Long,
    val answerBtnLabel: String?,
    val images: QuizImage?,
    val name: String?,
    val choices: List<QuizChoice>?,
    val nextBtnLabel: String?,
) : Parcelable
