/*
 * Filter screen fragment that turns tag groups into rows of clickable tag views and passes every
 * user action to LeClickFilterPresenter, which answers through the ILeClickFilterFragment methods.
 * The optional chip and group ids from the arguments are handed to the presenter in onCreate.
 * showData rebuilds all group views from scratch, while updateFilter restyles one existing tag in
 * place by its positions, so those positions must follow the order of the last showData. Each
 * group shows its first five tags directly and the rest inside an expandable section. Toggles of
 * that section are reported through processExpand and restored from expandedGroupId.
 */
package ru.drarerex.le_click.ui.filters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import kotlin.Pair
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getDefaultScope
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.LeClickTag
import ru.drarerex.core.model.network.LeClickTagGroup
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.le_click.R
import ru.drarerex.le_click.databinding.FragmentLeClickFilterBinding
import ru.drarerex.le_click.databinding.ItemLeClickFilterElementBinding
import ru.drarerex.le_click.databinding.ItemLeClickFilterGroupBinding
import ru.drarerex.le_click.ui.LeClickFragment

class LeClickFilterFragment: MvpAppCompatFragment(), ILeClickFilterFragment, IMainSubscreen {

    private var _binding: FragmentLeClickFilterBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * moxyPresenter keeps the Koin-provided presenter across configuration changes, so the
     * presenter outlives this fragment's views.
     */
    private val presenter by moxyPresenter {
        getDefaultScope().get<LeClickFilterPresenter>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // -1 marks an argument that was not passed
        val chipId = arguments?.getLong(ARG_CHIP_ID, -1L)
        // If arguments is null, the safe call yields null, which is not -1L and so is also passed
        // on as null.
        presenter.chipId = if (chipId == -1L) null else chipId
        val groupId = arguments?.getLong(ARG_GROUP_ID, -1L)
        presenter.groupId = if (groupId == -1L) null else groupId
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLeClickFilterBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportActionBarToActivity(binding.toolbarLayout.toolbar)
        binding.toolbarLayout.titleTextView.text = getString(R.string.le_click_filter)

        binding.toolbarLayout.resetTextView.setOnClickListener {
            presenter.resetFilters()
        }

        binding.actionButton.setOnClickListener {
            presenter.processActionClick()
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment holds no reference to the destroyed view hierarchy.
        _binding = null

        super.onDestroyView()
    }

    override fun showData(data: List<LeClickTagGroup>, selectedIds: Set<Pair<Long, Long>>, expandedGroupId: Set<Long>) {
        // Every call discards all group views and their expand states and rebuilds them from the
        // given data.
        binding.tagGroupsContainer.removeAllViews()
        data.forEach { item ->
            binding.tagGroupsContainer.addBoundGroupItem(item, selectedIds, expandedGroupId)
        }
    }

    /**
     * groupPosition indexes children in the order showData added them. A filterPosition of 7 maps
     * to child 2 of the hidden container, and 3 maps to child 3 of the visible one.
     */
    override fun updateFilter(groupPosition: Int, filterPosition: Int, isSelect: Boolean) {
        val groupItemBinding = ItemLeClickFilterGroupBinding.bind(binding.tagGroupsContainer.getChildAt(groupPosition))
        if (filterPosition >= VISIBLE_ITEMS_COUNT) {
            val itemBinding = ItemLeClickFilterElementBinding.bind(groupItemBinding.invisibleTagsContainer.getChildAt(filterPosition - VISIBLE_ITEMS_COUNT))
            itemBinding.selectFilter(isSelect)
        } else {
            val itemBinding = ItemLeClickFilterElementBinding.bind(groupItemBinding.visibleTagsContainer.getChildAt(filterPosition))
            itemBinding.selectFilter(isSelect)
        }
    }

    /**
     * Only these two looks exist, purple for selected and grey for unselected, matching the tag's
     * state in the presenter.
     */
    private fun ItemLeClickFilterElementBinding.selectFilter(isSelect: Boolean) {
        if (isSelect) {
            root.setBackgroundResource(R.drawable.rect_purple4_16)
            root.setTextColor(ContextCompat.getColor(requireContext(), R.color.purple_5725BF))
        } else {
            root.setBackgroundResource(R.drawable.rect_grey5_16)
            root.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_1d1d1b))
        }
    }

    private fun ViewGroup.addBoundGroupItem(item: LeClickTagGroup, selectedIds: Set<Pair<Long, Long>>, expandedGroupId: Set<Long>) {
        val groupItemBinding = ItemLeClickFilterGroupBinding.inflate(layoutInflater, this, false)
        groupItemBinding.titleTextView.text = item.name
        groupItemBinding.visibleTagsContainer.removeAllViews()
        groupItemBinding.invisibleTagsContainer.removeAllViews()
        // For example, 8 tags put 5 in the visible row and 3 in the hidden container. With 5 or
        // fewer tags the arrow is hidden, but the row still reacts to clicks.
        if (item.tags.size > VISIBLE_ITEMS_COUNT) {
            val visibleItems = item.tags.subList(0, VISIBLE_ITEMS_COUNT)
            val invisibleItems = item.tags.subList(VISIBLE_ITEMS_COUNT, item.tags.size)
            visibleItems.forEach { tag ->
                groupItemBinding.visibleTagsContainer.addBoundElementItem(tag, item.id, selectedIds)
            }
            invisibleItems.forEach { tag ->
                groupItemBinding.invisibleTagsContainer.addBoundElementItem(tag, item.id, selectedIds)
            }
            groupItemBinding.arrowImageView.visible()
        } else {
            item.tags.forEach { tag ->
                groupItemBinding.visibleTagsContainer.addBoundElementItem(tag, item.id, selectedIds)
            }
            groupItemBinding.arrowImageView.gone()
        }
        groupItemBinding.root.setOnClickListener {
            // The presenter is told about the toggle before the local animation, so a later
            // showData can restore the same expanded set.
            presenter.processExpand(item.id)
            if (groupItemBinding.expandableLayout.isExpanded) {
                groupItemBinding.expandableLayout.collapse()
                groupItemBinding.arrowImageView
                    .animate()
                    .rotation(180f)
                    .start()
            } else {
                groupItemBinding.expandableLayout.expand()
                groupItemBinding.arrowImageView
                    .animate()
                    .rotation(270f)
                    .start()
            }
        }
        // Durations are set to zero so the restored expand state and arrow angle apply instantly
        // without animating. They are then set back for user clicks.
        groupItemBinding.expandableLayout.setDuration(0)
        groupItemBinding.arrowImageView.animate().duration = 0
        if (expandedGroupId.contains(item.id)) {
            groupItemBinding.expandableLayout.expand()
            // 270 degrees marks an expanded group and 180 a collapsed one, the same angles the
            // click listener uses.
            groupItemBinding.arrowImageView.animate().rotation(270f).start()
        } else {
            groupItemBinding.expandableLayout.collapse()
            groupItemBinding.arrowImageView.animate().rotation(180f).start()
        }
        groupItemBinding.expandableLayout.setDuration(500)
        groupItemBinding.arrowImageView.animate().duration = 400

        addView(groupItemBinding.root)
    }

    private fun ViewGroup.addBoundElementItem(item: LeClickTag, groupId: Long, selectedIds: Set<Pair<Long, Long>>) {
        // A tag is identified by the pair of group id and tag id, so the same tag id in two groups
        // is selected independently.
        val containsItem = selectedIds.firstOrNull { it.first == groupId && it.second == item.id } != null
        val elementItemBinding = ItemLeClickFilterElementBinding.inflate(layoutInflater, this, false)
        elementItemBinding.root.text = item.name
        elementItemBinding.root.setOnClickListener {
            // The click does not restyle the tag here; the presenter answers with updateFilter.
            presenter.processFilterClick(groupId, item.id)
        }
        // Unselected tags keep the look from the element layout; selectFilter(false) is applied
        // only through updateFilter.
        if (containsItem) {
            elementItemBinding.selectFilter(true)
        }

        addView(elementItemBinding.root)
    }

    override fun updateActionButton(isActive: Boolean) {
        binding.actionButton.isEnabled = isActive
    }

    override fun closeScreen(isClearStack: Boolean) {
        if (isClearStack) {
            // getMainNavigation is called with a safe call, so when it returns null nothing
            // happens.
            getMainNavigation(this)?.onNavigationAction(MainNavigationAction.ClearTo(LeClickFragment::class.java))
        } else {
            requireActivity().onBackPressed()
        }
    }

    companion object {
        /**
         * Null ids are left out of the bundle, and onCreate reads them back as -1L and then null.
         * For example, newInstance(groupId = 3) gives a null chipId and a groupId of 3. An
         * explicit id of -1 also becomes null.
         */
        fun newInstance(id: Long? = null, groupId: Long? = null): LeClickFilterFragment {
            return LeClickFilterFragment().apply {
                arguments = Bundle().apply {
                    id?.let { putLong(ARG_CHIP_ID, it) }
                    groupId?.let { putLong(ARG_GROUP_ID, it) }
                }
            }
        }

        private const val ARG_CHIP_ID = "chip_id"
        private const val ARG_GROUP_ID = "group_id"
        /**
         * Number of tags shown before the expandable section. updateFilter and addBoundGroupItem
         * must both split at this value for positions to match.
         */
        private const val VISIBLE_ITEMS_COUNT = 5
    }
}
