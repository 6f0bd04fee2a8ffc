package app.payment;

public final class ContractProvider implements fr.d_2 {
    public ContractProvider(ModuleMarker module) {
    }

    @Override
    public final Object get() {
        return (SessionToken) fr.h_2.e(new ToolSelectionState());
    }
}
