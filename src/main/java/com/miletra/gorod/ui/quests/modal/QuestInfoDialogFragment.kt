/*
 * Shows one quest's name and brief in a bottom sheet. newInstance stores the quest in the
 * arguments under the key quest, which QuestInfoDialogPresenter reads in onExtras. The
 * Koin-injected presenter then calls bindData on this view, which writes into the inflated
 * binding. The base class gets the presenter and view through getMvpPresenter and getMvpView, and
 * is asked for the expanded sheet state.
 */
package com.miletra.gorod.ui.quests.modal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.miletra.gorod.databinding.DialogQuestInfoBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.network.GameQuest
import ru.drarerex.core_ui.ui.base.BaseBottomSheetDialogFragment

class QuestInfoDialogFragment : BaseBottomSheetDialogFragment<IQuestInfoDialogFragment>(), IQuestInfoDialogFragment {

    companion object {
        fun newInstance(quest: GameQuest): QuestInfoDialogFragment {
            return QuestInfoDialogFragment().apply {
                arguments = bundleOf("quest" to quest)
            }
        }
    }

    private var _binding: DialogQuestInfoBinding? = null
    /**
     * Throws if read before onCreateView has inflated the layout.
     */
    private val binding get() = _binding!!

    private val presenter: QuestInfoDialogPresenter by inject()

    override fun getMvpPresenter(): QuestInfoDialogPresenter {
        return presenter
    }

    override fun getMvpView(): QuestInfoDialogFragment {
        return this
    }

    override fun useDefaultStyle(): Boolean {
        return false
    }

    override fun getStateMode(): Int? {
        return BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = DialogQuestInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Works only after onCreateView, since binding is non-null only from then on.
     */
    override fun bindData(quest: GameQuest) {
        binding.titleTextView.text = quest.name
        binding.subtitleTextView.text = quest.brief
    }

}
