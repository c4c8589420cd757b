package com.instabug.library.internal.storage.cache;

import com.instabug.library.model.AssetEntity;
import com.instabug.library.util.InstabugSDKLogger;

import java.util.List;

public class FileCache extends InMemoryCache {

    public FileCache(String name) {
        super(name);
    }

    @Override
    public void invalidate() {
        // Each value is cast to AssetEntity, and its file is deleted before the entries are
        // dropped. A failed delete is only logged; the entries are cleared anyway.
        for (AssetEntity targets : (List<AssetEntity>) getValues()) {
            boolean deleted = targets.getFile().delete();
            InstabugSDKLogger.d("IBG-Core", "Delete file: " + targets.getFile().getPath() + "," + deleted);
        }
        super.invalidate();
    }
}
