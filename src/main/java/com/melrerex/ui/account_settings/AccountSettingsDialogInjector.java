package com.melrerex.ui.account_settings;

/**
 * Injector of dependency for {@link UploadPhotoDialog}.
 */
public interface AccountSettingsDialogInjector {
    /**
     * HiltAccountSettingsBase casts its component to this type and calls this once per instance.
     */
    void inject(UploadPhotoDialog uploadPhotoDialog);
}
