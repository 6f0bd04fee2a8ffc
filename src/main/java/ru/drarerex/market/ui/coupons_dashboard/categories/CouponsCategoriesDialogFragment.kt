/*
 * Shows a bottom sheet of coupon categories with checkboxes and hands the chosen category ids back
 * to the caller as a fragment result. newInstance packs the selected ids, the payment methods and
 * an optional heading id into the arguments, and onCreate copies them into the presenter. The
 * presenter loads the categories and drives the sheet through showData, showClearButton,
 * showMetadataLoadingState and showError. The presenter owns the selection and is told of every
 * checkbox change. The action button makes the presenter call complete, which publishes the ids
 * and dismisses the sheet.
 */
package ru.drarerex.market.ui.coupons_dashboard.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.bumptech.glide.Glide
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getKoin
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.CategoryResponse
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.market.R
import ru.drarerex.market.databinding.DialogMarketCouponsCategoriesBinding
import ru.drarerex.market.databinding.ItemMarketCouponsCategoryBinding

class CouponsCategoriesDialogFragment : BaseMvpBottomSheetDialogFragment(), ICouponsCategoriesDialogFragment {

    /**
     * moxyPresenter creates this presenter through Koin the first time it is accessed.
     */
    private val presenter: CouponsCategoriesPresenter by moxyPresenter { getKoin().get() }

    private var _binding: DialogMarketCouponsCategoriesBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Inflates one category row and binds its icon, name and starting checked state. Both the
     * checkbox and the whole row report changes to the presenter.
     */
    private fun addBoundCategoryView(containerLayout: ViewGroup, categoryResponse: CategoryResponse, checked: Boolean) {
        // attachToRoot is false because the row is added explicitly once it is fully bound.
        val categoryBinding = ItemMarketCouponsCategoryBinding.inflate(layoutInflater, containerLayout, false)
        Glide.with(requireContext())
            .load(categoryResponse.icon)
            .into(categoryBinding.iconImageView)
        categoryBinding.nameTextView.text = categoryResponse.name
        categoryBinding.checkBox.isChecked = checked

        // Registered after the starting isChecked is set, so binding a preselected row does not
        // report a change to the presenter.
        categoryBinding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            presenter.processCategoryCheckedChange(categoryResponse, isChecked)
        }
        categoryBinding.root.setOnClickListener {
            // Setting isChecked here also fires the listener above, so the presenter gets the same
            // state twice. It adds to or removes from a set, so the second call has no further
            // effect.
            categoryBinding.checkBox.isChecked = !categoryBinding.checkBox.isChecked
            presenter.processCategoryCheckedChange(categoryResponse, categoryBinding.checkBox.isChecked)
        }

        containerLayout.addView(categoryBinding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both lists are required, and a missing one fails at once with IllegalArgumentException.
        // The ids become a hash set so the presenter can add and remove them.
        presenter.selectedCategories = arguments?.getLongArray("categories")?.toHashSet() ?: throw IllegalArgumentException("SelectedCategories argument required")
        presenter.paymentMethods = arguments?.getStringArrayList("payment_methods") ?: throw IllegalArgumentException("PaymentMethods argument required")
        // getLong gives 0 for a missing key, so containsKey is what keeps headingId null when none
        // was passed. This matches newInstance, which writes the key only for a non-null id.
        presenter.headingId = arguments?.takeIf { it.containsKey("heading_id") }?.getLong("heading_id")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogMarketCouponsCategoriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding lets the view hierarchy be released while the fragment instance
        // lives on.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Retry reruns the same categories request with the presenter's current headingId and
            // paymentMethods.
            metadataStateView.onRetryClick = (presenter::loadData)
            clearTextView.setOnClickListener {
                presenter.processClearClick()
            }
            actionButton.setOnClickListener {
                presenter.processActionClick()
            }
        }
    }

    override fun showClearButton(isShown: Boolean) {
        if (isShown) {
            binding.clearTextView.visible()
        } else {
            binding.clearTextView.gone()
        }
    }

    override fun showData(categories: List<CategoryResponse>, selectedCategories: Set<Long>) {
        binding.containerLayout.apply {
            // Rows are rebuilt from scratch on every call. For example, after clear every row is
            // recreated unchecked, because the set is now empty.
            removeAllViews()
            categories.forEach {
                addBoundCategoryView(this, it, selectedCategories.contains(it.id))
            }
        }
    }

    override fun showError(message: String?) {
        // A null message, which the presenter sends for any error that is not a ClientException,
        // falls back to the generic connection-error text.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun showMetadataLoadingState(loadingState: LoadingState) {
        binding.metadataStateView.state = (
            when (loadingState) {
                LoadingState.NONE -> {
                    StateView.Companion.State.NOT_LOADING
                }
                LoadingState.LOADING -> {
                    StateView.Companion.State.LOADING
                }
                LoadingState.ERROR -> {
                    StateView.Companion.State.ERROR
                }
            }
        )
    }

    override fun complete(selectedCategories: Set<Long>) {
        // The result is published under the key "categories", and the ids sit under the same key
        // in the bundle as a LongArray.
        setFragmentResult(
            "categories",
            bundleOf(
                "categories" to selectedCategories.toLongArray()
            )
        )
        dismiss()
    }

    companion object {

        /**
         * headingId is stored only when it is non-null, so onCreate can tell "no heading" apart
         * from any real id.
         */
        fun newInstance(selectedCategories: List<Long>, paymentMethods: ArrayList<String>, headingId: Long?): CouponsCategoriesDialogFragment {
            return CouponsCategoriesDialogFragment().apply {
                arguments = Bundle().apply {
                    putLongArray("categories", selectedCategories.toLongArray())
                    putStringArrayList("payment_methods", paymentMethods)
                    if (headingId != null) {
                        putLong("heading_id", headingId)
                    }
                }
            }
        }
    }

}
