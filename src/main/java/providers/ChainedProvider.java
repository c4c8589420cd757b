package providers;

/**
 * Narrows Provider2 to Object and exposes another Provider2 through getDelegate2.
 */
public interface ChainedProvider extends Provider2<Object> {
    @Override
    Object get2();

    Provider2<?> getDelegate2();
}
