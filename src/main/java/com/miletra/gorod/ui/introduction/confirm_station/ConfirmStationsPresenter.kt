/*
 * Drives the registration step where the user names two metro stations. It loads the station list
 * once, filters it as the user types into either field, and records a chosen station id per field.
 * When the user goes on, it sends both ids to the access repository. Input matching, delayed
 * renames and keyboard hiding run on delayed Rx streams whose disposables go into the shared
 * disposables. The station list, the active field and the chosen ids are written out and read back
 * through saveState and restoreState.
 */
package com.miletra.gorod.ui.introduction.confirm_station

import android.content.Context
import android.os.Bundle

import com.miletra.gorod.background.receiver.PushBroadCastReceiver
import com.miletra.gorod.widgets.CallablePresenter

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.util.concurrent.TimeUnit

import ru.drarerex.core.model.StationFieldType
import ru.drarerex.core.model.entity.Station
import ru.drarerex.core.model.network.TubeStation
import ru.drarerex.core.repositories.IAccessRepository
import ru.drarerex.core.repositories.ITroikaRepository
import ru.drarerex.core.storage.IPreferences
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BasePresenter
import ru.drarerex.core_ui.utils.interceptTimeout

class ConfirmStationsPresenter(
    private val preferences: IPreferences,
    private val accessRepository: IAccessRepository,
    private val cardRepository: ITroikaRepository,
) : BasePresenter<IConfirmStationsFragment>(), CallablePresenter<IConfirmStationsFragment> {

    /**
     * Read in onExtras and handed to the view by bind on every onCreate.
     */
    private var screenNumber = 0
    private var isSkippable = false
    private var brief: String? = null
    private var stations: List<TubeStation>? = null
    /**
     * Gets one item per keystroke in onInput; debounced subscriptions on it hide the keyboard 1500
     * ms after the last keystroke.
     */
    private var keyboardSubject: Subject<Int> = PublishSubject.create()
    /**
     * The field that last got a non-empty query after the stations loaded; selectStation stores
     * its pick under this field.
     */
    private var activeInput = StationFieldType.FIRST

    /**
     * Chosen station id per field. An entry exists only after an exact name match or a tap on a
     * suggestion, and next needs both FIRST and SECOND.
     */
    private val stationIds: HashMap<StationFieldType, Long> = hashMapOf()
    /**
     * Delayed rename per field, kept so that a new keystroke in that field can cancel it before it
     * overwrites the text.
     */
    private val pendingRenames: HashMap<StationFieldType, Disposable> = hashMapOf()

    override var retryCounter: Int = 0
    override fun getCallableView(): IConfirmStationsFragment? = getMView()

    /**
     * A null bundle or missing keys fall back to screen 0, not skippable and no brief.
     */
    override fun onExtras(extras: Bundle?) {
        screenNumber = extras?.getInt("screen_number") ?: 0
        isSkippable = extras?.getBoolean("skippable") ?: false
        brief = extras?.getString("brief")
    }

    override fun onCreate(mView: IConfirmStationsFragment?) {
        super.onCreate(mView)
        mView?.bind(screenNumber, isSkippable, brief)
        // Skips the network load when restoreState has already brought the list back.
        if (stations == null) loadStations()
    }

    override fun saveState(state: Bundle?) {
        stations?.let { state?.putParcelableArrayList("stations", ArrayList(it)) }
        state?.putSerializable("input", activeInput)
        state?.putSerializable("station_ids", stationIds)
    }

    override fun restoreState(state: Bundle?) {
        stations = state?.getParcelableArrayList("stations")
        activeInput = state?.getSerializable("input") as? StationFieldType ?: StationFieldType.FIRST
        // Anything other than a serialized map, or no entry at all, yields an empty map; putAll
        // merges into ids already present.
        val storedStationsIds = (state?.getSerializable("station_ids") as? HashMap<StationFieldType, Long>) ?: hashMapOf()
        stationIds.putAll(storedStationsIds)
    }

    override fun onDestroy() {
        onCallDestroy()
        super.onDestroy()
    }

    /**
     * Clears the stored last visit time and resets the push count to zero.
     */
    fun deleteLastScreen() {
        preferences.setLastVisitedTime(null)
        preferences.setPushCount(0)
    }

    fun startSignUpNotification(context: Context) {
        PushBroadCastReceiver.alarmStart(context)
    }

    fun stopSignUpNotification(context: Context) {
        PushBroadCastReceiver.alarmStop(context)
    }

    fun selectStation(station: Station) {
        stationIds[activeInput] = station.stationId
        getMView()?.updateStation(activeInput, station.stationName)
        getMView()?.clearStationChoices()
    }

    /**
     * Any edit drops the field's id and cancels its pending rename, so an id is kept only while
     * the text still matches a station. For empty text, or before the stations have loaded, the
     * suggestions are cleared and next stays hidden.
     */
    fun onInput(type: StationFieldType, query: String) {
        stationIds.remove(type)
        pendingRenames.remove(type)?.dispose()

        keyboardSubject.onNext(0)
        if (query.isNotEmpty() && this.stations != null) {
            val choices = ArrayList<Station>()
            this.stations!!.forEach {
                // Case and surrounding spaces of the query are ignored: typing " arb" offers every
                // station whose name contains "arb".
                if (it.name.lowercase().contains(query.lowercase().trim())) {
                    choices += Station(it.id, it.name)
                }
                // An exact case-insensitive match stores the id at once and empties the
                // suggestions gathered so far. For example, typing "arbat" for a station named
                // "Arbat" also schedules a rename to "Arbat" after 1500 ms; typing "Arbat" exactly
                // schedules nothing.
                if (it.name.lowercase() == query.lowercase().trim()) {
                    stationIds[type] = it.id
                    choices.clear()
                    getMView()?.setInputSelection(type, query.length)

                    // After a short pause, replace the typed text with the station's exact spelling
                    if (it.name != query) {
                        val disposable = Single.just(it)
                            .delay(1500, TimeUnit.MILLISECONDS)
                            .observeOnMainThread()
                            .subscribe { (stationName, stationId) ->
                                stationIds[type] = stationId
                                getMView()?.clearStationChoices()
                                getMView()?.updateStation(type, stationName)
                            }
                        disposable.putIn(disposables)
                        pendingRenames[type] = disposable
                    }
                }
            }
            // Next becomes visible only when both fields hold an id.
            getMView()?.updateNextVisibility(stationIds[StationFieldType.FIRST] != null && stationIds[StationFieldType.SECOND] != null)

            activeInput = type
            getMView()?.clearStationChoices()
            getMView()?.updateStationChoices(choices)
            // A debounced keyboard-hiding subscription is added only when there are suggestions to
            // show.
            if (choices.size > 0) {
                // Hide the keyboard once typing has stopped for a while
                val disposable = keyboardSubject
                    .debounce(1500, TimeUnit.MILLISECONDS)
                    .observeOnMainThread()
                    .subscribe { getMView()?.hideKeyBoard() }

                disposable.putIn(disposables)
            }
        } else {
            getMView()?.clearStationChoices()
            getMView()?.updateNextVisibility(false)
        }
    }

    /**
     * Call this only after both fields have ids; the !! lookups throw otherwise.
     */
    fun next() {
        onCallStart()
        val accessToken = preferences.getRegistrationToken()
        val firstStationId = stationIds[StationFieldType.FIRST]!!
        val secondStationId = stationIds[StationFieldType.SECOND]!!

        val disposable = accessRepository.confirmStationsForRegistration(accessToken, firstStationId, secondStationId)
            .compose(interceptTimeout(7000) { onCallTimeout() })
            .observeOnMainThread()
            .subscribe({ onConfirmStationsSuccess() }, ::onCallError)

        disposable.putIn(disposables)
    }

    private fun onConfirmStationsSuccess() {
        onCallSuccess()
        getMView()?.showNextScreen()
    }

    /**
     * Results arrive on the main thread and fill stations, and only after that does onInput start
     * offering suggestions.
     */
    private fun loadStations() {
        onCallStart()

        val disposable = cardRepository.getStations()
            .compose(interceptTimeout(7000) { onCallTimeout() })
            .observeOnMainThread()
            .subscribe(::onLoadStationsSuccess, ::onCallError)

        disposable.putIn(disposables)
    }

    private fun onLoadStationsSuccess(response: List<TubeStation>) {
        onCallSuccess()
        stations = response
    }
}
