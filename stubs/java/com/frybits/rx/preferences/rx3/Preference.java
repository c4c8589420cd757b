// Stand-in for the RxJava 3 Preference of Frybits rx-preferences (com.frybits.rx.preferences:rx3),
// which no registry serves: a SharedPreferences value that can also be observed.
package com.frybits.rx.preferences.rx3;

import android.content.SharedPreferences;

import io.reactivex.rxjava3.core.Observable;

/**
 * Reads and writes go straight to the owner's SharedPreferences. setValue(null) removes the key.
 * asObservable emits getValue() once at subscription, then again on every change to this key.
 */
public final class Preference<T> implements com.frybits.rx.preferences.core.Preference<T> {
    interface Adapter<T> {
        T get(String key, SharedPreferences preferences, T defaultValue);

        void set(String key, T value, SharedPreferences.Editor editor);
    }

    private final RxSharedPreferences rxPreferences;
    private final String key;
    private final T defaultValue;
    private final Adapter<T> adapter;

    Preference(RxSharedPreferences rxPreferences, String key, T defaultValue, Adapter<T> adapter) {
        this.rxPreferences = rxPreferences;
        this.key = key;
        this.defaultValue = defaultValue;
        this.adapter = adapter;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public T getDefaultValue() {
        return defaultValue;
    }

    @Override
    public T getValue() {
        SharedPreferences preferences = rxPreferences.preferences;
        return preferences.contains(key) ? adapter.get(key, preferences, defaultValue) : defaultValue;
    }

    @Override
    public void setValue(T value) {
        SharedPreferences.Editor editor = rxPreferences.preferences.edit();
        if (value == null) {
            editor.remove(key);
        } else {
            adapter.set(key, value, editor);
        }
        editor.apply();
    }

    @Override
    public boolean isSet() {
        return rxPreferences.preferences.contains(key);
    }

    @Override
    public void delete() {
        rxPreferences.preferences.edit().remove(key).apply();
    }

    /** Emits the current value, then the value after every change of this key. */
    public Observable<T> asObservable() {
        return rxPreferences.keyChanges
                .filter(key::equals)
                .startWithItem(key)
                .map(ignored -> getValue());
    }
}
