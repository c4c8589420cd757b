/*
 * Holds the all-posts feature list as a process-wide singleton behind the BaseStore accessors,
 * created lazily with double-checked locking on a volatile field.
 */
package com.instabug.featuresrequest.ui.featuresmain.mainallfeatures;

import java.util.ArrayList;
import java.util.List;

import com.instabug.featuresrequest.models.Feature;
import com.instabug.featuresrequest.ui.base.BaseStore;

public class AllFeaturesStore extends BaseStore {
    private static volatile AllFeaturesStore instance;
    private List features;

    private AllFeaturesStore() {
        // The private constructor refuses a second instance, so getInstance is the only way to get
        // one.
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class");
        }
        features = new ArrayList();
    }

    //double check locking
    public static AllFeaturesStore getInstance() {
        if (instance == null) {
            synchronized (AllFeaturesStore.class) {
                if (instance == null) {
                    instance = new AllFeaturesStore();
                }
            }
        }
        return instance;
    }

    @Override
    protected Feature getFeature(int position) {
        // Positions outside 0 to size minus one throw IndexOutOfBoundsException from the list.
        return (Feature) features.get(position);
    }

    @Override
    protected void clearFeatures() {
        features.clear();
    }

    @Override
    protected void addFeatures(List list) {
        // Appends after any existing items and does not drop duplicates, so a caller replacing the
        // page must call clearFeatures first.
        features.addAll(list);
    }

    @Override
    public List getFeatures() {
        // Returns the live backing list itself, so changes made through it show up in the store.
        return features;
    }

    @Override
    protected int getFeatureCount() {
        return features.size();
    }


}
