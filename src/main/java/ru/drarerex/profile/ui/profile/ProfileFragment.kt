/*
 * Hosts the profile screen in a fragment and connects Compose UI events to a ProfileViewModel
 * obtained from Koin. The view model is created with the initial tab read from the fragment
 * arguments, which newInstance writes under the "tab" key. UI callbacks become ProfileViewAction
 * values passed to model.process. The model's side effects drive navigation, the gallery picker,
 * the camera permission request, camera capture and toasts. Each launcher's result is sent back to
 * the model as another action, closing the loop.
 */
package ru.drarerex.profile.ui.profile

import android.app.AlertDialog
import android.content.DialogInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import java.io.Serializable
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.drarerex.core.model.entity.ProfileTab
import ru.drarerex.core_ui.ui.base.ComposeFragment
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.showPermissionDenialSnackbar
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.profile.R
import ru.drarerex.core_ui.ui.main.mainNavigation

class ProfileFragment : ComposeFragment(), IMainSubscreen {
    /**
     * Registered as a property initializer so registration happens while the fragment is being
     * constructed, before it starts, as the Activity Result API requires; its callback does
     * nothing with the result.
     */
    private val updateLauncher =
        this.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result -> }

    @Composable
    private fun ComposeStateContent(
        model: ProfileViewModel,
        launcher: ActivityResultLauncher<IntentSenderRequest>
    ) {
        // Recomposes the screen whenever the Orbit container emits a new state.
        val state by model.collectAsState()
        // The picked uri is forwarded as is, including the null the picker returns when the user
        // cancels.
        val imagePickerLauncher =
            rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
                model.process(ProfileViewAction.OnImagePickerResult(uri))
            }
        val cameraPermissionLauncher =
            rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
                showPermissionDenialSnackbar(requireView(), R.string.permission_text_camera) { !isGranted }
                // The result is forwarded whether or not permission was granted, leaving the next
                // step to the view model; the snackbar helper receives the denial condition as a
                // lambda.
                model.process(ProfileViewAction.OnCameraPermissionResult(isGranted))
            }
        // The callback gets only a success flag, because TakePicture writes the photo to the uri
        // given at launch time in the OpenCamera side effect.
        val cameraLauncher =
            rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { success ->
                model.process(ProfileViewAction.OnCameraResult(success))
            }
        // Each side effect maps to one fragment-side action, so the view model never touches
        // launchers, dialogs or views directly.
        model.collectSideEffect { sideEffect ->
            when (sideEffect) {
                is ProfileSideEffect.OnNavigationAction -> {
                    // If no main navigation host is available, the action is dropped.
                    mainNavigation?.onNavigationAction(sideEffect.action)
                }

                is ProfileSideEffect.OpenGallery -> {
                    openGallery(imagePickerLauncher)
                }

                is ProfileSideEffect.RequestCameraPermission -> {
                    requestCameraPermission(cameraPermissionLauncher)
                }

                is ProfileSideEffect.OpenCamera -> {
                    openCamera(sideEffect.uri, cameraLauncher)
                }

                is ProfileSideEffect.ShowMessage -> {
                    // A null message falls back to the generic connection error text.
                    toast(sideEffect.msg ?: getString(R.string.toast_connection_error))
                }
            }
        }

        // Back clicks go straight to the activity's back dispatcher, and the header click opens a
        // native dialog first; all other events reach the view model as actions.
        ProfileScreen(
            state = state,
            onNavigationClick = {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            },
            onMainNavigationAction = { action ->
                model.process(ProfileViewAction.OnMainNavigationAction(action))
            },
            onSettingsClick = {
                model.process(ProfileViewAction.OnSettingsClick)
            },
            intentSenderLauncher = launcher,
            onHeaderProfileClick = {
                showAvatarSourceDialog { type ->
                    model.process(ProfileViewAction.AvatarSourceChoice(type))
                }
            },
            onTabSelected = {
                model.process(ProfileViewAction.OnTabClick(it))
            }
        )
    }

    private fun openCamera(uri: Uri, cameraLauncher: ActivityResultLauncher<Uri>) {
        cameraLauncher.launch(uri)
    }

    /**
     * Restricts the system picker to images only.
     */
    private fun openGallery(imagePickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>) {
        imagePickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    private fun requestCameraPermission(cameraPermissionLauncher: ActivityResultLauncher<String>) {
        cameraPermissionLauncher.launch(android.Manifest.permission.CAMERA)
    }

    @Composable
    override fun ComposeContent() {
        // The initial tab from the fragment arguments is passed to the view model
        val model = koinViewModel<ProfileViewModel>(
            parameters = {
                val tab = arguments?.let { args ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // On API 33 and later the typed overload is used, read as Serializable
                        // rather than ProfileTab. The value is null when the arguments or the key
                        // are missing.
                        args.getSerializable("tab", Serializable::class.java)
                    } else {
                        // Older platforms only offer the untyped, deprecated overload.
                        @Suppress("DEPRECATION")
                        args.getSerializable("tab")
                    }
                }
                parametersOf(tab)
            }
        )

        // The fragment-level launcher is passed down so the screen can launch intent sender
        // requests without registering its own.
        ComposeStateContent(
            model = model,
            launcher = updateLauncher
        )
    }

    /**
     * The callback receives the raw item index: 0 for gallery, 1 for camera, in the order of the
     * array below. Cancel only dismisses the dialog.
     */
    fun showAvatarSourceDialog(processAvatarSourceChoice: (Int) -> Unit) {
        // requireActivity throws if the fragment is not attached when the header is clicked.
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.profile_photo)
            .setItems(
                arrayOf(
                    getString(R.string.profile_gallery),
                    getString(R.string.profile_camera)
                )
            ) { _: DialogInterface?, which: Int -> processAvatarSourceChoice(which) }
            .setNegativeButton(R.string.button_cancel) { dialog: DialogInterface?, which: Int -> }
            .create()
            .show()
    }

    companion object {
        /**
         * A null tab is stored as null and read back as null, so the view model receives a null
         * parameter.
         */
        fun newInstance(tab: ProfileTab?): ProfileFragment {
            val fragment = ProfileFragment()

            val args = Bundle()
            // This key must match the one read in ComposeContent, or the initial tab is lost.
            args.putSerializable("tab", tab)
            fragment.arguments = args

            return fragment
        }
    }
}
