package ru.drarerex.core.use_cases;

import io.reactivex.rxjava3.core.Completable;

/**
 * Logout is exposed only as the returned Completable.
 */
public interface ILogoutUseCase {

    Completable logout();

}
