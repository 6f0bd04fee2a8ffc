/*
 * Shows the confirmation-by-photos form and passes user input to PhotoFormPresenter, which drives
 * the screen through the IPhotoFormFragment methods. showData rebuilds photoContainer with one
 * inflated item view per metadata photo, and showInputChanged later depends on that child order
 * when it rebinds a slot by position. Taps on a photo reach the presenter as the photo's index.
 * The results of the permission and camera launchers are also sent back to the presenter. The card
 * number must be in the arguments set by newInstance before onCreate, and the view binding is
 * valid only between onCreateView and onDestroyView.
 */
package ru.drarerex.troika_confirmation.ui.photo_form

import android.Manifest
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import java.io.File

import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.getKoin

import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.TroikaBindingConfirmationByPhotosMetadata
import ru.drarerex.core.model.network.TroikaBindingConfirmationByPhotosMetadataPhoto
import ru.drarerex.core.model.network.TroikaBindingConfirmationByPhotosMetadataPhotoCamera
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showPermissionDenialSnackbar
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.troika_confirmation.R
import ru.drarerex.troika_confirmation.databinding.ActivityTroikaConfirmationPhotoFormBinding
import ru.drarerex.troika_confirmation.databinding.ItemTroikaConfirmationSelfiePhotoBinding
import ru.drarerex.troika_confirmation.model.TroikaConfirmationNavigationAction
import ru.drarerex.troika_confirmation.ui.camera.CameraActivity
import ru.drarerex.troika_confirmation.ui.troika_confirmation.ITroikaConfirmationSubscreen

internal class PhotoFormFragment : MvpAppCompatFragment(),
    IPhotoFormFragment,
    ITroikaConfirmationSubscreen {

    private var _binding: ActivityTroikaConfirmationPhotoFormBinding? = null
    /**
     * Non-null accessor over _binding; it throws if used before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * moxyPresenter ties the presenter to Moxy's lifecycle handling, which keeps it across
     * fragment recreation; Koin only supplies the instance when Moxy has none stored.
     */
    private val presenter by moxyPresenter { getKoin().get<PhotoFormPresenter>() }

    /**
     * Launchers are registered as property initializers because registerForActivityResult must be
     * called before the fragment reaches STARTED.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        // The callback receives true when the permission was granted; the lambda passed here
        // returns !it, so it is true on denial.
        showPermissionDenialSnackbar(
            binding.root,
            R.string.permission_text_camera
        ) {
            !it
        }

        // The presenter gets the result whether the permission was granted or denied, after the
        // snackbar call.
        presenter.processCameraPermissionResult(it)
    }
    private val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // The raw ActivityResult from the camera activity goes to the presenter unparsed.
        presenter.processCameraResult(it)
    }

    companion object {

        fun newInstance(number: String): PhotoFormFragment {
            return PhotoFormFragment().apply {
                arguments = Bundle().apply {
                    // Stored under the card_number key, the same key onCreate reads back.
                    putString("card_number", number)
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set on every onCreate, including after recreation, from the arguments bundle; a missing
        // argument throws IllegalArgumentException.
        presenter.cardNumber =
            arguments?.getString("card_number") ?: throw IllegalArgumentException(
                "CardNumber argument required"
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ActivityTroikaConfirmationPhotoFormBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment holds no reference to the destroyed view hierarchy;
        // binding must not be touched after this.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportActionBarToActivity(binding.toolbar)

        binding.actionButton.setOnClickListener {
            presenter.processActionClick()
        }

        // Retry on the metadata state view goes straight to the presenter through a bound method
        // reference.
        binding.metadataStateView.onRetryClick = (presenter::processRetryClick)
    }

    override fun showData(
        metadata: TroikaBindingConfirmationByPhotosMetadata,
        inputs: Map<String, String>
    ) {
        requireActivity().setTitle(metadata.title)
        binding.selfieTitleTextView.text = metadata.name
        binding.subtitleTextView.text = metadata.subtitle
        binding.infoTextView.text = metadata.alert
        binding.actionButton.text = metadata.okBtnLabel
        // Cleared first so repeated showData calls, including replays on reattach, do not stack
        // duplicate photo items.
        binding.photoContainer.removeAllViews()

        // Null photos leave the container empty. Each photo's file path is looked up in inputs by
        // symname, and a missing entry gives null, so the default image is shown.
        metadata.photos?.forEachIndexed { index, troikaBindingConfirmationByPhotosMetadataPhoto ->
            addBoundPhotoView(
                binding.photoContainer,
                index,
                troikaBindingConfirmationByPhotosMetadataPhoto,
                inputs[troikaBindingConfirmationByPhotosMetadataPhoto.symname]
            )
        }
    }

    override fun showMetadataLoadingState(loadingState: LoadingState, errorMessage: String?) {
        // errorText is set before the state, so the view already has the message when it switches
        // to ERROR.
        binding.metadataStateView.errorText = (errorMessage)
        // The mapping is exhaustive: NONE becomes NOT_LOADING, LOADING becomes LOADING and ERROR
        // becomes ERROR.
        binding.metadataStateView.state = (
            when (loadingState) {
                LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
            }
        )
    }

    override fun showActionAvailability(isAvailable: Boolean) {
        binding.actionButton.isEnabled = isAvailable
    }

    override fun showPhotoSendingState(loadingState: LoadingState, errorMessage: String?) {
        // Only LOADING shows progress on the action area; both NONE and ERROR map to NOT_LOADING,
        // and an error is reported by toast instead.
        binding.actionStateView.state = (
            when (loadingState) {
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                else -> StateView.Companion.State.NOT_LOADING
            }
        )

        // isInRestoreState is true while Moxy replays queued commands on reattach, so a kept ERROR
        // state does not toast again after rotation; a null message falls back to the generic
        // connection error text.
        if (loadingState == LoadingState.ERROR && !presenter.isInRestoreState(this)) {
            toast(
                errorMessage ?: getString(R.string.toast_connection_error)
            )
        }
    }

    override fun showInputChanged(
        position: Int,
        item: TroikaBindingConfirmationByPhotosMetadataPhoto,
        inputPath: String?
    ) {
        // position must be the index of a child added by showData. bind wraps the existing view
        // rather than inflating a new one, so only the image and the action visibility change.
        val itemBinding =
            ItemTroikaConfirmationSelfiePhotoBinding.bind(binding.photoContainer.getChildAt(position))
        bindInput(itemBinding, item, inputPath)
    }

    override fun openCamera(
        cameraData: TroikaBindingConfirmationByPhotosMetadataPhotoCamera,
        symname: String?
    ) {
        // A null symname is passed on as an empty string; the result arrives in cameraLauncher's
        // callback.
        cameraLauncher.launch(
            CameraActivity.makeIntent(
                requireContext(),
                cameraData,
                symname.orEmpty()
            )
        )
    }

    override fun requestCameraPermission() {
        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    private fun addBoundPhotoView(
        container: ViewGroup,
        index: Int,
        item: TroikaBindingConfirmationByPhotosMetadataPhoto,
        inputPath: String?
    ) {
        // Inflated with attachToParent false and added at the end below, so the child index
        // matches the photo index used in the click handlers.
        val itemBinding =
            ItemTroikaConfirmationSelfiePhotoBinding.inflate(layoutInflater, container, false)

        bindInput(itemBinding, item, inputPath)

        itemBinding.titleTextView.text = item.name
        itemBinding.subtitleTextView.text = fromHtml(requireContext(), item.body)

        itemBinding.photoLabelTextView.text = item.createPhotoBtnLabel
        // The underline span covers the whole label; a null label gives an empty string with a
        // zero-length span.
        itemBinding.replaceTextView.text = SpannableString(item.changePhotoBtnLabel ?: "").apply {
            setSpan(UnderlineSpan(), 0, length, 0)
        }

        // All three tap targets report the same index to the presenter.
        itemBinding.photoImageView.setOnClickListener {
            presenter.processPhotoClick(index)
        }
        itemBinding.photoAction.setOnClickListener {
            presenter.processPhotoClick(index)
        }
        itemBinding.replaceTextView.setOnClickListener {
            presenter.processPhotoClick(index)
        }

        container.addView(itemBinding.root)
    }

    private fun bindInput(
        itemBinding: ItemTroikaConfirmationSelfiePhotoBinding,
        item: TroikaBindingConfirmationByPhotosMetadataPhoto,
        inputPath: String?
    ) {
        // With no path yet, item.image is shown together with the take-photo action. Otherwise the
        // local file is shown with the replace link instead.
        if (inputPath == null) {
            Glide.with(itemBinding.photoImageView)
                .load(item.image)
                .into(itemBinding.photoImageView)

            itemBinding.photoAction.visible()
            itemBinding.replaceTextView.gone()
        } else {
            // The photo file may be overwritten at the same path, so caching is bypassed
            Glide.with(itemBinding.photoImageView)
                .load(File(inputPath))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(itemBinding.photoImageView)

            itemBinding.photoAction.gone()
            itemBinding.replaceTextView.visible()
        }
    }

    override fun makeNavigationAction(action: TroikaConfirmationNavigationAction) {
        // Navigation is handed to whatever getConfirmationNavigation returns; if that is null, the
        // action is ignored.
        getConfirmationNavigation(this)?.onNavigationAction(action)
    }

}
