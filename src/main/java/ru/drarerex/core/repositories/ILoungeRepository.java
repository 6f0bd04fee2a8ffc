package ru.drarerex.core.repositories;

import ri.u_2;

import ru.drarerex.core.model.network.Lounge;
import ru.drarerex.core.model.network.LoungeCodeModal;
import ru.drarerex.core.model.network.LoungeHowToModal;
import ru.drarerex.core.model.network.LoungeWhatIsItModal;

/**
 * Lounge data; each call loads one payload, either the lounge itself or one of three modals.
 */
public interface ILoungeRepository {
    u_2<Lounge> getLounge();
    u_2<LoungeHowToModal> getHowTo();
    u_2<LoungeCodeModal> getCode();
    u_2<LoungeWhatIsItModal> getWhatIsIt();
}
