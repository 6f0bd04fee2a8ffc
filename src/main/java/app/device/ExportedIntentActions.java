/*
 * Builds a fixed set of twenty action strings at construction: standard Intent actions such as
 * MAIN, VIEW, SEND, CALL and FACTORY_TEST, plus RecognizerIntent's web search action. The set is
 * filled only in the package-private constructor, so every instance starts with the same actions.
 */
package app.device;

import android.content.Intent;
import android.speech.RecognizerIntent;

public class ExportedIntentActions extends IntentActionSet {

    ExportedIntentActions() {
        add(Intent.ACTION_MAIN);
        add(Intent.ACTION_VIEW);
        add(Intent.ACTION_ATTACH_DATA);
        add(Intent.ACTION_EDIT);
        add(Intent.ACTION_PICK);
        add(Intent.ACTION_CHOOSER);
        add(Intent.ACTION_GET_CONTENT);
        add(Intent.ACTION_DIAL);
        add(Intent.ACTION_CALL);
        add(Intent.ACTION_SEND);
        add(Intent.ACTION_SENDTO);
        add(Intent.ACTION_ANSWER);
        add(Intent.ACTION_INSERT);
        add(Intent.ACTION_DELETE);
        add(Intent.ACTION_RUN);
        add(Intent.ACTION_SYNC);
        add(Intent.ACTION_PICK_ACTIVITY);
        add(Intent.ACTION_SEARCH);
        add(RecognizerIntent.ACTION_WEB_SEARCH);
        add(Intent.ACTION_FACTORY_TEST);
    }
}
