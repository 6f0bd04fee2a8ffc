/*
 * Searches FAQ questions for text typed into a search field and submitted with the keyboard search
 * action. A submitted query goes to the injected presenter, which answers through showProgress,
 * populateQuestions or showError. An empty query instead cancels the running search and hides
 * everything. The screen has three areas: progress, list and empty placeholder. Each callback
 * decides which of them is visible, and each result is wrapped in an AboutItem that carries the
 * current field text.
 */
package com.miletra.gorod.ui.faq.search

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.miletra.gorod.R
import com.miletra.gorod.databinding.FragmentFaqSearchQuestionBinding
import com.miletra.gorod.ui.faq.faq.questions.QuestionAdapter
import com.miletra.gorod.widgets.decoration.VerticalSpaceItemDecoration
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.network.About
import ru.drarerex.core.model.network.AboutItem
import ru.drarerex.core_ui.ui.base.BaseFragment
import ru.drarerex.core_ui.utils.toast

class SearchQuestionFragment : BaseFragment<ISearchQuestionFragment>(), ISearchQuestionFragment {

    private val presenter by inject<SearchQuestionPresenter>()

    private var _binding: FragmentFaqSearchQuestionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window _binding is null and
     * the !! throws NullPointerException.
     */
    private val binding get() = _binding!!

    private var adapter: QuestionAdapter? = null

    companion object {
        fun newInstance(): SearchQuestionFragment {
            val fragment = SearchQuestionFragment()
            // Arguments are an empty Bundle, so the screen takes no parameters.
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun getMvpPresenter(): SearchQuestionPresenter = presenter

    override fun getMvpView(): SearchQuestionFragment = this

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentFaqSearchQuestionBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        adapter = QuestionAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(VerticalSpaceItemDecoration(1))

        (binding.recyclerView.itemAnimator as? DefaultItemAnimator)?.apply {
            supportsChangeAnimations = false
        }

        // Nothing is shown until the first search is submitted.
        hideAllViews()

        // Returning true consumes the search action; any other IME action returns false and gets
        // default handling.
        binding.searchEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val text = binding.searchEditText.text.toString()
                // An empty query clears the screen and drops a search still in flight.
                if (TextUtils.isEmpty(text)) {
                    presenter.stopSearch()
                    hideAllViews()
                } else {
                    presenter.searchQuestion(text)
                }
                true
            } else {
                false
            }
        }

    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun showProgress() = with(binding) {
        progressLayout.root.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
        emptyLayout.visibility = View.GONE
    }

    override fun populateQuestions(questions: List<About>) = with(binding) {
        adapter?.setData(questions.map {
            // The query is read from the field when results arrive. It is whatever text the field
            // holds at that moment, not necessarily the query that was sent.
            AboutItem(
                about = it,
                useSpannable = true,
                searchQuery = searchEditText.text.toString()
            )
        })
        progressLayout.root.visibility = View.GONE
        // An empty result list shows the empty placeholder instead of the list.
        if (questions.isNotEmpty()) {
            recyclerView.visibility = View.VISIBLE
            emptyLayout.visibility = View.GONE
        } else {
            recyclerView.visibility = View.GONE
            emptyLayout.visibility = View.VISIBLE
        }
    }

    override fun showError(message: String?) = with(binding) {
        // Only the progress is hidden. After showProgress the list and placeholder are already
        // gone, so an error leaves the area blank apart from the toast.
        progressLayout.root.visibility = View.GONE
        // A null message falls back to the generic connection error text; the presenter sends null
        // for any failure that is not a ClientException.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    private fun hideAllViews() = with(binding) {
        progressLayout.root.visibility = View.GONE
        recyclerView.visibility = View.GONE
        emptyLayout.visibility = View.GONE
    }
}
