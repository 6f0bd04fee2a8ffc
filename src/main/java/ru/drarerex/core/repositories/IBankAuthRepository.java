package ru.drarerex.core.repositories;

import network.NetworkResponse;

import ri.u_2;

import ru.dorlevan.mbdg.android.core.api.auth.model.AuthenticateResult;
import ru.dorlevan.mbdg.android.core.api.auth.model.TokenResult;
import ru.drarerex.core.model.entity.BankAuthenticationCache;
import ru.drarerex.core.model.entity.BankSessionEndReason;
import ru.drarerex.core.model.entity.BankSessionStatus;
import ru.drarerex.core.model.network.BankAuthInfo;
import ru.drarerex.core.model.network.BankMetadata;
import ru.drarerex.core.model.network.BankTroikaBindingNextStep;
import ru.drarerex.core.model.network.BaseResponse;

import card.CardCancelParams;
import card.CardExecutedParams;
import card.CardOtp;
import card.CardPinResult;

import dkbo.DkboList;

import rj.a_2;

/**
 * Bank session, card and binding calls. Sign-in is a chain: token needs authenticate's result, and
 * login(TokenResult) needs token's result.
 */
public interface IBankAuthRepository {
    ri.b_2 logout();
    ri.b_2 login();
    rj.b_2<BankSessionEndReason> getSessionEndSubject();
    rj.b_2<Boolean> getActivationSubject();
    a_2<BankSessionStatus> getSessionStatusSubject();
    void closeSession();
    u_2<AuthenticateResult> authenticate(String cardNumber);
    /**
     * Takes the same cardNumber passed to authenticate plus that call's result, so it cannot start
     * before authenticate has produced one.
     */
    u_2<TokenResult> token(String cardNumber, AuthenticateResult authenticateResult);
    /**
     * Overload of the no-argument login; this one needs a TokenResult, as token returns.
     */
    ri.b_2 login(TokenResult tokenResult);
    BankAuthenticationCache getAuthenticationCache();
    boolean hasUser();

    u_2<BankAuthInfo> getAuthInfo();
    u_2<BankMetadata> getMetadata();
    u_2<NetworkResponse<Object>> applyDkbo();
    u_2<NetworkResponse<DkboList>> getDkboList();
    u_2<BankTroikaBindingNextStep> getTroikaBindingNextStep(String hiddenPhone);
    u_2<BaseResponse> confirmTroikaBindingStrategy(String strategy, String code);
    u_2<NetworkResponse<CardPinResult>> activateCardCancel(String otp, CardCancelParams cardCancelParams);
    u_2<NetworkResponse<CardPinResult>> activateCardExecuted(String otp, String newPin, CardExecutedParams cardExecutedParams);
    u_2<NetworkResponse<CardOtp>> activateCardGenerateOtp(String cardPan, String lastSix);
}
