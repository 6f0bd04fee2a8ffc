package ru.drarerex.repo.use_cases;

import io.reactivex.rxjava3.core.Completable;

import ru.drarerex.core.repositories.IAuthRepository;
import ru.drarerex.core.repositories.IBankAuthRepository;
import ru.drarerex.core.use_cases.ILogoutUseCase;

public final class LogoutUseCase implements ILogoutUseCase {
    private final IAuthRepository authRepository;
    private final IBankAuthRepository bankAuthRepository;

    public LogoutUseCase(IAuthRepository authRepository, IBankAuthRepository bankAuthRepository) {
        this.authRepository = authRepository;
        this.bankAuthRepository = bankAuthRepository;
    }

    @Override
    public Completable logout() {
        // Bank logout runs first. Deferring builds and subscribes the app logout only after the
        // bank logout completes, so if the bank logout fails, the app logout never runs. The bank
        // repository answers in RxJava 2, taken here through its Publisher.
        return Completable.fromPublisher(bankAuthRepository.logout().toFlowable()).andThen(Completable.defer(() -> authRepository.logout()));
    }
}
