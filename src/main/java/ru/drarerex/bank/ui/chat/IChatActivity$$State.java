/*
 * Moxy view state for the chat screen, standing between the presenter and any attached
 * IChatActivity views. Each presenter call becomes a ViewCommand that is both queued and
 * forwarded. Every method follows the same order: build the command, hand it to
 * viewCommands.beforeApply so its strategy can queue it, return early if no view is attached, call
 * the method on each attached view, then hand it to afterApply. Queued commands are replayed to
 * views that attach later, so a recreated screen gets its state back. The strategy named in each
 * command's constructor decides what is kept: only the latest state, one-shot events until
 * delivered, or nothing.
 */
package ru.drarerex.bank.ui.chat;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core_ui.model.ChatMessage;

public class IChatActivity$$State extends MvpViewState<ru.drarerex.bank.ui.chat.IChatActivity> implements ru.drarerex.bank.ui.chat.IChatActivity {
	@Override
	public void openGallery() {
		OpenGalleryCommand openGalleryCommand = new OpenGalleryCommand();
		// beforeApply runs before the view check, so a one-shot command is already held in the
		// queue when no view is attached and can be delivered once a view attaches.
		viewCommands.beforeApply(openGalleryCommand);

		// With no attached view the method stops here and skips afterApply, so the queued command
		// waits and is applied when a view attaches and the queue is replayed.
		if (hasNotView()) return;

		for (ru.drarerex.bank.ui.chat.IChatActivity v : views) {
			v.openGallery();
		}

		// For a one-execution command, afterApply removes it from the queue, so the gallery is not
		// opened a second time when the view re-attaches.
		viewCommands.afterApply(openGalleryCommand);
	}

	public class OpenGalleryCommand extends ViewCommand<ru.drarerex.bank.ui.chat.IChatActivity> {
		OpenGalleryCommand() {
			// The string tag names the view method, and OneExecutionStateStrategy keeps the
			// command only until it has been applied once.
			super("openGallery", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(ru.drarerex.bank.ui.chat.IChatActivity mvpView) {
			mvpView.openGallery();
		}
	}

	@Override
	public void openImageViewer(String url) {
		OpenImageViewerCommand openImageViewerCommand = new OpenImageViewerCommand(url);
		viewCommands.beforeApply(openImageViewerCommand);

		if (hasNotView()) return;

		for (ru.drarerex.bank.ui.chat.IChatActivity v : views) {
			v.openImageViewer(url);
		}

		viewCommands.afterApply(openImageViewerCommand);
	}

	public class OpenImageViewerCommand extends ViewCommand<ru.drarerex.bank.ui.chat.IChatActivity> {
		public final String imageUrl;

		OpenImageViewerCommand(String imageUrl) {
			super("openImageViewer", OneExecutionStateStrategy.class);
			// The url is captured in the command so that a replay after reattachment opens the
			// same image.
			this.imageUrl = imageUrl;
		}

		@Override
		public void apply(ru.drarerex.bank.ui.chat.IChatActivity mvpView) {
			mvpView.openImageViewer(imageUrl);
		}
	}

	@Override
	public void showAttachmentAddingAvailability(boolean awailable) {
		ShowAttachmentAddingAvailabilityCommand showAttachmentAddingAvailabilityCommand = new ShowAttachmentAddingAvailabilityCommand(awailable);
		viewCommands.beforeApply(showAttachmentAddingAvailabilityCommand);

		if (hasNotView()) return;

		for (ru.drarerex.bank.ui.chat.IChatActivity v : views) {
			v.showAttachmentAddingAvailability(awailable);
		}

		viewCommands.afterApply(showAttachmentAddingAvailabilityCommand);
	}

	public class ShowAttachmentAddingAvailabilityCommand extends ViewCommand<ru.drarerex.bank.ui.chat.IChatActivity> {
		public final boolean isAvailable;

		ShowAttachmentAddingAvailabilityCommand(boolean isAvailable) {
			// AddToEndSingleStrategy keeps only the latest availability command: if true and then
			// false are sent while no view is attached, only false is replayed.
			super("showAttachmentAddingAvailability", AddToEndSingleStrategy.class);
			this.isAvailable = isAvailable;
		}

		@Override
		public void apply(ru.drarerex.bank.ui.chat.IChatActivity mvpView) {
			mvpView.showAttachmentAddingAvailability(isAvailable);
		}
	}

	@Override
	public void showImageProcessingError() {
		ShowImageProcessingErrorCommand showImageProcessingErrorCommand = new ShowImageProcessingErrorCommand();
		viewCommands.beforeApply(showImageProcessingErrorCommand);

		if (hasNotView()) return;

		for (ru.drarerex.bank.ui.chat.IChatActivity v : views) {
			v.showImageProcessingError();
		}

		viewCommands.afterApply(showImageProcessingErrorCommand);
	}

	public class ShowImageProcessingErrorCommand extends ViewCommand<ru.drarerex.bank.ui.chat.IChatActivity> {
		ShowImageProcessingErrorCommand() {
			// One-shot, so a view that re-attaches after the error was shown does not show the
			// same error again.
			super("showImageProcessingError", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(ru.drarerex.bank.ui.chat.IChatActivity mvpView) {
			mvpView.showImageProcessingError();
		}
	}

	@Override
	public void showSessionEnd() {
		// showSessionEnd is not declared in IChatActivity itself; it comes from its BankMvpView
		// supertype and is queued as a one-shot event like the others.
		ShowSessionEndCommand showSessionEndCommand = new ShowSessionEndCommand();
		viewCommands.beforeApply(showSessionEndCommand);

		if (hasNotView()) return;

		for (ru.drarerex.bank.ui.chat.IChatActivity v : views) {
			v.showSessionEnd();
		}

		viewCommands.afterApply(showSessionEndCommand);
	}

	public class ShowSessionEndCommand extends ViewCommand<ru.drarerex.bank.ui.chat.IChatActivity> {
		ShowSessionEndCommand() {
			super("showSessionEnd", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(ru.drarerex.bank.ui.chat.IChatActivity mvpView) {
			mvpView.showSessionEnd();
		}
	}

	@Override
	public void showState(LoadingState initializationLoadingState, Boolean isConnected) {
		// The loading state and the connection flag travel in one command, so a replay restores
		// both together.
		ShowStateCommand showStateCommand = new ShowStateCommand(initializationLoadingState, isConnected);
		viewCommands.beforeApply(showStateCommand);

		if (hasNotView()) return;

		for (ru.drarerex.bank.ui.chat.IChatActivity v : views) {
			v.showState(initializationLoadingState, isConnected);
		}

		viewCommands.afterApply(showStateCommand);
	}

	public class ShowStateCommand extends ViewCommand<ru.drarerex.bank.ui.chat.IChatActivity> {
		public final LoadingState initializationLoadingState;
		/**
		 * Kept as a boxed Boolean: a null passed to showState is stored and replayed as null, with
		 * no unboxing here.
		 */
		public final Boolean isConnected;

		ShowStateCommand(LoadingState initializationLoadingState, Boolean isConnected) {
			// Only the latest state is kept, so two showState calls made while detached leave just
			// the second one to replay.
			super("showState", AddToEndSingleStrategy.class);
			this.initializationLoadingState = initializationLoadingState;
			this.isConnected = isConnected;
		}

		@Override
		public void apply(ru.drarerex.bank.ui.chat.IChatActivity mvpView) {
			mvpView.showState(initializationLoadingState, isConnected);
		}
	}

	@Override
	public void showMessages(List<ChatMessage> messages) {
		ShowMessagesCommand showMessagesCommand = new ShowMessagesCommand(messages);
		viewCommands.beforeApply(showMessagesCommand);

		if (hasNotView()) return;

		for (ru.drarerex.bank.ui.chat.IChatActivity v : views) {
			v.showMessages(messages);
		}

		viewCommands.afterApply(showMessagesCommand);
	}

	public class ShowMessagesCommand extends ViewCommand<ru.drarerex.bank.ui.chat.IChatActivity> {
		public final List<ChatMessage> messages;

		ShowMessagesCommand(List<ChatMessage> messages) {
			// Only the most recent message list stays queued, and earlier lists are dropped from
			// the queue when a new one arrives.
			super("showMessages", AddToEndSingleStrategy.class);
			// The list reference is stored as given, so later changes to that same list object are
			// visible when the command is replayed.
			this.messages = messages;
		}

		@Override
		public void apply(ru.drarerex.bank.ui.chat.IChatActivity mvpView) {
			mvpView.showMessages(messages);
		}
	}

	@Override
	public void showMessageSendingState(LoadingState loadingState) {
		ShowMessageSendingStateCommand showMessageSendingStateCommand = new ShowMessageSendingStateCommand(loadingState);
		viewCommands.beforeApply(showMessageSendingStateCommand);

		if (hasNotView()) return;

		for (ru.drarerex.bank.ui.chat.IChatActivity v : views) {
			v.showMessageSendingState(loadingState);
		}

		viewCommands.afterApply(showMessageSendingStateCommand);
	}

	public class ShowMessageSendingStateCommand extends ViewCommand<ru.drarerex.bank.ui.chat.IChatActivity> {
		public final LoadingState loadingState;

		ShowMessageSendingStateCommand(LoadingState loadingState) {
			// Sending progress is treated as state, so its latest value survives the view
			// re-attaching.
			super("showMessageSendingState", AddToEndSingleStrategy.class);
			this.loadingState = loadingState;
		}

		@Override
		public void apply(ru.drarerex.bank.ui.chat.IChatActivity mvpView) {
			mvpView.showMessageSendingState(loadingState);
		}
	}

	@Override
	public void showNewMessage(ChatMessage message) {
		ShowNewMessageCommand showNewMessageCommand = new ShowNewMessageCommand(message);
		viewCommands.beforeApply(showNewMessageCommand);

		if (hasNotView()) return;

		for (ru.drarerex.bank.ui.chat.IChatActivity v : views) {
			v.showNewMessage(message);
		}

		viewCommands.afterApply(showNewMessageCommand);
	}

	public class ShowNewMessageCommand extends ViewCommand<ru.drarerex.bank.ui.chat.IChatActivity> {
		public final ChatMessage message;

		ShowNewMessageCommand(ChatMessage message) {
			// SkipStrategy never adds this command to the queue, so a message sent while no view
			// is attached is lost and is not replayed on reattach; a re-attached view sees it only
			// if it arrives again through showMessages.
			super("showNewMessage", SkipStrategy.class);
			this.message = message;
		}

		@Override
		public void apply(ru.drarerex.bank.ui.chat.IChatActivity mvpView) {
			mvpView.showNewMessage(message);
		}
	}
}
