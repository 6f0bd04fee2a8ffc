/*
 * Shows the categories screen: a toolbar title, a three-column grid of categories and a basket
 * button with a counter. The presenter comes from Koin through moxyPresenter, and both kinds of
 * click are handed to it. It calls back into the view methods to fill the grid, update the
 * counter, toast errors and push the products or basket screen onto the main navigation.
 */
package ru.drarerex.save_time.ui.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.SaveTimeCategory
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.save_time.R
import ru.drarerex.save_time.databinding.FragmentSaveTimeCategoriesBinding
import ru.drarerex.save_time.ui.adapter.CategoriesAdapter
import ru.drarerex.save_time.ui.basket.SaveTimeBasketFragment
import ru.drarerex.save_time.ui.products.SaveTimeProductsFragment

class SaveTimeCategoriesFragment : MvpAppCompatFragment(), ISaveTimeCategoriesFragment, IMainSubscreen {

    companion object {

        fun newInstance(): SaveTimeCategoriesFragment {
            val args = Bundle()

            val fragment = SaveTimeCategoriesFragment()
            fragment.arguments = args
            return fragment
        }

    }

    private var _binding: FragmentSaveTimeCategoriesBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private val presenter: SaveTimeCategoriesPresenter by moxyPresenter { get() }
    /**
     * Created in onViewCreated, so showCategories must not reach this view before that.
     */
    private lateinit var adapter: CategoriesAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSaveTimeCategoriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportActionBarToActivity(binding.toolbarLayout.toolbar)

        binding.toolbarLayout.titleTextView.text = getString(R.string.save_time_categories)

        // The click callback receives an adapter position, which the presenter looks up in its own
        // cached list.
        adapter = CategoriesAdapter(
            true,
            presenter::processCategoryClick,
        )

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)

        // Runs on every view creation, so a recreated view logs the open-screen event again.
        presenter.log()

        binding.basketLayout.basketButton.setOnClickListener {
            presenter.processBasketClick()
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment keeps no reference to the destroyed views.
        _binding = null
        super.onDestroyView()
    }

    override fun showBasketCounter(count: Int) {
        binding.basketLayout.basketCounterTextView.text = count.toString()
        // A count of 0 hides the whole basket bar; 3, for example, shows "3" and makes it visible.
        binding.basketLayout.root.isVisible = count > 0
    }

    override fun showCategories(categories: List<SaveTimeCategory>) {
        adapter.setItems(categories)
    }

    override fun showError(message: String?) {
        // A null message falls back to the generic connection-error text.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun openProducts(category: SaveTimeCategory) {
        // If getMainNavigation returns null, the action is dropped and nothing opens.
        getMainNavigation(this)?.onNavigationAction(
            MainNavigationAction.PushFragment(SaveTimeProductsFragment.newInstance(category))
        )
    }

    override fun openBasket() {
        getMainNavigation(this)?.onNavigationAction(
            MainNavigationAction.PushFragment(SaveTimeBasketFragment.newInstance())
        )
    }
}
