/*
 * Shows a profile block either as an active achievement list or as a locked placeholder, chosen by
 * the block's enabled flag. Construction inflates the layout into this view and wires a horizontal
 * RecyclerView whose item clicks map back to achievements by position. showAchievements can be
 * called again and toggles the two layouts each time.
 */
package com.miletra.gorod.ui.profile.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miletra.gorod.databinding.ViewAchievementBlockBinding
import com.miletra.gorod.ui.profile.adapter.AchievementsAdapter
import ru.drarerex.core.model.network.GameAchievement
import ru.drarerex.core.model.network.ProfileBlock
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible

class ProfileAchievementBlock @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ViewAchievementBlockBinding

    private lateinit var adapter: AchievementsAdapter

    var onAchievementClick: ((GameAchievement) -> Unit)? = null
    var onMoreAchievementClick: (() -> Unit)? = null

    private fun init() {
        binding = ViewAchievementBlockBinding.inflate(LayoutInflater.from(context), this, true)

        // The lambda reads adapter only when a click arrives, after the lateinit is set. getOrNull
        // ignores positions outside the list, such as NO_POSITION.
        adapter = AchievementsAdapter(mutableListOf()) { position ->
            adapter.data.getOrNull(position)?.let {
                onAchievementClick?.invoke(it)
            }
        }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.setHasFixedSize(true)

        binding.moreTextView.setOnClickListener { onMoreAchievementClick?.invoke() }

    }

    fun showAchievements(block: ProfileBlock<GameAchievement>) {
        // A null enabled value is treated as disabled and shows the locked layout.
        if (block.enabled == true) {
            binding.activeLayout.visible()
            binding.inactiveLayout.gone()
            bindActiveLayout(block)
        } else {
            binding.activeLayout.gone()
            binding.inactiveLayout.visible()
            bindInActiveLayout(block)
        }
    }

    private fun bindActiveLayout(block: ProfileBlock<GameAchievement>) {
        // Null elements become an empty list, so the empty image and subtitle appear.
        val achievementList = block.elements ?: arrayListOf()
        adapter.data = achievementList
        binding.titleTextView.text = block.title
        binding.moreTextView.text = block.linkText

        // show empty image and title
        if (achievementList.isEmpty()) {
            binding.emptySubtitleTextView.visibility = View.VISIBLE
            binding.emptyImageView.visibility = View.VISIBLE
        } else {
            binding.emptySubtitleTextView.visibility = View.GONE
            binding.emptyImageView.visibility = View.GONE
        }
        // The subtitle is filled even while hidden, so it is ready once the list is empty.
        binding.emptySubtitleTextView.text = block.subtitle
    }

    private fun bindInActiveLayout(block: ProfileBlock<GameAchievement>) {
        binding.lockTitleTextView.text = block.title
        binding.lockSubtitleTextView.text = block.subtitle
    }

    /**
     * Runs during construction, so binding and adapter are set before showAchievements can be
     * called.
     */
    init {
        init()
    }
}
