/*
 * A LinearLayout that shows a profile achievements block in one of two states. Each constructor
 * inflates the layout into this view and sets up a horizontal list. showAchievements shows the
 * active layout when block.enabled is true and the locked layout otherwise, filling only that
 * layout's texts. A tap on an achievement maps its position back to the adapter's data and reaches
 * onAchievementClick, and the more button reaches onMoreAchievementClick. Both callbacks are read
 * at tap time, so they can be set after construction.
 */
package ru.drarerex.profile.ui.profile.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import ru.drarerex.core.model.network.GameAchievement
import ru.drarerex.core.model.network.ProfileBlock
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.profile.databinding.ViewProfileAchievementBlockBinding
import ru.drarerex.profile.ui.profile.adapter.AchievementsAdapter

class ProfileAchievementBlock : LinearLayout {

    private lateinit var binding: ViewProfileAchievementBlockBinding
    private lateinit var adapter: AchievementsAdapter

    /**
     * While null, taps on achievements do nothing.
     */
    var onAchievementClick: ((GameAchievement) -> Unit)? = null
    var onMoreAchievementClick: (() -> Unit)? = null;

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    private fun bindActiveLayout(block: ProfileBlock<GameAchievement>) {
        // A null element list is treated as empty.
        val achievements = block.elements ?: ArrayList()
        adapter.data = achievements
        binding.titleTextView.text = block.title

        // The empty message and image appear only when there are no achievements; any element
        // hides both.
        val visibility = if (achievements.isEmpty()) VISIBLE else GONE
        binding.emptySubtitleTextView.visibility = visibility
        binding.emptySubtitleTextView.text = block.subtitle
        binding.emptyImageView.visibility = visibility
    }

    private fun bindInActiveLayout(block: ProfileBlock<GameAchievement>) {
        binding.lockTitleTextView.text = block.title
        binding.lockSubtitleTextView.text = block.subtitle
    }

    private fun init() {
        binding = ViewProfileAchievementBlockBinding.inflate(LayoutInflater.from(context), this, true).apply {
            // getOrNull ignores taps whose position is out of range, such as -1 for an item being
            // removed.
            adapter = AchievementsAdapter(ArrayList()) { pos ->
                adapter.data.getOrNull(pos)?.let {
                    onAchievementClick?.invoke(it)
                }
            }

            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
            recyclerView.setHasFixedSize(true)

            moreButton.setOnClickListener { onMoreAchievementClick?.invoke() }
        }
    }

    fun showAchievements(block: ProfileBlock<GameAchievement>) {
        // enabled is nullable, and null counts as disabled, so it shows the locked layout.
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

}
