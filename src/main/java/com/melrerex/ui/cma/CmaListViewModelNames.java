/*
 * Holds the constant list view-model class name that the list name factory returns.
 */
package com.melrerex.ui.cma;

public final class CmaListViewModelNames {
    private CmaListViewModelNames() {
    }

    public static String getClassName() {
        return "com.melrerex.ui.cma.CmaListViewModel";
    }
}
