/*
 * Keeps the user's own feature posts as a lazily created, process-wide singleton behind the
 * BaseStore accessors, built with double-checked locking on a volatile field.
 */
package com.instabug.featuresrequest.ui.featuresmain.mainmyfeatures;

import java.util.ArrayList;
import java.util.List;

import com.instabug.featuresrequest.models.Feature;
import com.instabug.featuresrequest.ui.base.BaseStore;

public class MyFeaturesStore extends BaseStore {

    private static volatile MyFeaturesStore instance;
    private List features;

    private MyFeaturesStore() {

        // Refuses a second instance, so getInstance is the only way to get one.
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class");
        }
        features = new ArrayList();
    }

    //double check locking
    public static MyFeaturesStore getInstance() {
        if (instance == null) {
            synchronized (MyFeaturesStore.class) {
                if (instance == null) {
                    instance = new MyFeaturesStore();
                }
            }
        }
        return instance;
    }

    @Override
    protected Feature getFeature(int position) {
        return (Feature) features.get(position);
    }

    @Override
    protected void clearFeatures() {
        features.clear();
    }

    @Override
    protected void addFeatures(List list) {
        // Appends without removing duplicates, so a caller replacing the list must call
        // clearFeatures first.
        features.addAll(list);
    }

    @Override
    public List getFeatures() {
        // Hands out the live backing list itself, so changes made through it show up in the store.
        return features;
    }

    @Override
    protected int getFeatureCount() {
        return features.size();
    }
}
