/*
 * A profile card that shows a quest block in one of two states: an active state with a title, a
 * link and a horizontally paged list of quest groups, or an inactive state with only a title and
 * subtitle. The layout, adapter and click wiring are set up once, from whichever constructor runs.
 * After that, showQuests chooses the state on each call. Taps on list items and on the link go to
 * two nullable callbacks, which the host sets.
 */
package com.miletra.gorod.ui.profile.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.miletra.gorod.databinding.ViewQuestBlockBinding
import com.miletra.gorod.ui.profile.adapter.QuestAdapter

import ru.drarerex.core.model.network.GameQuestGroup
import ru.drarerex.core.model.network.ProfileBlock
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible

class ProfileQuestBlock : LinearLayout {
    private lateinit var binding: ViewQuestBlockBinding

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        init()
    }

    /**
     * Both callbacks are optional: a tap that comes before the host assigns them does nothing.
     */
    var onQuestGroupClick: ((GameQuestGroup) -> Unit)? = null
    var onAllQuestsClick: (() -> Unit)? = null

    private lateinit var adapter: QuestAdapter

    private fun init() {
        binding = ViewQuestBlockBinding.inflate(LayoutInflater.from(context), this, true)
        // The adapter passes a position, and getOrNull turns a position outside the current data
        // into a no-op instead of a crash. The lambda can refer to adapter before it is assigned
        // because it runs only on a later tap.
        adapter = QuestAdapter(arrayListOf(),
            { adapter.data.getOrNull(it)?.let { onQuestGroupClick?.invoke(it) } })
        binding.questRecyclerView.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.HORIZONTAL,
            false,
        )
        binding.questRecyclerView.adapter = adapter
        binding.questRecyclerView.setHasFixedSize(true)
        // Snapping makes the list stop on one quest group at a time, like pages.
        PagerSnapHelper().attachToRecyclerView(binding.questRecyclerView)
        binding.questMoreTextView.setOnClickListener { onAllQuestsClick?.invoke() }
    }

    fun showQuests(quests: ProfileBlock<GameQuestGroup>) {
        // enabled is a nullable Boolean, so both null and false lead to the inactive layout.
        if (quests.enabled == true) {
            binding.questActiveLayout.visible()
            binding.questInactiveLayout.gone()
            bindActiveLayout(quests)
        } else {
            binding.questActiveLayout.gone()
            binding.questInactiveLayout.visible()
            bindInActiveLayout(quests)
        }
    }

    private fun bindInActiveLayout(quests: ProfileBlock<GameQuestGroup>) {
        binding.inactiveQuestTitleTextView.text = quests.title
        binding.inactiveQuestSubtitleTextView.text = quests.subtitle
    }

    private fun bindActiveLayout(quests: ProfileBlock<GameQuestGroup>) {
        binding.questTitleTextView.text = quests.title
        binding.questMoreTextView.text = quests.linkText
        // Null elements become an empty list, so a block with no elements clears any groups shown
        // before.
        adapter.setData(quests.elements ?: arrayListOf())
        binding.questActiveLayout.visible()
        binding.questInactiveLayout.gone()
    }
}
