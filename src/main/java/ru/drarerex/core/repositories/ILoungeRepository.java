/*
 * Declares four one-shot reads for lounge content: the lounge itself plus its how-to, code and
 * what-is-it modal payloads, each as a Single.
 */
package ru.drarerex.core.repositories;

import io.reactivex.Single;

import ru.drarerex.core.model.network.Lounge;
import ru.drarerex.core.model.network.LoungeCodeModal;
import ru.drarerex.core.model.network.LoungeHowToModal;
import ru.drarerex.core.model.network.LoungeWhatIsItModal;

public interface ILoungeRepository {
    Single<Lounge> getLounge();
    Single<LoungeHowToModal> getHowTo();
    Single<LoungeCodeModal> getCode();
    Single<LoungeWhatIsItModal> getWhatIsIt();
}
