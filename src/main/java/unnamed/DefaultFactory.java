/*
 * The builder block of lifecycle's viewModelFactory { initializer { ... } } as the settings root
 * passes it (kind 1): given the builder that holds the screen's initializer, it builds the factory.
 */
package unnamed;

import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;

import kotlin.jvm.functions.Function1;

public final class DefaultFactory implements Function1 {
    public final byte kind;

    public DefaultFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object builder) {
        return ((InitializerViewModelFactoryBuilder) builder).build();
    }
}
