/*
 * Holds the constant details view-model class name that the name factory returns.
 */
package com.melrerex.ui.cma;

public final class CmaDetailsViewModelNames {
    private CmaDetailsViewModelNames() {
    }

    public static String getClassName() {
        return "com.melrerex.ui.cma.CmaDetailsViewModel";
    }
}
