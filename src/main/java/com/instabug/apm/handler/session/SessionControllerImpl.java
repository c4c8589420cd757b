/*
 * Keeps the single in-memory current APM session and persists session changes through
 * SessionCacheHandler. startSession schedules at most one start task until endSession runs. That
 * task moves from the background worker onto the session executor and, under APMPlugin.lock,
 * inserts the session, applies first-session settings, trims stored sessions to the configured
 * limit and notifies the SessionStartNotifier listeners. endSession, also run on the background
 * worker, copies the current session with its measured duration and end reason, clears the current
 * session, queues the save and hands the session to the reporter. Most other methods forward
 * directly to the cache.
 */
package com.instabug.apm.handler.session;

import com.instabug.apm.APMPlugin;
import com.instabug.apm.cache.handler.session.SessionCacheHandler;
import com.instabug.apm.configuration.ApmConfig;
import com.instabug.apm.configuration.ApmSettings;
import com.instabug.apm.di.ServiceLocator;
import com.instabug.apm.logger.internal.ApmLogger;
import com.instabug.library.core.FeatureFlags;
import tasks.SafeTask;
import worker.BackgroundWorker;
import apmmodel.ApmSession;
import reporting.SessionReporter;
import session.model.Session2;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class SessionControllerImpl implements SessionController {
    private final ApmConfig configs;
    private final ApmSettings settings;
    private final SessionCacheHandler sessionCache;
    private final BackgroundWorker backgroundWorker;
    private final Executor executor;
    private final ApmLogger logger;

    /**
     * Accessed only through the synchronized getLastSessionState and setCurrentSession; null means
     * no session is running, which is the condition that both startSession and the start task
     * check.
     */
    private volatile ApmSession currentSession;
    /**
     * Stays non-null from an accepted startSession until endSession clears it, so further
     * startSession calls schedule nothing in between, even when the insert produced no session.
     */
    private Runnable pendingStartTask;

    public SessionControllerImpl(
            ApmConfig configs,
            ApmSettings settings,
            SessionCacheHandler sessionCache,
            BackgroundWorker backgroundWorker,
            ApmLogger logger) {

        this.configs = configs;
        this.settings = settings;
        this.sessionCache = sessionCache;
        this.backgroundWorker = backgroundWorker;
        this.logger = logger;
        this.executor = ServiceLocator.getSessionExecutor();
    }

    /**
     * Running the returned task only queues work. The null check is repeated under APMPlugin.lock
     * because the check in startSession ran earlier on the caller's thread, and another start may
     * have set a session by the time this runs.
     */
    private Runnable createStartTask(final Session2 keySession) {
        return new Runnable() {
            @Override
            public void run() {
                backgroundWorker.execute(new SafeTask() {
                    @Override
                    public void execute() {
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                synchronized (APMPlugin.lock) {
                                    if (getLastSessionState() == null) {
                                        // The inserted session becomes current first, and the
                                        // following steps read it back through
                                        // getLastSessionState; if insertSession yields null, the
                                        // settings, limit and notification steps are all skipped.
                                        setCurrentSession(sessionCache.insertSession(keySession));
                                        ApmSession newSession = getLastSessionState();
                                        if (newSession != null) {
                                            applyFirstSessionSettings(newSession);
                                            // The limit is applied once the new session is stored.
                                            // After that, listeners receive the new session
                                            // together with the cache's previous session for its
                                            // id, on this executor thread and while the lock is
                                            // still held.
                                            enforceSessionLimit();
                                            // notify
                                            SessionStartNotifier.notifyListeners(newSession, sessionCache.getPreviousSession(newSession.getId()));
                                        }
                                    } else {
                                        logger.printLog("Attempted to start session while another session is already running. Skipping..");
                                    }
                                }
                            }
                        });
                    }
                });
            }
        };
    }

    /**
     * Synchronized like getLastSessionState, so a reader never sees this field mid-update
     * alongside another synchronized access.
     */
    private synchronized void setCurrentSession(ApmSession session) {
        currentSession = session;
    }

    private void reportSession(ApmSession session) {
        // Only sessions whose version is not "V3" are passed to the SessionReporter, and only when
        // the locator returns a reporter.
        if (session.getVersion().equals("V3")) {
            // V3 sessions are not reported from here
        } else {
            SessionReporter sessionReporter = ServiceLocator.getSessionReporter();
            if (sessionReporter != null) {
                sessionReporter.report(session.getId());
            }
        }
    }

    @Override
    public ApmSession findSession(String sessionId) {
        return sessionCache.findSession(sessionId);
    }

    @Override
    public void updateSessions(final List<ApmSession> sessions, final int state) {
        sessionCache.updateSessionsState(sessions, state);
    }

    @Override
    public void recordSessionEvent(final String sessionId, final long timeMs, final int type) {
        // Returns at once, and the event is written later on the cache executor, so a read made
        // right after this call may not include it yet.
        ServiceLocator.getCacheExecutor().execute(new Runnable() {
            @Override
            public void run() {
                sessionCache.addSessionEvent(sessionId, timeMs, type);
            }
        });
    }

    public void applyFirstSessionSettings(ApmSession newSession) {
        // Only the session whose id is the string "1" triggers onFirstSessionStarted, and a null
        // settings skips it.
        if ("1".equals(newSession.getId()))
            if (settings != null)
                settings.onFirstSessionStarted();
    }

    @Override
    public synchronized ApmSession getLastSessionState() {
        return currentSession;
    }

    public void enforceSessionLimit() {
        // Needs settings, configs and the limit flag. For example, if the cache deletes 3 sessions
        // over the limit, onSessionsDropped(3) is called; a count of 0 calls nothing.
        if (settings != null && configs != null && configs.isSessionStoreLimitEnabled()) {
            int numOfDeleted = sessionCache.deleteSessionsOverLimit(configs.getSessionStoreLimit());
            if (numOfDeleted > 0) {
                settings.onSessionsDropped(numOfDeleted);
            }
        }
    }

    @Override
    public List<ApmSession> getSessions() {
        return sessionCache.getSessions();
    }

    @Override
    public List<ApmSession> filterSessions(List<ApmSession> sessions) {
        return sessionCache.filterSessions(sessions);
    }

    @Override
    public void deleteOldestSessions(int n) {
        sessionCache.deleteOldestSessions(n);
    }

    @Override
    public void deleteSessions(List<ApmSession> toBeRemoved) {
        sessionCache.deleteSessions(toBeRemoved);
    }

    @Override
    public void endSession(final int reason) {
        backgroundWorker.execute(new SafeTask() {
            @Override
            public void execute() {
                // Cleared first, so the next startSession can schedule a new start even when there
                // was no session to end.
                pendingStartTask = null;
                ApmSession ending = getLastSessionState();
                if (ending != null) {
                    long startTime = ending.getStartNanoTime();
                    // Measured on the monotonic clock from the stored start: a start at nanoTime
                    // 2,000,000,000 and an end at 5,500,000,000 give a duration of 3,500,000
                    // microseconds.
                    long duration = TimeUnit.NANOSECONDS.toMicros(System.nanoTime() - startTime);
                    // A new ApmSession keeps the identity and start fields and adds this duration
                    // and the end reason; the last argument is always -1 here.
                    final ApmSession endedSession = new ApmSession(
                            ending.getId(),
                            ending.getCoreId(),
                            ending.getOs(),
                            ending.getAppVersion(),
                            ending.getUuid(),
                            duration,
                            ending.getStartTimestampMicros(),
                            ending.getStartNanoTime(),
                            ending.getVersion(),
                            reason,
                            -1);


                    // Cleared before the save is queued, so a start task that runs afterwards sees
                    // no session and may insert a new one while the ended one is still being
                    // saved.
                    setCurrentSession(null);

                    Runnable endTask = new Runnable() {
                        @Override
                        public void run() {
                            sessionCache.saveEndedSession(endedSession);
                        }
                    };

                    // The save runs on the same session executor as the insert in the start task,
                    // and reportSession below does not wait for it.
                    executor.execute(endTask);

                    reportSession(endedSession);
                    logger.logDebugAndPrint("Ending session #" + endedSession.getId());
                } else {
                    logger.printLog("Attempted to end session without calling start");
                }
                // Runs whether or not a session was ended, and refreshes configs from the current
                // feature flags.
                configs.updateFeatureState(FeatureFlags.getFeatureState());
            }
        });
    }

    /**
     * schedule a job to start if no job has started yet
     */
    @Override
    public void startSession(final Session2 keySession) {
        // Requires sessions to be enabled, no current session and no start already scheduled;
        // otherwise the call does nothing.
        if (configs.isApmSessionsEnabled() && getLastSessionState() == null && pendingStartTask == null) {
            pendingStartTask = createStartTask(keySession);
            if (configs.isApmSessionsEnabled()) {
                pendingStartTask.run();
            }
        }
    }
}
