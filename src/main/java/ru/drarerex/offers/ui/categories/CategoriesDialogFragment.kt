/*
 * Bottom-sheet dialog that shows categories in a three-column grid and returns the one the user
 * picks. The Moxy presenter loads the list and calls showCategories. A tap sends the row position
 * to the presenter, which answers with showCategorySelected. The fragment then posts that category
 * as a fragment result and closes itself.
 */
package ru.drarerex.offers.ui.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.GridLayoutManager
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.network.CategoryResponse
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.offers.R
import ru.drarerex.offers.databinding.DialogOffersCategoriesBinding

class CategoriesDialogFragment : BaseMvpBottomSheetDialogFragment(), ICategoriesDialogFragment {

    private var _binding: DialogOffersCategoriesBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private val presenter by moxyPresenter {
        get<CategoriesDialogPresenter>()
    }

    private lateinit var adapter: CategoriesAdapter

    companion object {
        fun newInstance(): CategoriesDialogFragment {
            return CategoriesDialogFragment().apply {
                arguments = Bundle()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogOffersCategoriesBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not keep the destroyed view hierarchy after the view is
        // gone.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter's click target is the presenter's method reference, and showCategories
        // writes into this lateinit adapter, so it depends on this step having run.
        adapter = CategoriesAdapter(presenter::processCategoryClick)
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setHasFixedSize(true)
    }

    override fun showCategories(items: List<CategoryResponse>) {
        adapter.items = items
    }

    override fun showCategorySelected(category: CategoryResponse) {
        // A listener registered under the key "offers_categories" reads the picked category from
        // the "category" entry.
        setFragmentResult("offers_categories", bundleOf("category" to category))
        dismiss()
    }

    override fun showError(message: String?) {
        // A null message falls back to the generic connection-error text; the presenter sends null
        // for any failure other than a ClientException.
        toast(message ?: getString(R.string.toast_connection_error))
    }
}
