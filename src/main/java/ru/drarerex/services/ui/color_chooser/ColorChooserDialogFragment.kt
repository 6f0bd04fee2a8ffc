/*
 * Shows a bottom sheet of coloured icons and returns the one the user picks to the caller through
 * the fragment result API. Once the view exists, it observes two streams from
 * ColorChooserViewModel. Each metadata delivery rebuilds the icon row. A tapped icon goes to the
 * view model, which sends it back on the result stream, and the fragment then posts it and closes
 * itself.
 */
package ru.drarerex.services.ui.color_chooser

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.setFragmentResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.drarerex.core.model.network.TroikaSavedIcon
import ru.drarerex.core.model.network.TroikaSavedIcons
import ru.drarerex.core_ui.ui.base.BaseBottomSheetDialogFragment
import ru.drarerex.core_ui.ui.base.BaseView
import ru.drarerex.services.databinding.DialogServicesColorChooserBinding
import ru.drarerex.services.databinding.ItemServicesCardIconBinding

class ColorChooserDialogFragment : BaseBottomSheetDialogFragment<BaseView>() {

    private var _binding: DialogServicesColorChooserBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; accessing it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private val viewModel by viewModel<ColorChooserViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogServicesColorChooserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Released so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner so both observers are removed with the view. A recreated view
        // receives the last metadata value again.
        viewModel.metadata.observe(viewLifecycleOwner) { showMetadata(it) }
        viewModel.result.observe(viewLifecycleOwner) { setResult(it) }
    }

    private fun showMetadata(data: TroikaSavedIcons) {
        binding.titleTextView.text = data.title
        // Clears the old icons first, so a repeated delivery of metadata does not duplicate them.
        binding.cardsLayout.removeAllViews()
        data.elements?.forEach { item ->
            addBoundIconItem(binding.cardsLayout, item)
        }
    }

    private fun setResult(item: TroikaSavedIcon) {
        // The caller must listen on request key "color_chooser" and read the picked icon under
        // "color_icon".
        setFragmentResult("color_chooser", bundleOf("color_icon" to item))
        dismiss()
    }

    private fun addBoundIconItem(container: ViewGroup, item: TroikaSavedIcon) {
        val bind =
            ItemServicesCardIconBinding.inflate(LayoutInflater.from(container.context), container, false)
        // An element with a missing or unparseable color is skipped; the remaining elements are
        // still added.
        val color = try {
            // For example, "#FF0000" gives opaque red, while an unknown colour name throws
            // IllegalArgumentException.
            Color.parseColor(item.color ?: return)
        } catch (e: IllegalArgumentException) {
            return
        } catch (e: IndexOutOfBoundsException) {
            return
        }
        // The parsed colour tints the inflated root image, so each icon shows its own colour.
        ImageViewCompat.setImageTintList(bind.root, ColorStateList.valueOf(color))
        bind.root.setOnClickListener { viewModel.processItemClick(item) }
        // Views are added only after the colour has parsed, so a skipped element leaves no blank
        // slot.
        container.addView(bind.root)
    }

    companion object {
        fun newInstance(): ColorChooserDialogFragment {
            val args = Bundle()
            val fragment = ColorChooserDialogFragment()
            // The fragment takes no parameters, so the arguments bundle stays empty.
            fragment.arguments = args
            return fragment
        }
    }
}
