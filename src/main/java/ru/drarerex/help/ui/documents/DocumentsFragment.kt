/*
 * Shows the help documents screen by inflating a view binding and observing two LiveData streams
 * from the view model, tied to the view lifecycle. The document list arrives as one value; each
 * update sets the activity title and rebuilds one row per document in a container. Tapping a row
 * is passed back to the view model, which emits a navigation action that this fragment forwards to
 * the main navigation host. The binding exists only between onCreateView and onDestroyView.
 */
package ru.drarerex.help.ui.documents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import coil3.load

import org.koin.android.ext.android.inject

import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.ProfileMenuDoc
import ru.drarerex.core.model.network.ProfileMenuDocs
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.help.R
import ru.drarerex.help.databinding.FragmentHelpDocumentsBinding
import ru.drarerex.help.databinding.ItemHelpDocBinding

class DocumentsFragment :
    Fragment(),
    IMainSubscreen {

    private var _binding: FragmentHelpDocumentsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding: FragmentHelpDocumentsBinding
        get() = _binding!!

    private val viewModel: DocumentsViewModel by inject()

    /**
     * Keeps the bottom navigation hidden while this screen is shown.
     */
    override fun isBottomNavigationHidden(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentHelpDocumentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Drops the reference so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(binding.toolbar, R.string.help_documents)

        val makeNavigationAction = viewModel.getMakeNavigationAction()
        // Observing with viewLifecycleOwner stops delivery at onDestroyView, so these callbacks
        // never touch the nulled binding.
        makeNavigationAction.observe(viewLifecycleOwner, ::makeNavigationAction)

        val data = viewModel.getDocs()
        data.observe(viewLifecycleOwner, ::showDocs)
    }

    private fun makeNavigationAction(action: MainNavigationAction) {
        // The safe call skips the action when no main navigation host is found.
        getMainNavigation(this)?.onNavigationAction(action)
    }

    private fun showDocs(data: ProfileMenuDocs) {
        requireActivity().title = data.title
        // LiveData sends its latest value again to a recreated view, so old rows are cleared first
        // to avoid duplicates.
        binding.docsContainer.removeAllViews()
        data.elements.forEach { addBoundDocItem(binding.docsContainer, it) }
    }

    private fun addBoundDocItem(parent: ViewGroup, item: ProfileMenuDoc) {
        // The row is not attached during inflation; it is added at the end of this method.
        val itemBinding = ItemHelpDocBinding.inflate(layoutInflater, parent, false)
        itemBinding.programRulesTextView.text = item.name
        itemBinding.iconImageView.let { icon ->
            icon.load(item.icon)
        }
        itemBinding.root.setOnClickListener {
            viewModel.processDocClick(item)
        }
        parent.addView(itemBinding.root)
    }

    companion object {
        fun newInstance() = DocumentsFragment().apply {
            arguments = Bundle()
        }
    }
}
