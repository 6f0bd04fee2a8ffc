package app.payment;

public abstract class ProviderBase {
    /**
     * Each subclass decides how the kotlin.jvm.functions.Function0 request object is built.
     */
    public abstract kotlin.jvm.functions.Function0 createRequest();
}
