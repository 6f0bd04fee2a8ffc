/*
 * Shows a raffle's name and HTML description and opens the rules PDF on tap. newInstance stores
 * the info in the arguments, and RulesPresenter reads it and calls showInfo when it is created. A
 * tap on infoBack asks the presenter for the file URL, which calls back showRulesPdf. That method
 * pushes a PDF screen from the help router onto main navigation.
 */
package ru.drarerex.raffles.ui.rules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.network.RafflesInfoResponse
import ru.drarerex.core.routers.IHelpRouter
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.ui.base.BaseFragment
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.raffles.R
import ru.drarerex.raffles.databinding.FragmentRafflesRulesBinding
import ru.drarerex.core_ui.ui.main.mainNavigation

class RulesFragment : BaseFragment<IRulesFragment>(), IRulesFragment, IMainSubscreen {

    companion object {
        fun newInstance(info: RafflesInfoResponse): RulesFragment {
            val fragment = RulesFragment()
            val args = Bundle()

            // The key must match the one RulesPresenter.onExtras reads, or the presenter finds no
            // info and the screen stays empty.
            args.putParcelable("info", info)
            fragment.arguments = args

            return fragment
        }
    }

    private var _binding: FragmentRafflesRulesBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    private val presenter by inject<RulesPresenter>()
    private val helpRouter by inject<IHelpRouter>()

    override fun getMvpPresenter() = presenter

    override fun getMvpView() = this

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRafflesRulesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = binding.toolbarLayout.toolbar
        setSupportActionBarToActivity(toolbar)
        binding.toolbarLayout.titleTextView.setText(R.string.raffles_city_of_prizes)

        // The presenter decides whether anything opens; with no file URL the tap does nothing.
        binding.infoBack.setOnClickListener {
            presenter.showRulesPdf()
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment does not keep the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun showInfo(info: RafflesInfoResponse) {
        binding.title.setText(info.name)
        // A null body becomes an empty description instead of failing; legacy mode separates
        // block-level HTML elements with blank lines.
        binding.description.setText(HtmlCompat.fromHtml(info.body ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY))
    }

    override fun showRulesPdf(url: String) {
        // If mainNavigation is null the push is dropped silently.
        mainNavigation?.onNavigationAction(MainNavigationAction.PushFragment(helpRouter.getPdfFragment(url, getString(R.string.raffles_deal_rules))))
    }
}
