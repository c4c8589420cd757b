/*
 * Intercepts uncaught exceptions. When APM is enabled, it marks the session as crashed in
 * SettingsManager and asks the session controller to end the session with reason 1. It then passes
 * the exception on to the handler that was the default when this one was built. Its collaborators
 * come from ServiceLocator at construction.
 */
package com.instabug.apm.handler.session;

import com.instabug.apm.configuration.ApmConfig;
import com.instabug.apm.di.ServiceLocator;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.InstabugLogger;

public class ApmUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    private ApmConfig configs;
    private SessionController sessionController;
    private Thread.UncaughtExceptionHandler defaultHandler;

    public ApmUncaughtExceptionHandler(){
        configs = ServiceLocator.getApmConfig();
        sessionController = ServiceLocator.getSessionController();
        // Captured once at construction, so a handler set as default afterwards is not seen.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        if (configs.isApmEnabled()) {
            SettingsManager.getInstance().setCrashedSession(true);
            InstabugLogger.log("IBG-APM", "ending APM session");
            // endSession only queues its work on the background worker, so the default handler
            // below is called without waiting for that work.
            sessionController.endSession(1);
        }
        if (defaultHandler != null)
            defaultHandler.uncaughtException(thread, throwable);
    }
}
