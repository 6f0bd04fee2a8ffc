/*
 * Shows a bottom-sheet dialog with one quest's name and brief. newInstance stores the quest in the
 * arguments bundle, and onCreate reads it back and hands it to the presenter. The presenter calls
 * showData to fill the view binding, which exists only between onCreateView and onDestroyView.
 */
package ru.drarerex.profile.ui.quests.modal

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.network.GameQuest
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.profile.databinding.DialogProfileQuestInfoBinding

class QuestInfoDialogFragment : BaseMvpBottomSheetDialogFragment(), IQuestInfoDialogFragment {

    private var _binding: DialogProfileQuestInfoBinding? = null
    /**
     * Throws if read outside the view lifetime, so showData must only run while the view exists.
     */
    private val binding get() = _binding!!

    private val presenter by moxyPresenter { get<QuestInfoDialogPresenter>() }

    companion object {
        fun newInstance(
            quest: GameQuest
        ): QuestInfoDialogFragment {
            return QuestInfoDialogFragment().apply {
                arguments = bundleOf(
                    "quest" to quest
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null is passed when there are no arguments or no "quest" entry; the key must match the
        // one written in newInstance.
        presenter.setQuest(
            arguments?.let {
                // From API 33 the typed getParcelable overload is used, and older versions fall
                // back to the untyped one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("quest", GameQuest::class.java)
                } else {
                    it.getParcelable<GameQuest>("quest")
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogProfileQuestInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared so the binding does not keep the destroyed view hierarchy alive.
        _binding = null
        super.onDestroyView()
    }

    override fun showData(quest: GameQuest) {
        binding.titleTextView.text = quest.name
        binding.subtitleTextView.text = quest.brief
    }

}
