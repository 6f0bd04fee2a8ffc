/*
 * Bottom sheet that shows one of three lounge modals, chosen by the type passed to newInstance.
 * onCreate hands that type to the presenter, which loads the matching content and calls back
 * onWhatIsItLoaded, onHowToLoaded or onCodeLoaded. Each callback fills the shared title and
 * subtitle views and reveals only the views its modal uses. The photo carousel is built in
 * onViewCreated even if no photos arrive, and the binding and adapter exist only between
 * onCreateView and onDestroyView.
 */
package ru.drarerex.profile.ui.profile.modal

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.bumptech.glide.Glide
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.network.LoungeCodeModal
import ru.drarerex.core.model.network.LoungeHowToModal
import ru.drarerex.core.model.network.LoungeWhatIsItModal
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.profile.databinding.DialogProfileLoungeBinding
import ru.drarerex.profile.model.LoungeModalType
import ru.drarerex.profile.ui.profile.adapter.LoungePhotoAdapter

class LoungeModalFragment : BaseMvpBottomSheetDialogFragment(), ILoungeModalFragment {

    companion object {
        fun newInstance(type: LoungeModalType): LoungeModalFragment {
            val fragment = LoungeModalFragment()
            val args = Bundle()
            // Read back in onCreate under the same key.
            args.putSerializable("type", type)
            fragment.arguments = args
            return fragment
        }
    }

    private val presenter by moxyPresenter { get<LoungeModalPresenter>() }
    private var _binding: DialogProfileLoungeBinding? = null
    /**
     * Throws if used outside the view's lifetime, when _binding is null.
     */
    private val binding get() = _binding!!
    private var adapter: LoungePhotoAdapter? = null

    /**
     * A null modal leaves the texts null, but the QR layout and the scissors image are still made
     * visible.
     */
    override fun onCodeLoaded(modal: LoungeCodeModal?) = with(binding) {
        titleTextView.text = modal?.title
        subtitleTextView.text = requireContext().fromHtml(modal?.subtitle)
        Glide.with(requireActivity()).load(modal?.image).into(codeImageView)
        qrLayout.visible()
        scissorsImageView.visible()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From API 33 the typed getSerializable is used. Below that, the untyped value is cast
        // with as?, so a missing or mismatched value gives null, and then the presenter loads
        // nothing.
        presenter.type = arguments?.let { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getSerializable("type", LoungeModalType::class.java) else it.getSerializable("type") as? LoungeModalType }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = DialogProfileLoungeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onHowToLoaded(modal: LoungeHowToModal?) = with(binding) {
        titleTextView.text = modal?.title
        subtitleTextView.text = requireContext().fromHtml(modal?.body)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = LoungePhotoAdapter(ArrayList())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        ViewCompat.setNestedScrollingEnabled(binding.recyclerView, false)

        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.recyclerView)
        // The indicator shares the list's snap helper and is registered for the adapter's change
        // notifications, so it learns of the photos after setData.
        binding.indicator.attachToRecyclerView(binding.recyclerView, snapHelper)
        adapter?.registerAdapterDataObserver(binding.indicator.adapterDataObserver)
    }

    override fun onWhatIsItLoaded(modal: LoungeWhatIsItModal?) = with(binding) {
        titleTextView.text = modal?.title
        subtitleTextView.text = requireContext().fromHtml(modal?.body)
        modal?.photos?.let { adapter?.setData(it) }
        recyclerView.visible()
        // The indicator is shown only for more than one photo: 3 photos show it, while 1 photo or
        // none hide it.
        indicator.visibility = if ((modal?.photos?.size ?: 0) > 1) View.VISIBLE else View.GONE
    }
}
