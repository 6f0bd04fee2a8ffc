/*
 * Renders a cashback screen as two sections of two-column rows, acting as the view for a presenter
 * injected through Koin. When the presenter delivers data, showCashback sets the toolbar title and
 * rebuilds both sections from scratch. A click on a cashback cell passes that item's list position
 * back to the presenter, while every goods cell calls one shared goods handler. Navigation
 * requests go to the host's nullable mainNavigation, so they are dropped when none is available.
 * The view binding exists only between onCreateView and onDestroyView.
 */
package ru.drarerex.cashback.ui.scanners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import org.koin.android.ext.android.inject
import ru.drarerex.cashback.R
import ru.drarerex.cashback.databinding.FragmentCashbackScannersBinding
import ru.drarerex.cashback.databinding.ItemCashbackBlockRowBinding
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.CashBack
import ru.drarerex.core_ui.ui.base.BaseFragment
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.invisible
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.ui.main.mainNavigation

class ScannersFragment : BaseFragment<IScannersFragment>(), IScannersFragment, IMainSubscreen {

    companion object {

        /**
         * Attaches an empty arguments Bundle, since the screen takes no parameters.
         */
        fun newInstance(): ScannersFragment {
            val scannersFragment = ScannersFragment()
            scannersFragment.arguments = Bundle()
            return scannersFragment
        }
    }

    /**
     * Holds the binding only while the view exists; the non-null accessor below throws if used
     * before onCreateView or after onDestroyView.
     */
    private var _binding: FragmentCashbackScannersBinding? = null
    private val binding: FragmentCashbackScannersBinding get() = _binding!!

    /**
     * Resolved from Koin lazily, on first access.
     */
    private val presenter by inject<ScannersPresenter>()

    override fun getMvpPresenter(): ScannersPresenter {
        return presenter
    }

    /**
     * Hands the fragment itself to the base class as the view the presenter talks to.
     */
    override fun getMvpView() = this

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCashbackScannersBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Installs this screen's toolbar as the activity's support action bar.
        setSupportActionBarToActivity(binding.toolbarLayout.toolbar)
    }

    override fun onDestroyView() {
        // Dropping the binding lets the destroyed view tree be released while the fragment itself
        // lives on.
        _binding = null

        super.onDestroyView()
    }

    override fun showCashback(cashBack: CashBack) {
        binding.toolbarLayout.titleTextView.text = cashBack.title

        // Both sections are rebuilt on every call, so a repeated delivery replaces rows instead of
        // appending them.
        bindCashBackItems(cashBack)
        bindGorodGoodsItems(cashBack)
    }

    override fun showError(message: String?) {
        // A null message falls back to the generic connection error string.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun showFragment(fragment: Fragment) {
        mainNavigation?.onNavigationAction(MainNavigationAction.PushFragment(fragment))
    }

    override fun openIntroduction() {
        mainNavigation?.onNavigationAction(MainNavigationAction.OpenIntroduction)
    }

    private fun bindCashBackItems(cashBack: CashBack) {
        // A missing block or item list becomes an empty list, which leaves the section empty once
        // old rows are removed.
        val cashBackItems = cashBack.block?.items ?: emptyList()

        // Clears earlier rows so a second render does not duplicate them.
        binding.cashbackItemsLayout.removeAllViews()
        // Items are laid out two per row
        for (i in cashBackItems.indices step 2) {
            // With five items, i takes 0, 2 and 4, giving rows (0,1), (2,3) and (4, empty); each
            // lambda captures its own index, which the presenter looks up in its stored copy of
            // the same list.
            val itemBinding = ItemCashbackBlockRowBinding.inflate(
                layoutInflater,
                binding.cashbackItemsLayout,
                false
            )

            val firstItem = cashBackItems[i]
            bindFirstItem(
                itemBinding,
                firstItem.name,
                firstItem.icon
            ) { presenter.processCashbackItemClick(i) }

            val secondItem = cashBackItems.getOrNull(i + 1)
            if (secondItem == null) {
                // Invisible rather than gone, so the empty cell still takes up its space in the
                // row.
                itemBinding.secondLayout.invisible()
            } else {
                itemBinding.secondLayout.visible()
                bindSecondItem(
                    itemBinding,
                    secondItem.name,
                    secondItem.icon
                ) { presenter.processCashbackItemClick(i + 1) }
            }

            binding.cashbackItemsLayout.addView(itemBinding.root)
        }
    }

    private fun bindGorodGoodsItems(cashBack: CashBack) {
        // Only an explicit true counts: a null gorodGoods or null enabled shows the disabled
        // placeholder and returns without building rows.
        if (cashBack.gorodGoods?.enabled == true) {
            binding.goodsDisabledLayout.gone()
            binding.goodsItemsLayout.visible()
        } else {
            binding.goodsDisabledLayout.visible()
            binding.goodsItemsLayout.gone()
            return
        }

        val goodsItems = cashBack.gorodGoods?.items ?: listOf()

        binding.goodsItemsLayout.removeAllViews()
        // Same pairing as the cashback section, but every cell, whatever its position, opens the
        // same goods screen.
        for (i in goodsItems.indices step 2) {
            val itemBinding = ItemCashbackBlockRowBinding.inflate(
                layoutInflater,
                binding.goodsItemsLayout,
                false
            )

            val firstItem = goodsItems[i]
            bindFirstItem(
                itemBinding,
                firstItem.name,
                firstItem.icon
            ) { presenter.processGoodsClick() }

            val secondItem = goodsItems.getOrNull(i + 1)
            if (secondItem == null) {
                itemBinding.secondLayout.invisible()
            } else {
                itemBinding.secondLayout.visible()
                bindSecondItem(
                    itemBinding,
                    secondItem.name,
                    secondItem.icon
                ) { presenter.processGoodsClick() }
            }

            binding.goodsItemsLayout.addView(itemBinding.root)
        }
    }

    /**
     * Fills the left cell of a row: click handler, title text, and the icon loaded by Glide, which
     * is tied to the host activity's lifecycle.
     */
    private fun bindFirstItem(
        binding: ItemCashbackBlockRowBinding,
        title: String?,
        icon: String?,
        onClick: () -> Unit,
    ) {
        binding.firstLayout.setOnClickListener { onClick.invoke() }
        binding.firstTextView.text = title
        Glide.with(requireActivity()).load(icon).into(binding.firstImageView)
    }

    /**
     * Mirrors bindFirstItem for the right cell of the row.
     */
    private fun bindSecondItem(
        binding: ItemCashbackBlockRowBinding,
        title: String?,
        icon: String?,
        onClick: () -> Unit,
    ) {
        binding.secondLayout.setOnClickListener { onClick.invoke() }
        binding.secondTextView.text = title
        Glide.with(requireActivity()).load(icon).into(binding.secondImageView)
    }

}
