/*
 * Contract for adding and removing Callback listeners whose onEvent takes no arguments.
 */
package callbacks;

public interface CallbackRegistry {

    interface Callback {
        void onEvent();
    }

    void addListener(Callback callback);

    void removeListener(Callback callback);
}
