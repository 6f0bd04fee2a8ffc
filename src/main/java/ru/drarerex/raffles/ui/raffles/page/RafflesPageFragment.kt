/*
 * Shows the prizes of one raffle type in a scrolling list and passes taps and navigation between
 * the list and a presenter. The companion factory stores the type and info in the arguments, and
 * RafflesPagePresenter reads them from there. The presenter first calls showTypeContent, which
 * builds the adapter and layout for the type. It then calls updateRafflePrizes, which fills that
 * adapter once the request returns. Screens the presenter asks for are pushed through the main
 * navigation, or shown as a dialog by the parent.
 */
package ru.drarerex.raffles.ui.raffles.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.RafflePrizeFull
import ru.drarerex.core.model.network.RaffleType
import ru.drarerex.core.model.network.RafflesInfoResponse
import ru.drarerex.core.routers.IHelpRouter
import ru.drarerex.core_ui.ui.base.BaseFragment
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.raffles.R
import ru.drarerex.raffles.databinding.FragmentRafflesPageBinding
import ru.drarerex.raffles.ui.raffles.page.adapter.RafflesAdapter
import ru.drarerex.core_ui.widgets.GridSpacingItemDecoration
import ru.drarerex.core_ui.ui.main.mainNavigation

class RafflesPageFragment : BaseFragment<IRafflesPageFragment>(), IRafflesPageFragment, IMainSubscreen {

    private var _binding: FragmentRafflesPageBinding? = null
    /**
     * Non-null access to the binding; it throws if read before onCreateView or after onDestroyView
     * has cleared the backing field.
     */
    private val binding get() = _binding!!

    private val presenter by inject<RafflesPagePresenter>()
    private val helpRouter by inject<IHelpRouter>()

    override fun getMvpPresenter(): RafflesPagePresenter = presenter
    override fun getMvpView(): RafflesPageFragment = this

    /**
     * Created in showTypeContent and null until then, so prizes delivered to updateRafflePrizes
     * before that call are dropped.
     */
    private var adapter: RafflesAdapter? = null

    companion object {

        /**
         * The keys "type" and "info" must match the ones RafflesPagePresenter.onExtras reads back.
         */
        fun newInstance(type: RaffleType, info: RafflesInfoResponse) =
            RafflesPageFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("type", type)
                    putParcelable("info", info)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRafflesPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Parallax effect for the background image while the list scrolls
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A zero duration applies the shift at once, and each shift adds to the last.
                // Scrolling the list down by 20 px moves the image up by 30 px, so the background
                // moves 1.5 times as fast as the list and in the opposite direction.
                binding.bgImageView.animate()
                    .translationYBy(-dy * 1.5f)
                    .setDuration(0)
                    .start()
            }
        })
    }

    override fun onDestroyView() {
        // Detaches the adapter before the binding is dropped so the destroyed RecyclerView stops
        // holding it; the fragment's own adapter field is left as it is.
        binding.recyclerView.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun showTypeContent(type: RaffleType) {
        val spaceSize = resources.getDimensionPixelSize(R.dimen.size_8)
        // Only the exact value "wide" selects one full-width card per row; a null prizeCardView or
        // any other value falls through to the two-column grid.
        if (type.prizeCardView?.mobile == "wide") {
            // The click callback looks up the tapped position in the adapter's current list at tap
            // time and hands that prize to the presenter; the winners and rules callbacks go
            // straight to the presenter.
            adapter = RafflesAdapter(
                true,
                type,
                { position ->
                    adapter?.getRaffles()?.get(position)?.let(presenter::showRaffle)
                },
                presenter::showWinners,
                presenter::showRules
            )
            // The spacing decoration gets the same column count as the layout manager so the gaps
            // between cards line up.
            binding.recyclerView.layoutManager = GridLayoutManager(context, 1)
            binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(1, spaceSize, true, 0))
        } else {
            adapter = RafflesAdapter(
                false,
                type,
                { position ->
                    adapter?.getRaffles()?.get(position)?.let(presenter::showRaffle)
                },
                presenter::showWinners,
                presenter::showRules
            )
            binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
            binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(2, spaceSize, true, 0))
        }

        binding.recyclerView.adapter = adapter
    }

    override fun showError(message: String?) {
        // The presenter sends null for any error that is not a ClientException, so those cases
        // show the generic connection-error text.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun showFragment(fragment: Fragment) {
        // If no main navigation is reachable, the safe call skips the push and nothing is shown.
        mainNavigation?.onNavigationAction(MainNavigationAction.PushFragment(fragment))
    }

    override fun showDialogFragment(dialogFragment: DialogFragment) {
        showParentDialogFragment(dialogFragment)
    }

    override fun showWinners(url: String) {
        // Builds a PDF screen for the winners file URL through the help router, titled with the
        // winners string, and pushes it like any other screen.
        showFragment(helpRouter.getPdfFragment(url, getString(R.string.raffles_deals_winners)))
    }

    override fun updateRafflePrizes(raffles: List<RafflePrizeFull>) {
        adapter?.setRaffles(raffles)
    }
}
