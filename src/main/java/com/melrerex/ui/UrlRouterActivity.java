package com.melrerex.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Keep;

import com.melrerex.API.models.HarDeepLink;
import com.melrerex.Utils.AppHelpers;
import com.melrerex.ui.base.BaseActivity;
import com.melrerex.ui.dashboard.DashboardActivity;
import com.melrerex.ui.listing_details.ListingDetailsActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * Routes deep links to screens, then always finishes. It shows a toast when no handler accepted
 * the link.
 */
public class UrlRouterActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Uri uri = getIntent().getData();
		boolean foundMatch = false;

		Timber.d("URL: %s", uri);

		// A null scheme, host or path, or a too-short path, throws inside the try. That is logged
		// and treated as no match.
		if (uri != null) {
			try {
				if (uri.getScheme().equals("har")) {
					if (uri.getHost().equals("listing")) {
						foundMatch = handleListingLink(uri);
					} else if (uri.getHost().equals("details")) {
						foundMatch = handleDetailsLink(uri);
					}
				} else if (uri.getPath().matches("/homedetail/.*/.*")) {
					foundMatch = handleHomeDetailLink(uri);
				} else if (uri.getPath().matches("/.*/(sale|rent|sold|homevalue)_.*")) {
					foundMatch = handleSaleLink(uri);
				} else if ((uri.getPathSegments().get(0)).equals("search") && (uri.getPathSegments().get(1)).equals("dosearch")) {
					foundMatch = openSearchFromQuery(uri);
				} else if ((uri.getPathSegments().get(0)).equals("mapsearch") && (uri.getPathSegments().get(1)).equals("11")) {
					foundMatch = openMapFromQuery(uri);
				} else if ((uri.getPathSegments().get(0)).equals("search") && (uri.getPathSegments().get(1)).equals("OpenHouseLive")) {
					foundMatch = handleOpenHouseLink(uri);
				}
			} catch (Exception e) {
				Timber.e(e);
			}
		}

		if (!foundMatch) {
			// The raw data string is reported even when it is null.
			Timber.e(new InvalidDeepLink(getIntent().getDataString()));
			Toast.makeText(this, "This link is not supported.", Toast.LENGTH_LONG).show();
		}

		finish();
	}

	@Keep
	private static class InvalidDeepLink extends Exception {
		InvalidDeepLink(String url) {
			super(url);
		}
	}

	/**
	 * Processes listing and home-value share links.
	 * <p>
	 * <br><strong>Formats:</strong><pre>
	 * har://listing/homevalue/&lt;ID#&gt;
	 * ^ Opens Home Value page
	 *
	 * har://listing/&lt;type&gt;/&lt;ID#&gt;
	 * ^ Opens Listing Details Page
	 * </pre>
	 * The channel id is read from the "cid" query parameter, falling back to "by".
	 *
	 * @param uri share listing uri
	 * @return handled
	 */
	private boolean handleListingLink(Uri uri) {
		if (uri.getPathSegments().size() < 2) {
			return false;
		}

		String source = uri.getPathSegments().get(0);
		String id = uri.getPathSegments().get(1);

		String cid = uri.getQueryParameter("cid");

		if (StringUtils.isEmpty(cid)) {
			cid = uri.getQueryParameter("by");
		}

		// Only homevalue ids must be numeric (AppHelpers.isNumeric). Any other first segment opens listing details with
		// the id as given.
		if (source.equals("homevalue")) {
			if (AppHelpers.isNumeric(id)) {
				startActivity(ListingDetailsActivity.createHomeValueIntent(this, id, cid));

				return true;
			} else {
				return false;
			}
		} else {
			startActivity(ListingDetailsActivity.createListingIntent(this, id, null, cid));

			return true;
		}
	}

	/**
	 * Processes Details share links.
	 * <p>
	 * <br><strong>Formats:</strong><pre>
	 * har://details/&lt;ID#&gt;
	 * ^ Opens the Details Page
	 * </pre>
	 *
	 * @param uri details uri
	 * @return handled
	 */
	private boolean handleDetailsLink(Uri uri) {
		if (uri.getPathSegments().size() < 1) {
			return false;
		}

		String id = uri.getPathSegments().get(0);

		if (id != null) {
			startActivity(ListingDetailsActivity.createListingIntent(this, id, null, null));

			return true;
		}

		return false;
	}

	/**
	 * Processes Homedetail share links.
	 * <p>
	 * <br><strong>Formats:</strong><pre>
	 * /homedetail/&lt;...&gt;/&lt;ID#&gt;?&lt;lid | sid | mlsnum&gt;=&lt;value&gt;
	 * ^ Opens Listing Details Page
	 * </pre>
	 * The first of the lid, sid and mlsnum query parameters that is present is passed on.
	 * The channel id is read from the "cid" query parameter, falling back to "by".
	 *
	 * @param uri homedetail uri
	 * @return handled
	 */
	private boolean handleHomeDetailLink(Uri uri) {
		if (uri.getPathSegments().size() < 3) {
			return false;
		}

		String channelId = uri.getQueryParameter("cid");

		if (StringUtils.isEmpty(channelId)) {
			channelId = uri.getQueryParameter("by");
		}

		boolean showNewPost = StringUtils.equals(uri.getQueryParameter("newprop"), "1") && StringUtils.equals(uri.getQueryParameter("cmid"), "fb-newprop");
		// Segment 1 decides the gallery flag. Segment 2 is the id.
		boolean showGallery = StringUtils.endsWith(uri.getPathSegments().get(1), "_gallery");
		String id = uri.getPathSegments().get(2);

		if (AppHelpers.isNumeric(id)) {
			String key = null;
			String value = null;

			// With none of the three present, both key and value stay null.
			for (String possible : Arrays.asList("lid", "sid", "mlsnum")) {
				value = uri.getQueryParameter(possible);

				if (value != null) {
					key = possible;
					break;
				}
			}

			// parseInt throws for an id it cannot read as an int. onCreate catches that and
			// reports the link as unsupported.
			startActivity(ListingDetailsActivity.createHomeDetailIntent(this, Integer.parseInt(id), key, value, channelId, showNewPost, showGallery));

			return true;
		} else {
			return false;
		}
	}

	/**
	 * Processes Sale share links.
	 * <p>
	 * <br><strong>Formats:</strong><pre>
	 * /&lt;...&gt;/&lt;sale | rent | sold | homevalue&gt;_&lt;ID#&gt;
	 * ^ Opens Listing Details Page
	 * </pre>
	 * The channel id is read from the "cid" query parameter, falling back to "by".
	 *
	 * @param uri sale uri
	 * @return handled
	 */
	private boolean handleSaleLink(Uri uri) {
		if (uri.getPathSegments().size() < 2) {
			return false;
		}

		String channelId = uri.getQueryParameter("cid");

		if (StringUtils.isEmpty(channelId)) {
			channelId = uri.getQueryParameter("by");
		}

		boolean showNewPost = StringUtils.equals(uri.getQueryParameter("newprop"), "1") && StringUtils.equals(uri.getQueryParameter("cmid"), "fb-newprop");
		boolean showGallery = StringUtils.endsWith(uri.getPathSegments().get(0), "_gallery");
		// For example, "sale_12345" gives ["sale", "12345"]. "sale_1_2" gives three parts, and
		// "sale_" gives one, because trailing empty strings are dropped. Both are rejected.
		String[] pathSegments = uri.getPathSegments().get(1).split("_");

		if (pathSegments.length != 2) {
			return false;
		}
		// Every type except homevalue is accepted with no id check.
		if (!pathSegments[0].equals("homevalue")) {
			startActivity(ListingDetailsActivity.createListingLinkIntent(this, pathSegments[1], channelId, showNewPost, showGallery));

			return true;
		} else if (AppHelpers.isNumeric(pathSegments[1])) {
			startActivity(ListingDetailsActivity.createHomeValueLinkIntent(this, pathSegments[1], channelId, showNewPost, showGallery));

			return true;
		} else {
			return false;
		}
	}

	/**
	 * Processes Search share links.
	 * <p>
	 * <br><strong>Formats:</strong><pre>
	 * /search/dosearch?&lt;filters&gt;
	 * ^ Opens Map Search with the query parameters as filters
	 * </pre>
	 *
	 * @param uri search uri
	 * @return handled
	 */
	private boolean openSearchFromQuery(Uri uri) {
		Map<String, String> filters = new HashMap<>();

		// getQueryParameter returns only the first value, so a repeated key keeps only its first
		// value.
		for (String key : uri.getQueryParameterNames()) {
			filters.put(key, uri.getQueryParameter(key));
		}

		// The map search of this version is the Search tab, which DashboardActivity opens with the
		// filters from a HarDeepLink.Search extra.
		Intent intent = new Intent(this, DashboardActivity.class);

		intent.putExtra(DashboardActivity.EXTRA_DEEP_LINK, new HarDeepLink.Search(filters));

		startActivity(intent);

		return true;
	}

	/**
	 * Processes Map share links.
	 * <p>
	 * <br><strong>Formats:</strong><pre>
	 * /mapsearch/11?&lt;filters&gt;
	 * ^ Opens Map Search with the query parameters as filters
	 * </pre>
	 *
	 * @param uri map search uri
	 * @return handled
	 */
	private boolean openMapFromQuery(Uri uri) {
		Map<String, String> filters = new HashMap<>();

		for (String key : uri.getQueryParameterNames()) {
			filters.put(key, uri.getQueryParameter(key));
		}

		Intent intent = new Intent(this, DashboardActivity.class);

		intent.putExtra(DashboardActivity.EXTRA_DEEP_LINK, new HarDeepLink.Search(filters));

		startActivity(intent);

		return true;
	}

	/**
	 * Processes Open House share links.
	 * <p>
	 * <br><strong>Formats:</strong><pre>
	 * /search/OpenHouseLive/&lt;...&gt;/&lt;ID#&gt;
	 * ^ Opens Listing Details Page
	 * </pre>
	 *
	 * @param uri open house uri
	 * @return handled
	 */
	private boolean handleOpenHouseLink(Uri uri) {
		if (uri.getPathSegments().size() < 4) {
			return false;
		}

		// Only the fourth segment is used. The third is ignored.
		String id = uri.getPathSegments().get(3);

		if (id != null) {
			startActivity(ListingDetailsActivity.createListingIntent(this, id, null, null));

			return true;
		}

		return false;
	}
}
