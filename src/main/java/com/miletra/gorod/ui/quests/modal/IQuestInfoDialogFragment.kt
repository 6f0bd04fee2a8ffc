/*
 * Contract the quest info view exposes so its presenter can fill it.
 */
package com.miletra.gorod.ui.quests.modal

import ru.drarerex.core.model.network.GameQuest
import ru.drarerex.core_ui.ui.base.BaseView

interface IQuestInfoDialogFragment : BaseView {
    fun bindData(quest: GameQuest)
}
