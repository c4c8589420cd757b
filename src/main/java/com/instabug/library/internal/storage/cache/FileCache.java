package com.instabug.library.internal.storage.cache;

import com.instabug.library.model.DownloadTarget;
import com.instabug.library.util.InstabugLogger;

import java.util.List;

public class FileCache extends InMemoryCache {

    public FileCache(String name) {
        super(name);
    }

    @Override
    public void clear() {
        // Each value is cast to DownloadTarget, and its file is deleted before the entries are
        // dropped. A failed delete is only logged; the entries are cleared anyway.
        for (DownloadTarget targets : (List<DownloadTarget>) getValues()) {
            boolean deleted = targets.getFile().delete();
            InstabugLogger.log("IBG-Core", "Delete file: " + targets.getFile().getPath() + "," + deleted);
        }
        super.clear();
    }
}
