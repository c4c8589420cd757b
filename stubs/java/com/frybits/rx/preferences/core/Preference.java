// Stand-in for the core Preference type of Frybits rx-preferences (com.frybits.rx.preferences:core),
// which no registry serves: one typed value stored under a key of SharedPreferences.
package com.frybits.rx.preferences.core;

public interface Preference<T> {
    String getKey();

    T getDefaultValue();

    /** The stored value, or the default when nothing is stored. */
    T getValue();

    void setValue(T value);

    boolean isSet();

    void delete();

    /** Turns a stored string into a value and back, for values of any type. */
    interface Converter<T> {
        String serialize(T value);

        T deserialize(String serialized);
    }
}
