package app.payment;

public abstract class ProviderBase {
    /**
     * Each subclass decides how the et.a_2 request object is built.
     */
    public abstract et.a_2 createRequest();
}
