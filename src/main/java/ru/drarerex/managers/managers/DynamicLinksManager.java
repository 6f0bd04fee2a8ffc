/*
 * Turns the callback-based Firebase Dynamic Links lookup of the link in an Activity's launch
 * intent into an RxJava Maybe. The Firebase instance is fetched once at construction and reused.
 * Because the work sits inside Maybe.create, each subscription to the returned Maybe starts its
 * own lookup, and the task listener maps the result to a success, an empty completion or an error.
 */
package ru.drarerex.managers.managers;

import android.app.Activity;
import android.net.Uri;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import io.reactivex.Maybe;

import ru.drarerex.core.managers.IDynamicLinksManager;
import ru.drarerex.core.utils.RxExtKt;

public final class DynamicLinksManager implements IDynamicLinksManager {

    /**
     * Obtained through getInstance in the constructor, so the default Firebase app has to be
     * initialised before this manager is created.
     */
    private final FirebaseDynamicLinks dynamicLinks;

    public DynamicLinksManager() {
        this.dynamicLinks = FirebaseDynamicLinks.getInstance();
    }

    @Override
    public Maybe<Uri> getDynamicLink(Activity activity) {
        // Completes empty when the intent carries no dynamic link
        return RxExtKt.subscribeOnIo(Maybe.<Uri>create(emitter -> {
            // The intent is read when the Maybe is subscribed, not when getDynamicLink is called,
            // so a later setIntent on the activity is seen by later subscriptions.
            dynamicLinks.getDynamicLink(activity.getIntent())
                    .addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            PendingDynamicLinkData pendingDynamicLinkData = task.getResult();
                            // A successful task can still return no data, or data without a link;
                            // both cases leave uri null.
                            Uri uri = pendingDynamicLinkData != null ? pendingDynamicLinkData.getLink() : null;
                            if (uri == null) {
                                emitter.onComplete();
                            } else {
                                emitter.onSuccess(uri);
                            }
                        } else {
                            Exception e = task.getException();
                            // getException can return null, so a fallback exception makes sure
                            // onError always gets a non-null Throwable.
                            emitter.onError(e != null ? e : new IllegalStateException("Exception in null"));
                        }
                    });
        }));
    }
}
