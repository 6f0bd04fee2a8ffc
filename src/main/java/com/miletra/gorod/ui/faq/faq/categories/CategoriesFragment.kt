/*
 * Shows the FAQ categories and, on a tap, asks the parent FaqPageFragment to push a
 * QuestionsFragment for that category id. The Koin-injected CategoriesPresenter drives the screen
 * through the ICategoriesFragment callbacks: showProgress, then either populateQuestions or
 * showError. The list starts hidden and becomes visible only when a non-empty list arrives.
 */
package com.miletra.gorod.ui.faq.faq.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.miletra.gorod.R
import com.miletra.gorod.databinding.FragmentFaqCategoriesBinding
import com.miletra.gorod.ui.faq.faq.FaqPageFragment
import com.miletra.gorod.ui.faq.faq.questions.QuestionsFragment
import com.miletra.gorod.widgets.decoration.VerticalSpaceItemDecoration
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.network.AboutCategory
import ru.drarerex.core_ui.ui.base.BaseFragment
import ru.drarerex.core_ui.utils.toast

class CategoriesFragment : BaseFragment<ICategoriesFragment>(), ICategoriesFragment {

    private var _binding: FragmentFaqCategoriesBinding? = null
    private val binding: FragmentFaqCategoriesBinding get() = _binding!!

    /**
     * Created in onViewCreated; while it is null, setData calls are skipped.
     */
    private var adapter: CategoryAdapter? = null

    private val presenter: CategoriesPresenter by inject()

    override fun getMvpPresenter(): CategoriesPresenter{
        return presenter
    }

    override fun getMvpView(): CategoriesFragment {
        return this
    }

    companion object {
        fun newInstance(): CategoriesFragment {
            val args = Bundle()
            val fragment = CategoriesFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFaqCategoriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A click is forwarded only when the parent is a FaqPageFragment; under any other parent,
        // a tap does nothing.
        adapter = CategoryAdapter {
            (parentFragment as? FaqPageFragment)?.replaceCustomFragmentAddBackstack(
                QuestionsFragment.newInstance(
                    it
                )
            )
        }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(VerticalSpaceItemDecoration(1))
        (binding.recyclerView.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false

        // Progress and list both stay hidden until a presenter callback changes them.
        hideAllViews()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun showProgress() {
        binding.progressLayout.root.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
    }

    override fun populateQuestions(categories: List<AboutCategory>) {
        adapter?.setData(categories)

        binding.progressLayout.root.visibility = View.GONE
        // An empty list leaves the screen blank, with progress and list both hidden.
        if (categories.isNotEmpty()) binding.recyclerView.visibility = View.VISIBLE
        else hideAllViews()
    }

    override fun showError(message: String?) {
        binding.progressLayout.root.visibility = View.GONE
        // A null message, which the presenter sends for any non-ClientException error, falls back
        // to the connection-error text. The list keeps its current visibility.
        val text = message ?: getString(R.string.toast_connection_error)
        toast(text)
    }

    private fun hideAllViews() {
        binding.progressLayout.root.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
    }
}
