/*
 * Hosts the quest list and implements the view callbacks its presenter calls. It inflates the view
 * binding and sets up a RecyclerView whose adapter sends item clicks to the presenter. Loaded
 * groups go into the adapter, and then the presenter is asked to scroll, which calls back into
 * scrollToGroup with the stored group id. Errors hide the progress overlay and show a toast. An
 * unauthorized session replaces the activity with the sign-in introduction.
 */
package com.miletra.gorod.ui.quests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.miletra.gorod.R
import com.miletra.gorod.databinding.FragmentQuestsBinding
import com.miletra.gorod.ui.introduction.IntroductionActivity
import com.miletra.gorod.ui.quests.adapter.QuestAdapter

import org.koin.android.ext.android.inject

import ru.drarerex.core.model.IntroductionType
import ru.drarerex.core.model.network.GameQuestGroup
import ru.drarerex.core_ui.ui.base.BaseFragment
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible

class QuestsFragment : BaseFragment<IQuestFragment>(), IQuestFragment {
    private val presenter: QuestPresenter by inject()
    private lateinit var adapter: QuestAdapter
    private var layoutManager: LinearLayoutManager? = null
    private var _binding: FragmentQuestsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, and outside that window the !! throws.
     */
    private val binding get() = _binding!!

    override fun getMvpPresenter(): QuestPresenter = presenter

    override fun getMvpView(): QuestsFragment = this

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentQuestsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // showQuests and scrollToGroup read this lateinit field and would throw
        // UninitializedPropertyAccessException if it were unset. Clicks hand the quest to the
        // presenter, which opens an info dialog for it.
        adapter = QuestAdapter(mutableListOf(), mutableListOf()) {
            presenter.processQuestClick(it)
        }
        layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setHasFixedSize(true)
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(binding.toolbarLayout.toolbar)
        binding.toolbarLayout.titleTextView.setText(R.string.quests_title)
    }

    override fun onDestroyView() {
        // Drops the binding so the fragment no longer holds the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun showProgress() {
        binding.progressLayout.root.visible()
    }

    override fun showQuests(groups: List<GameQuestGroup>) {
        binding.progressLayout.root.gone()
        adapter.setData(groups)
        // Runs after setData so the scroll target is looked up in the new list.
        presenter.scrollToGroup()
    }

    override fun showDialogFragment(dialogFragment: DialogFragment) {
        showParentDialogFragment(dialogFragment)
    }

    override fun openIntroduction() {
        startActivity(
            IntroductionActivity.makeIntent(
                requireContext(),
                IntroductionType.SIGN_IN,
                true
            )
        )
        // Finishing the host activity removes it from the back stack, so pressing back does not
        // return to the quest list.
        requireActivity().finish()
    }

    override fun updateAccessDeniedVisible(visible: Boolean) {
        // The layout shows when the presenter reports that onboarding is not completed.
        binding.earlyLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showError(message: String?) {
        // A null message, sent for errors that are neither unauthorized nor client errors, falls
        // back to the connection error string.
        val errorMsg = message ?: getString(R.string.toast_connection_error)
        toast(errorMsg)
        binding.progressLayout.root.gone()
    }

    override fun scrollToGroup(groupId: Long?) {
        // layoutManager is null until onViewCreated, and in that case no scroll happens.
        layoutManager?.scrollToPosition(adapter.getPositionById(groupId))
    }

    companion object {
        fun newInstance(id: Long? = null): QuestsFragment {
            val fragment = QuestsFragment()
            val bundle = Bundle()
            // The key matches the one QuestPresenter reads. With a null id the bundle stays empty
            // but is still set as the arguments.
            id?.let { bundle.putLong("quest_group_id", it) }
            fragment.arguments = bundle
            return fragment
        }
    }
}
