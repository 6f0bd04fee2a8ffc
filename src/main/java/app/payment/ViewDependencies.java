/*
 * Holds a screen data source and a config object in final fields set once at construction.
 */
package app.payment;

public final class ViewDependencies {

    public final ScreenDataSource dataSource;

    public final MarkerInterfaceTwo config;

    public ViewDependencies(ScreenDataSource dataSource, MarkerInterfaceTwo config) {
        this.dataSource = dataSource;
        this.config = config;
    }
}
