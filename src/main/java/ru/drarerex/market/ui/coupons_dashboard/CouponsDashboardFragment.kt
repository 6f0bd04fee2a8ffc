/*
 * Runs the coupons dashboard screen as a Moxy view. User actions from the block list,
 * pull-to-refresh, retry, the avatar and scroll-to-end paging go to the presenter. The presenter
 * calls back through the view interface with items, loading states, profile numbers and requests
 * to open the category or payment-method dialogs. Those dialogs answer through child fragment
 * result listeners. showItems and showHeadingsLoadingState use the adapter and layoutManager
 * created in onViewCreated, so those calls must come after it.
 */
package ru.drarerex.market.ui.coupons_dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import java.util.ArrayList

import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get

import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.ProfileStatus
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.showChildDialogFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.widgets.Paging2
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.market.R
import ru.drarerex.market.databinding.FragmentMarketCouponsDashboardBinding
import ru.drarerex.market.model.CouponsDashboardItem
import ru.drarerex.market.ui.coupons_dashboard.adapter.BlocksAdapter
import ru.drarerex.market.ui.coupons_dashboard.categories.CouponsCategoriesDialogFragment
import ru.drarerex.market.ui.coupons_dashboard.payment_methods.CouponsPaymentMethodsDialogFragment
import ru.drarerex.core_ui.ui.main.mainNavigation

class CouponsDashboardFragment :
    MvpAppCompatFragment(),
    ICouponsDashboardFragment,
    IMainSubscreen {

    private var _binding: FragmentMarketCouponsDashboardBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: BlocksAdapter
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Nullable so onDestroyView can unbind it and drop the reference together with the binding.
     */
    private var paging: Paging2? = null

    /**
     * The presenter is taken from Koin and held by Moxy's delegate rather than built directly.
     */
    private val presenter by moxyPresenter {
        get<CouponsDashboardPresenter>()
    }

    companion object {

        fun newInstance() = CouponsDashboardFragment().apply {
            arguments = Bundle()
        }

    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        mainNavigation?.onNavigationAction(action)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate with the fragment as owner, not the view, so results still arrive
        // across view recreation; both keys go to processDialogResult, which receives the key to
        // tell them apart.
        childFragmentManager.setFragmentResultListener(
            "categories",
            this,
        ) { k, b -> presenter.processDialogResult(k, b) }

        childFragmentManager.setFragmentResultListener(
            "payment_method",
            this,
        ) { k, b -> presenter.processDialogResult(k, b) }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMarketCouponsDashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Unbinds paging before the binding is cleared, so it stops tracking the RecyclerView that
        // is being destroyed.
        paging?.unbind()
        paging = null
        _binding = null
        super.onDestroyView()
    }

    override fun onStackCleared(isCleared: Boolean) {
        // Returns the list to the top only when isCleared is true; otherwise the position is kept.
        if (isCleared) {
            binding.recyclerView.smoothScrollToPosition(0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = BlocksAdapter(
            presenter::processHeadingClick,
            presenter::processFiltersClearClick,
            presenter::processCategoriesClick,
            presenter::processCategoriesClearClick,
            presenter::processPaymentMethodsClick,
            presenter::processPaymentMethodsClearClick,
            presenter::processPartnerClick,
            presenter::processPartnerCouponClick,
            presenter::processPartnerCouponsMoreClick,
            { _, _ -> },
        )

        layoutManager = LinearLayoutManager(requireContext())

        binding.recyclerView.also {
            it.adapter = adapter
            it.layoutManager = layoutManager
        }

        // Paging reports to presenter::processLoadMore, with a loading trigger threshold of 2.
        paging = Paging2.Builder(binding.recyclerView, presenter::processLoadMore)
            .setLoadingTriggerThreshold(2)
            .build()

        binding.avatarImageView.setOnClickListener {
            presenter.processAvatarClick()
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            presenter.processRefresh()
        }

        binding.stateView.onRetryClick = (presenter::processRetryClick)

        // These requests run on every view creation, not only on the first.
        presenter.loadProfile()
        presenter.loadIntro()
        presenter.log()

    }

    override fun showItems(items: List<CouponsDashboardItem>) {
        adapter.setItems(items)
    }

    /**
     * The stateView shows LOADING or ERROR only when isStateViewShown is true. For example, ERROR
     * with isStateViewShown false sets NOT_LOADING and shows the error as a toast instead. The
     * refresh spinner stops for any state except LOADING.
     */
    override fun showHeadingsLoadingState(
        state: LoadingState,
        isStateViewShown: Boolean,
        errorText: String?,
    ) {
        if (state != LoadingState.LOADING) {
            binding.swipeRefreshLayout.isRefreshing = false
        }

        binding.stateView.errorText = errorText
        binding.stateView.state =
            if (state == LoadingState.LOADING && isStateViewShown) StateView.Companion.State.LOADING
            else if (state == LoadingState.ERROR && isStateViewShown) StateView.Companion.State.ERROR
            else StateView.Companion.State.NOT_LOADING

        // isInRestoreState keeps a replayed view state from showing the toast again on reattach; a
        // null errorText falls back to the connection error string.
        if (state == LoadingState.ERROR && !isStateViewShown && !presenter.isInRestoreState(this)) {
            toast(errorText ?: getString(R.string.toast_connection_error))
        }

        // A NONE state jumps to the first item with no offset, but not while the state is being
        // restored.
        if (state == LoadingState.NONE && !presenter.isInRestoreState(this)) {
            layoutManager.scrollToPositionWithOffset(0, 0)
        }
    }

    override fun showError(message: String?) {
        toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun showProfile(status: ProfileStatus) {
        // A null user or avatar passes null to Glide's load; the loaded image is cropped to a
        // circle.
        Glide.with(requireContext())
            .load(status.user?.avatar?.avatar)
            .apply(RequestOptions.circleCropTransform())
            .into(binding.avatarImageView)
    }

    override fun showBonuses(bonuses: Int) {
        binding.bonusesTextView.text = bonuses.toString()
    }

    override fun showExperience(experience: Int) {
        binding.experienceTextView.text = experience.toString()
    }

    /**
     * Null arguments become empty lists before the dialog is built; the third argument is always
     * null here.
     */
    override fun openCategories(categoryIds: List<Long>?, categoryNames: ArrayList<String>?) {
        showChildDialogFragment(
            CouponsCategoriesDialogFragment.newInstance(
                categoryIds.orEmpty(),
                categoryNames ?: arrayListOf(),
                null
            )
        )
    }

    override fun openPaymentMethods(paymentMethods: ArrayList<String>?) {
        showChildDialogFragment(
            CouponsPaymentMethodsDialogFragment.newInstance(
                paymentMethods ?: arrayListOf(),
            )
        )
    }

}
