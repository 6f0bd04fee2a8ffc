/*
 * Bottom-sheet dialog that shows one achievement. It is created with an achievement id in its
 * arguments, and the injected presenter loads the achievement and calls back showAchievement or
 * showError to fill the view. An achieved entry shows its progress title and label as a result.
 * Any other entry shows a progress bar and a current-of-maximum count instead.
 */
package com.miletra.gorod.ui.achievements.achievement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.miletra.gorod.R
import com.miletra.gorod.databinding.DialogAchievementBinding
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.network.GameAchievement
import ru.drarerex.core_ui.ui.base.BaseBottomSheetDialogFragment
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible

class AchievementDialogFragment: BaseBottomSheetDialogFragment<IAchievementDialogFragment>(), IAchievementDialogFragment {

    /**
     * Injected through Koin; the base class gets it and this view through the two overrides below.
     */
    private val presenter: AchievementPresenter by inject()
    override fun getMvpPresenter() = presenter
    override fun getMvpView() = this
    private var _binding: DialogAchievementBinding? = null
    /**
     * Throws outside the window between onCreateView and onDestroyView, because _binding is null
     * there.
     */
    private val binding get() = _binding!!

    companion object {
        private const val ACHIEVEMENT_ID = "achievement_id"

        /**
         * The id is stored under the same key string that the presenter's onExtras reads, so the
         * two must stay in step.
         */
        fun newInstance(id: Long): AchievementDialogFragment {
            val fragment = AchievementDialogFragment()
            val bundle = Bundle()
            bundle.putLong(ACHIEVEMENT_ID, id)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogAchievementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
        super.onDestroyView()
    }

    override fun showAchievement(achievement: GameAchievement?) {
        binding.titleTextView.text = achievement?.name
        binding.descriptionTextView.text = HtmlCompat.fromHtml(achievement?.body ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        // A null achievement also takes the else branch, so the dialog shows an empty bar and 0 of
        // 0.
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
            // Missing values become 0. For example, maximum 10 and current 3 give a bar filled 3
            // of 10 and the string formatted with 3 and 10.
            val maximum = achievement?.progress?.maximum ?: 0
            val progress = achievement?.progress?.current ?: 0
            binding.progressBar.visible()
            binding.progressBar.max = maximum
            binding.progressBar.progress = progress
            binding.progressValueTextView.visible()
            binding.progressValueTextView.text = getString(
                    R.string.achievements_text_progress,
                    progress,
                    maximum
            )
        }
    }

    override fun showError(message: String?) {
        // A null message, which the presenter sends for non-client errors, falls back to the
        // connection error text.
        toast(message ?: getString(R.string.toast_connection_error))
    }
}
