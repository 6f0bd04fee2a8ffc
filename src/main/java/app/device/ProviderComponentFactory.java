/*
 * Builds a ComponentConfig from the generated component builder. It passes an Environment2
 * obtained through resolve, together with the params and options given to the constructor.
 */
package app.device;

import androidx.annotation.NonNull;

public class ProviderComponentFactory
extends CachedValue<ComponentConfig> {
    private final ComponentParams params;
    private final ComponentOptions options;

    public ProviderComponentFactory(@NonNull Registry registry, @NonNull Injector injector, @NonNull ComponentParams componentParams, @NonNull ComponentOptions componentOptions) {
        super(injector);
        this.params = componentParams;
        this.options = componentOptions;
    }

    @Override
    @NonNull
    protected ComponentConfig create() {
        return GeneratedComponent.builder().module((Environment2)this.resolve(Environment2.class)).params(this.params).options(this.options).build();
    }
}
