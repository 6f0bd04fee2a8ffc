/*
 * Bottom sheet dialog that shows a title, an HTML body and a round icon, and shows a balance block
 * and a step list only when the type is SUCCESS. newInstance packs the type and data into the
 * arguments, and the injected presenter calls bind. For SUCCESS, each howTo item is inflated into
 * its own row. Each row gets its text, an icon chosen by its icon value, a fixed grey tint and
 * background, and connector lines trimmed at the ends of the list.
 */
package ru.drarerex.maxima.ui.modal

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.widget.ImageViewCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.MaximaDialogType
import ru.drarerex.core.model.network.AdvantageType
import ru.drarerex.core.model.network.MaximaAdventageItem
import ru.drarerex.core.model.network.MaximaWifiSuccessInfo
import ru.drarerex.core_ui.ui.base.BaseBottomSheetDialogFragment
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.invisible
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.maxima.R
import ru.drarerex.maxima.databinding.DialogMaximaBinding
import ru.drarerex.maxima.databinding.ItemInstructionMaximaBinding

class MaximaDialogFragment : BaseBottomSheetDialogFragment<IMaximaDialogFragment>(), IMaximaDialogFragment {

    private val presenter: MaximaDialogPresenter by inject()

    private var _binding: DialogMaximaBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, so bind must run inside that window.
     */
    private val binding get() = _binding!!

    override fun getStateMode(): Int? {
        return BottomSheetBehavior.STATE_EXPANDED
    }

    override fun getMvpPresenter(): MaximaDialogPresenter {
        return presenter
    }

    override fun getMvpView(): MaximaDialogFragment {
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogMaximaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null

        super.onDestroyView()
    }

    override fun bind(type: MaximaDialogType, data: MaximaWifiSuccessInfo?) {
        binding.titleTextView.text = data?.title
        // A null body renders as empty text; legacy mode separates block elements with blank
        // lines.
        binding.bodyTextView.text = HtmlCompat.fromHtml(data?.body ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        Glide.with(requireActivity())
                .load(data?.icon)
                .apply(RequestOptions.circleCropTransform())
                .into(binding.imageView)
        when (type) {
            MaximaDialogType.SUCCESS -> {
                // These views are shown explicitly because an earlier non-SUCCESS bind on the same
                // view may have hidden them.
                binding.balanceLayout.visible()
                binding.howToTitleTextView.visible()
                binding.howToContainer.visible()
                binding.infoTitleTextView.text = data?.account?.title
                binding.oldPriceTextView.text = data?.account?.oldValue
                binding.newPriceTextView.text = data?.account?.newValue
                binding.howToTitleTextView.text = data?.howTo?.title
                // Clears the rows left by any earlier bind so that repeated calls do not stack
                // duplicate steps.
                binding.howToContainer.removeAllViews()
                data?.howTo?.items?.forEachIndexed { index, maximaAdventageItem ->
                    ItemInstructionMaximaBinding
                            .inflate(layoutInflater, binding.howToContainer, false)
                            .also {
                                // The list size is read again here so the row knows which position
                                // is last.
                                bindAdvantagesBlock(it, maximaAdventageItem, index, data.howTo?.items?.size ?: 0)
                                binding.howToContainer.addView(it.root)
                            }
                }
            }
            else -> {
                // Any other type hides the balance and the instructions, and any rows from an
                // earlier SUCCESS bind stay inside the hidden container.
                binding.balanceLayout.gone()
                binding.howToTitleTextView.gone()
                binding.howToContainer.gone()
            }
        }
    }

    private fun bindAdvantagesBlock(itemBinding: ItemInstructionMaximaBinding, item: MaximaAdventageItem, index: Int, size: Int) {
        itemBinding.nameTextView.text = item.body
        bindIcon(item, itemBinding)
        bindType(itemBinding)
        bindLineVisibility(itemBinding, index, size)
    }

    /**
     * Hides the connector above the first row and the one below the last. With three items, row 0
     * loses its top line, row 2 loses its bottom line and row 1 keeps both; a single item loses
     * both. Lines are never shown again, which works because every row is freshly inflated.
     */
    private fun bindLineVisibility(itemBinding: ItemInstructionMaximaBinding, index: Int, size: Int) {
        if (index == 0) {
            itemBinding.lineTop.invisible()
        }
        if (index == size - 1) {
            itemBinding.lineBottom.invisible()
        }
    }

    private fun bindIcon(item: MaximaAdventageItem, itemBinding: ItemInstructionMaximaBinding) {
        // Icon values other than OK and ARROW leave the icon image as it was inflated.
        when (item.icon) {
            AdvantageType.OK -> {
                // Glide.with(this) ties the load to this fragment's lifecycle, unlike the
                // activity-scoped load in bind.
                Glide.with(this)
                        .load(R.drawable.ic_check)
                        .into(itemBinding.iconImageView)
            }
            AdvantageType.ARROW -> {
                Glide.with(this)
                        .load(R.drawable.pict_arrow)
                        .into(itemBinding.iconImageView)
            }
            else -> {
            }
        }
    }

    /**
     * Applies the same grey text colour, icon tint and oval background to every row; nothing here
     * depends on the item.
     */
    private fun bindType(itemBinding: ItemInstructionMaximaBinding) {
        itemBinding.nameTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_de000000))
        ImageViewCompat.setImageTintList(itemBinding.iconImageView, ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.grey_de000000)))
        itemBinding.iconImageView.background = ContextCompat.getDrawable(requireContext(), R.drawable.oval_grey2)
    }

    companion object {
        /**
         * The type and data must be values bundleOf can store, since it throws for unsupported
         * value types.
         */
        fun newInstance(type: MaximaDialogType, data: MaximaWifiSuccessInfo): MaximaDialogFragment {
            return MaximaDialogFragment().apply {
                arguments = bundleOf(
                        "modal_type" to type,
                        "modal_data" to data
                )
            }
        }
    }

}
