package com.melrerex.ui.dashboard.favorites.addrenamefolder;

// Injects the dependencies of the add/rename folder dialog.
public interface AddRenameFolderInjector {
    /**
     * injectIfNeeded of the base class calls this at most once per dialog.
     */
    void inject(AddRenameFolderDialogFragment target);
}
