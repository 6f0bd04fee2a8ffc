package ru.drarerex.core.repositories;

import java.io.File;

import ri.u_2;

import rj.a_2;
import rj.b_2;

import ru.drarerex.core.ActivityCreateByFirstMessageMutation;
import ru.drarerex.core.ActivityGetQuery;
import ru.drarerex.core.MessagesFeedQuery;

import push.PushEvents;

import chat.ChatSettings;

/**
 * Bank chat session. joinChannel takes a token string, and getJwtToken yields a String.
 */
public interface IBankChatRepository {
    u_2<String> getJwtToken();
    u_2<ChatSettings> getSettings();
    void joinChannel(String token);
    /**
     * Returns a String directly, unlike sendAttachment, which takes a File.
     */
    String sendMessage(String message);
    ri.b_2 sendAttachment(File image);
    boolean isJoined();
    b_2<PushEvents> getNewMessageSubject();
    a_2<Boolean> getConnectionStateSubject();
    u_2<MessagesFeedQuery.Data> getHistory();
    void closeSession();
    u_2<ActivityGetQuery.Data> getActivity(String id);
    u_2<ActivityCreateByFirstMessageMutation.Data> createActivity(String message);
}
