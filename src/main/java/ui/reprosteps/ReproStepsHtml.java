/*
 * Appends a link labelled linkText to a message, passes it through g_2.b with the anchor and an
 * empty string, and parses the result as HTML; shouldShowReproSteps gates this on message content
 * and a setting.
 */
package ui.reprosteps;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import com.instabug.bug.utils.g_2;

import settings.BugSettings;

public abstract class ReproStepsHtml {
    public static Spanned buildReproStepsText(String originalMessage, String linkText) {
        String linkPart = " [" + linkText + "](#repro-steps-screen)";
        String messageWithLink = originalMessage + linkPart;
        String cleanedText = stripReproStepsAnchor(messageWithLink);

        // Flags 0 equals FROM_HTML_MODE_LEGACY on API 24 and later.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(cleanedText, 0) :
                Html.fromHtml(cleanedText);
    }

    private static String stripReproStepsAnchor(String s) {
        return g_2.b(s, "#repro-steps-screen", "");
    }

    public static boolean shouldShowReproSteps(String threadMessage) {
        return threadMessage != null && !threadMessage.isEmpty() && BugSettings.getInstance().isReproStepsEnabled();
    }
}
