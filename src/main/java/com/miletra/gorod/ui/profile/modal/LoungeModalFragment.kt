/*
 * A bottom sheet that shows one kind of lounge modal, chosen by a LoungeModalType stored in its
 * arguments. It opens half-expanded. The Koin-injected presenter drives it through one of three
 * callbacks. Each callback fills the shared title and subtitle views, then shows its own extras: a
 * paged photo list with a page indicator, or a QR code image. The binding is valid only between
 * onCreateView and onDestroyView. The photo adapter lives as long as the fragment itself.
 */
package com.miletra.gorod.ui.profile.modal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.miletra.gorod.databinding.DialogLoungeBinding
import com.miletra.gorod.ui.profile.adapter.LoungePhotoAdapter
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior

import org.koin.android.ext.android.inject

import ru.drarerex.core.model.LoungeModalType
import ru.drarerex.core.model.network.LoungeCodeModal
import ru.drarerex.core.model.network.LoungeHowToModal
import ru.drarerex.core.model.network.LoungeWhatIsItModal
import ru.drarerex.core_ui.ui.base.BaseBottomSheetDialogFragment
import ru.drarerex.core_ui.utils.visible

class LoungeModalFragment :
    BaseBottomSheetDialogFragment<ILoungeModalFragment>(),
    ILoungeModalFragment {

    companion object {
        /**
         * The type is saved as a Serializable under the key "type" in the fragment arguments.
         */
        fun newInstance(
            type: LoungeModalType,
        ) = LoungeModalFragment().apply {
            arguments = Bundle().apply {
                putSerializable("type", type)
            }
        }
    }

    private val presenter: LoungeModalPresenter by inject()

    override fun getMvpPresenter(): LoungeModalPresenter = presenter

    override fun getMvpView() = this

    override fun getStateMode(): Int? = BottomSheetBehavior.STATE_HALF_EXPANDED

    private lateinit var adapter: LoungePhotoAdapter


    private var _binding: DialogLoungeBinding? = null
    /**
     * Accessing this outside the view's lifetime throws, so the callbacks must arrive while the
     * view exists.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // The adapter is made once per fragment instance and attached again each time the view is
        // created.
        initAdapter()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = DialogLoungeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        // Nested scrolling is turned off so the horizontal list does not join in the sheet's
        // vertical nested scroll.
        ViewCompat.setNestedScrollingEnabled(binding.recyclerView, false)
        val helper = PagerSnapHelper()
        helper.attachToRecyclerView(binding.recyclerView)
        binding.indicator.attachToRecyclerView(binding.recyclerView, helper)
        // The indicator has to update its page count when the photos change. Because the adapter
        // outlives the view, this observer is removed in onDestroyView.
        adapter.registerAdapterDataObserver(binding.indicator.adapterDataObserver)
    }

    override fun onDestroyView() {
        // This must run before _binding is cleared, because it reads the indicator through
        // binding.
        adapter.unregisterAdapterDataObserver(binding.indicator.adapterDataObserver)
        _binding = null
        super.onDestroyView()
    }

    private fun initAdapter() {
        adapter = LoungePhotoAdapter(arrayListOf())
    }

    override fun onWhatIsItLoaded(data: LoungeWhatIsItModal?) {
        binding.titleTextView.text = data?.title
        // A null body becomes an empty string, which clears the subtitle. The body is read as HTML
        // in legacy mode.
        binding.subtitleTextView.text =
            HtmlCompat.fromHtml(data?.body ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Null photos leave whatever data the adapter already holds.
        data?.photos?.let { adapter.setData(it) }
        binding.recyclerView.visible()
        // The indicator is hidden for zero or one photo (including null data) and shown for two or
        // more, for example three.
        binding.indicator.visibility = if ((data?.photos?.size ?: 0) <= 1) View.GONE else View.VISIBLE
    }

    /**
     * Only the text is set here. The photo list and QR views are not touched.
     */
    override fun onHowToLoaded(data: LoungeHowToModal?) {
        binding.titleTextView.text = data?.title
        binding.subtitleTextView.text =
            HtmlCompat.fromHtml(data?.body ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
    }


    override fun onCodeLoaded(data: LoungeCodeModal?) {
        binding.titleTextView.text = data?.title
        binding.subtitleTextView.text =
            HtmlCompat.fromHtml(data?.subtitle ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Glide is tied to the activity's lifecycle here, not to the fragment's view.
        Glide.with(requireActivity())
            .load(data?.image)
            .into(binding.codeImageView)
        // Of the three callbacks, only this one shows the QR section and the scissors image.
        binding.qrLayout.visible()
        binding.scissorsImageView.visible()
    }

}
