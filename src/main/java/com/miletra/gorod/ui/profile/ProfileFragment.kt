/*
 * The profile screen acts as the MVP view for ProfilePresenter. It inflates a view binding and
 * routes the click callbacks of the header, favourites, lounge, achievement and quest blocks to
 * presenter methods. It then renders whatever the presenter pushes back through the
 * IProfileFragment show and open methods. Avatar images picked through EasyImage come back in
 * onActivityResult and are handed to the presenter. Card binding returns through an
 * activity-result launcher, and its error dialog answers through a fragment result listener. View
 * access is only valid between onCreateView and onDestroyView.
 */
package com.miletra.gorod.ui.profile

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import com.miletra.gorod.R
import com.miletra.gorod.databinding.FragmentProfileBinding
import com.miletra.gorod.ui.card_confirmation.CardConfirmationActivity
import com.miletra.gorod.ui.card_confirmation.error.CardConfirmationErrorDialog
import com.miletra.gorod.ui.profile.adapter.LevelAdapter
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.multi.SnackbarOnAnyDeniedMultiplePermissionsListener
import org.koin.android.ext.android.inject
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource
import ru.drarerex.core.model.HeaderModalType
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.GameAchievement
import ru.drarerex.core.model.network.GameLevel
import ru.drarerex.core.model.network.GameQuestGroup
import ru.drarerex.core.model.network.Lounge
import ru.drarerex.core.model.network.MicroNotification
import ru.drarerex.core.model.network.PartnerResponse
import ru.drarerex.core.model.network.ProfileBlock
import ru.drarerex.core.model.network.ProfileStatus
import ru.drarerex.core.routers.IHomeRouter
import ru.drarerex.core_ui.ui.base.BaseFragment
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showMicroNotification
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible

class ProfileFragment : BaseFragment<IProfileFragment>(), IProfileFragment, IMainSubscreen {

    /**
     * Holds a value only from onCreateView until onDestroyView; reading binding outside that
     * window throws a NullPointerException.
     */
    private var _binding: FragmentProfileBinding? = null
    private val binding get() = _binding!!

    /**
     * Built in onCreate and nullable, so every use goes through a safe call and silently does
     * nothing if it is absent.
     */
    private var easyImage: EasyImage? = null

    private val presenter by inject<ProfilePresenter>()
    private val homeRouter by inject<IHomeRouter>()

    /**
     * Assigned in onViewCreated, so showLevels called before that point throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var levelAdapter: LevelAdapter

    override fun getMvpPresenter() = presenter

    override fun getMvpView() = this

    /**
     * Registered as a property initializer, which runs during construction; a launcher registered
     * after the fragment is created throws IllegalStateException.
     */
    private val cardConfirmationCreateLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            presenter.processCardConfirmationCreateResult(result)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag onCreateOptionsMenu is never called and the edit item would not
        // appear.
        setHasOptionsMenu(true)

        easyImage = EasyImage.Builder(requireContext()).build()

        // Only results set under exactly this key reach the presenter; a dialog shown with a
        // different request key is not heard here.
        setFragmentResultListener("card_confirmation_create_error") { requestKey, bundle ->
            presenter.processDialogResult(requestKey, bundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Level purchase clicks from each page go straight to presenter.buyLevel.
        levelAdapter = LevelAdapter(presenter::buyLevel)

        binding.levelViewPager.adapter = levelAdapter
        binding.indicator.setViewPager(binding.levelViewPager)
        // The indicator observes the adapter, so its dot count follows each later setData call.
        levelAdapter.registerDataSetObserver(binding.indicator.dataSetObserver)

        binding.toolbarLayout.titleTextView.setText(R.string.profile_title)

        super.onViewCreated(view, savedInstanceState)

        // The toolbar is installed as the activity's action bar only after the base view setup, so
        // the options menu attaches to it.
        setSupportActionBarToActivity(binding.toolbarLayout.toolbar)

        binding.favouriteBlock.apply {
            setOnPartnerClick(presenter::openPartner)

            setOnMorePartnerClick {
                presenter.openFavouritePartners()
            }

            setOnSearchPartnerClick {
                presenter.openOffers()
            }
        }

        binding.loungeBlock.apply {
            setOnShowDialogFragment(::showDialogFragment)
            setOnOpenCardBinding(presenter::openCardBinding)
        }

        binding.achievementBlock.apply {
            setOnAchievementClick(presenter::openAchievement)
            setOnMoreAchievementClick(presenter::openAchievements)
        }

        binding.questBlock.apply {
            setOnAllQuestsClick(presenter::processAllQuestsClick)
            setOnQuestGroupClick(presenter::processQuestGroupClick)
        }

        binding.headerView.apply {
            setOnAvatarClick {
                presenter.processAvatarClick()
            }

            setOnOnboardingClick {
                presenter.openOnboarding()
            }

            setOnAchievementItemClick {
                presenter.openAchievement(it)
            }

            setOnAchievementMoreClick {
                presenter.openAchievements()
            }

            setOnLevelItemClick {
                presenter.processHeaderLevelClick()
            }

            setOnBonusesItemClick {
                presenter.processHeaderBonusesClick()
            }

            setOnJettonItemClick {
                presenter.processHeaderJettonClick()
            }

            setOnLoungeClick {
                presenter.processLoungeClick()
            }

            // When a booster countdown in the header finishes, the whole profile status is
            // reloaded so the header reflects the change.
            setOnBoosterEnded {
                presenter.loadProfileStatus()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_fragment_profile, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the edit item is consumed here; any other item is passed to the default handling.
        return if (item.itemId == R.id.item_edit) {
            presenter.openSettings()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Camera and gallery screens opened by EasyImage with this fragment deliver their results here
     * rather than through the launcher above.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        easyImage?.handleActivityResult(
            requestCode,
            resultCode,
            data,
            requireActivity(),
            object : DefaultCallback() {
                override fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource) {
                    // Only the first picked file is used; an empty array or a null file does
                    // nothing, and the presenter is not notified.
                    imageFiles.getOrNull(0)?.file?.let(presenter::processAvatarPickingSuccess)
                }

                override fun onImagePickerError(error: Throwable, source: MediaSource) {
                    presenter.processAvatarPickingError()
                }
            }
        )
    }

    override fun onDestroyView() {
        // The header is told to tear down before the binding is cleared, because after that point
        // it can no longer be reached.
        binding.headerView.onDestroy()
        _binding = null
        super.onDestroyView()
    }

    override fun showProfileStatus(status: ProfileStatus) {
        // A missing user or missing name parts become empty strings, so the title never shows
        // "null".
        binding.toolbarLayout.titleTextView.text =
            getString(
                R.string.profile_text_full_name,
                status.user?.name.orEmpty(),
                status.user?.surname.orEmpty()
            )

        binding.headerView.setProfileStatus(status)

        binding.headerView.setRegion(status.user?.region)
    }

    override fun showLevels(levels: List<GameLevel>) {
        levelAdapter.setData(levels)

        // Picks the first level marked current, treating a null flag as false. Example: flags
        // [false, true, true] give 1, and no match gives -1, which falls back to 0. An empty list
        // also yields 0.
        val currentPosition = levels
            .indexOfFirst { it.isCurrent ?: false }
            .takeIf { it != -1 } ?: 0

        binding.levelViewPager.setCurrentItem(currentPosition, true)
    }

    override fun showFragment(fragment: Fragment) {
        // If no main navigation is found, the push is silently dropped.
        getMainNavigation(this)?.onNavigationAction(MainNavigationAction.PushFragment(fragment))
    }

    override fun showError(message: String?) {
        // A null message falls back to the generic connection-error text.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun showPhotoPickingError() {
        toast(R.string.profile_photo_picking_error)
    }

    override fun showLevelBuyingSuccess(microNotification: MicroNotification) {
        // After the view is destroyed, view is null and the notification is skipped.
        view?.showMicroNotification(
            microNotification.title,
            microNotification.body
        )
    }

    override fun showCardConfirmationErrorDialog(
        cardNumber: String?,
        message: String?,
        requestkey: String
    ) {
        // The request key is forwarded so the dialog's answer can come back through a fragment
        // result listener.
        showParentDialogFragment(
            CardConfirmationErrorDialog.newInstance(cardNumber, message, requestkey)
        )
    }

    override fun showDialogFragment(dialogFragment: DialogFragment) {
        showParentDialogFragment(dialogFragment)
    }

    override fun showAvatarSourceDialog() {
        // The item index sent to the presenter follows the array order: 0 is gallery and 1 is
        // camera.
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.profile_photo_picker_title)
            .setItems(
                arrayOf(
                    getString(R.string.profile_text_gallery),
                    getString(R.string.profile_text_camera)
                )
            ) { _, which ->
                presenter.processAvatarSourceChoice(which)
            }
            .setNegativeButton(R.string.button_cancel) { _, _ -> }
            .create()
            .show()
    }

    override fun switchToOffers() {
        getMainNavigation(this)?.onNavigationAction(MainNavigationAction.OpenOffers())
    }

    override fun openCardBinding() {
        cardConfirmationCreateLauncher.launch(
            CardConfirmationActivity.makeIntent(
                requireContext()
            )
        )
    }

    override fun openCameraPhotoPicker() {
        // Camera and storage permissions are requested together. If any is denied, a snackbar with
        // a settings button appears; otherwise the camera opens.
        Dexter.withContext(requireContext())
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            )
            .withListener(
                CompositeMultiplePermissionsListener(
                    SnackbarOnAnyDeniedMultiplePermissionsListener.Builder.with(
                        view,
                        R.string.permission_text_camera_and_storage
                    )
                        .withOpenSettingsButton(R.string.button_settings)
                        .build(),
                    object : MultiplePermissionsListener {
                        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                            // The camera opens only when every requested permission is granted; a
                            // partial grant leaves it closed.
                            if (report.areAllPermissionsGranted()) {
                                easyImage?.openCameraForImage(this@ProfileFragment)
                            }
                        }

                        override fun onPermissionRationaleShouldBeShown(
                            permissions: MutableList<PermissionRequest>,
                            token: PermissionToken
                        ) {
                            // The request continues without showing a custom rationale first.
                            token.continuePermissionRequest()
                        }
                    }
                )
            )
            .check()
    }

    override fun openGalleryPhotoPicker() {
        // Devices without a gallery handler get a toast instead of the picker.
        if (easyImage?.canDeviceHandleGallery() == true) {
            easyImage?.openGallery(this@ProfileFragment)
        } else {
            toast(R.string.profile_photo_picking_cant_handle_gallery)
        }
    }

    override fun openHeaderInfo(type: HeaderModalType) {
        showParentDialogFragment(homeRouter.getHeaderInfoDialogFragment(type))
    }

    override fun showScreenBottom() {
        // The scroll is posted so it runs after pending layout. Inside the runnable the binding is
        // read with safe calls, because the view may be destroyed by the time it runs.
        binding.nestedScrollView.post {
            _binding?.nestedScrollView?.fullScroll(View.FOCUS_DOWN)
        }
    }

    override fun showFavouriteBlock(block: ProfileBlock<PartnerResponse>) {
        binding.favouriteBlock.bindData(block)
    }

    override fun showQuests(block: ProfileBlock<GameQuestGroup>) {
        binding.questBlock.showQuests(block)
    }

    override fun showAchievements(block: ProfileBlock<GameAchievement>) {
        binding.achievementBlock.showAchievements(block)
    }

    override fun showLounge(lounge: Lounge) {
        // A null availability flag is treated like false, so the block is hidden.
        if (lounge.available == true) {
            binding.loungeBlock.bind(lounge)
            binding.loungeBlock.visible()
        } else {
            binding.loungeBlock.gone()
        }
    }

    companion object {

        /**
         * An empty arguments bundle is attached so the fragment always has arguments, even though
         * none are set.
         */
        fun newInstance() = ProfileFragment().apply {
            arguments = Bundle()
        }
    }
}
