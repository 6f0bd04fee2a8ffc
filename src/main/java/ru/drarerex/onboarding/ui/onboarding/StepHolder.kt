/*
 * Binds one onboarding step into a row view. The title always shows the step name, and the step's
 * status type chooses the colours, which status widgets are shown and whether the row takes taps.
 * The holder keeps its binding and callback, so bind can run again with another step. Every branch
 * sets the visibility of all three status views and the enabled flag, so nothing from an earlier
 * step is left behind.
 */
package ru.drarerex.onboarding.ui.onboarding

import android.graphics.Color
import androidx.core.content.ContextCompat
import ru.drarerex.core.model.network.OnboardingStep
import ru.drarerex.core.model.network.OnboardingStepStatusType
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.invisible
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.onboarding.R
import ru.drarerex.onboarding.databinding.ItemOnboardingStepBinding

internal class StepHolder(
    private val binding: ItemOnboardingStepBinding,
    private val onClick: (OnboardingStep) -> Unit,
) {

    fun bind(item: OnboardingStep) {
        binding.titleTextView.text = item.name

        // A null status, or any type other than PROCESSING and COMPLETE, falls to the else branch,
        // which draws the step as active with a black title and an arrow.
        when (item.status?.type) {
            OnboardingStepStatusType.PROCESSING -> {
                binding.titleTextView.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.grey_a4b1c2,
                    )
                )
                binding.crossedOutView.gone()
                binding.statusTextView.visible()
                binding.statusTextView.text = item.status?.label
                binding.statusImageView.gone()
                // A disabled view does not perform clicks, so the listener set below fires only
                // for steps in the else branch.
                binding.containerLayout.isEnabled = false
            }
            OnboardingStepStatusType.COMPLETE -> {
                binding.titleTextView.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.grey_a4b1c2,
                    )
                )
                binding.crossedOutView.visible()
                binding.statusTextView.invisible()
                // The text is cleared as well as hidden, so a reused row keeps no stale label from
                // an earlier processing step.
                binding.statusTextView.text = null
                binding.statusImageView.visible()
                binding.statusImageView.setImageResource(R.drawable.pict_check_mark_grey_tertiary_24)
                binding.containerLayout.isEnabled = false
            }
            else -> {
                binding.titleTextView.setTextColor(Color.BLACK)
                binding.crossedOutView.gone()
                binding.statusTextView.invisible()
                binding.statusTextView.text = null
                binding.statusImageView.visible()
                binding.statusImageView.setImageResource(R.drawable.pict_arrow_right_black_16)
                binding.containerLayout.isEnabled = true
            }
        }

        // The listener is replaced on each bind and captures this call's item, so a tap reports
        // the step that was bound last.
        binding.containerLayout.setOnClickListener {
            onClick(item)
        }
    }
}
