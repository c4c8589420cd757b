/*
 * Forwards each message to one method of the object that l_2.V0() returns; logError also passes
 * the Throwable. V0() is called again on every log call. Each public method targets a different
 * method: logVerbose goes to a, logDebug to d, and so on through logOther to p. The private
 * constructor keeps the class static-only.
 */
package app.logging;

import com.instabug.apm.di.l_2;

public final class LogFacade {

    public static void logVerbose(String str) {
        l_2.V0().a(str);
    }

    public static void logDebug(String str) {
        l_2.V0().d(str);
    }

    public static void logInfo(String str) {
        l_2.V0().f(str);
    }

    public static void logWarn(String str) {
        l_2.V0().h(str);
    }

    public static void logTrace(String str) {
        l_2.V0().j(str);
    }

    public static void logError(String str, Throwable th) {
        l_2.V0().e(str, th);
    }

    public static void logFatal(String str) {
        l_2.V0().k(str);
    }

    public static void logNotice(String str) {
        l_2.V0().l(str);
    }

    public static void logAlert(String str) {
        l_2.V0().m(str);
    }

    public static void logEmergency(String str) {
        l_2.V0().n(str);
    }

    public static void logSilent(String str) {
        l_2.V0().o(str);
    }

    public static void logOther(String str) {
        l_2.V0().p(str);
    }

    private LogFacade() {
    }
}
