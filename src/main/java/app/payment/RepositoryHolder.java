package app.payment;

/**
 * Holds a BnplRepository as a RepositorySource and adds no methods of its own.
 */
public final class RepositoryHolder implements RepositorySource {
    public final BnplRepository repository;

    public RepositoryHolder(BnplRepository bnplRepository) {
        this.repository = bnplRepository;
    }
}
