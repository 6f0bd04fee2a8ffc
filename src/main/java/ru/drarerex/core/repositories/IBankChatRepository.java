/*
 * Declares the support-chat contract over a Phoenix channel plus GraphQL calls. getJwtToken emits
 * a String of the kind joinChannel takes. New channel messages arrive on a PublishSubject, and the
 * connection-state BehaviorSubject replays its latest value to late subscribers. History and
 * activity calls return the Data of the matching GraphQL operations.
 */
package ru.drarerex.core.repositories;

import java.io.File;

import io.reactivex.Single;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import ru.drarerex.core.ActivityCreateByFirstMessageMutation;
import ru.drarerex.core.ActivityGetQuery;
import ru.drarerex.core.MessagesFeedQuery;

import org.phoenixframework.Message;

import ru.dorlevan.mbdg.android.dialog.omnichat.dto.SettingsDto;

public interface IBankChatRepository {
    Single<String> getJwtToken();
    Single<SettingsDto> getSettings();
    void joinChannel(String token);
    String sendMessage(String message);
    io.reactivex.Completable sendAttachment(File image);
    boolean isJoined();
    PublishSubject<Message> getNewMessageSubject();
    BehaviorSubject<Boolean> getConnectionStateSubject();
    Single<MessagesFeedQuery.Data> getHistory();
    void closeSession();
    Single<ActivityGetQuery.Data> getActivity(String id);
    Single<ActivityCreateByFirstMessageMutation.Data> createActivity(String message);
}
