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

    /**
     * Each branch sets every view property, so a reused holder keeps nothing from a previously
     * bound step.
     */
    fun bind(item: OnboardingStep) {
        binding.titleTextView.text = item.name

        // A null status or null type falls into the default branch, which shows a black title, an
        // arrow and an enabled row.
        when (item.status?.type) {
            OnboardingStepStatusType.PROCESSING -> {
                binding.titleTextView.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.grey_a4b1c2,
                    )
                )
                gone(binding.crossedOutView)
                visible(binding.statusTextView)
                binding.statusTextView.text = item.status?.label
                gone(binding.statusImageView)
                binding.containerLayout.isEnabled = false
            }
            OnboardingStepStatusType.COMPLETE -> {
                binding.titleTextView.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.grey_a4b1c2,
                    )
                )
                visible(binding.crossedOutView)
                // Invisible rather than gone keeps the status column's space, so titles stay
                // aligned with rows that show a label.
                invisible(binding.statusTextView)
                binding.statusTextView.text = null
                visible(binding.statusImageView)
                binding.statusImageView.setImageResource(R.drawable.pict_check_mark_grey_tertiary_24)
                binding.containerLayout.isEnabled = false
            }
            else -> {
                binding.titleTextView.setTextColor(Color.BLACK)
                gone(binding.crossedOutView)
                invisible(binding.statusTextView)
                binding.statusTextView.text = null
                visible(binding.statusImageView)
                binding.statusImageView.setImageResource(R.drawable.pict_arrow_right_black_16)
                binding.containerLayout.isEnabled = true
            }
        }

        // The listener is attached in every state, but a disabled container does not perform
        // clicks, so only default-branch steps react to taps.
        binding.containerLayout.setOnClickListener {
            onClick(item)
        }
    }
}
