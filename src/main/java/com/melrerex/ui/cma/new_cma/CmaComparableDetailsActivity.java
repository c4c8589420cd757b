/*
 * Shows one comparable listing on a detail screen and reports back to the caller when that listing
 * is chosen. A caller builds the launch Intent with newIntent, which stores the listing, the
 * comparable type and the slot position. onCreate reads these back and hosts the detail fragment.
 * onListingChosen returns the type and position as an OK result and then closes the screen.
 */
package com.melrerex.ui.cma.new_cma;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;

import androidx.annotation.NonNull;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.melrerex.API.models.Listing;
import com.melrerex.androidapp.R;
import com.melrerex.ui.base.BaseActivity;

import com.melrerex.androidapp.databinding.ActivityCmaComparableDetailsBinding;

public class CmaComparableDetailsActivity extends BaseActivity implements ComparableDetailsListener {
	private ActivityCmaComparableDetailsBinding binding = null;

	private final static String extraListingKey = "EXTRA_LISTING";
	CmaComparableDetailsFragment fragment;

	Listing listing;
	ComparableType type;
	int position;

	public static Intent newIntent(Context context, Listing listing, ComparableType type, int position) {
		Intent intent = new Intent(context, CmaComparableDetailsActivity.class);

		intent.putExtra(extraListingKey, listing);
		intent.putExtra("ARG_TYPE", type);
		intent.putExtra("ARG_POSITION", position);

		return intent;
	}

	/**
	 * Pads the top of the app bar by the status-bar inset so its content sits below the status
	 * bar, and returns the insets unchanged.
	 */
	private WindowInsets applyWindowInsets(@NonNull View v, @NonNull WindowInsets insets) {
		androidx.core.graphics.Insets max = WindowInsetsCompat.toWindowInsetsCompat(insets, v).getInsets(WindowInsetsCompat.Type.statusBars());
		binding.appBar.setPadding(0, max.top, 0, 0);
		return insets;
	}

	private void closeScreen(View view) {
		finish();
	}

	@Override
	public void onListingChosen(Listing listing) {
		Intent res = new Intent();
		res.putExtra("ARG_TYPE", this.type);
		res.putExtra("ARG_POSITION", this.position);
		setResult(RESULT_OK, res);
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = ActivityCmaComparableDetailsBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		WindowCompat.setDecorFitsSystemWindows(getWindow(), true);
		binding.getRoot().setOnApplyWindowInsetsListener(this::applyWindowInsets);

		binding.toolbar.setNavigationOnClickListener(this::closeScreen);

		listing = (Listing) getIntent().getParcelableExtra(extraListingKey);
		type = (ComparableType) getIntent().getSerializableExtra("ARG_TYPE");
		// A missing position extra becomes -1.
		position = getIntent().getIntExtra("ARG_POSITION", -1);

		// On a fresh start the fragment is created and committed synchronously. After recreation
		// the fragment manager has already restored it, so only the reference is looked up.
		if(savedInstanceState == null) {
			fragment = CmaComparableDetailsFragment.newInstance(listing);

			getSupportFragmentManager()
					.beginTransaction()
					.replace(R.id.fragment, fragment)
					.commitNow();
		} else {
			fragment = (CmaComparableDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
		}
	}

	@Override
	public boolean isListingSelectable(Listing listing) {
		return true;
	}
}
