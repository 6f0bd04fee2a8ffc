/*
 * Bottom sheet dialog that shows one achievement. newInstance puts the id in the arguments,
 * onCreate copies it into the presenter, and the presenter calls showAchievement with the loaded
 * data. Achieved items show the progress title and label as text. Other items show a progress bar
 * with a current/maximum caption. A load error becomes a toast.
 */
package ru.drarerex.profile.ui.achievements.achievement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.network.GameAchievement
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.profile.R
import ru.drarerex.profile.databinding.DialogProfileAchievementBinding

class AchievementDialogFragment : BaseMvpBottomSheetDialogFragment(), IAchievementDialogFragment {

    companion object {

        /**
         * The id is stored in the arguments bundle under "achievement_id", so it survives
         * recreation of the fragment. onCreate reads the same key.
         */
        fun newInstance(achievementId: Long) = AchievementDialogFragment().apply {
            this.arguments = Bundle().apply {
                putLong("achievement_id", achievementId)
            }
        }
    }

    private val presenter by moxyPresenter {
        get<AchievementPresenter>()
    }
    private var _binding: DialogProfileAchievementBinding? = null
    /**
     * Usable only between onCreateView and onDestroyView. Outside that window the !! throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is null only when the arguments are missing. If the key is absent, Bundle.getLong
        // gives 0.
        presenter.achievementId = arguments?.getLong("achievement_id")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogProfileAchievementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding here keeps the dialog from holding destroyed views.
        _binding = null
        super.onDestroyView()
    }

    override fun showAchievement(achievement: GameAchievement?) {
        binding.titleTextView.text = achievement?.name
        binding.descriptionTextView.text = fromHtml(requireContext(), achievement?.body)

        // A null achievement, or achieved being false or null, takes the progress branch.
        if (achievement?.achieved == true) {
            binding.achieveTitleTextView.visible()
            binding.achieveTitleTextView.text = achievement.progress?.title
            binding.achieveSubtitleTextView.visible()
            binding.achieveSubtitleTextView.text = achievement.progress?.label
            binding.progressTitleTextView.gone()
            binding.progressBar.gone()
            binding.progressValueTextView.gone()
        } else {
            binding.achieveTitleTextView.gone()
            binding.achieveSubtitleTextView.gone()
            binding.progressTitleTextView.visible()
            binding.progressTitleTextView.text = achievement?.progress?.title
            // Missing progress values fall back to 0. For example, current 3 with maximum 10 fills
            // 30% of the bar, while a null achievement shows an empty bar with 0 and 0.
            val maximum = achievement?.progress?.maximum ?: 0
            val current = achievement?.progress?.current ?: 0
            binding.progressBar.visible()
            // max is set before progress because ProgressBar clamps progress to the current max.
            binding.progressBar.max = maximum
            binding.progressBar.progress = current
            binding.progressValueTextView.visible()
            // The caption gets current first and maximum second.
            binding.progressValueTextView.text = getString(
                R.string.profile_achievements_progress_params,
                current,
                maximum
            )
        }
    }

    override fun showError(message: String?) {
        // Falls back to the connection error text when no message is given.
        toast(message ?: getString(R.string.toast_connection_error))
    }

}
