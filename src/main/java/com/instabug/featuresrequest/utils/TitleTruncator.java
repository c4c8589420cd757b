/*
 * Shortens a feature title with StringUtility.trimString, limited to 20 characters.
 */
package com.instabug.featuresrequest.utils;

import com.instabug.library.util.StringUtility;

public abstract class TitleTruncator {

    public static String truncateTitle(String title){
        return StringUtility.trimString(title,20);
    }
}
