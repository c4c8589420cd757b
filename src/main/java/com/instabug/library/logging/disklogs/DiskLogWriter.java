/*
 * Appends one encrypted text entry to a log file as a storage operation, either on the caller's
 * thread or as a task submitted to the Orchestrator. Both paths share writeToFile, which skips the
 * write with a log message when the context is null or memory is low. Otherwise it encrypts the
 * content and appends it followed by a newline and carriage return. The synchronous path returns
 * the file's Uri even when writing fails; the asynchronous path hands the Uri to onSuccess or the
 * IOException to onFailure.
 */
package com.instabug.library.logging.disklogs;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.instabug.library.diagnostics.Diagnostics;
import com.instabug.library.internal.orchestrator.Orchestrator;
import com.instabug.library.internal.orchestrator.OrchestratorTask;
import com.instabug.library.internal.storage.operation.OperationCallback;
import com.instabug.library.internal.storage.operation.StorageOperation;
import com.instabug.library.util.InstabugLogger;

import encryption.EncryptionUtils;
import memory.MemoryUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class DiskLogWriter implements StorageOperation {

    private String content;
    private final File file;

    DiskLogWriter(File file, String content) {
        this.file = file;
        this.content = content;
    }

    /**
     * @return Uri of the log file
     */
    @Override
    public Object execute(Object context) {
        // The untyped argument is cast, so passing anything but a Context throws
        // ClassCastException.
        return writeLogs((Context) context);
    }

    @Override
    public void executeAsync(Object context, OperationCallback operationCallback) {
        writeLogsAsync((Context) context, operationCallback);
    }

    public Uri writeLogs(Context context) {
        try {
            this.writeToFile(content, context);
        } catch (IOException e) {
            Log.e("IBG-Core", "Error while writing logsto disk: ", e);
        }

        // Returned even when the write was skipped or failed, so the Uri alone does not prove the
        // entry was written.
        return Uri.fromFile(file);
    }

    public void writeLogsAsync(final Context context, final OperationCallback operationCallback) {
        Orchestrator.getInstance().submit(new OrchestratorTask() {
                    @Override
                    public void run() {
                        try {
                            writeToFile(content, context);
                        } catch (IOException e) {
                            Log.e("IBG-Core", "Error while writing logs to disk: ", e);
                            if (operationCallback != null) {
                                operationCallback.onFailure(e);
                            }
                            // Returning here keeps onSuccess from firing after onFailure.
                            return;
                        }
                        // Also reached when writeToFile skipped the write or swallowed an error,
                        // since only opening or closing the stream lets an IOException out.
                        if (operationCallback != null) {
                            operationCallback.onSuccess(Uri.fromFile(file));
                        }
                    }
                }
        ).start();
    }

    private void writeToFile(String text, Context context) throws IOException {
        if (context != null) {
            if (!MemoryUtils.isLowMemory(context)) {
                // The true flag opens in append mode, so each call adds to existing content
                // instead of replacing it.
                FileOutputStream outputStream = new FileOutputStream(file, true);
                try {
                    String encryptedValue = EncryptionUtils.encrypt(text);
                    // A null encryption result writes nothing; the failure goes to Diagnostics
                    // instead.
                    if (encryptedValue != null) {
                        outputStream.write(encryptedValue.getBytes("UTF-8"));
                        outputStream.write("\n\r".getBytes("UTF-8"));
                    } else {
                        Diagnostics.report(new Exception("Error writing logs exception"), "Couldn't write logs to file due to error in encryption");
                    }
                } catch (Throwable throwable) {
                    String defaultLogTag = "IBG-Core";
                    InstabugLogger.logError(defaultLogTag, "Error while attamp to write log disk operator" + throwable.getMessage());
                    Log.e("IBG-Core", "Couldn't write logs to disk due to " + throwable.getMessage());
                } finally {
                    // Closing in finally releases the file even after a write error; an
                    // IOException from close does propagate.
                    outputStream.close();
                }
            } else
                Log.e("IBG-Core", "Couldn't write logs to disk due to low memory");
        } else
            Log.e("IBG-Core", "Couldn't write logs to disk due to null context");
    }
}
