/*
 * Inflates a schedule row with a clock icon into this LinearLayout. Text without a line break is
 * shown as one grey line. Text with a break shows a blue first line, and tapping the row opens or
 * closes the rest. The open flag is a local shared by the nested render function and the click
 * listener, so each added row keeps its own state.
 */
package ru.drarerex.core_ui.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ru.drarerex.core_ui.R
import ru.drarerex.core_ui.databinding.ViewExpandableScheduleBinding

fun LinearLayout.addExpandableScheduleView(schedule: String) {
    val binding = ViewExpandableScheduleBinding.inflate(
        LayoutInflater.from(context),
        this,
        false
    )
    binding.iconImageView.setImageResource(R.drawable.pict_clock_black_24)

    // Windows and old Mac line endings become "\n" before trimming. So "Mon-Fri\r\nSat" splits at
    // index 7, and trailing breaks don't count as a second line.
    val normalized = schedule
        .replace("\r\n", "\n")
        .replace('\r', '\n')
        .trim()

    val delimiterIndex = normalized.indexOf('\n')
    val hasExpandableText = delimiterIndex >= 0

    val grey = ContextCompat.getColor(context, R.color.grey_1d1d1b)
    val blue = ContextCompat.getColor(context, R.color.blue_0033A0)

    if (!hasExpandableText) {
        binding.firstLineTextView.setTextColor(grey)
        binding.firstLineTextView.text = normalized
        binding.chevronImageView.isVisible = false
        binding.restTextView.isVisible = false
        addView(binding.root)
        return
    }

    val firstLine = normalized.substringBefore('\n')
    val rest = normalized.substringAfter('\n')
    var expanded = false

    binding.firstLineTextView.setTextColor(blue)
    binding.restTextView.setTextColor(blue)
    binding.firstLineTextView.text = firstLine
    binding.restTextView.text = rest
    binding.chevronImageView.isVisible = true

    fun render() {
        binding.restTextView.isVisible = expanded
        binding.chevronImageView.setImageResource(
            if (expanded) R.drawable.pict_arrow_up_blue_16 else R.drawable.pict_arrow_down_blue_16
        )
    }
    // Runs once before the listener is attached, so the row starts collapsed with the down arrow.
    render()
    binding.root.setOnClickListener {
        expanded = !expanded
        render()
    }
    addView(
        binding.root,
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    )
}
