/*
 * Shows a single receipt example, a title and an image, in a themed dialog. newInstance packs the
 * GoodsChequeExample into the arguments under "cheque_example", and onCreate reads it back.
 * onCreateView and onViewCreated then inflate the layout, set the title and load the image with
 * Glide. The binding exists only from onCreateView until onDestroyView, which clears it again.
 */
package ru.drarerex.goods.ui.cheque_example

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import com.bumptech.glide.Glide
import ru.drarerex.core.model.network.GoodsChequeExample
import ru.drarerex.core_ui.R
import ru.drarerex.goods.databinding.DialogGoodsChequeExampleBinding

class GoodsChequeExampleDialogFragment : AppCompatDialogFragment() {

    /**
     * Assigned in onCreate, so it is ready before any view callback reads it.
     */
    private lateinit var chequeExample: GoodsChequeExample

    private var _binding: DialogGoodsChequeExampleBinding? = null
    /**
     * Throws if read outside the span from onCreateView to onDestroyView, while _binding is null.
     */
    private val binding get() = _binding!!

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 and later use the typed getParcelable, and older releases use the deprecated
        // untyped overload. Missing arguments or a missing key throw, so the fragment has to be
        // created through newInstance.
        chequeExample = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("cheque_example", GoodsChequeExample::class.java)
            } else {
                it.getParcelable<GoodsChequeExample>("cheque_example")
            }
        } ?: throw IllegalArgumentException("ChequeExample argument required")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogGoodsChequeExampleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The fragment can outlive its view, so dropping the binding here releases the old view
        // hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener { dismiss() }
        binding.warningTextView.text = chequeExample.title
        // Image loading is tied to the fragment's lifecycle, not the activity's.
        Glide.with(this)
            .load(chequeExample.image)
            .into(binding.iconExample)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): AppCompatDialog {
        // Supplies the dialog itself so that it carries the app's dialog theme.
        return AppCompatDialog(requireContext(), R.style.AppTheme_Dialog)
    }

    companion object {

        fun newInstance(chequeExample: GoodsChequeExample): GoodsChequeExampleDialogFragment {
            val bundle = Bundle()
            // The key must match the one onCreate reads.
            bundle.putParcelable("cheque_example", chequeExample)
            val fragment = GoodsChequeExampleDialogFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
