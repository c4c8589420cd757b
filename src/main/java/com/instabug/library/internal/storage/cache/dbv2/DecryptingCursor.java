/*
 * Lets code that expects an ordinary Cursor read rows whose values were encrypted with
 * EncryptionManager in mode 2, the same mode ContentValuesBuilder uses for writing. Each numeric
 * getter reads the raw string, decrypts it and parses it. It returns 0 when decryption yields null
 * or parsing fails, so a stored zero and an unreadable value look the same. copyStringToBuffer
 * goes through getString, so it also yields decrypted text, while type and null checks look at the
 * stored column.
 */
package com.instabug.library.internal.storage.cache.dbv2;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.database.CharArrayBuffer;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;

import com.instabug.library.encryption.EncryptionManager;

/**
 * Wraps a cursor whose values are read through EncryptionManager. The typed getters decrypt the stored
 * string and parse it. Navigation, metadata, blobs and observers go straight to the wrapped
 * cursor, and closing this also closes the wrapped one.
 */
public class DecryptingCursor implements Cursor {
    /**
     * The wrapped cursor; this object takes over closing it, since close is forwarded.
     */
    private final Cursor cursor;

    public DecryptingCursor(Cursor cursor) {
        this.cursor = cursor;
    }

    @Override
    public void close() {
        // Closes the wrapped cursor as well, so neither may be used afterwards.
        cursor.close();
    }

    @Override
    public void copyStringToBuffer(int columnIndex, CharArrayBuffer buffer) {
        // Read through getString, so the buffer receives decrypted text, never the stored
        // ciphertext.
        String result = getString(columnIndex);
        if (result != null) {
            char[] data = buffer.data;
            // The existing array is reused when it can hold the text, otherwise it is replaced.
            // Example: with an 8-char array, "hello" is copied into it and sizeCopied becomes 5; a
            // 12-char result gets a new array.
            if (data == null || data.length < result.length()) {
                buffer.data = result.toCharArray();
            } else {
                result.getChars(0, result.length(), data, 0);
            }
            buffer.sizeCopied = result.length();
        } else {
            // On null only sizeCopied is reset; buffer.data keeps its old contents.
            buffer.sizeCopied = 0;
        }
    }

    @Override
    public void deactivate() {
        cursor.deactivate();
    }

    @Override
    public byte[] getBlob(int columnIndex) {
        // Blobs are returned as stored, without decryption.
        return cursor.getBlob(columnIndex);
    }

    @Override
    public int getColumnCount() {
        return cursor.getColumnCount();
    }

    @Override
    public int getColumnIndex(String columnName) {
        return cursor.getColumnIndex(columnName);
    }

    @Override
    public int getColumnIndexOrThrow(String columnName) throws IllegalArgumentException {
        return cursor.getColumnIndexOrThrow(columnName);
    }

    @Override
    public String getColumnName(int columnIndex) {
        return cursor.getColumnName(columnIndex);
    }

    @Override
    public String[] getColumnNames() {
        return cursor.getColumnNames();
    }

    @Override
    public int getCount() {
        return cursor.getCount();
    }

    @Override
    public double getDouble(int columnIndex) {
        // Example: a value decrypting to "42" gives 42.0, and one decrypting to "abc" gives 0.
        String value = EncryptionManager.decrypt(cursor.getString(columnIndex), 2);
        if (value != null) {
            double retVal = 0;
            try {
                retVal = Double.parseDouble(value);
            } catch (NumberFormatException ignored) {
                // Falls back to 0 on a wrong format
            }
            return retVal;
        } else {
            return 0;
        }
    }

    @Override
    public Bundle getExtras() {
        return cursor.getExtras();
    }

    @Override
    public float getFloat(int columnIndex) {
        String value = EncryptionManager.decrypt(cursor.getString(columnIndex), 2);
        if (value != null) {
            float retVal = 0;
            try {
                retVal = Float.parseFloat(value);
            } catch (NumberFormatException ignored) {
                // Falls back to 0 on a wrong format
            }
            return retVal;
        } else {
            return 0;
        }
    }

    @Override
    public int getInt(int columnIndex) {
        // Integer.parseInt accepts no decimals and no out-of-range numbers, so "3.5" and
        // "2147483648" both come back as 0.
        String value = EncryptionManager.decrypt(cursor.getString(columnIndex), 2);
        if (value != null) {
            int retVal = 0;
            try {
                retVal = Integer.parseInt(value);
            } catch (NumberFormatException ignored) {
                // Falls back to 0 on a wrong format
            }
            return retVal;
        } else {
            return 0;
        }
    }

    @Override
    public long getLong(int columnIndex) {
        String value = EncryptionManager.decrypt(cursor.getString(columnIndex), 2);
        if (value != null) {
            long retVal = 0;
            try {
                // Long.parseLong likewise rejects decimal text such as "3.5", which yields 0.
                retVal = Long.parseLong(value);
            } catch (NumberFormatException ignored) {
                // Falls back to 0 on a wrong format
            }
            return retVal;
        } else {
            return 0;
        }
    }

    @Override
    public Uri getNotificationUri() {
        return cursor.getNotificationUri();
    }

    @Override
    public int getPosition() {
        return cursor.getPosition();
    }

    @Override
    public short getShort(int columnIndex) {
        String value = EncryptionManager.decrypt(cursor.getString(columnIndex), 2);
        if (value != null) {
            short retVal = 0;
            try {
                // Values beyond the short range, such as "40000", throw and give 0 rather than
                // being truncated.
                retVal = Short.parseShort(value);
            } catch (NumberFormatException ignored) {
                // Falls back to 0 on a wrong format
            }
            return retVal;
        } else {
            return 0;
        }
    }

    @SuppressLint("ERADICATE_RETURN_NOT_NULLABLE")
    @Override
    public String getString(int columnIndex) {
        // Whatever decrypt returns, including null, is passed to the caller unchanged.
        return EncryptionManager.decrypt(cursor.getString(columnIndex), 2);
    }

    @Override
    public int getType(int columnIndex) {
        // Reports the type of the stored value, not of the decrypted text.
        return cursor.getType(columnIndex);
    }

    @Override
    public boolean getWantsAllOnMoveCalls() {
        return cursor.getWantsAllOnMoveCalls();
    }

    @Override
    public boolean isAfterLast() {
        return cursor.isAfterLast();
    }

    @Override
    public boolean isBeforeFirst() {
        return cursor.isBeforeFirst();
    }

    @Override
    public boolean isClosed() {
        return cursor.isClosed();
    }

    @Override
    public boolean isFirst() {
        return cursor.isFirst();
    }

    @Override
    public boolean isLast() {
        return cursor.isLast();
    }

    @Override
    public boolean isNull(int columnIndex) {
        // Checks the stored column, not the result of decrypting it.
        return cursor.isNull(columnIndex);
    }

    @Override
    public boolean move(int offset) {
        return cursor.move(offset);
    }

    @Override
    public boolean moveToFirst() {
        return cursor.moveToFirst();
    }

    @Override
    public boolean moveToLast() {
        return cursor.moveToLast();
    }

    @Override
    public boolean moveToNext() {
        return cursor.moveToNext();
    }

    @Override
    public boolean moveToPosition(int position) {
        // Moves go straight to the wrapped cursor, so every getter here reads from its current
        // row.
        return cursor.moveToPosition(position);
    }

    @Override
    public boolean moveToPrevious() {
        return cursor.moveToPrevious();
    }

    @Override
    public void registerContentObserver(ContentObserver contentObserver) {
        cursor.registerContentObserver(contentObserver);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {
        cursor.registerDataSetObserver(dataSetObserver);
    }

    @Override
    public boolean requery() {
        return cursor.requery();
    }

    @Override
    public Bundle respond(Bundle bundle) {
        return cursor.respond(bundle);
    }

    @Override
    public void setExtras(Bundle bundle) {
        cursor.setExtras(bundle);
    }

    @Override
    public void setNotificationUri(ContentResolver contentResolver, Uri uri) {
        cursor.setNotificationUri(contentResolver, uri);
    }

    @Override
    public void unregisterContentObserver(ContentObserver contentObserver) {
        cursor.unregisterContentObserver(contentObserver);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        cursor.unregisterDataSetObserver(dataSetObserver);
    }
}
