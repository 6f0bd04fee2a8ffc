/*
 * View contract for the chat screen, implemented by the activity and by IChatActivity$$State,
 * which queues and forwards its calls.
 */
package ru.drarerex.bank.ui.chat;

import java.util.List;

import moxy.viewstate.strategy.alias.OneExecution;
import moxy.viewstate.strategy.alias.Skip;

import ru.drarerex.bank.ui.base.BankMvpView;
import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core_ui.model.ChatMessage;

public interface IChatActivity extends BankMvpView {
    /**
     * Unannotated methods here get AddToEndSingleStrategy in IChatActivity$$State, so only their
     * latest call is replayed.
     */
    void showState(LoadingState initializationLoadingState, Boolean isConnected);
    void showMessages(List<ChatMessage> messages);
    void showAttachmentAddingAvailability(boolean awailable);
    void showMessageSendingState(LoadingState loadingState);
    /**
     * Skip means new messages are neither queued nor replayed.
     */
    @Skip
    void showNewMessage(ChatMessage message);
    @OneExecution
    void openImageViewer(String url);
    @OneExecution
    void openGallery();
    @OneExecution
    void showImageProcessingError();
}
