/*
 * Creates the features-list screen for the user's own posts. newInstance stores the
 * "sort_by_top_voted" choice and sets "my_posts" to true in the arguments. createPresenter wires a
 * MyFeaturesPresenter to an interactor over the shared MyFeaturesStore singleton, so all instances
 * share one list.
 */
package com.instabug.featuresrequest.ui.featuresmain.mainmyfeatures;

import android.os.Bundle;

import com.instabug.featuresrequest.ui.base.FeaturesInteractor;
import com.instabug.featuresrequest.ui.base.featureslist.BaseFeaturesListFragment;
import com.instabug.featuresrequest.ui.base.featureslist.FeaturesListPresenter;

public class MyFeaturesFragment extends BaseFeaturesListFragment {
    public static MyFeaturesFragment newInstance(boolean isSortByTopVoted) {
        Bundle args = new Bundle();
        args.putBoolean("sort_by_top_voted", isSortByTopVoted);
        args.putBoolean("my_posts", true);
        MyFeaturesFragment fragment = new MyFeaturesFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public FeaturesListPresenter createPresenter() {
        return new MyFeaturesPresenter(this, new FeaturesInteractor(MyFeaturesStore.getInstance()));
    }
}
