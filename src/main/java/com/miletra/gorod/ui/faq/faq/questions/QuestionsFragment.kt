/*
 * Hosts the FAQ question list for one category and carries out its presenter's display calls.
 * newInstance stores the category id under the key the presenter reads in onExtras. The presenter
 * itself comes lazily from the Koin default scope. The view starts with progress and list hidden,
 * then the presenter switches it between progress, the filled list and an error toast. The binding
 * exists only between onCreateView and onDestroyView, so these display calls must arrive within
 * that window.
 */
package com.miletra.gorod.ui.faq.faq.questions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.miletra.gorod.R
import com.miletra.gorod.databinding.FragmentFaqCategoriesBinding
import com.miletra.gorod.widgets.decoration.VerticalSpaceItemDecoration
import org.koin.android.ext.android.getDefaultScope
import ru.drarerex.core.model.network.About
import ru.drarerex.core.model.network.AboutItem
import ru.drarerex.core_ui.ui.base.BaseFragment
import ru.drarerex.core_ui.utils.toast
import kotlin.LazyThreadSafetyMode

class QuestionsFragment : BaseFragment<IQuestionsFragment>() , IQuestionsFragment {

    private var _binding: FragmentFaqCategoriesBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private val presenter: QuestionsPresenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getDefaultScope().get() }

    override fun getMvpPresenter(): QuestionsPresenter {
        return presenter
    }

    private var adapter: QuestionAdapter? = null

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
        adapter = QuestionAdapter()

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(VerticalSpaceItemDecoration(1))
        (binding.recyclerView.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        hideAllViews()
    }

    override fun onDestroyView() {
        // Drops the binding so the fragment keeps no views once they are destroyed; any later
        // binding access throws.
        _binding = null
        super.onDestroyView()
    }

    override fun showProgress() {
        binding.progressLayout.root.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
    }

    override fun populateQuestions(questions: List<About>) {
        val questionList = mutableListOf<AboutItem>()
        // Each entry starts collapsed with no search query, so no answer gets bold highlighting.
        questions.forEach { category -> questionList.add(AboutItem(category, false, null)) }
        adapter?.data = questionList

        binding.progressLayout.root.visibility = View.GONE
        // An empty result leaves both progress and list hidden instead of showing an empty list.
        if (questionList.isNotEmpty()) {
            binding.recyclerView.visibility = View.VISIBLE
        } else {
            hideAllViews()
        }
    }

    override fun showError(message: String?) {
        binding.progressLayout.root.visibility = View.GONE
        // A null message falls back to the generic connection error text. The presenter sends null
        // for every failure that is not a ClientException.
        toast(this, message ?: getString(R.string.toast_connection_error))
    }

    private fun hideAllViews() {
        binding.progressLayout.root.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
    }

    companion object {

        fun newInstance(categoryId: Long): QuestionsFragment {
            val questionsFragment = QuestionsFragment()
            questionsFragment.arguments = Bundle().apply { putLong("category_id", categoryId) }
            return questionsFragment
        }
    }

    override fun getMvpView() = this
}
