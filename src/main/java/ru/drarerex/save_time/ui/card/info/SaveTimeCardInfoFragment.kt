/*
 * Shows a product's details: an optional row of short attribute items, a description, and full
 * attributes split into a shown part and a part revealed by a show-all control. The presenter,
 * injected through Koin, reads the product stored under the "product" key that newInstance writes
 * and calls showProduct. showProduct rebuilds every container from scratch, so repeated calls do
 * not stack views. Description and large values get custom styling on their trailing trimmed text
 * through setCustomReadMoreSpan. The binding exists only between onCreateView and onDestroyView.
 */
package ru.drarerex.save_time.ui.card.info

import android.os.Bundle
import android.text.Spannable
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import kotlin.math.roundToInt
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.GoodsProductInfoField
import ru.drarerex.core.model.network.SaveTimeProduct
import ru.drarerex.core_ui.ui.base.BaseFragment
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.spans.RoundedBackgroundSpan
import ru.drarerex.save_time.R
import ru.drarerex.save_time.databinding.FragmentSaveTimeCardInfoBinding
import ru.drarerex.save_time.databinding.ItemSaveTimeCardInfoLargeBinding
import ru.drarerex.save_time.databinding.ItemSaveTimeCardInfoShortBinding

class SaveTimeCardInfoFragment : BaseFragment<ISaveTimeCardInfoFragment>(), ISaveTimeCardInfoFragment, IMainSubscreen {

    private var _binding: FragmentSaveTimeCardInfoBinding? = null
    /**
     * Throws outside the window from onCreateView to onDestroyView, because _binding is null
     * there.
     */
    private val binding get() = _binding!!

    private val presenter by inject<SaveTimeCardInfoPresenter>()

    override fun getMvpPresenter() = presenter

    override fun getMvpView() = this

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSaveTimeCardInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.similarLayout.gone()

        // Reveals the overflow attribute items and hides the control; showProduct decides whether
        // the control appears at all.
        binding.showAllTextView.setOnClickListener {
            binding.largeInvisibleContainer.visible()
            binding.showAllTextView.gone()
        }
    }

    override fun onDestroyView() {
        // Drops the binding so the destroyed view hierarchy is not held while the fragment
        // instance lives on.
        _binding = null
        super.onDestroyView()
    }

    override fun showProduct(product: SaveTimeProduct) {
        // True when information is null, short is null, or short is empty; the border and short
        // row are hidden in each of these cases.
        val isShortInfoEmpty = product.information?.short.isNullOrEmpty()
        with(binding) {
            borderView.isVisible = isShortInfoEmpty.not()
            shortLayout.isVisible = isShortInfoEmpty.not()
        }

        with(binding.shortLayout) {
            // Clearing first keeps repeated showProduct calls from appending duplicate items.
            removeAllViews()
            product.information?.short?.forEach { item ->
                addBoundShortInfoItem(binding.shortLayout, item)
            }
        }

        with(binding.descriptionTextView) {
            // Hidden for a null or blank description; null text becomes an empty string.
            isVisible = product.description?.isNotBlank() == true
            text = product.description ?: ""
            setOnCustomizeSpannable(::setCustomReadMoreSpan)
        }

        // One extra full item is shown when the short row is absent: 6 instead of 5.
        val largeVisibleCount = if (isShortInfoEmpty) 6 else 5

        with(binding.largeVisibleContainer) {
            removeAllViews()
            product.information?.full?.take(largeVisibleCount)?.forEach { item ->
                addBoundLargeInfoItem(binding.largeVisibleContainer, item)
            }
        }

        // Example: 8 full items with a short row gives 8 - 5 = 3 hidden items, exactly the last
        // three not taken above; with 4 full items the count is -1, so nothing is hidden and the
        // control is gone. Null information counts as zero items.
        val largeInvisibleCount = (product.information?.full?.size ?: 0) - largeVisibleCount
        with(binding.largeInvisibleContainer) {
            removeAllViews()
            if (largeInvisibleCount > 0) {
                product.information?.full?.takeLast(largeInvisibleCount)?.forEach { item ->
                    addBoundLargeInfoItem(binding.largeInvisibleContainer, item)
                }
                binding.showAllTextView.visible()
            } else {
                binding.showAllTextView.gone()
            }
        }
    }

    override fun showFragment(fragment: Fragment) {
        // Does nothing when no main navigation is found.
        getMainNavigation(this)?.onNavigationAction(MainNavigationAction.PushFragment(fragment))
    }

    private fun addBoundShortInfoItem(container: ViewGroup, item: GoodsProductInfoField) {
        ItemSaveTimeCardInfoShortBinding
            .inflate(layoutInflater, container, false)
            .apply {
                // Weight 1f makes the LinearLayout container share its space equally among the
                // short items.
                root.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1f
                )
                shortNameTextView.text = item.name
                shortValueTextView.text = item.value
                container.addView(root)
            }
    }

    private fun addBoundLargeInfoItem(container: ViewGroup, item: GoodsProductInfoField) {
        ItemSaveTimeCardInfoLargeBinding
            .inflate(layoutInflater, container, false)
            .apply {
                largeNameTextView.text = item.name
                largeValueTextView.text = item.value
                // Large values get the same trailing-text styling as the description.
                largeValueTextView.setOnCustomizeSpannable(::setCustomReadMoreSpan)
                container.addView(root)
            }
    }

    /**
     * Styles the last trimText.length characters of ssb with a smaller size and a rounded
     * background, both over the same range; requireContext means the fragment must be attached.
     */
    private fun setCustomReadMoreSpan(ssb: Spannable, trimText: CharSequence) {
        ssb.setSpan(
            RelativeSizeSpan(0.715f),
            ssb.length - trimText.length,
            ssb.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        ssb.setSpan(
            RoundedBackgroundSpan(
                ContextCompat.getColor(requireContext(), R.color.blue_f7f9ff),
                ContextCompat.getColor(requireContext(), R.color.grey_707c9b),
                requireContext().resources.getDimension(R.dimen.size_6).roundToInt(),
                requireContext().resources.getDimension(R.dimen.size_4),
            ),
            ssb.length - trimText.length,
            ssb.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    companion object {
        fun newInstance(product: SaveTimeProduct): SaveTimeCardInfoFragment {
            val fragmentArguments = Bundle()
            // The key must match the one SaveTimeCardInfoPresenter.onExtras reads, or that call
            // throws.
            fragmentArguments.putParcelable("product", product)
            return SaveTimeCardInfoFragment().apply { arguments = fragmentArguments }
        }
    }

}
