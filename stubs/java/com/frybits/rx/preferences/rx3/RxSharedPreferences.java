// Stand-in for RxSharedPreferences of Frybits rx-preferences (com.frybits.rx.preferences:rx3), which
// no registry serves: typed, observable preferences on top of SharedPreferences.
package com.frybits.rx.preferences.rx3;

import android.content.SharedPreferences;

import com.frybits.rx.preferences.core.Preference.Converter;

import io.reactivex.rxjava3.core.Observable;

/**
 * Every Preference made here shares this instance's SharedPreferences and its single keyChanges
 * stream. Each getter wraps one SharedPreferences get/put pair in an Adapter, and getObject stores
 * its value as the converter's string.
 */
public final class RxSharedPreferences {
    final SharedPreferences preferences;
    /** Emits the key of every change, as long as someone listens. */
    final Observable<String> keyChanges;

    private RxSharedPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
        this.keyChanges = Observable.<String>create(emitter -> {
            SharedPreferences.OnSharedPreferenceChangeListener listener = (prefs, key) -> {
                // From Android 11, apps that target it get a null key when the file is cleared
                // with Editor.clear(). Such events are dropped, so observers hear nothing of a
                // clear.
                if (key != null) {
                    emitter.onNext(key);
                }
            };
            preferences.registerOnSharedPreferenceChangeListener(listener);
            emitter.setCancellable(() -> preferences.unregisterOnSharedPreferenceChangeListener(listener));
        }).share();
    }

    public static RxSharedPreferences create(SharedPreferences preferences) {
        return new RxSharedPreferences(preferences);
    }

    public Preference<Boolean> getBoolean(String key, Boolean defaultValue) {
        return new Preference<>(this, key, defaultValue, new Preference.Adapter<Boolean>() {
            @Override
            public Boolean get(String k, SharedPreferences p, Boolean d) {
                return p.getBoolean(k, d);
            }

            @Override
            public void set(String k, Boolean v, SharedPreferences.Editor e) {
                e.putBoolean(k, v);
            }
        });
    }

    public Preference<Float> getFloat(String key, Float defaultValue) {
        return new Preference<>(this, key, defaultValue, new Preference.Adapter<Float>() {
            @Override
            public Float get(String k, SharedPreferences p, Float d) {
                return p.getFloat(k, d);
            }

            @Override
            public void set(String k, Float v, SharedPreferences.Editor e) {
                e.putFloat(k, v);
            }
        });
    }

    public Preference<Integer> getInteger(String key, Integer defaultValue) {
        return new Preference<>(this, key, defaultValue, new Preference.Adapter<Integer>() {
            @Override
            public Integer get(String k, SharedPreferences p, Integer d) {
                return p.getInt(k, d);
            }

            @Override
            public void set(String k, Integer v, SharedPreferences.Editor e) {
                e.putInt(k, v);
            }
        });
    }

    /** A string preference whose default is the empty string. */
    public Preference<String> getString(String key) {
        return new Preference<>(this, key, "", new Preference.Adapter<String>() {
            @Override
            public String get(String k, SharedPreferences p, String d) {
                return p.getString(k, d);
            }

            @Override
            public void set(String k, String v, SharedPreferences.Editor e) {
                e.putString(k, v);
            }
        });
    }

    public <T> Preference<T> getObject(String key, T defaultValue, Converter<T> converter) {
        return new Preference<>(this, key, defaultValue, new Preference.Adapter<T>() {
            @Override
            public T get(String k, SharedPreferences p, T d) {
                String serialized = p.getString(k, null);
                return serialized == null ? d : converter.deserialize(serialized);
            }

            @Override
            public void set(String k, T v, SharedPreferences.Editor e) {
                e.putString(k, converter.serialize(v));
            }
        });
    }
}
