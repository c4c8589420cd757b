package com.melrerex.ui.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.melrerex.androidapp.R;
import com.trello.rxlifecycle4.LifecycleTransformer;


/**
 * Base of the older Java screens: the layout's toolbar becomes the action bar, the progress
 * transformers show BaseActivity's loader, and Rx streams are bound to the activity's lifecycle
 * (BaseActivity's).
 * progressDialog is the screen's own dialog, which the screens show and dismiss themselves.
 */
public abstract class BaseActivity2 extends BaseActivity {

    /**
     * The layout's R.id.toolbar, set by setContentView; null when the layout has none.
     */
    protected Toolbar toolbar;

    protected ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        setupToolbar();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        setupToolbar();
    }

    /**
     * Also called again by screens that restyle the toolbar after setContentView.
     */
    protected void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            setHomeAsUpEnabled(true);
        }
    }

    /**
     * The toolbar's up arrow closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setHomeAsUpEnabled(boolean enabled) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(enabled);
        }
    }

    public void setBackNavigationEnabled(boolean enabled) {
        setHomeAsUpEnabled(enabled);
    }

    public void setStatusBarColorResource(@ColorRes int colorRes) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }

    public int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public void navigateHome() {
        navigateToDashboard();
    }

    public ProgressDialog getProgressDialog() {
        return progressDialog;
    }

    /**
     * Shows the loader with the message now; the returned transformer hides it when the stream
     * ends.
     */
    public <T> ProgressTransformer<T> showProgress(String message) {
        showLoaderDialog(message);
        return new ProgressTransformer<>(null, this);
    }

    /**
     * The loader shows with the message while the stream is subscribed.
     */
    public <T> ProgressTransformer<T> withProgress(String message) {
        return new ProgressTransformer<>(message, this);
    }

    public <T> ProgressTransformer<T> withProgressDialog(String message) {
        return withProgress(message);
    }

    public <T> ProgressTransformer<T> withProgressDialog() {
        return withProgress(ProgressTransformer.DEFAULT_MESSAGE);
    }

    public <T> ProgressTransformer<T> progressTransformer(String message) {
        return withProgress(message);
    }

    public <T> ProgressTransformer<T> defaultProgressTransformer() {
        return withProgress(ProgressTransformer.DEFAULT_MESSAGE);
    }

    public <T> ProgressTransformer<T> applyProgressWithMessage(String message) {
        return withProgress(message);
    }

    public <T> ProgressTransformer<T> applyProgress() {
        return withProgress(ProgressTransformer.DEFAULT_MESSAGE);
    }

    /**
     * BaseActivity's bindToLifecycle, under the names these screens call it.
     */
    public final <T> LifecycleTransformer<T> lifecycleTransformer() {
        return bindToLifecycle();
    }

    public final <T> LifecycleTransformer<T> getLifecycleProvider() {
        return bindToLifecycle();
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing would leak the window.
        progressDialog.dismiss();
        super.onDestroy();
    }
}
