/*
 * Shows a bottom-sheet dialog of tag filters grouped into expandable sections. It forwards every
 * tap to LeClickFilterPresenter and redraws whatever state the presenter pushes back through
 * showData, updateActionButton and updateResetButton. onCreate copies the optional chip and group
 * ids from the arguments into the presenter before any view exists. onCreateView and onDestroyView
 * bound the lifetime of the view binding. Each group draws its tags with Compose inside view-based
 * containers, and tags past the first five go into a collapsible area. Selection is keyed by
 * (groupId, tagId) pairs, so one tag id in two groups is tracked separately.
 */
package ru.drarerex.le_click.ui.filters_modal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.isVisible

import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get

import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.LeClickTag
import ru.drarerex.core.model.network.LeClickTagGroup
import ru.drarerex.core_ui.compose.Grey_E2E5EB
import ru.drarerex.core_ui.compose.Purple_5725BF
import ru.drarerex.core_ui.compose.Purple_EDDFFD
import ru.drarerex.core_ui.compose.clickableNoRipple
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.le_click.databinding.FragmentLeClickFilterBinding
import ru.drarerex.le_click.databinding.ItemLeClickFilterGroupBinding
import ru.drarerex.le_click.ui.le_click.LeClickFragment

/**
 * Implements IMainSubscreen, which gives closeScreen access to getMainNavigation, alongside the
 * presenter's view interface.
 */
class LeClickFiltersDialogFragment : BaseMvpBottomSheetDialogFragment(), ILeClickFiltersDialogFragment, IMainSubscreen {

    /**
     * Moxy keeps the presenter instance, resolved from Koin, across configuration changes, so its
     * chipId and groupId survive recreation.
     */
    private val presenter: LeClickFilterPresenter by moxyPresenter {
        get<LeClickFilterPresenter>()
    }

    /**
     * Non-null only between onCreateView and onDestroyView, and reading binding outside that
     * window throws.
     */
    private var _binding: FragmentLeClickFilterBinding? = null
    private val binding get() = _binding!!

    /**
     * Lays out tags in wrapping rows with 8dp gaps. The click callback receives only the tag id,
     * so the caller must pair it with its own group id.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun Tags(
        data: List<LeClickTag>, groupId: Long, selectedIds: Set<Pair<Long, Long>>,
        onItemClick: (Long) -> Unit,
    ) {
        FlowRow(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier
                .fillMaxWidth(),
        ) {
            data.forEach {
                // A tag counts as selected only when the pair matches both ids, so with groupId 1
                // and tag 2 the pair (1, 2) matches but (2, 2) does not.
                val isSelected = selectedIds.find { pair -> pair.first == groupId && pair.second == it.id } != null
                Box(
                    modifier = Modifier
                        .background(
                            if (isSelected) Purple_EDDFFD
                            else Grey_E2E5EB,
                            RoundedCornerShape(16.dp)
                        )
                        .padding(vertical = 10.dp, horizontal = 16.dp)
                        .clickableNoRipple {
                            onItemClick.invoke(it.id)
                        }
                ) {
                    Text(
                        text = it.name.orEmpty(),
                        style = TextStyle(
                            color = if (isSelected) Purple_5725BF else Color.Black,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                        )
                    )
                }
            }
        }
    }

    @Preview(showBackground = true)
    @Composable
    private fun TagsPreview() {
        val data = listOf(
            LeClickTag(1, "Завтрак", null, null),
            LeClickTag(2, "Обед", null, null),
            LeClickTag(3, "Ужин", null, null)
        )
        // The first tag renders as selected because the pair (1, 1) matches group 1, tag 1.
        Tags(data, 1, setOf(Pair(1L, 1L)), { })
    }

    /**
     * Inflates one group row, binds its tags, wires the expand toggle, applies the stored expanded
     * state and appends the row to the container.
     */
    private fun addBoundGroupItem(
        container: ViewGroup,
        group: LeClickTagGroup,
        selectedIds: Set<Pair<Long, Long>>,
        expandedGroupId: Set<Long>
    ) {
        val binding = ItemLeClickFilterGroupBinding.inflate(layoutInflater, container, false)
        binding.titleTextView.text = group.name

        // With 7 tags, the visible list holds indices 0 to 4 and the hidden list holds 5 and 6.
        // With exactly 5 tags the else branch runs and no arrow is shown.
        if (group.tags.size > VISIBLE_ITEMS_COUNT) {
            val visibleItems = group.tags.subList(0, VISIBLE_ITEMS_COUNT)
            val invisibleItems = group.tags.subList(VISIBLE_ITEMS_COUNT, group.tags.size)

            binding.visibleTagsContainer.setContent {
                Tags(
                    visibleItems,
                    group.id,
                    selectedIds,
                    onItemClick = { groupItemId ->
                        presenter.processFilterClick(groupId = group.id, groupItemId)
                    }
                )
            }

            binding.invisibleTagsContainer.setContent {
                Tags(
                    invisibleItems,
                    group.id,
                    selectedIds,
                    onItemClick = { groupItemId ->
                        presenter.processFilterClick(groupId = group.id, groupItemId)
                    }
                )
            }

            binding.arrowImageView.visible()
        } else {
            binding.visibleTagsContainer.setContent {
                Tags(
                    group.tags,
                    group.id,
                    selectedIds,
                    onItemClick = { groupItemId ->
                        presenter.processFilterClick(groupId = group.id, groupItemId)
                    },
                )
            }

            binding.arrowImageView.gone()
        }

        // Reports the toggle to the presenter first, so the expanded set it keeps matches what the
        // next showData rebuild will restore, then toggles the layout locally. The arrow sits at
        // 90 degrees when the group is expanded and at 0 when it is collapsed.
        binding.root.setOnClickListener {
            presenter.processExpand(group.id)
            if (binding.expandableLayout.isExpanded()) {
                binding.expandableLayout.collapse()
                binding.arrowImageView.animate()
                    .rotation(0f)
                    .start()
            } else {
                binding.expandableLayout.expand()
                binding.arrowImageView.animate()
                    .rotation(90f)
                    .start()
            }
        }

        // Apply the initial expanded state without animation, then restore the durations
        binding.expandableLayout.setDuration(0)
        binding.arrowImageView.animate()
            .setDuration(0)

        // showData rebuilds every row after each presenter update, so this check is what keeps
        // open groups open across redraws.
        if (expandedGroupId.contains(group.id)) {
            binding.expandableLayout.expand()
            binding.arrowImageView.animate()
                .rotation(90f)
                .start()
        } else {
            binding.expandableLayout.collapse()
            binding.arrowImageView.animate()
                .rotation(0f)
                .start()
        }

        // Restores the animated durations so that later taps by the user animate again.
        binding.expandableLayout.setDuration(500)
        binding.arrowImageView.animate()
            .setDuration(400)
        // Rows are appended in order, so groups appear in the same order as the data list.
        container.addView(binding.root)
    }

    /**
     * If getMainNavigation returns null, the dialog is only dismissed and the back stack is left
     * untouched.
     */
    override fun closeScreen() {
        getMainNavigation(this)?.onNavigationAction(MainNavigationAction.ClearTo(LeClickFragment::class.java))
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // newInstance omits keys for null ids, so getLong falls back to -1, and takeIf maps that
        // back to null for the presenter.
        presenter.chipId = arguments?.getLong(Keys.KEY_CHIP_ID, -1L)?.takeIf { it != -1L }
        presenter.groupId = arguments?.getLong(Keys.KEY_GROUP_ID, -1L)?.takeIf { it != -1L }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLeClickFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so that no view outlives the fragment's view through the binding.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both buttons only notify the presenter, which answers through showData and the two
        // update methods.
        binding.resetTextView.setOnClickListener {
            presenter.resetFilters()
        }
        binding.actionButton.setOnClickListener {
            presenter.processActionClick()
        }
    }

    override fun showData(
        data: List<LeClickTagGroup>,
        selectedIds: Set<Pair<Long, Long>>,
        expandedGroupId: Set<Long>
    ) {
        // Clearing first is required, otherwise each call would append a second copy of every
        // group.
        binding.tagGroupsContainer.removeAllViews()
        data.forEach { group ->
            addBoundGroupItem(binding.tagGroupsContainer, group, selectedIds, expandedGroupId)
        }
    }

    override fun updateActionButton(isActive: Boolean) {
        // A disabled button ignores clicks, so processActionClick only runs while the presenter
        // reports it as active.
        binding.actionButton.isEnabled = isActive
    }

    override fun updateResetButton(isVisible: Boolean) {
        binding.resetTextView.isVisible = isVisible
    }

    companion object {

        /**
         * Number of tags shown before the rest move into the expandable area.
         */
        private const val VISIBLE_ITEMS_COUNT = 5

        private object Keys {

            const val KEY_CHIP_ID = "chip_id"

            const val KEY_GROUP_ID = "group_id"
        }

        /**
         * Only non-null arguments are written to the bundle, and onCreate decodes them again.
         */
        fun newInstance(
            id: Long? = null,
            groupId: Long? = null,
        ) = LeClickFiltersDialogFragment()
            .apply {
                arguments = Bundle().apply {
                    if (id != null) putLong(Keys.KEY_CHIP_ID, id)
                    if (groupId != null) putLong(Keys.KEY_GROUP_ID, groupId)
                }
            }
    }
}
