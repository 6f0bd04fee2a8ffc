/*
 * Opened from a push notification, this activity does its work and finishes straight away, both on
 * creation and when a new intent reaches a running instance. It reads a PushAction parcelable from
 * the "action" extra and passes it, together with the settings of the injected push service, to
 * PushEvents.hideMessage.
 */
package com.elvevan.android.push_lite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.elvevan.android.push_lite.di.DependencyGraph;
import com.elvevan.android.push_lite.model.PushAction;
import com.elvevan.android.push_lite.settings.AppConfig;

public final class NotificationHandlingActivity extends Activity {

    public AppConfig pushService;

    /**
     * Getters & Setters
     */

    public final AppConfig getPushService() {
        return pushService;
    }

    /**
     * End: Getters & Setters
     */

    /**
     * Override Functions
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This runs before handleIntent, which reads pushService through getPushService, and
        // nothing else in this class sets that field.
        DependencyGraph.graph.getComponent(this).inject(this);

        handleIntent();
        // The activity shows no screen of its own and finishes whether or not an action was found.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent() keeps the first intent unless it is replaced, so handleIntent reads this one.
        setIntent(intent);

        handleIntent();
        finish();
    }

    /**
     * End: Override Functions
     */

    /**
     * Private Functions
     */

    private void handleIntent() {
        Intent intent = getIntent();

        Bundle extras = intent == null ? null : intent.getExtras();
        // A missing intent, missing extras or missing "action" entry ends handling quietly, and
        // the caller still finishes the activity.
        if (extras == null) {
            return;
        }
        PushAction action = extras.getParcelable("action");
        if (action == null) {
            return;
        }

        PushEvents.hideMessage(getApplicationContext(), getPushService().getSettings(), action);
    }

    /**
     * End: Private Functions
     */

}
