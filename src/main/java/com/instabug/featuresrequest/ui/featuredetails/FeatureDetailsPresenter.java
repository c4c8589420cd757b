/*
 * Drives the feature details screen: it loads a feature's timeline off the main thread, then shows
 * it or an empty state on the main thread, and toggles the user's vote. A vote toggle changes the
 * feature in place, persists it to the features cache, asks the features service to refresh the
 * background list, posts the feature on the updates bus, and finally updates the view. The view is
 * read once from the weak reference at construction and reused by every method.
 */
package com.instabug.featuresrequest.ui.featuredetails;

import androidx.fragment.app.Fragment;

import com.instabug.featuresrequest.models.Feature;
import com.instabug.featuresrequest.models.Timeline;
import com.instabug.featuresrequest.network.timelinerepository.TimelineCallback;
import com.instabug.featuresrequest.network.timelinerepository.TimelineRepository;
import com.instabug.library.core.ui.BasePresenter;
import com.instabug.library.util.threading.ThreadUtils;

import featurescache.FeaturesCacheManager;

import org.json.JSONException;

public class FeatureDetailsPresenter extends BasePresenter<FeatureDetailsView> implements TimelineCallback {
    /**
     * Captured once when the presenter is built; later methods null-check only this copy, not the
     * weak reference.
     */
    private final FeatureDetailsView view = viewReference.get();
    private TimelineRepository timelineRepository;

    public FeatureDetailsPresenter(FeatureDetailsView view) {
        super(view);
        // The repository is only obtained when the view context, cast to a Fragment, has a
        // context, so fetchTimeline does nothing for a view that was detached at construction.
        if (view.getViewContext() != null && ((Fragment) view.getViewContext()).getContext() != null) {
            timelineRepository = TimelineRepository.getInstance();
        }
    }

    private void fetchTimeline(long featureId) {
        if (timelineRepository != null) {
            timelineRepository.requestTimeline(featureId, this);
        }
    }

    private void onUnvoted(Feature feature) {
        feature.setVoteState(Feature.VoteState.USER_UN_VOTED);
        try {
            // A JSONException while caching is caught and ignored, so the list refresh and bus
            // post below still run.
            FeaturesCacheManager.updateFeature(feature);

        } catch (JSONException e) {
            // Catch the exception when failed to persist the feature to cache.
        }

        refreshFeatureList();


        // notify observers about the updated feature
        featureupdates.FeatureUpdatesBus.getInstance().post(feature);
    }

    private void onUpvoted(Feature feature) {
        feature.setVoteState(Feature.VoteState.USER_VOTED_UP);
        try {
            FeaturesCacheManager.updateFeature(feature);

        } catch (JSONException e) {
            // Catch the exception when failed to persist the feature to cache.
        }

        refreshFeatureList();
        // notify observers about the updated feature
        featureupdates.FeatureUpdatesBus.getInstance().post(feature);
    }

    /**
     * Refresh the features list that is on the background
     */
    private void refreshFeatureList() {
        if (view == null) {
            return;
        }
        if (((Fragment) view.getViewContext()).getContext() != null) {
            com.instabug.featuresrequest.network.service.FeaturesRequestService.getInstance().refreshFeatures();
        }
    }


    /**
     * Runs the request on a background thread; the result comes back through onSuccess or onError.
     */
    public void loadFeatureTimeline(final long featureId) {
        ThreadUtils.runOnBackground(() -> fetchTimeline(featureId));
    }

    /**
     * Toggle the feature vote state either upvote or unvote
     *
     * @param feature the feature to toggle vote
     */
    public void toggleVote(Feature feature) {

        // Flips the vote and moves the count by one, e.g. a voted feature with 12 votes becomes
        // unvoted with 11; the cache, list refresh and bus post then all see the new values.
        if (feature.isVoted()) {
            feature.setVoted(false);
            feature.setVotesCount(feature.getVotesCount() - 1);

            onUnvoted(feature);
        } else {
            feature.setVoted(true);
            feature.setVotesCount(feature.getVotesCount() + 1);

            onUpvoted(feature);
        }

        if (view != null) {
            view.updateFeature(feature);
        }
    }


    public void showTimeline(final Timeline timeline) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (view == null) {
                    return;
                }

                // A null or empty entry list counts as no timeline and shows the empty state.
                if (timeline.getEntries() != null && timeline.getEntries().size() > 0) {
                    view.addTimeline(timeline);
                    view.showContent();
                } else {
                    view.showEmptyState();
                }
            }
        });
    }

    public void reload() {
        if (view != null) {
            view.refreshView();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Errors are only printed; the view keeps whatever state it had.
        throwable.printStackTrace();
    }

    @Override
    public void onSuccess(Object response) {
        showTimeline((Timeline) response);
    }
}
