package ru.drarerex.core.use_cases;

import reactive.ObservableFactory;

/**
 * Logout is exposed only as the returned ObservableFactory.
 */
public interface ILogoutUseCase {

    ObservableFactory logout();

}
