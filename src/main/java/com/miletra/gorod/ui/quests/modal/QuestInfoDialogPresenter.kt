/*
 * Holds the quest taken from the fragment's extras and pushes it to the view on creation. If no
 * quest was stored before onCreate runs, nothing is bound.
 */
package com.miletra.gorod.ui.quests.modal

import android.os.Bundle
import ru.drarerex.core.model.network.GameQuest
import ru.drarerex.core_ui.ui.base.BasePresenter

class QuestInfoDialogPresenter : BasePresenter<IQuestInfoDialogFragment>() {

    private var quest: GameQuest? = null

    override fun onExtras(extras: Bundle?) {
        this.quest = extras?.getParcelable("quest")
    }

    override fun onCreate(mView: IQuestInfoDialogFragment?) {
        super.onCreate(mView)
        quest?.let {
            mView?.bindData(it)
        }
    }

}
