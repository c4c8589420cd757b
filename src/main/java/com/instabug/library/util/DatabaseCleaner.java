/*
 * Wipes the SDK's stored data. clearDatabases empties two stores and deletes the rows of four
 * named tables, while clearCache resets three stores as a whole. clearWorkers makes four calls on
 * SessionStateProvider in a fixed order, and clearAll runs clearWorkers and then clearCache.
 * Neither clearDatabases nor clearCache does anything while LibraryCore has no app context.
 */
package com.instabug.library.util;

import android.content.Context;

import com.instabug.library.LibraryCore;
import com.instabug.library.diagnostics.diagnostics_db.DiagnosticsDb;
import com.instabug.library.diagnostics.diagnostics_db.DiagnosticsDbHelper;
import com.instabug.library.internal.storage.cache.db.DbCacheManager;
import com.instabug.library.internal.storage.cache.dbv2.CacheDatabase;

import v6.SessionStateProvider;

public final class DatabaseCleaner {

    public final void clearDatabases() {
        Context mContext = LibraryCore.getAppContext();
        // Without an app context nothing here runs, not even the calls that do not take the
        // context.
        if (mContext != null) {
            DbCacheManager.clear();

            DiagnosticsDbHelper.clear();

            CacheDatabase cacheDatabase = CacheDatabase.getInstance();
            // The null selection and arguments name no condition, so every row of each listed
            // table is targeted.
            cacheDatabase.delete("bugs_table", null, null);
            cacheDatabase.delete("fatal_hangs_table", null, null);
            cacheDatabase.delete("terminations_table", null, null);
            cacheDatabase.delete("session_replay_metadata", null, null);
        }
    }

    public final void clearAll() {
        // Workers are handled first, and only then are the stores cleared.
        clearWorkers();
        clearCache();
    }

    public final void clearCache() {
        Context appContext = LibraryCore.getAppContext();
        if (appContext != null) {
            DbCacheManager.getInstance().clearCache(appContext);
            CacheDatabase.getInstance().reset(appContext);
            DiagnosticsDb.Companion.getInstance().clear(appContext);
        }        
    }

    public final void clearWorkers() {
        SessionStateProvider.stop();
        SessionStateProvider.reset();
        SessionStateProvider.flush();
        SessionStateProvider.clear();
    }
}
