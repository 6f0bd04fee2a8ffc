/*
 * Shows a bottom sheet listing feedback themes and hands back the one the user taps. newInstance
 * packs an optional preselected id and the theme list into the arguments, and the lazily created
 * ThemesViewModel receives them as parameters. Once the view exists, the fragment observes three
 * streams: showThemes rebuilds one row per theme tagged with its id, selectTheme walks those rows
 * to place the check mark, and the result event posts a fragment result and dismisses the sheet.
 */
package ru.drarerex.help.ui.faq.feedback.themes

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.forEach
import androidx.fragment.app.setFragmentResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.drarerex.core.model.network.FeedBackItem
import ru.drarerex.core_ui.ui.base.BaseBottomSheetDialogFragment
import ru.drarerex.core_ui.ui.base.BaseView
import ru.drarerex.core_ui.utils.invisible
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.help.databinding.DialogHelpThemesBinding
import ru.drarerex.help.databinding.ItemHelpThemeBinding

internal class ThemesDialogFragment : BaseBottomSheetDialogFragment<BaseView>() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: DialogHelpThemesBinding? = null
    private val binding get() = _binding!!
    private val viewModel by viewModel<ThemesViewModel> {
        // When no id was stored, getLong falls back to -1, which the view model treats as no
        // preselection.
        parametersOf(
            arguments?.getLong(ARG_ID, -1L),
            arguments?.let {
                // Android 13 and later offer the class-typed lookup; older versions use the
                // untyped call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableArrayList(ARG_THEMES, FeedBackItem::class.java)
                } else {
                    it.getParcelableArrayList<FeedBackItem>(ARG_THEMES)
                }
            },
        )
    }

    companion object {

        private const val ARG_ID = "id"
        private const val ARG_THEMES = "themes"

        fun newInstance(id: Long?, themes: List<FeedBackItem>): ThemesDialogFragment {
            return ThemesDialogFragment().apply {
                arguments = Bundle().apply {
                    // A null id leaves the key out entirely, so reading it back yields the -1
                    // default.
                    if (id != null) {
                        putLong(ARG_ID, id)
                    }
                    // Copied into an ArrayList because the bundle method accepts only that type.
                    putParcelableArrayList(ARG_THEMES, ArrayList(themes))
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogHelpThemesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Drops the view reference so the binding is not kept after the view is destroyed.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.items.observe(viewLifecycleOwner, ::showThemes)
        viewModel.selectedTheme.observe(viewLifecycleOwner, ::selectTheme)
        viewModel.setResultEvent.observe(viewLifecycleOwner, ::setThemeResult)
    }

    private fun addBoundThemeItem(parent: ViewGroup, item: FeedBackItem) {
        val itemBinding = ItemHelpThemeBinding.inflate(layoutInflater, parent, false)
        itemBinding.nameTextView.text = item.name
        // selectTheme matches this tag against the selected id.
        itemBinding.root.tag = item.id
        // The click only reaches the view model; the chosen item comes back through
        // setResultEvent.
        itemBinding.root.setOnClickListener { viewModel.processThemeClick(item.id) }
        parent.addView(itemBinding.root)
    }

    /**
     * Touches only rows already added by showThemes. A null id, or one with no matching row, hides
     * every check mark.
     */
    fun selectTheme(id: Long?) = with(binding) {
        themesLayout.forEach {
            val itemBinding = ItemHelpThemeBinding.bind(it)
            if (itemBinding.root.tag == id) {
                itemBinding.checkMarkImageView.visible()
            } else {
                itemBinding.checkMarkImageView.invisible()
            }
        }
    }

    fun setThemeResult(feedBackItem: FeedBackItem) {
        // Listeners registered for the "theme" key receive the chosen item under "feedback". The
        // sheet closes right after.
        setFragmentResult(
            "theme",
            bundleOf(
                "feedback" to feedBackItem
            )
        )
        dismiss()
    }

    fun showThemes(feedBackItems: List<FeedBackItem>) = with(binding) {
        // Clearing first stops rows from doubling when the list is delivered again, for example
        // after the view is recreated.
        themesLayout.removeAllViews()
        feedBackItems.forEach { addBoundThemeItem(themesLayout, it) }
    }
}
