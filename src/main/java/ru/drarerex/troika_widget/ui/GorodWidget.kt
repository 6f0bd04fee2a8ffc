package ru.drarerex.troika_widget.ui

import android.content.Context
import android.content.Intent
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import androidx.glance.currentState
import androidx.glance.state.PreferencesGlanceStateDefinition
import com.google.gson.Gson
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.managers.IWidgetManager
import ru.drarerex.core.model.entity.GorodAction
import ru.drarerex.core.model.network.Widget
import ru.drarerex.core.model.network.WidgetButton
import ru.drarerex.core.model.network.WidgetCard
import ru.drarerex.core.model.network.WidgetLink
import ru.drarerex.core.model.network.WidgetLinkType
import ru.drarerex.core.model.network.WidgetState
import ru.drarerex.core.routers.IAppRouter
import ru.drarerex.troika_widget.R
import java.util.Random

class GorodWidget : GlanceAppWidget(), KoinComponent {

    companion object {
        /**
         * Keys into the widget's Glance preferences state. The data key holds a Widget serialised
         * as JSON, and the time key holds the update time as text.
         */
        val widgetDataPreferences = stringPreferencesKey("widget_data")
        val widgetUpdateTimePreferences = stringPreferencesKey("widget_update_time")
    }

    override val stateDefinition = PreferencesGlanceStateDefinition

    private var widgetData: Widget? = null

    private val appRouter: IAppRouter by inject()
    private val widgetManager: IWidgetManager by inject()
    private val analyticsManager: IAnalyticsManager by inject()

    private fun getWidgetIntent(context: Context): Intent {
        return appRouter.getWidgetActivity(context).apply {
            // A random action makes each intent distinct
            action = Random().nextInt().toString()
        }
    }

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            val prefs = currentState<Preferences>()
            val gson = Gson()
            val widgetDataJson = prefs[widgetDataPreferences]
            val updatedTime = prefs[widgetUpdateTimePreferences] ?: ""

            // Gson returns null when the stored JSON is absent.
            val widgetDataStorage = gson.fromJson(widgetDataJson, Widget::class.java)

            // With neither a cached nor a stored value, an unauthorized placeholder is built from
            // string resources. The cached value is reused only when storage is empty and a
            // non-blank update time exists. Otherwise the stored value wins.
            val widgetData = if (this@GorodWidget.widgetData == null && widgetDataStorage == null) {
                Widget(
                    card = WidgetCard(
                        null,
                        context.getString(R.string.widget_unauthorized_description),
                        null,
                        WidgetState.UNAUTHORIZED,
                    ),
                    button = WidgetButton(
                        label = context.getString(R.string.widget_unauthorized_button),
                        WidgetLink(WidgetLinkType.AUTHORIZATION),
                    ),
                    updateTime = null,
                )
            } else if (this@GorodWidget.widgetData != null && widgetDataStorage == null && updatedTime.isNotBlank()) {
                this@GorodWidget.widgetData?.copy(updateTime = updatedTime)
            } else {
                widgetDataStorage.copy(updateTime = updatedTime)
            }
            // Cached on the instance so that later compositions have a fallback when the
            // preferences lack widget data.
            this@GorodWidget.widgetData = widgetData

            // From here the property and the local value are the same object, because of the
            // assignment above.
            GorodWidgetContent(
                widgetState = widgetData?.card?.state,
                balance = this@GorodWidget.widgetData?.card?.balance.orEmpty(),
                unauthorizedDescription = this@GorodWidget.widgetData?.card?.title.orEmpty(),
                authorizationButtonText = this@GorodWidget.widgetData?.button?.label.orEmpty(),
                troikaButtonAction = GorodAction.WidgetAction(
                    WidgetLink(
                        type = WidgetLinkType.TROIKA,
                    ),
                    this@GorodWidget.widgetData?.card?.id,
                ),
                authorizationButtonAction = GorodAction.WidgetAction(this@GorodWidget.widgetData?.button?.link),
                updatedTime = this@GorodWidget.widgetData?.updateTime,
                updateWidgetIntentIcon = getWidgetIntent(context),
                updateWidgetIntentLabel = getWidgetIntent(context),
                reloadWidget = this@GorodWidget::reloadWidget,
            )
        }
    }

    /**
     * Passed to the content as the refresh callback. It logs the click before asking the manager
     * to refresh the data.
     */
    private fun reloadWidget() {
        analyticsManager.logEvent("click", "widget", "update_balance")
        widgetManager.updateWidgetData()
    }
}
