/*
 * Contract the presenter uses to push an achievement or an error to the dialog.
 */
package com.miletra.gorod.ui.achievements.achievement

import ru.drarerex.core.model.network.GameAchievement
import ru.drarerex.core_ui.ui.base.BaseView

interface IAchievementDialogFragment: BaseView {

    fun showAchievement(achievement: GameAchievement?)

    fun showError(message: String?)
}
