/*
 * Shows the details of one cheque: purchase date, cashback, deals, purchased goods and a total,
 * all driven by a Moxy presenter. The cheque id travels in the fragment arguments and is handed to
 * the presenter in onCreate. The presenter then drives the screen through the
 * IGoodsChequeInfoFragment methods. showData clears the deal and product containers and inflates
 * one row per element. Clicks on rows report the row index back to the presenter, and the expanded
 * index sets passed into showData decide which message texts are visible. The binding is valid
 * only between onCreateView and onDestroyView, and every view method reads it.
 */
package ru.drarerex.goods.ui.cheque_info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.DealChequeInfoElement
import ru.drarerex.core.model.network.GoodsScannerChequeInfo
import ru.drarerex.core.model.network.GoodsScannerChequeInfoElement
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.format
import ru.drarerex.core.utils.parseDate
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.goods.R
import ru.drarerex.goods.databinding.FragmentGoodsChequeInfoBinding
import ru.drarerex.goods.databinding.ItemGoodsChequeInfoDealBinding
import ru.drarerex.goods.databinding.ItemGoodsChequeInfoProductBinding
import ru.drarerex.goods.databinding.ItemGoodsChequeInfoTotalPriceBinding
import ru.drarerex.goods.ui.cheque_how_to.GoodsChequeHowToDialogFragment

class GoodsChequeInfoFragment : MvpAppCompatFragment(), IGoodsChequeInfoFragment {

    companion object {

        private const val CHEQUE_ID_KEY = "cheque_id"

        /**
         * The id is stored in the arguments Bundle so it survives fragment recreation; onCreate
         * reads it back under the same key.
         */
        fun newInstance(chequeId: Long) = GoodsChequeInfoFragment().apply {
            this.arguments = Bundle().apply {
                putLong(CHEQUE_ID_KEY, chequeId)
            }
        }
    }

    /**
     * moxyPresenter keeps the presenter across configuration changes; the instance itself comes
     * from Koin through get().
     */
    private val presenter: GoodsChequeInfoPresenter by moxyPresenter {
        get()
    }

    private var _binding: FragmentGoodsChequeInfoBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, so view
     * methods must only run while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * deal is nullable because the collapsed mode passes deals.firstOrNull(). position is both the
     * key looked up in expandedDealItems and the value sent to the presenter when the row is
     * tapped.
     */
    private fun addBoundDealItem(
            parent: ViewGroup,
            deal: DealChequeInfoElement?,
            position: Int,
            expandedDealItems: Set<Int>,
    ) {
        ItemGoodsChequeInfoDealBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .apply {
                    Glide.with(parent.context)
                            .load(deal?.logo)
                            .into(dealBrandImageView)

                    dealTitleTextView.text = deal?.name

                    // A null or blank bonuses string hides the cashback label instead of showing
                    // an empty formatted value.
                    if (!deal?.bonuses.isNullOrBlank()) {
                        dealBonusesTextView.text =
                                getString(R.string.goods_cheque_info_cashback_value, deal?.bonuses)

                        dealBonusesTextView.visible()
                    } else {
                        dealBonusesTextView.gone()
                    }

                    if (!deal?.message.isNullOrBlank()) {
                        dealInfoTextView.text = deal?.message

                        dealInfoImageView.visible()

                        // The click listener is attached only when there is a message, so rows
                        // without one do not react to taps.
                        root.setOnClickListener {
                            presenter.expandDealMessage(position)
                        }
                    } else {
                        dealInfoImageView.gone()
                    }


                    // Expansion is decided by the index set alone, so the same position must be
                    // used here and in the click listener for a tap to toggle this row.
                    if (expandedDealItems.contains(position)) {
                        dealInfoTextView.visible()

                    } else {
                        dealInfoTextView.gone()
                    }
                }.let { parent.addView(it.root) }
    }

    private fun addBoundProductItem(
            parent: ViewGroup,
            item: GoodsScannerChequeInfoElement,
            position: Int,
            expandedProductItems: Set<Int>,
    ) {
        ItemGoodsChequeInfoProductBinding.inflate(layoutInflater, parent, false).apply {
            nameTextView.text = item.name
            priceTextView.text =
                    getString(R.string.goods_cheque_info_price_rubles_holder, item.amount)
            infoTextView.text = item.message
            // Unlike the deal row, quantity, bonuses and message are only checked for null, so an
            // empty string still shows its view.
            if (item.quantity != null) {
                counterTextView.text = item.quantity
                counterTextView.visible()
            } else {
                counterTextView.gone()
            }

            if (item.bonuses != null) {
                bonusTextView.text = item.bonuses
                bonusTextView.visible()
            } else {
                bonusTextView.gone()
            }
            if (item.message != null) {
                infoImageView.visible()
                // Same pattern as the deal rows: only rows with a message are tappable, and the
                // tap reports this row's index in goods.
                root.setOnClickListener {
                    presenter.expandProductMessage(position)
                }
            } else {
                infoImageView.gone()
            }

            if (expandedProductItems.contains(position)) {
                infoTextView.visible()

            } else {
                infoTextView.gone()
            }
        }.run { parent.addView(root) }
    }

    /**
     * Called after the product rows, so the total always ends up as the last child of
     * productsContainer.
     */
    private fun addBoundTotalPriceItem(parent: ViewGroup, amount: String?) {
        ItemGoodsChequeInfoTotalPriceBinding.inflate(layoutInflater, parent, false).apply {
            totalValueTextView.text =
                    getString(R.string.goods_cheque_info_price_rubles_holder, amount)
        }.run { parent.addView(root) }
    }

    /**
     * Runs once per created view from onViewCreated. emptyLayoutSubtitle and noCashbackTextView
     * both display noCashbackLink, one in each layout, so both route to the same presenter action.
     */
    private fun FragmentGoodsChequeInfoBinding.initListeners() {
        backButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        metadataStateView.onRetryClick = {
            presenter.loadData()
        }
        emptyLayoutSubtitle.setOnClickListener {
            presenter.processNoCashbackClick()
        }
        noCashbackTextView.setOnClickListener {
            presenter.processNoCashbackClick()
        }
        dealsMoreFrameLayout.setOnClickListener {
            presenter.processMoreDealsClick()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the fragment was created without arguments, null is passed instead of an id.
        presenter.setChequeId(arguments?.getLong(CHEQUE_ID_KEY))
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentGoodsChequeInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Drops the binding reference so the destroyed view hierarchy is not kept alive by the
        // fragment.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.initListeners()
        presenter.log()
    }

    override fun openHowTo(chequeId: Long) {
        showParentDialogFragment(
                GoodsChequeHowToDialogFragment.newInstance(chequeId)
        )
    }

    /**
     * emptyScreen picks the MotionLayout transition and which of the two layouts is shown.
     * emptyCashBackLink hides the no-cashback link. For example, false/false gives the cashback
     * transition with noCashbackTextView visible, and true/false gives the empty transition with
     * the subtitle link visible. The last else-if is always true when reached.
     */
    override fun setTransition(emptyScreen: Boolean, emptyCashBackLink: Boolean) {
        if (emptyScreen && emptyCashBackLink) {
            binding.motionLayout.setTransition(R.id.transition_empty)
            binding.cashbackLayout.gone()
            binding.emptyLayout.visible()
            binding.emptyLayoutSubtitle.gone()
            binding.noCashbackTextView.gone()
        } else if (emptyScreen && !emptyCashBackLink) {
            binding.motionLayout.setTransition(R.id.transition_empty)
            binding.cashbackLayout.gone()
            binding.emptyLayout.visible()
            binding.emptyLayoutSubtitle.visible()
            binding.noCashbackTextView.gone()
        } else if (!emptyScreen && emptyCashBackLink) {
            binding.motionLayout.setTransition(R.id.transition_cashback)
            binding.cashbackLayout.visible()
            binding.emptyLayout.gone()
            binding.noCashbackTextView.gone()
        } else if (!emptyScreen && !emptyCashBackLink) {
            binding.motionLayout.setTransition(R.id.transition_cashback)
            binding.cashbackLayout.visible()
            binding.emptyLayout.gone()
            binding.noCashbackTextView.visible()
        }
    }

    override fun showData(
            data: GoodsScannerChequeInfo,
            expandedDealItems: Set<Int>,
            expandedProductItems: Set<Int>,
            isShowDealAll: Boolean,
    ) {
        // When purchasedAt is null the title is set to null.
        binding.titleTextView.text =
                data.purchasedAt?.parseDate(DatePattern.PATTERN_DEFAULT)?.format(DatePattern.PATTERN_17)
        binding.cashBackValueTextView.text =
                getString(R.string.goods_cheque_info_cashback_value, data.bonuses)
        binding.cashBackTitleTextView.text = data.title
        binding.emptyLayoutTitle.text = data.title
        binding.emptyLayoutSubtitle.text = data.noCashbackLink
        binding.noCashbackTextView.text = data.noCashbackLink
        // The "more deals" button is visible only while deals are collapsed.
        binding.dealsMoreFrameLayout.visibility = if (isShowDealAll) View.GONE else View.VISIBLE

        // Clearing first keeps repeated showData calls, such as after an expand, from duplicating
        // rows.
        binding.dealsContainer.removeAllViews()
        val deals = data.deals
        if (!deals.isNullOrEmpty()) {
            // The collapsed mode renders only the first deal, at index 0, which matches its index
            // in the full list, so its expanded state carries over.
            if (!isShowDealAll) {
                addBoundDealItem(
                        binding.dealsContainer, data.deals?.firstOrNull(), 0, expandedDealItems
                )
            } else {
                data.deals?.forEachIndexed { index, deal ->
                    addBoundDealItem(binding.dealsContainer, deal, index, expandedDealItems)
                }
            }
        } else {
            // With no deals, the deals header and container are hidden entirely.
            binding.dealTitleTextView.gone()
            binding.dealsContainer.gone()
        }

        binding.productsContainer.removeAllViews()
        data.goods?.forEachIndexed { index, item ->
            addBoundProductItem(
                    binding.productsContainer,
                    item,
                    index,
                    expandedProductItems,
            )
        }
        // The total row is added even when goods is null, so the products area always shows at
        // least the total.
        addBoundTotalPriceItem(binding.productsContainer, data.amount)
    }

    override fun showMetadataLoadingState(loadingState: LoadingState, errorMessage: String?) {
        with(binding) {
            metadataStateView.errorText = (errorMessage)
            // The when is used as an expression, so it must stay exhaustive: a new LoadingState
            // value needs its own branch here.
            metadataStateView.state = (
                    when (loadingState) {
                        LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
                        LoadingState.LOADING -> StateView.Companion.State.LOADING
                        LoadingState.ERROR -> StateView.Companion.State.ERROR
                    }
            )
        }
    }
}
