/*
 * Runs a support chat screen on top of the Livetex SDK and a ChatKit message list. On each resume
 * where no client exists, or where reinitNeeded is set, it fetches a Firebase messaging token,
 * then builds and initializes the Livetex client. After that it picks a destination, sends the
 * user's profile as dialog attributes, loads history into the adapter and registers live-message
 * callbacks. Each step starts only from the success callback of the step before, and sLiveTex,
 * destination, reinitNeeded and the adapter are shared across them. Outgoing text and files appear
 * in the list at once and are sent through the SDK; files are uploaded by multipart on a
 * background thread first. The operator's name and status go to the host activity's action bar,
 * and onDestroyView unbinds the client so the next resume builds it again.
 */
package com.miletra.gorod.ui.chat.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.miletra.gorod.R
import com.miletra.gorod.databinding.FragmentChatBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.firebase.messaging.FirebaseMessaging
import com.stfalcon.chatkit.commons.ImageLoader
import com.stfalcon.chatkit.messages.MessagesListAdapter
import com.stfalcon.imageviewer.StfalconImageViewer
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit
import livetex.capabilities.Capabilities
import livetex.livetex_service.LivetexService
import livetex.queue_service.Destination
import livetex.queue_service.DialogState
import livetex.queue_service.SendMessageResponse
import org.json.JSONObject
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource
import ru.drarerex.core.model.CardStatus
import ru.drarerex.core.model.entity.Author
import ru.drarerex.core.model.entity.Message
import ru.drarerex.core.model.network.ProfileResponse
import ru.drarerex.core.model.network.ProfileStatus
import ru.drarerex.core.storage.IPreferences
import ru.drarerex.core.utils.observeOnIo
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core.utils.subscribeOnIo
import ru.drarerex.core_ui.ui.base.BaseFragment
import ru.drarerex.core_ui.utils.getDevice
import ru.drarerex.core_ui.utils.longToast
import ru.drarerex.storage.Preferences
import sdk.Livetex
import sdk.data.DataKeeper
import sdk.handler.AHandler
import sdk.handler.IInitHandler
import sdk.handler.INotificationDialogHandler
import sdk.models.LTDialogAttributes
import sdk.models.LTDialogState
import sdk.models.LTEmployee
import sdk.models.LTFileMessage
import sdk.models.LTHoldMessage
import sdk.models.LTSerializableHolder
import sdk.models.LTTextMessage
import sdk.models.LTTypingMessage
import sdk.utils.FileUtils

/**
 * Acts as the adapter's ImageLoader, so every image URL in a chat message goes through loadImage.
 */
class ChatFragment : BaseFragment<IChatFragment>(), ImageLoader {

    /**
     * Only non-null between onCreateView and onDestroyView; binding throws outside that window, so
     * late SDK callbacks must check _binding instead.
     */
    private var _binding: FragmentChatBinding? = null
    private val binding get() = _binding!!

    private lateinit var easyImage: EasyImage
    private lateinit var preferences: IPreferences
    private lateinit var handler: Handler

    /**
     * ChatKit treats messages whose author id equals this sender id ("") as outgoing. Client
     * messages are therefore built with Author id "" and operator messages with the SDK sender id.
     * The adapter outlives the view and is cleared in onDestroyView.
     */
    private var adapter = MessagesListAdapter<Message>("", this)
    /**
     * Holds the token request and typing timers. It is cleared, not disposed, in onDestroyView so
     * it can take new subscriptions after the view is recreated.
     */
    private val disposables = CompositeDisposable()

    /**
     * Both profile fields come from the arguments set by newInstance; every read uses safe calls
     * and falls back to "" or a default name when they are null.
     */
    private var profileStatus : ProfileStatus? = null
    private var profileResponse : ProfileResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        profileStatus = arguments?.getParcelable(PROFILE_STATUS)
        profileResponse = arguments?.getParcelable(PROFILE)
        super.onCreate(savedInstanceState)

        easyImage = EasyImage.Builder(requireContext()).build()
        preferences = Preferences(requireContext())
        // The no-argument Handler binds to the looper of the thread running onCreate (the main
        // thread), so the upload thread posts UI work back to the main thread through it.
        handler = Handler()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This is checked on every resume. sLiveTex is assigned only once the token callback has
        // run; init runs again after a failed init or after the view was destroyed and unbound.
        if (!::sLiveTex.isInitialized || reinitNeeded) {
            reinitNeeded = false
            initLiveTex()
        }
    }

    /**
     * Only the literal text "null" is skipped, so a message whose URL was built from a missing
     * value shows no image. Other values go to Glide with all disk caching enabled.
     */
    override fun loadImage(imageView: ImageView, url: String?, payload: Any?) {

        if (url != "null") {
            Glide.with(requireContext())
                .load(url)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .thumbnail()
                .into(imageView)
        }
    }

    companion object{
        private const val PROFILE_STATUS = "profile_status"
        private const val PROFILE = "profile"
        /**
         * Compared against requestCode in onActivityResult for the content-URI gallery path.
         */
        private const val RequestCodeGallery = 100;

        /**
         * Both models are stored as Parcelables and read back in onCreate before super.onCreate.
         */
        fun newInstance(
            profileStatus: ProfileStatus,
            profileResponse : ProfileResponse
        ): ChatFragment {

            val f = ChatFragment()
            val args = Bundle()
            args.putParcelable(PROFILE_STATUS, profileStatus)
            args.putParcelable(PROFILE, profileResponse)

            f.arguments = args
            return f
        }
    }

    /**
     * Assigned as soon as the token step finishes, even before init succeeds. Its isInitialized
     * check serves onResume, sendFileFromUri and onDestroyView as the test for whether a client
     * exists.
     */
    lateinit var sLiveTex: Livetex
    /**
     * Set only when loadDestination finds a match. sendToDestination and sendTextMessage are
     * reached only after that, so they can read it safely.
     */
    private lateinit var destination: Destination
    /**
     * Set on init failure or view destruction and read by onResume to trigger a new initLiveTex.
     */
    private var reinitNeeded = false

    /**
     * Wraps the Firebase token Task in a Single. A token failure is not fatal: onTokenLoaded(null)
     * still runs, and the client is built with an empty device id.
     */
    private fun initLiveTex() {
        val tokenSingle = Single.create<String>{ emitter ->
            FirebaseMessaging.getInstance().token
                .addOnSuccessListener { emitter.onSuccess(it) }
                .addOnFailureListener { emitter.onError(it) }
        }

        tokenSingle.subscribeOnIo()
            .subscribe(
                { onTokenLoaded(it) },
                { onTokenLoaded(null) },
            )
            .putIn(disposables)
    }

    /**
     * Builds the client with the chat token saved from the previous session. On success the string
     * returned by init replaces the stored token and the destination lookup starts. On error
     * nothing is shown; the next onResume retries.
     */
    private fun onTokenLoaded(token: String?) {
        val sApiKey = "LIVETEX_API_KEY"
        val sSiteID = "LIVETEX_SITE_ID"
        val capabilities: ArrayList<Capabilities> = ArrayList()
        capabilities.add(Capabilities.QUEUE)

        // The device id becomes "" when the token is null.
        sLiveTex = Livetex.Builder(requireContext(), sApiKey, sSiteID)
            .addAuthUrl("https://authentication-service-sdk-production-1.livetex.ru")
            .addDeviceId(token?:"")
            .addCapabilities(capabilities)
            .addToken(preferences.liveTexChatToken)
            .build()

        sLiveTex.init(object : IInitHandler {
            override fun onSuccess(s: String) {
                preferences.liveTexChatToken = s
                loadDestination()
            }

            override fun onError(s: String) {
                reinitNeeded = true
            }
        })
    }

    /**
     * Scans every destination and selects each one whose touch point id equals the constant,
     * calling setDestination with empty attributes. If reading the touch point throws, the
     * department id is compared instead. A later match overwrites an earlier one, so the last
     * match wins. A null or empty list, or an error, does nothing and shows no toast.
     */
    private fun loadDestination() {
        sLiveTex.getDestinations(object : AHandler<ArrayList<Destination?>> {
            override fun onResultRecieved(list: ArrayList<Destination?>?) {
                if (list != null && list.size != 0) {
                    for (destination in list) {
                        try {
                            if (destination!!
                                    .touchPoint.touchPointId.equals("237872")
                            ) {
                                this@ChatFragment.destination = destination
                                sLiveTex.setDestination(
                                    this@ChatFragment.destination,
                                    LTDialogAttributes(HashMap<String, String>())
                                )
                            }
                        } catch (e: Exception) {
                            if (destination!!.department.departmentId.equals("237872")) {
                                this@ChatFragment.destination = destination
                                sLiveTex.setDestination(
                                    this@ChatFragment.destination,
                                    LTDialogAttributes(HashMap<String, String>())
                                )
                            }
                        }
                    }
                    // If nothing matched, a toast says no operator was found, and history and
                    // live messages do not load.
                    try {
                        // Any exception from the synchronous part of sendToDestination is
                        // swallowed here.
                        if (::destination.isInitialized) sendToDestination()
                        else this@ChatFragment.longToast(R.string.chat_operators_not_found)
                    } catch (ee: Exception) {
                    }
                }
            }

            override fun onError(s: String) {}
        })
    }

    /**
     * Calls setDestination a second time for the chosen destination, now with attributes
     * describing the user. Missing profile values become "". The name is set before the
     * destination, and history loading starts before the live handler is registered.
     */
    fun sendToDestination() {
        val attributes: HashMap<String, String> = java.util.HashMap<String, String>()
        attributes.put("Версия мобильного приложения: ", "4.16.0")
        attributes.put("Номер карты \"Тройка\" ( статус ): ", getCardNumber())
        attributes.put("Пароль для контактного центра: ", profileResponse?.contactCenterPassword ?: "")
        attributes.put("Название устройства: ", getDevice())
        attributes.put("E-mail: ", profileResponse?.email ?: "")
        attributes.put("Бонусный баланс: ", profileStatus?.user?.availableBonuses?.toString() ?: "")
        attributes.put("Жетоны: ", profileStatus?.game?.experience?.toString() ?: "")
        attributes.put(
            "Ссылка на пользователя: ",
            profileResponse?.id?.let { "http://admin-api.example/admin/users/user.html?id=${it}" } ?: "")
        sLiveTex.setName(profileResponse?.name)
        sLiveTex.setDestination(this@ChatFragment.destination, LTDialogAttributes(attributes))
        getQueueHistory()
        initMessageHandler()
    }

    /**
     * Only the first Troika card is considered. With no card, or a null or empty number, the
     * result is "". Otherwise the number is followed by the state's string form in parentheses: a
     * card with confirmed = false maps to CardStatus.CONFIRMED, and any other card to VERIFIED.
     * Example: number "1234" with confirmed false gives "1234 (CONFIRMED)".
     */
    private fun getCardNumber(): String {
        val cardNumberState = when {
            profileResponse?.troika?.getOrNull(0)?.number?.isNotEmpty() != true -> CardStatus.NONE
            profileResponse?.troika?.getOrNull(0)?.run { !confirmed } == true -> CardStatus.CONFIRMED
            else -> CardStatus.VERIFIED
        }

        val cardNumberText =
            if (cardNumberState == CardStatus.NONE) {
                ""
            } else {
                val cardNumber = profileResponse?.troika?.getOrNull(0)?.number
                "$cardNumber ($cardNumberState)"
            }

        return cardNumberText
    }

    private fun getQueueHistory() {
        // Requests history with arguments 0 and 100. A null holder, or a view that is already
        // gone, leaves the list, input listener and attachment button unset. A payload that is not
        // a List casts to null and is treated as empty. The operator header is fetched only when
        // there is history.
        sLiveTex.getHistory(
            0, 100, object : AHandler<LTSerializableHolder> {
                override fun onResultRecieved(liveTexSerializableHolder: LTSerializableHolder?) {
                    if (liveTexSerializableHolder != null) {
                        val messages: List<livetex.queue_service.Message>? =
                            liveTexSerializableHolder.serializable as? List<livetex.queue_service.Message>
                        if (_binding?.messagesList != null) {
                            if (messages != null && messages.isNotEmpty()) {
                                initMessagesList(messages)
                                getStateDialog()
                            } else {
                                initMessagesList(ArrayList<livetex.queue_service.Message>())
                            }
                        }
                    }
                }

                override fun onError(s: String) {}
            })
    }

    /**
     * Besides filling the list, this wires up the input and attachment listeners, so sending is
     * possible only after history has loaded. A file URL stored while no client existed is sent
     * and echoed first, then removed from preferences so it is not sent twice.
     */
    private fun initMessagesList(liveTexMessage: List<livetex.queue_service.Message>) {
        binding.messagesList.setAdapter(adapter)
        if (preferences.chatSendFile != null) {
            val chatSendFile = preferences.chatSendFile
            sLiveTex.sendFile(chatSendFile, null)
            adapter.addToStart(
                Message(
                    UUID.randomUUID().toString(),
                    null,
                    Author(
                        "",
                        profileResponse?.name ?: "Вы",
                        null
                    ),
                    Date(),
                    chatSendFile
                ), true
            )
            preferences.chatSendFile = null
        }

        // Only image messages react to clicks; they open a full-screen viewer that loads the
        // single URL through Glide.
        adapter.setOnMessageClickListener { message ->
            if (message.imageUrl != null) {
                StfalconImageViewer.Builder(requireContext(), listOf(message.imageUrl!!)) { view, imageUrl ->
                    Glide.with(requireContext())
                        .load(imageUrl)
                        .into(view)
                }.show()
            }
        }

        val messages = mutableListOf<Message>()
        for (liveTexMessage in liveTexMessage) {
            //sender is employee
            if ((if (liveTexMessage.attributes.isSetText) liveTexMessage.attributes.text.sender else liveTexMessage.attributes.file.sender) != null) {
                if (liveTexMessage.attributes.isSetText && !liveTexMessage.attributes.text.text.startsWith(
                        "//"
                    )
                ) {
                    //text message
                    messages.add(
                        Message(
                            liveTexMessage.messageId,
                            liveTexMessage.attributes.text.text,
                            Author(
                                liveTexMessage.attributes.text.sender,
                                "Оператор",
                                null
                            ),
                            Date(liveTexMessage.attributes.text.created.toLong()),
                            null
                        )
                    )
                } else if (liveTexMessage.attributes.isSetText && liveTexMessage.attributes.text.text.startsWith(
                        "//"
                    )
                ) {
                    messages.add(
                        Message(
                            liveTexMessage.messageId,
                            null,
                            Author(
                                liveTexMessage.attributes.text.sender,
                                "Оператор",
                                null
                            ),
                            Date(liveTexMessage.attributes.text.created.toLong()),
                            liveTexPrefixToHttpPrefix(liveTexMessage.attributes.text.text)
                        )
                    )
                } else {
                    //file message
                    messages.add(
                        Message(
                            liveTexMessage.messageId,
                            null,
                            Author(
                                liveTexMessage.attributes.file.sender,
                                "Оператор",
                                null
                            ),
                            Date(liveTexMessage.attributes.file.created.toLong()),
                            liveTexMessage.attributes.file.url
                        )
                    )
                }
            } else {
                // Client messages get author id "" so the adapter draws them as the user's own,
                // with the profile name or a default label.
                if (liveTexMessage.attributes.isSetText) {
                    //text client message
                    messages.add(
                        Message(
                            liveTexMessage.messageId,
                            liveTexMessage.attributes.text.text,
                            Author(
                                "",
                                profileResponse?.name ?: "Вы",
                                null
                            ),
                            Date(liveTexMessage.attributes.text.created.toLong()),
                            null
                        )
                    )
                } else {
                    //file client message
                    messages.add(
                        Message(
                            liveTexMessage.messageId,
                            null,
                            Author(
                                "",
                                profileResponse?.name ?: "Вы",
                                null
                            ),
                            Date(liveTexMessage.attributes.file.created.toLong()),
                            liveTexMessage.attributes.file.url
                        )
                    )
                }
            }
        }

        // The mapped history is appended after any pending-file echo, passing false as the reverse
        // flag.
        adapter.addToEnd(
            messages, false
        )

        // Reads the edit text directly and echoes the message into the list before sending, so it
        // appears even if sending fails. Returning true lets ChatKit treat the input as accepted.
        binding.input.setInputListener { input: CharSequence ->

            val s =  binding.input.inputEditText.getText().toString();
            adapter.addToStart(
                Message(
                    UUID.randomUUID().toString(),
                    s,
                    Author(
                        "",
                        profileResponse?.name ?: "Вы",
                        null
                    ),
                    Date(),
                    null
                ), true
            )
            sendTextMessage(s)
            true
        }

        // Asks for both storage permissions; the result lambda of storagePermissionLauncher
        // decides whether the gallery opens.
        binding.input.setAttachmentsListener {
            storagePermissionLauncher.launch(arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE));
        }
    }

    /**
     * A response without a destination triggers a new destination fetch. A non-empty list only
     * re-applies the previously chosen destination with empty attributes; the list's contents are
     * not used. An empty list shows the no-operator toast, and errors are ignored.
     */
    private fun sendTextMessage(pMessage: String) {
        sLiveTex.sendTextMessage(pMessage, object : AHandler<SendMessageResponse> {
            override fun onResultRecieved(sendMessageResponse: SendMessageResponse?) {
                if (sendMessageResponse?.destination == null) {
                    sLiveTex.getDestinations(object : AHandler<ArrayList<Destination?>> {
                        override fun onResultRecieved(list: ArrayList<Destination?>?) {
                            if (list == null || list.size == 0) {
                                this@ChatFragment.longToast(R.string.chat_operators_not_found)
                            } else {
                                sLiveTex.setDestination(
                                    destination,
                                    LTDialogAttributes(HashMap<String, String>())
                                )
                            }
                        }

                        override fun onError(s: String) {}
                    })
                }
            }

            override fun onError(s: String) {
            }
        })
    }

    private fun openGalleryChooser() {
        // EasyImage delivers the picked file through onActivityResult.
        easyImage.openGallery(this)
    }

    /**
     * Updates the header only when an employee with at least one name part and a status is
     * present; other states leave the action bar as it was.
     */
    private fun getStateDialog() {
        sLiveTex.getState(object : AHandler<DialogState?> {
            override fun onResultRecieved(liveTexDialogState: DialogState?) {
                val employee = liveTexDialogState?.employee
                if (employee != null
                    && (employee.firstname != null || employee.lastname != null)
                    && employee.status != null
                ) {
                    setHeaderData(
                        employee.firstname,
                        employee.lastname,
                        employee.status
                    )
                }
            }

            override fun onError(s: String) {}
        })
    }

    /**
     * File and hold notifications are ignored. Live text messages use the local time of receipt
     * rather than a server timestamp, and apply the same "//" to image rule as history.
     */
    private fun initMessageHandler() {
        sLiveTex.setNotificationDialogHandler(object : INotificationDialogHandler {
            override fun receiveFileMessage(fileMessage: LTFileMessage) {
            }

            override fun receiveTextMessage(liveTexTextMessage: LTTextMessage?) {
                if (liveTexTextMessage != null) {
                    if (liveTexTextMessage.text != null) {
                        if (!liveTexTextMessage.text.startsWith("//")) {
                            adapter.addToStart(
                                Message(
                                    liveTexTextMessage.id?:"",
                                    liveTexTextMessage.text,
                                    Author(
                                        liveTexTextMessage.sender?:"",
                                        "Оператор",
                                        null
                                    ),
                                    Date(),
                                    null
                                ), true
                            )
                        } else {
                            adapter.addToStart(
                                Message(
                                    liveTexTextMessage.id?:"",
                                    null,
                                    Author(
                                        liveTexTextMessage.sender?:"",
                                        "Оператор",
                                        null
                                    ),
                                    Date(),
                                    liveTexPrefixToHttpPrefix(liveTexTextMessage.text)
                                ), true
                            )
                        }
                    }
                }
            }

            override fun receiveTypingMessage(liveTexTypingMessage: LTTypingMessage?) {
                // Shows "typing", then switches to "online" after 5 seconds. Each typing event
                // starts its own timer, so with several events in a row the first to expire resets
                // the subtitle. Timers are dropped when the view is destroyed.
                Flowable.just(liveTexTypingMessage)
                    .doOnNext { status -> setStatus(R.string.chat_operator_typing) }
                    .observeOnIo()
                    .delay(5, TimeUnit.SECONDS)
                    .observeOnMainThread()
                    .subscribe { status -> setStatus(R.string.chat_operator_online) }
                    .putIn(disposables)
            }

            override fun receiveHoldMessage(liveTexHoldMessage: LTHoldMessage) {
            }

            override fun updateDialogState(liveTexDialogState: LTDialogState?) {
                if (liveTexDialogState != null) {
                    val employee: LTEmployee? = liveTexDialogState.employee
                    if (employee != null) {
                        // State updates always pass "1" as status, so the header shows online
                        // whenever a first name is known.
                        employee.firstname?.let { setHeaderData(it, null, "1") }
                    }
                }
            }

            override fun onError(s: String) {

            }
        })
    }


    /**
     * With a last name, the title comes from a formatted string resource combining both parts;
     * otherwise the first name alone is used. Only status "1" maps to online; any other value, for
     * example "0", shows offline.
     */
    private fun setHeaderData(firstname: String, lastname: String?, status: String) {
        if (lastname != null) setOperatorName(
            getString(
                R.string.chat_place_holder_operator_name,
                firstname,
                lastname
            )
        ) else setOperatorName(firstname)
        if (status == "1") {
            setStatus(R.string.chat_operator_online)
        } else {
            setStatus(R.string.chat_operator_offline)
        }
    }

    /**
     * EasyImage handles its own request codes and sends the first picked file's path, or shows the
     * failure toast when none resolves. Separately, an OK result with RequestCodeGallery resolves
     * the content URI through MediaStore, and an unresolved path shows a "choose another file"
     * toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        easyImage.handleActivityResult(requestCode, resultCode, data, requireActivity(), object : DefaultCallback() {
                override fun onMediaFilesPicked(array: Array<MediaFile>, source: MediaSource) {
                    sendFileFromUri(array.getOrNull(0)?.file?.path)
                }
        })
        if (resultCode == Activity.RESULT_OK && requestCode == RequestCodeGallery) {
            if (data != null) {
                val realPath = getRealPathFromURI(data.getData())
                if (realPath != null) {
                    sendFileFromUri(realPath.toString())
                } else {
                    longToast(R.string.chat_load_file_choose_another_file)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Reads the DATA column of the first row. It returns null for a null URI, a null cursor or an
     * empty result, and closes the cursor in every non-null case.
     */
    private fun getRealPathFromURI(contentUri: Uri?): String? {
        if (contentUri == null) return null
        val cursor: Cursor? = requireContext().contentResolver
            .query(contentUri, arrayOf<String>(MediaStore.Images.Media.DATA), null, null, null)
        var res: String? = null
        if (cursor?.moveToFirst() == true) {
            val column_index: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            res = cursor.getString(column_index)
        }
        cursor?.close()
        return res
    }

    /**
     * A null path shows the failure toast and nothing is uploaded.
     */
    private fun sendFileFromUri(res: String?) {
        if (res == null) {
            longToast(R.string.chat_load_file_failed)
            return
        }
        val file = File(res)
        // The multipart upload blocks, so it runs off the main thread. The UI and SDK work is
        // posted back through handler. The file URL is the endpoint concatenated directly with the
        // returned "path", with no separator added. Failures are printed and reported with a
        // toast.
        Thread {
            try {
                val endpoint = DataKeeper.restoreEndpoint(context, LivetexService.FILE)
                val response = FileUtils.sendMultipart(file, endpoint)
                // The upload response must be JSON with a "path" string; anything else throws and
                // lands in the catch below.
                val fileName = JSONObject(response).getString("path")
                val mFullPahtToFile = endpoint + fileName
                handler.post {
                    // Chat not connected yet: keep the file to send once the history is loaded
                    if (!::sLiveTex.isInitialized) {
                        preferences.chatSendFile = mFullPahtToFile;
                    } else {
                        sLiveTex.sendFile(mFullPahtToFile, null)
                        adapter.addToStart(
                            Message(
                                UUID.randomUUID().toString(),
                                null,
                                Author(
                                    "",
                                    profileResponse?.name ?: "Вы",
                                    null
                                ),
                                Date(),
                                mFullPahtToFile
                            ), true
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                handler.post { longToast(R.string.chat_load_file_failed) }
            }
        }.start()
    }

    private fun setOperatorName(name: String) {
        // Does nothing when the host is not an AppCompatActivity or has no action bar; setStatus
        // behaves the same way.
        val supportActionBar = (activity as? AppCompatActivity)?.supportActionBar
        supportActionBar?.setTitle(name)
    }

    private fun setStatus(@StringRes statusRes: Int) {
        (activity as? AppCompatActivity)?.supportActionBar?.setSubtitle(statusRes)
    }

    /**
     * Unbinding the service and setting reinitNeeded makes the next onResume build a fresh client.
     * Clearing the adapter keeps the reloaded history from duplicating old entries.
     */
    override fun onDestroyView() {
        disposables.clear()
        if (::sLiveTex.isInitialized) {
            sLiveTex.unbindService()
            reinitNeeded = true
            adapter.clear()
        }
        _binding = null
        super.onDestroyView()
    }

    private fun liveTexPrefixToHttpPrefix(liveTex: String): String {
        return liveTex.replaceFirst("//".toRegex(), "http://")
    }

    /**
     * Registered as a property initializer, so registration happens during construction as the
     * Activity Result API requires. The gallery opens only if no permission in the result map is
     * false, so an empty result map also opens it.
     */
    private val storagePermissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()) {
        if (!it.containsValue(false)) {
            openGalleryChooser()
        }

    }
}
