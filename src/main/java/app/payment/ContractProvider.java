/*
 * Dagger factory that returns a new ToolSelectionState, typed as SessionToken, on every get.
 */
package app.payment;

public final class ContractProvider implements dagger.internal.Factory {
    public ContractProvider(ModuleMarker module) {
    }

    @Override
    public final Object get() {
        return (SessionToken) dagger.internal.Preconditions.checkNotNullFromProvides(new ToolSelectionState());
    }
}
