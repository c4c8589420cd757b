/*
 * Builds a column map whose values are strings, encrypting each one with EncryptionManager.encrypt
 * in mode 2 unless the caller skips encryption or DB encryption was off when the builder was made.
 * Callers fill it through the typed put methods and then call toContentValues, which drops null
 * entries and copies the rest across as strings. Each typed put follows the same two branches, so
 * a change to the encryption rule has to be made in every one of them.
 */
package com.instabug.library.internal.storage.cache.dbv2;

import android.content.ContentValues;

import com.instabug.library.core.InstabugCore;
import com.instabug.library.encryption.EncryptionManager;

import java.util.HashMap;
import java.util.Map;

/**
 * This class is used as an alternative to ContentValues. The goal is to provide put methods
 * that perform encryption by default unless set otherwise.
 * <p>
 * The current implementation converts all the ContentValues values into String
 */
public class ContentValuesBuilder {

    /**
     * Holds plain strings, encrypted results, or null for a null value stored on the plaintext
     * path.
     */
    private final HashMap<String, Object> values;
    private final boolean encryptionEnabled;

    public ContentValuesBuilder() {
        this.values = new HashMap<String, Object>();
        // Whether to encrypt is read once, here. A builder created while DB encryption is off
        // stores plaintext even if the state changes later.
        this.encryptionEnabled = InstabugCore.isDbEncryptionEnabled();
    }

    /**
     * get a value
     */
    public Object get(String key) {
        // Returns the stored form, which is ciphertext when encryption was applied. Both an absent
        // key and a stored null give null.
        return values.get(key);
    }

    public void putBoolean(String key, Boolean value, boolean skipEncryption) {
        // Plaintext is kept if either the caller sets skipEncryption or encryption was off when
        // this builder was made.
        if (skipEncryption || !encryptionEnabled) {
            values.put(key, value == null ? null : String.valueOf(value));
        } else {
            // On this branch a null value is not kept as null: String.valueOf turns it into the
            // text "null", which is then encrypted. Example: putBoolean("k", true, false) with
            // encryption on stores encrypt("true", 2).
            values.put(key, EncryptionManager.encrypt(String.valueOf(value), 2));
        }
    }


    public void putByte(String key, Byte value, boolean skipEncryption) {
        if (skipEncryption || !encryptionEnabled) {
            values.put(key, value == null ? null : String.valueOf(value));
        } else {
            values.put(key, EncryptionManager.encrypt(String.valueOf(value), 2));
        }
    }


    public void putDouble(String key, Double value, boolean skipEncryption) {
        if (skipEncryption || !encryptionEnabled) {
            values.put(key, value == null ? null : String.valueOf(value));
        } else {
            values.put(key, EncryptionManager.encrypt(String.valueOf(value), 2));
        }
    }


    public void putFloat(String key, Float value, boolean skipEncryption) {
        if (skipEncryption || !encryptionEnabled) {
            values.put(key, value == null ? null : String.valueOf(value));
        } else {
            values.put(key, EncryptionManager.encrypt(String.valueOf(value), 2));
        }
    }


    /**
     * Example: putInteger("n", 7, true) stores the string "7" whatever the encryption state.
     */
    public void putInteger(String key, Integer value, boolean skipEncryption) {
        if (skipEncryption || !encryptionEnabled) {
            values.put(key, value == null ? null : String.valueOf(value));
        } else {
            values.put(key, EncryptionManager.encrypt(String.valueOf(value), 2));
        }
    }


    public void putLong(String key, Long value, boolean skipEncryption) {
        if (skipEncryption || !encryptionEnabled) {
            values.put(key, value == null ? null : String.valueOf(value));
        } else {
            values.put(key, EncryptionManager.encrypt(String.valueOf(value), 2));
        }
    }


    public void putShort(String key, Short value, boolean skipEncryption) {
        if (skipEncryption || !encryptionEnabled) {
            values.put(key, value == null ? null : String.valueOf(value));
        } else {
            values.put(key, EncryptionManager.encrypt(String.valueOf(value), 2));
        }
    }


    public void putString(String key, String value, boolean skipEncryption) {
        if (skipEncryption || !encryptionEnabled) {
            values.put(key, value == null ? null : value);
        } else {
            // Unlike the other put methods, the value goes to encrypt without String.valueOf, so a
            // null string is passed to encrypt directly.
            values.put(key, EncryptionManager.encrypt(value, 2));
        }
    }

    /**
     * Get a ContentValues implementation of this builder
     */
    public ContentValues toContentValues() {
        final ContentValues convertedValues = new ContentValues();
        for (Map.Entry<String, Object> set :
                values.entrySet()) {
            // Null entries are left out entirely, so those columns are not written through the
            // resulting ContentValues at all, rather than being set to NULL.
            if (set.getValue() != null) {
                // Every value is written as a String, so numbers and booleans reach the database
                // as text.
                convertedValues.put(set.getKey(), String.valueOf(set.getValue()));
            }
        }

        return convertedValues;
    }
}
