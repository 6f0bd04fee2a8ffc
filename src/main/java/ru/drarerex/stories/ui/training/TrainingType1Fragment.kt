package ru.drarerex.stories.ui.training

/**
 * Trainings of style BG_IMAGE_GRADIENT_COLOR. The tree has no screen of their own for them (only its
 * binding, whose views match the type-2 screen's bar the content gradient), so the type-2 screen
 * shows them.
 */
object TrainingType1Fragment {
    fun newInstance(id: Long?) = TrainingType2Fragment.newInstance(id)
}
