/*
 * Renders a fixed-size Troika card home-screen widget with Glance. GorodWidget reads a
 * JSON-encoded Widget and an update time from the widget's preferences state. It chooses between
 * that stored value, an in-memory cached value and an unauthorized placeholder, then passes plain
 * strings, actions and intents to GorodWidgetContent. GorodWidgetContent draws either a card or an
 * unauthorized message above an action button, plus a refresh icon that becomes a spinner once
 * tapped. Card and button taps start the router's widget activity with a GorodAction attached
 * under one parameter key. A refresh tap logs an analytics event and asks the widget manager to
 * update the data.
 */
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
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.CircularProgressIndicator
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.background
import androidx.glance.color.ColorProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle

/**
 * Each instance keeps the last Widget it rendered, so what a redraw shows depends on both the
 * current preferences and earlier redraws of the same instance.
 */
class GorodWidget : GlanceAppWidget(), KoinComponent {

    /**
     * Keys into the widget's preferences: one holds the Widget as Gson JSON, the other the update
     * time string used as the refresh key.
     */
    companion object {
        val widgetDataPreferences = stringPreferencesKey("widget_data")
        val widgetUpdateTimePreferences = stringPreferencesKey("widget_update_time")
    }

    /**
     * Preferences-based state lets currentState<Preferences>() inside provideContent read the two
     * keys above, and the content recomposes when they change.
     */
    override val stateDefinition = PreferencesGlanceStateDefinition

    /**
     * Cache of the last chosen Widget; it fills in when the stored JSON is missing, so a cleared
     * value does not blank out a widget that already had data.
     */
    private var widgetData: Widget? = null

    /**
     * Koin resolves these lazily on first access, not when the widget is constructed.
     */
    private val appRouter: IAppRouter by inject()
    private val widgetManager: IWidgetManager by inject()
    private val analyticsManager: IAnalyticsManager by inject()

    /**
     * Called separately for the card and for the button, so the two clicks get intents with
     * different random actions on every composition.
     */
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
            // Either key may be absent; a missing update time becomes an empty string rather than
            // null.
            val widgetDataJson = prefs[widgetDataPreferences]
            val updatedTime = prefs[widgetUpdateTimePreferences] ?: ""

            // Gson returns null for a null JSON string, which is how a missing key reaches the
            // placeholder branch below.
            val widgetDataStorage = gson.fromJson(widgetDataJson, Widget::class.java)

            // With neither a cached nor a stored value, an unauthorized placeholder is built from
            // string resources. The stored value wins when present; otherwise the cached value is
            // reused, with the update time only when a non-blank one exists.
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
                // Example: cached balance present, no stored JSON, update time "2" gives the
                // cached Widget with updateTime "2"; with update time "" the else branch keeps the
                // cached Widget unchanged.
                this@GorodWidget.widgetData?.copy(updateTime = updatedTime)
            } else {
                // A stored value always takes the current update time, even an empty one; an empty
                // string is non-null, so the refresh icon still shows rather than the spinner.
                widgetDataStorage?.copy(updateTime = updatedTime) ?: this@GorodWidget.widgetData
            }
            this@GorodWidget.widgetData = widgetData

            // Balance is shown as the title and the card title as the subtitle. The card action
            // always carries a TROIKA link with the card id, while the button action carries
            // whatever link the data holds, possibly null.
            GorodWidgetContent(
                state = widgetData?.card?.state,
                title = this@GorodWidget.widgetData?.card?.balance.orEmpty(),
                subtitle = this@GorodWidget.widgetData?.card?.title.orEmpty(),
                buttonText = this@GorodWidget.widgetData?.button?.label.orEmpty(),
                cardAction = GorodAction.WidgetAction(
                    WidgetLink(
                        type = WidgetLinkType.TROIKA,
                    ),
                    this@GorodWidget.widgetData?.card?.id,
                ),
                buttonAction = GorodAction.WidgetAction(this@GorodWidget.widgetData?.button?.link),
                refreshKey = this@GorodWidget.widgetData?.updateTime,
                cardIntent = getWidgetIntent(context),
                buttonIntent = getWidgetIntent(context),
                onRefresh = this@GorodWidget::reloadWidget,
            )
        }
    }

    /**
     * Only logs and requests new data; the spinner set by the click stays until a later
     * composition brings a different update time.
     */
    private fun reloadWidget() {
        analyticsManager.logEvent("click", "widget", "update_balance")
        widgetManager.updateWidgetData()
    }
}

/**
 * The card click and the button click both attach their GorodAction under this single key, so the
 * started activity gets one parameter whichever was tapped.
 */
private val destinationKey = ActionParameters.Key<Parcelable>("gorod_action")

@Composable
internal fun GorodWidgetContent(
    state: WidgetState?,
    title: String,
    subtitle: String,
    buttonText: String?,
    cardAction: GorodAction.WidgetAction,
    buttonAction: GorodAction.WidgetAction,
    refreshKey: String?,
    cardIntent: Intent,
    buttonIntent: Intent,
    onRefresh: () -> Unit,
) {
    // Fixed 146 by 146 dp square; the background image is tinted white in day theme and black in
    // night theme.
    Box(
        modifier = GlanceModifier
            .width(146.dp)
            .height(146.dp),
    ) {
        Image(
            ImageProvider(R.drawable.rect_white_16),
            null,
            GlanceModifier.fillMaxSize(),
            colorFilter = ColorFilter.tint(ColorProvider(Color.White, Color.Black)),
        )
        // The 3 dp padding insets the card and button from the tinted background edge.
        Column(
            modifier = GlanceModifier
                .fillMaxSize()
                .padding(3.dp),
        ) {
            // Unauthorized data replaces the clickable card with a plain text block; the button
            // below is present in every state.
            if (state == WidgetState.UNAUTHORIZED) {
                UnauthorizedTroikaCard(
                    GlanceModifier.defaultWeight(),
                    subtitle,
                )
            } else {
                TroikaCard(
                    GlanceModifier.defaultWeight(),
                    state,
                    title,
                    subtitle,
                    cardAction,
                    cardIntent,
                )
            }
            Spacer(GlanceModifier.height(4.dp))
            // The button always uses the same purple background and starts the activity with the
            // button's own action and intent.
            Box(
                modifier = GlanceModifier
                    .fillMaxWidth()
                    .height(41.dp)
                    .background(ImageProvider(R.drawable.rect_purple_10))
                    .clickable(
                        actionStartActivity(
                            buttonIntent,
                            actionParametersOf(destinationKey to buttonAction),
                        )
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    buttonText ?: "",
                    style = TextStyle(
                        color = ColorProvider(Color.White, Color.White),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                    )
                )
            }
        }

        // Becomes null while a refresh started from the widget is running
        var refreshState by remember(refreshKey) { mutableStateOf(refreshKey) }
        // Re-created whenever refreshKey changes, so the spinner set by a click lasts until a new
        // key arrives. A non-null refreshKey then brings the refresh icon back, while a null one
        // keeps the spinner showing.

        if (state != WidgetState.UNAUTHORIZED) {
            // This overlay fills the whole widget and aligns to the top end, so the icon or
            // spinner sits over the card's top right corner.
            Box(
                modifier = GlanceModifier.fillMaxSize(),
                contentAlignment = Alignment.TopEnd,
            ) {
                if (refreshState == null) {
                    Box(
                        modifier = GlanceModifier.padding(6.dp),
                    ) {
                        CircularProgressIndicator()
                    }
                } else {
                    Image(
                        ImageProvider(R.drawable.pict_load_white_24),
                        "",
                        GlanceModifier
                            .padding(6.dp)
                            .clickable {
                                // Clearing the state first swaps the icon for the spinner in the
                                // same composition that triggers the refresh.
                                refreshState = null
                                onRefresh()
                            },
                    )
                }
            }
        }
    }
}

/**
 * Clickable card showing the logo and subtitle, then either the title or a state icon depending on
 * state.
 */
@Composable
private fun TroikaCard(
    modifier: GlanceModifier,
    state: WidgetState?,
    title: String,
    subtitle: String,
    action: GorodAction.WidgetAction,
    intent: Intent,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(ImageProvider(R.drawable.rect_blue2_12))
            .clickable(
                actionStartActivity(
                    intent,
                    actionParametersOf(destinationKey to action),
                )
            ),
    ) {
        Image(
            ImageProvider(R.drawable.img_widget_logo_troika),
            "",
            GlanceModifier
                .padding(start = 16.dp, top = 16.dp),
        )
        Text(
            subtitle,
            GlanceModifier
                .padding(start = 16.dp, top = 8.dp),
            TextStyle(
                color = ColorProvider(Color.White, Color.White),
                fontSize = 10.sp,
                fontWeight = FontWeight.Normal,
            )
        )
        // Only CONFIRMED shows the title text; BLANK shows a plus icon, and every other state,
        // including UNDER_CONFIRMATION and null, shows a clock icon.
        if (state == WidgetState.CONFIRMED) {
            Text(
                title,
                GlanceModifier
                    .padding(start = 16.dp, top = 14.dp),
                TextStyle(
                    color = ColorProvider(Color.White, Color.White),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                )
            )
        } else {
            Image(
                ImageProvider(
                    if (state == WidgetState.BLANK) R.drawable.pict_plus_white_16 else R.drawable.pict_clock_white_16
                ),
                "",
                GlanceModifier
                    .padding(start = 16.dp, top = 14.dp),
            )
        }
    }
}

@Composable
private fun UnauthorizedTroikaCard(
    modifier: GlanceModifier,
    text: String,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(ImageProvider(R.drawable.rect_purple4_12)),
        contentAlignment = Alignment.Center,
    ) {
        // Black text in both themes on a fixed purple background, centred in the weighted box.
        Text(
            text,
            style = TextStyle(
                color = ColorProvider(Color.Black, Color.Black),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
            )
        )
    }
}

@Composable
private fun GorodWidgetContentTypeBlankPreview() {
    GorodWidgetContent(
        state = WidgetState.BLANK,
        title = "121",
        subtitle = "5464 454 456",
        buttonText = "Пополнить",
        cardAction = GorodAction.WidgetAction(null, null),
        buttonAction = GorodAction.WidgetAction(null, null),
        refreshKey = "123123123",
        cardIntent = Intent(),
        buttonIntent = Intent(),
    ) {}
}

@Composable
private fun GorodWidgetContentTypeUnderConfirmationPreview() {
    GorodWidgetContent(
        state = WidgetState.UNDER_CONFIRMATION,
        title = "121",
        subtitle = "5464 454 456",
        buttonText = "Пополнить",
        cardAction = GorodAction.WidgetAction(null, null),
        buttonAction = GorodAction.WidgetAction(null, null),
        refreshKey = "123123123",
        cardIntent = Intent(),
        buttonIntent = Intent(),
    ) {}
}

@Composable
private fun GorodWidgetContentTypeConfirmedPreview() {
    GorodWidgetContent(
        state = WidgetState.CONFIRMED,
        title = "121",
        subtitle = "5464 454 456",
        buttonText = "Пополнить",
        cardAction = GorodAction.WidgetAction(null, null),
        buttonAction = GorodAction.WidgetAction(null, null),
        refreshKey = "123123123",
        cardIntent = Intent(),
        buttonIntent = Intent(),
    ) {}
}

@Composable
private fun GorodWidgetContentTypeUnauthorizedPreview() {
    GorodWidgetContent(
        state = WidgetState.UNAUTHORIZED,
        title = "121",
        subtitle = "Войдите в акк..",
        buttonText = "Войти",
        cardAction = GorodAction.WidgetAction(null, null),
        buttonAction = GorodAction.WidgetAction(null, null),
        refreshKey = "123123123",
        cardIntent = Intent(),
        buttonIntent = Intent(),
    ) {}
}
