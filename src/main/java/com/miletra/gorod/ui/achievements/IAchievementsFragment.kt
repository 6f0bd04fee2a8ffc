/*
 * The calls the achievements presenter makes on its view: progress, the loaded list, an error
 * message, and dialogs to show.
 */
package com.miletra.gorod.ui.achievements

import androidx.fragment.app.DialogFragment
import ru.drarerex.core.model.network.GameAchievements
import ru.drarerex.core_ui.ui.base.BaseView

interface IAchievementsFragment: BaseView {
    fun showProgress()
    fun showAchievements(achievements: GameAchievements?)
    fun showError(message: String?)
    fun showDialogFragment(dialogFragment: DialogFragment)
}
