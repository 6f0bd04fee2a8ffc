/*
 * Lounge modal's view contract: three callbacks, one for each loaded content block (code, how-to
 * and what-is-it), all delivered through the generated view state.
 */
package ru.drarerex.profile.ui.profile.modal;

import moxy.MvpView;

import ru.drarerex.core.model.network.LoungeCodeModal;
import ru.drarerex.core.model.network.LoungeHowToModal;
import ru.drarerex.core.model.network.LoungeWhatIsItModal;

public interface ILoungeModalFragment extends MvpView {

	void onCodeLoaded(LoungeCodeModal loungeCodeModal);

	void onHowToLoaded(LoungeHowToModal loungeHowToModal);

	void onWhatIsItLoaded(LoungeWhatIsItModal loungeWhatIsItModal);
}
