/*
 * Moxy view state for the lounge modal. Each view call becomes a command that is recorded in the
 * command queue and then forwarded to every attached view. All three commands use
 * AddToEndSingleStrategy, so the queue keeps only the latest command of each kind and replays it
 * to a view that attaches later, such as one recreated after a configuration change.
 */
package ru.drarerex.profile.ui.profile.modal;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.drarerex.core.model.network.LoungeCodeModal;
import ru.drarerex.core.model.network.LoungeHowToModal;
import ru.drarerex.core.model.network.LoungeWhatIsItModal;

public class ILoungeModalFragment$$State extends MvpViewState<ILoungeModalFragment> implements ILoungeModalFragment {

	/**
	 * Holds the loaded code data so the command can be replayed to a view that attaches later.
	 */
	public class OnCodeLoadedCommand extends ViewCommand<ILoungeModalFragment> {
		public final LoungeCodeModal data;

		OnCodeLoadedCommand(LoungeCodeModal loungeCodeModal) {
			super("onCodeLoaded", AddToEndSingleStrategy.class);
			this.data = loungeCodeModal;
		}

		@Override // moxy.viewstate.ViewCommand
		public void apply(ILoungeModalFragment iLoungeModalFragment) {
			iLoungeModalFragment.onCodeLoaded(this.data);
		}
	}

	@Override
	public void onCodeLoaded(LoungeCodeModal loungeCodeModal) {
		OnCodeLoadedCommand onCodeLoadedCommand = new OnCodeLoadedCommand(loungeCodeModal);
		// Recording happens before the attached-view check, so data that arrives while no view is
		// attached is still applied once a view attaches.
		this.viewCommands.beforeApply(onCodeLoadedCommand);

		// With no views attached, the call stops after recording, and the queued command is
		// delivered on the next attach.
		if(hasNotView())
			return;

		for(ILoungeModalFragment fragment : this.views) {
			fragment.onCodeLoaded(loungeCodeModal);
		}
		// Hands the delivered command back to its strategy; with AddToEndSingle it stays queued
		// for later replay.
		this.viewCommands.afterApply(onCodeLoadedCommand);
	}

	public class OnHowToLoadedCommand extends ViewCommand<ILoungeModalFragment> {
		public final LoungeHowToModal data;

		OnHowToLoadedCommand(LoungeHowToModal loungeHowToModal) {
			super("onHowToLoaded", AddToEndSingleStrategy.class);
			this.data = loungeHowToModal;
		}

		@Override // moxy.viewstate.ViewCommand
		public void apply(ILoungeModalFragment iLoungeModalFragment) {
			iLoungeModalFragment.onHowToLoaded(this.data);
		}
	}

	@Override
	public void onHowToLoaded(LoungeHowToModal loungeHowToModal) {
		OnHowToLoadedCommand onHowToLoadedCommand = new OnHowToLoadedCommand(loungeHowToModal);
		// Same order as onCodeLoaded: record, deliver to the attached views, then notify the
		// strategy.
		this.viewCommands.beforeApply(onHowToLoadedCommand);

		if(hasNotView())
			return;

		for(ILoungeModalFragment fragment : this.views) {
			fragment.onHowToLoaded(loungeHowToModal);
		}
		this.viewCommands.afterApply(onHowToLoadedCommand);
	}

	public class OnWhatIsItLoadedCommand extends ViewCommand<ILoungeModalFragment> {
		public final LoungeWhatIsItModal data;

		OnWhatIsItLoadedCommand(LoungeWhatIsItModal loungeWhatIsItModal) {
			super("onWhatIsItLoaded", AddToEndSingleStrategy.class);
			this.data = loungeWhatIsItModal;
		}

		@Override // moxy.viewstate.ViewCommand
		public void apply(ILoungeModalFragment iLoungeModalFragment) {
			iLoungeModalFragment.onWhatIsItLoaded(this.data);
		}
	}

	@Override
	public void onWhatIsItLoaded(LoungeWhatIsItModal loungeWhatIsItModal) {
		OnWhatIsItLoadedCommand onWhatIsItLoadedCommand = new OnWhatIsItLoadedCommand(loungeWhatIsItModal);
		// A newer result replaces any queued what-is-it command, so only the latest is replayed.
		this.viewCommands.beforeApply(onWhatIsItLoadedCommand);

		if(hasNotView())
			return;

		for(ILoungeModalFragment fragment : this.views) {
			fragment.onWhatIsItLoaded(loungeWhatIsItModal);
		}
		this.viewCommands.afterApply(onWhatIsItLoadedCommand);
	}
}
