/*
 * Hosts a web page in an activity. onCreate inflates the layout and binds the progress bar,
 * fragment container and error view. It then calls the subclass's readIntentExtras to fill title,
 * url, the share and print flags and the user agent. showWebViewFragment builds the embedded
 * fragment from those fields and places it in the container. A back press first goes back in the
 * page's history and closes the activity only when there is none.
 */
package com.melrerex.ui.web_view;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrerex.androidapp.R;
import com.melrerex.ui.base.BaseActivity2;
import com.melrerex.ui.view.ErrorView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public abstract class AbstractWebViewActivity extends BaseActivity2 {

    @BindView(com.melrerex.androidapp.R.id.progressBar) SmoothProgressBar progressBar;
    @BindView(R.id.fragment) FrameLayout fragmentLayout;
    @BindView(R.id.error_view) ErrorView errorView;

    public String title;
    public String url;
    public boolean allowShare = false, allowPrint = false;
    public String userAgent;

    /**
     * Stays null until showWebViewFragment runs, which is why onBackPressed checks it before
     * delegating.
     */
    EmbeddedWebViewFragment webViewFragment;

    /*
     *  Render methods
     */

    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    public void showWebViewFragment() {
        toolbar.setTitle(title);
        // The fields are copied into the fragment's arguments at this point, so they must be set
        // before this call; later changes to them never reach the fragment.
        webViewFragment = EmbeddedWebViewFragment.newInstance(url, title, allowShare, allowPrint, userAgent);
        // replace swaps out any earlier fragment in the container rather than stacking a second
        // one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, webViewFragment).commit();
    }

    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void showErrorView() {
        fragmentLayout.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        if (webViewFragment != null) {
            // goBackInWebView returns false when the page has no history, and only then does the
            // activity handle the press itself.
            if (!webViewFragment.goBackInWebView()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web_view);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; readIntentExtras runs afterwards, so subclasses can already use them.
        ButterKnife.bind(this);

        readIntentExtras();
    }

    /**
     * Called once from onCreate; implementations fill the public fields and are responsible for
     * calling showWebViewFragment.
     */
    public abstract void readIntentExtras();
}
