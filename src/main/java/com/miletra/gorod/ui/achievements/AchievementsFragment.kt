/*
 * Shows a list of achievements in a three-column grid and opens a dialog for the one tapped.
 * AchievementsPresenter loads the data and calls showProgress, then showAchievements or showError.
 * A tap sends the item back to the presenter, which may call showDialogFragment with an
 * AchievementDialogFragment. The adapter is lateinit and is set in onViewCreated, so
 * showAchievements must not arrive before that.
 */
package com.miletra.gorod.ui.achievements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.miletra.gorod.R
import com.miletra.gorod.databinding.FragmentAchievementsBinding
import com.miletra.gorod.ui.achievements.adapter.AchievementsAdapter
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.network.GameAchievements
import ru.drarerex.core_ui.ui.base.BaseFragment
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible

class AchievementsFragment : BaseFragment<IAchievementsFragment>(),
    IAchievementsFragment {

    companion object {
        fun newInstance() = AchievementsFragment().apply {
            arguments = bundleOf()
        }
    }

    private var _binding: FragmentAchievementsBinding? = null
    private val binding get() = _binding!!

    private val presenter by inject<AchievementsPresenter>()

    private lateinit var adapter: AchievementsAdapter

    override fun getMvpPresenter() = presenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAchievementsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The click gives a position; getOrNull ignores positions outside the current data, so
        // position 5 with 3 items does nothing.
        adapter = AchievementsAdapter {
            adapter.data.getOrNull(it)?.let(presenter::openAchievement)
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        // Tells RecyclerView that data changes never change its own size, so it can skip measuring
        // itself again.
        binding.recyclerView.setHasFixedSize(true)
        // Default title, replaced in showAchievements when the loaded data has its own title.
        binding.toolbarLayout.titleTextView.setText(R.string.achievements_title)
        // Runs after the adapter is assigned, so any base-class step that leads to
        // showAchievements finds the lateinit adapter set.
        super.onViewCreated(view, savedInstanceState)
        val toolbar = binding.toolbarLayout.toolbar
        setSupportActionBarToActivity(toolbar)
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun getMvpView() = this

    override fun showProgress() {
        binding.progressLayout.root.visible()
    }

    override fun showAchievements(achievements: GameAchievements?) {
        binding.progressLayout.root.gone()
        // A null response or a null title keeps the default title.
        achievements?.title?.let { binding.toolbarLayout.titleTextView.text = it }
        // A null element list clears the grid rather than keeping old items.
        adapter.data = achievements?.elements.orEmpty()
    }

    override fun showError(message: String?) {
        binding.progressLayout.root.gone()
        // A null message falls back to the generic connection error string.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun showDialogFragment(dialogFragment: DialogFragment) {
        // The presenter builds the dialog, and showing it is left to showParentDialogFragment.
        showParentDialogFragment(dialogFragment)
    }
}
