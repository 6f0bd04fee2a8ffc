/*
 * Shows the list of current installments for one credit account and passes taps and retries to
 * CurrentInstallmentsPresenter. newInstance stores the account id and product type in the
 * arguments under "id" and "type". onCreate copies them into the presenter, using an empty string
 * when one is absent, before the first view attach that starts loading. The presenter replies
 * through showData, showMetadataLoadingState and makeNavigationAction. These fill the adapter,
 * switch the StateView and hand actions to the enclosing installment navigation.
 */
package ru.drarerex.bank.ui.main_screens.installment.current_installment.installments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.FragmentBankCurrentInstallmentsBinding
import ru.drarerex.bank.model.CurrentInstallmentNavigationAction
import ru.drarerex.bank.ui.main_screens.installment.current_installment.ICurrentInstallmentSubscreen
import ru.drarerex.bank.ui.main_screens.installment.current_installment.installments.adapter.CurrentInstallmentsAdapter
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.widgets.custom_views.StateView
import installment.InstallmentInfo

class CurrentInstallmentsFragment : MvpAppCompatFragment(), ICurrentInstallmentsFragment,
    ICurrentInstallmentSubscreen {

    companion object {

        fun newInstance(creditAccountId: String?, productType: String?): CurrentInstallmentsFragment {
            return CurrentInstallmentsFragment().apply {
                arguments = Bundle().apply {
                    putString("id", creditAccountId)
                    putString("type", productType)
                }
            }
        }

    }

    private var _binding: FragmentBankCurrentInstallmentsBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView. Reading it outside that window
     * throws a NullPointerException.
     */
    private val binding get() = _binding!!
    private val presenter by moxyPresenter {
        get<CurrentInstallmentsPresenter>()
    }
    /**
     * Assigned in onViewCreated; showData reads it, so it must not be called before the view
     * exists.
     */
    private lateinit var adapter: CurrentInstallmentsAdapter

    /**
     * A null info object or a null installments list leaves the adapter's current rows as they are
     * rather than clearing them.
     */
    override fun showData(data: InstallmentInfo?) {
        if (data != null) {
            data.installments?.let {
                adapter.setData(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.creditAccountId = arguments?.getString("id") ?: ""
        presenter.productType = arguments?.getString("type") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBankCurrentInstallmentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding here lets the destroyed view hierarchy be released while the
        // fragment instance lives on.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(
            binding.toolbar,
            R.string.bank_current_installment_detail_title
        )
        // The adapter starts with an empty list. Its click callback passes an Int row position,
        // which processItemClick turns into a detail screen.
        adapter = CurrentInstallmentsAdapter(
            listOf(),
            {
                presenter.processItemClick(it)
            }
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setHasFixedSize(true)
        // Retry re-sends the same request with the account id and product type already held by the
        // presenter.
        binding.metadataStateView.onRetryClick = {
            presenter.loadData()
        }
    }

    override fun showMetadataLoadingState(state: LoadingState) {
        // Each LoadingState maps one-to-one onto a StateView state, with NONE becoming
        // NOT_LOADING.
        binding.metadataStateView.state = when (state) {
            LoadingState.LOADING -> StateView.Companion.State.LOADING
            LoadingState.ERROR -> StateView.Companion.State.ERROR
            LoadingState.NONE -> StateView.Companion.State.NOT_LOADING}
    }

    override fun makeNavigationAction(action: CurrentInstallmentNavigationAction) {
        // When getCurrentInstallmentNavigation returns null, the action is dropped without effect.
        getCurrentInstallmentNavigation(this)?.onNavigationAction(action)
    }

    override fun showSessionEnd() {

    }

}
