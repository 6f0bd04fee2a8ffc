/*
 * Shows a profile block of quest groups in one of two states. When the block is enabled, it shows
 * a titled horizontal carousel that snaps one page at a time; otherwise it shows a title and
 * subtitle in an inactive layout. Every constructor runs init, which inflates the layout into this
 * view and wires the list and the more button, so showQuests can be called on any instance. Clicks
 * are passed out through the two callback properties, which the host sets; while they are null,
 * clicks do nothing.
 */
package ru.drarerex.profile.ui.profile.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import ru.drarerex.core.model.network.GameQuestGroup
import ru.drarerex.core.model.network.ProfileBlock
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.profile.databinding.ViewProfileQuestBlockBinding
import ru.drarerex.profile.ui.profile.adapter.QuestAdapter

class ProfileQuestBlock : LinearLayout {
    /**
     * Set in init by every constructor, so the !! uses below cannot fail once construction is
     * done.
     */
    private var binding: ViewProfileQuestBlockBinding? = null
    private var adapter: QuestAdapter? = null
    var onAllQuestsClick: (() -> Unit)? = null
    var onQuestGroupClick: ((GameQuestGroup) -> Unit)? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        binding = ViewProfileQuestBlockBinding.inflate(LayoutInflater.from(context), this, true)
        // The click lambda reads adapter when a click happens, not when the lambda is built, so it
        // can refer to the adapter being assigned on this line. A position outside data gives
        // null, and then no callback runs.
        adapter = QuestAdapter(ArrayList()) { position ->
            adapter?.data?.getOrNull(position)?.let { onQuestGroupClick?.invoke(it) }
        }

        binding!!.apply {
            questRecyclerView.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            questRecyclerView.adapter = adapter
            questRecyclerView.setHasFixedSize(true)
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(questRecyclerView)

            moreButton.setOnClickListener {
                onAllQuestsClick?.invoke()
            }
        }
    }

    fun showQuests(profileQuestBlock: ProfileBlock<GameQuestGroup>) {
        // enabled is nullable, and both null and false select the inactive layout.
        if (profileQuestBlock.enabled == true) {
            binding!!.questActiveLayout.visible()
            binding!!.questInactiveLayout.gone()
            bindActiveLayout(profileQuestBlock)
        } else {
            binding!!.questActiveLayout.gone()
            binding!!.questInactiveLayout.visible()
            bindInActiveLayout(profileQuestBlock)
        }
    }

    private fun bindActiveLayout(profileQuestBlock: ProfileBlock<GameQuestGroup>) {
        binding!!.questTitleTextView.text = profileQuestBlock.title
        // Null elements become an empty list, which clears the carousel.
        adapter!!.setData(profileQuestBlock.elements ?: arrayListOf())
        binding!!.questActiveLayout.visible()
        binding!!.questInactiveLayout.gone()
    }

    private fun bindInActiveLayout(profileQuestBlock: ProfileBlock<GameQuestGroup>) {
        binding!!.inactiveQuestTitleTextView.text = profileQuestBlock.title
        binding!!.inactiveQuestSubtitleTextView.text = profileQuestBlock.subtitle
    }
}
