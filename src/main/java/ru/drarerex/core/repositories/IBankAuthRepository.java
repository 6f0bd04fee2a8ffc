/*
 * Declares the bank session contract: a card sign-in chain, session signals pushed through RxJava
 * subjects, and calls for bank documents, metadata, Troika binding and card activation. The
 * sign-in types form a chain: authenticate(cardNumber) yields the AuthenticateResult that token
 * takes along with a card number, and the TokenResult it yields is what login(TokenResult)
 * accepts. Session end, activation and status reach callers through subjects rather than through
 * return values.
 */
package ru.drarerex.core.repositories;

import ru.dorlevan.mbdg.android.core.api.transport.NetworkResponse;

import io.reactivex.Single;

import ru.dorlevan.mbdg.android.core.api.auth.model.AuthenticateResult;
import ru.dorlevan.mbdg.android.core.api.auth.model.TokenResult;
import ru.drarerex.core.model.entity.BankAuthenticationCache;
import ru.drarerex.core.model.entity.BankSessionEndReason;
import ru.drarerex.core.model.entity.BankSessionStatus;
import ru.drarerex.core.model.network.BankAuthInfo;
import ru.drarerex.core.model.network.BankMetadata;
import ru.drarerex.core.model.network.BankTroikaBindingNextStep;
import ru.drarerex.core.model.network.BaseResponse;

import ru.dorlevan.mbdg.android.card.dto.CardCancelParams;
import ru.dorlevan.mbdg.android.card.dto.ActivateCardRequest;
import ru.dorlevan.mbdg.android.card.dto.GenerateOtpResult;
import ru.dorlevan.mbdg.android.card.dto.CardPinResult;

import ru.dorlevan.mbdg.android.documents.DkboItem;

import io.reactivex.subjects.BehaviorSubject;

public interface IBankAuthRepository {
    io.reactivex.Completable logout();
    io.reactivex.Completable login();
    /**
     * A PublishSubject hands each end reason only to observers subscribed when it is emitted, so
     * late subscribers miss earlier ends.
     */
    io.reactivex.subjects.PublishSubject<BankSessionEndReason> getSessionEndSubject();
    io.reactivex.subjects.PublishSubject<Boolean> getActivationSubject();
    /**
     * A BehaviorSubject replays its latest status to each new subscriber, so a screen opened later
     * still sees the current state.
     */
    BehaviorSubject<BankSessionStatus> getSessionStatusSubject();
    void closeSession();
    Single<AuthenticateResult> authenticate(String cardNumber);
    Single<TokenResult> token(String cardNumber, AuthenticateResult authenticateResult);
    io.reactivex.Completable login(TokenResult tokenResult);
    BankAuthenticationCache getAuthenticationCache();
    boolean hasUser();

    Single<BankAuthInfo> getAuthInfo();
    Single<BankMetadata> getMetadata();
    Single<NetworkResponse<Object>> applyDkbo();
    Single<NetworkResponse<DkboItem>> getDkboList();
    Single<BankTroikaBindingNextStep> getTroikaBindingNextStep(String hiddenPhone);
    Single<BaseResponse> confirmTroikaBindingStrategy(String strategy, String code);
    Single<NetworkResponse<CardPinResult>> activateCardCancel(String cardId, CardCancelParams body);
    Single<NetworkResponse<CardPinResult>> activateCardExecuted(String idempotenceKey, String cardId, ActivateCardRequest data);
    Single<NetworkResponse<GenerateOtpResult>> activateCardGenerateOtp(String idempotenceKey, String cardId);
}
