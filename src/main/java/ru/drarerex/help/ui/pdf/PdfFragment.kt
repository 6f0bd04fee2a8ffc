/*
 * Shows a PDF from the view model's downloaded bytes inside a toolbar screen, and puts the screen
 * title on the host activity. newInstance stores url and title as arguments, and the view model
 * receives them through Koin parameters. In onViewCreated the fragment observes title and
 * dataStream with the view lifecycle. Each emitted stream is loaded into the pdf view. A progress
 * bar stays visible until the load callback fires, and tapped links open in a browser. The binding
 * exists only between onCreateView and onDestroyView.
 */
package ru.drarerex.help.ui.pdf

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.startBrowserActivity
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.help.databinding.FragmentHelpPdfBinding
import java.io.BufferedInputStream

class PdfFragment : Fragment(), IMainSubscreen {

    /**
     * Runs on first use of viewModel, here in onViewCreated, so the arguments are already set. The
     * keys must match those written in newInstance.
     */
    private val viewModel by viewModel<PdfViewModel> {
        parametersOf(
            arguments?.getString("url"),
            arguments?.getString("title")
        )
    }

    private var _binding: FragmentHelpPdfBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!

    private fun showData(data: BufferedInputStream) {
        // The bar is shown before loading starts and is hidden only by the onLoad callback.
        binding.progressBar.visible()
        binding.pdfView
            .fromStream(data)
            .onLoad {
                binding.progressBar.gone()
            }
            .linkHandler { link ->
                startBrowserActivity(link.link.uri)
            }
            .load()
    }

    private fun showTitle(title: String) {
        requireActivity().title = title
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHelpPdfBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The fragment can outlive its view, so the reference is dropped to avoid holding a
        // destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(binding.toolbar)
        with(viewModel) {
            // The view lifecycle owner stops delivery when the view is destroyed. A recreated view
            // gets the latest value again.
            title.observe(viewLifecycleOwner) {
                showTitle(it)
            }
            dataStream.observe(viewLifecycleOwner) {
                showData(it)
            }
        }
    }

    companion object {
        fun newInstance(url: String, title: String): PdfFragment {
            return PdfFragment().apply {
                arguments = Bundle().apply {
                    putString("url", url)
                    putString("title", title)
                }
            }
        }
    }
}
