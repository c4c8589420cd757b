/*
 * Sends log writing, entry queuing and old-log deletion to one named executor. Each request is
 * forwarded to a LogWriterThread only when the SDK state is not DISABLED, a config exists and its
 * log level is nonzero, or exactly 2 for logMessageIfType. setLogLevel controls the writer's
 * lifetime: level 0 interrupts and drops it, and any other level recreates it if it is missing and
 * a context is available. Each task reads the volatile writer once into a local, so a concurrent
 * setLogLevel cannot null it between the check and the call.
 */
package com.instabug.library.logging.disklogs;

import android.content.Context;

import com.instabug.library.Instabug;
import com.instabug.library.InstabugState;
import com.instabug.library.InstabugStateManager;
import com.instabug.library.internal.resolver.SettingsResolver;
import com.instabug.library.model.Config;
import com.instabug.library.model.LogEntry;
import com.instabug.library.util.threading.ThreadUtils;

import java.util.concurrent.Executor;

public final class DiskLogsManager {
    private Executor executor;
    /**
     * Volatile because setLogLevel replaces it on the caller's thread while executor tasks read
     * it.
     */
    private volatile LogWriterThread writer;
    private SettingsResolver settings;

    public DiskLogsManager(Context context) {
        executor = ThreadUtils.createExecutor("LoggingExecutor");
        // Created eagerly from the given context, whatever level is configured.
        writer = new LogWriterThread(context);
        settings = SettingsResolver.getInstance();
    }

    public void setLogLevel(int logLevel) {
        // Level 0 interrupts the running writer, then clears the field so tasks that run
        // afterwards see null and drop their work.
        if (logLevel == 0) {
            if (writer != null) {
                writer.interrupt();
                writer = null;
            }
        } else if (writer == null && Instabug.getContext() != null) { // if context is ready => initiate the writer thread
            writer = new LogWriterThread(Instabug.getContext());
        }
    }

    public void deleteOldLogs(final long period) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Checked when the task runs, not when it is queued, so requests queued before the
                // SDK was disabled are dropped too.
                if (InstabugStateManager.getInstance().getState() == InstabugState.DISABLED)
                    return;

                Config config = settings.getConfig();
                // Reading the field once keeps the null check and the call on the same instance.
                LogWriterThread currentWriter = writer;
                if (config != null && config.getLogLevel() != 0 && currentWriter != null)
                    currentWriter.deleteOldLogs(period);
            }
        });
    }

    public void enqueueLog(final LogEntry entry) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (InstabugStateManager.getInstance().getState() == InstabugState.DISABLED)
                    return;

                Config config = settings.getConfig();
                LogWriterThread currentWriter = writer;
                if (config != null && config.getLogLevel() != 0 && currentWriter != null)
                    currentWriter.enqueue(entry);
            }
        });
    }

    public void logMessage(final String type, final String message, final String timestamp, final long completeTime) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (InstabugStateManager.getInstance().getState() == InstabugState.DISABLED)
                    return;

                Config config = settings.getConfig();
                LogWriterThread currentWriter = writer;
                if (config != null && config.getLogLevel() != 0 && currentWriter != null) {
                    currentWriter.write(type, message, timestamp, completeTime);
                }
            }
        });
    }

    public void logMessageIfType(final String type, final String message, final String timestamp, final long completeTime) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (InstabugStateManager.getInstance().getState() == InstabugState.DISABLED)
                    return;

                Config config = settings.getConfig();
                LogWriterThread currentWriter = writer;
                // Only level 2 passes here, while logMessage accepts any nonzero level; at level 1
                // a message is written by logMessage but not by this method.
                if (config != null && config.getLogLevel() == 2 && currentWriter != null) {
                    currentWriter.write(type, message, timestamp, completeTime);
                }
            }
        });
    }
}
