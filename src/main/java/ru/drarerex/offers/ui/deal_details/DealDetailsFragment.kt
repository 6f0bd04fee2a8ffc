/*
 * Shows one deal, picked by the id in the arguments, and hosts the card for its type. onCreate
 * hands that id to the presenter, which asks for location permission when the view first attaches.
 * The answer from the permission dialog starts the load, and the result is true if either location
 * permission was granted. While the deal loads, stateView shows progress or an error, and its
 * retry button loads again. Once the deal arrives, a child fragment chosen by the deal type is
 * added to containerLayout.
 */
package ru.drarerex.offers.ui.deal_details

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.DealResponse
import ru.drarerex.core.model.network.DealType
import ru.drarerex.core.navigation.IMultiStackFragment
import ru.drarerex.core.routers.IGoodsRouter
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.offers.R
import ru.drarerex.offers.databinding.FragmentOffersDealDetailsBinding
import ru.drarerex.offers.ui.deal_details.deal_default.DealDetailsDefaultFragment
import ru.drarerex.offers.ui.deal_details.promo.DealDetailsPromoFragment

class DealDetailsFragment : MvpAppCompatFragment(), IDealDetailsFragment, IMainSubscreen,
    IMultiStackFragment {

    private var _binding: FragmentOffersDealDetailsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any use outside that window throws from
     * the non-null assertion.
     */
    private val binding get() = _binding!!

    override fun getIdentifierInStack() = 101

    /**
     * The presenter is built through Koin inside moxyPresenter, so Moxy, not the fragment, manages
     * its lifetime.
     */
    private val presenter: DealDetailsPresenter by moxyPresenter {
        get<DealDetailsPresenter>()
    }

    private val goodsRouter: IGoodsRouter by inject()

    // Any granted location permission is enough
    private val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            presenter.processLocationPermissionResult(
                permissions.any { it.value }
            )
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the view attaches, so the id is set before the presenter can start a load; a
        // missing argument leaves -1.
        presenter.dealId = arguments?.getLong("deal_id", -1L) ?: -1L
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentOffersDealDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so the destroyed view hierarchy is not held through the binding.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.stateView.onRetryClick = {
            presenter.processRetryClick()
        }

        presenter.log()
    }

    /**
     * Both permissions go in one request, and the launcher's callback turns the answer into a
     * single flag for the presenter.
     */
    override fun requestLocationPermission() {
        locationPermissionLauncher.launch(
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        )
    }

    override fun showDealLoadingState(loadingState: LoadingState, errorMessage: String?) {
        // errorText is set before the state, and it stays null whenever the presenter had no
        // ClientException message to show.
        binding.stateView.errorText = errorMessage
        binding.stateView.state = (
            when (loadingState) {
                LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
            }
        )
    }

    override fun showDeal(deal: DealResponse) {
        // A retry can call showDeal again, and a recreated fragment may already hold a restored
        // child, so the card is added only when the container is empty.
        if (childFragmentManager.findFragmentById(R.id.containerLayout) == null) {
            val fragment = when (deal.dealType) {
                DealType.PROMO -> DealDetailsPromoFragment.newInstance(deal)
                // GOODS cards come from the goods router; any type other than PROMO or GOODS falls
                // through to the default card.
                DealType.GOODS -> goodsRouter.getDealCardFragment(deal)
                else -> DealDetailsDefaultFragment.newInstance(deal)
            }
            childFragmentManager.beginTransaction()
                .add(R.id.containerLayout, fragment)
                .commit()
        }
    }

    override fun isBottomNavigationHidden() = true

    companion object {

        fun newInstance(dealId: Long): DealDetailsFragment {
            return DealDetailsFragment().apply {
                arguments = Bundle().apply {
                    // The key must match the one read in onCreate, or the presenter gets -1.
                    putLong("deal_id", dealId)
                }
            }
        }
    }
}
