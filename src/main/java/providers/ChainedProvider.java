package providers;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt's GeneratedComponentManagerHolder under the names the Hilt bases use: get2 is
 * generatedComponent and getDelegate2 is componentManager. A base overrides one name of each
 * pair and the other forwards to it, so Hilt's runtime reaches the component by either name.
 */
public interface ChainedProvider extends Provider2<Object>, GeneratedComponentManagerHolder {
    @Override
    default Object get2() {
        return generatedComponent();
    }

    @Override
    default Object generatedComponent() {
        return get2();
    }

    default GeneratedComponentManager<?> getDelegate2() {
        return componentManager();
    }

    @Override
    default GeneratedComponentManager<?> componentManager() {
        return getDelegate2();
    }
}
