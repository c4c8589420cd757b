/*
 * Feeds a list view of property listings, optionally with banner ad rows spliced in, and draws
 * each listing row as either a standard listing card or a recommendation card. Data arrives
 * through the constructor or setProperties into allProperties; visibleProperties is what positions
 * index, and it is rebuilt by insertAdSlots and by the status filter, whose publishResults swaps
 * in the matches and re-inserts ads. getView picks the row kind from getItemViewType, and
 * createListingView binds a reused ListingViewHolder, setting every varying view in both
 * directions because rows are recycled. Taps on the heart or a confirm button go through
 * toggleBookmark or the OnScheduleConfirmListener, and a bookmark result is written back into the
 * Property and followed by a redraw.
 */
package com.melrerex.adapters;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elviza.android.ads.AdRequest;
import com.elviza.android.ads.AdSize;
import com.elviza.android.ads.BannerAd;
import com.melrerex.API.models.AdProperty;
import com.melrerex.API.models.Property;
import com.melrerex.API.models.RecommendationStatus;
import com.melrerex.API.models.User;
import com.melrerex.Utils.AppUtils;
import com.melrerex.androidapp.R;
import com.instabug.apm.er1;
import com.instabug.apm.ListingStatus;
import com.melrerex.Utils.RxSchedulers;
import com.melrerex.Utils.UserSession;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle4.android.RxLifecycleAndroid;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class PropertyListAdapter extends BaseAdapter implements Filterable {

	/**
	 * Row kinds returned by getItemViewType; they must stay within 0 to getViewTypeCount() minus
	 * one, because the list keeps a separate pool of recycled views for each value.
	 */
	private static final int ITEM_VIEW_TYPE_LISTING = 0;
	private static final int ITEM_VIEW_TYPE_AD = 1;

	/**
	 * Constraint strings for getFilter().filter(...); a non-empty constraint matching none of
	 * these five yields an empty list, while an empty or null constraint restores the full list.
	 */
	public static final String ACTIVE_FILTER = "FILTER_ACTIVE";
	public static final String SOLD_FILTER = "FILTER_SOLD";
	public static final String WITHDRAWN_FILTER = "FILTER_WITHDRAWN";
	public static final String EXPIRED_FILTER = "FILTER_EXPIRED";
	public static final String TERMINATED_FILTER = "FILTER_TERMINATED";

	/**
	 * allProperties is the unfiltered source; insertAdSlots only ever assigns a fresh list to
	 * visibleProperties, so ad slots never reach allProperties. With ads off and no filter, both
	 * fields point to the same list object.
	 */
	private ArrayList<Property> allProperties;
	private ArrayList<Property> visibleProperties;
	private StatusFilter filter = new StatusFilter();

	/**
	 * Neither listener has a default; each must be set before the taps that reach it can happen,
	 * since they are called without null checks.
	 */
	private OnBookmarkChangeListener bookmarkListener;
	private OnScheduleConfirmListener scheduleListener;

	/**
	 * These flags are read when a row is bound, except adsEnabled, which is read only when
	 * visibleProperties is rebuilt.
	 */
	private boolean adsEnabled = false;
	private boolean recommendationsEnabled = false;
	private boolean agentHidden = false;
	private boolean userAgentEnabled = false;

	/**
	 * The caller's list is kept as is, not copied. adsEnabled is still false at this point, so
	 * insertAdSlots adds nothing here; ads appear only after setAdsEnabled(true) followed by
	 * setProperties or a filter run.
	 */
	public PropertyListAdapter(ArrayList<Property> allProperties) {
		this.allProperties = allProperties;
		this.visibleProperties = allProperties;

		insertAdSlots();
	}

	/**
	 * Builds a new list with an AdProperty before each listing whose index is a positive multiple
	 * of four; ten listings become twelve rows, listing 0 to listing 3, ad, listing 4 to listing
	 * 7, ad, listing 8, listing 9. Every caller first resets visibleProperties to an ad-free list,
	 * so slots are never doubled.
	 */
	private void insertAdSlots() {
		if (!adsEnabled || visibleProperties == null) return;

		ArrayList<Property> properties = new ArrayList<>();
		for (int i = 0; i < visibleProperties.size(); i++) {
			// Insert an ad slot before every fourth listing
            if (i > 0 && (i % 4) == 0) {
				// The i > 0 test keeps an ad from being placed at the very top, where index 0
				// would otherwise qualify.
				properties.add(new AdProperty());
			}
			properties.add(visibleProperties.get(i));
		}
		visibleProperties = properties;
	}

    /**
     * Gives the abbreviated month, the day without a leading zero, then twelve-hour time with AM
     * or PM, joined by "at"; a null date gives "N/A at N/A". Locale.US keeps English month names
     * and AM or PM whatever the device locale.
     */
    private String formatShowTime(Date showTime) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d", Locale.US);
		SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a", Locale.US);

		return String.format("%s at %s",
				showTime != null ? dateFormat.format(showTime) : "N/A",
				showTime != null ? timeFormat.format(showTime) : "N/A");
	}

	/**
	 * A view is built only when none is recycled; a recycled ad row is returned unchanged with its
	 * banner already loaded, and position is not used. Recycled views handed in here only ever
	 * come from ad rows, because getItemViewType gives ads their own type.
	 */
	private View createAdView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			FrameLayout rootView = new FrameLayout(parent.getContext());
			convertView = rootView;

			BannerAd adView = new BannerAd(parent.getContext());
			adView.setAdSize(AdSize.BANNER_320_50);

			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT
			);
			// Adds 8 dp of space above and below the banner, converted to pixels for the device
			// density.
			layoutParams.setMargins(0, AppUtils.dpToPx(8), 0, AppUtils.dpToPx(8));
			adView.setLayoutParams(layoutParams);
			rootView.addView(adView);
			// The ad request is sent once per created ad view, not on every call to getView.
			adView.loadAd(new AdRequest(parent.getContext()));
		}
		return convertView;
	}

	/**
	 * Binds one listing row, reusing the holder stored in the row's tag when the list hands back a
	 * recycled view.
	 */
	private View createListingView(int position, View convertView, ViewGroup parent) {

		Context context = parent.getContext();
		// Positions count ad slots too, so the same index that getView received is used here; ad
		// positions never reach this method.
		Property property = getItem(position);
		ListingViewHolder holder;

		if (convertView == null) {
			convertView = View.inflate(context, R.layout.row_item_property_detail, null);
			holder = new ListingViewHolder(convertView);
			// The click listener is attached once per inflated row and reads position and bookmark
			// state from the icon's tags at click time, so a recycled row needs no new listener.
			holder.favoriteIcon.setOnClickListener(this::onFavoriteClicked);
			convertView.setTag(holder);
		} else {
			holder = (ListingViewHolder) convertView.getTag();
		}

		// Each view below is set for both outcomes, because a recycled row still shows whatever
		// the previous listing left on it.
		holder.selectedView.setVisibility(property.isChecked() ? View.VISIBLE : View.GONE);
		holder.property_address.setText(property.getAddress());
		holder.property_city.setText(String.format("%s, %s %s", property.getCity(),
				property.getState(), property.getZip()));

		if (property.isPriceReduced()) {
			holder.priceReduced.setVisibility(View.VISIBLE);
		} else {
			holder.priceReduced.setVisibility(View.GONE);
		}

        holder.newConstructionFlag.setVisibility(property.isNewConstruction() ? View.VISIBLE : View.GONE);
        holder.foreclosureFlag.setVisibility(property.isForeclosure() ? View.VISIBLE : View.GONE);
        holder.openHouseFlag.setVisibility(property.isOpenHouse() ? View.VISIBLE : View.GONE);
		holder.virtualTour3DBadge.setVisibility(property.isVirtualTour360() ? View.VISIBLE : View.GONE);

		// A listing that counts as sold shows no heart; its tags are not rewritten, but a hidden
		// icon cannot be tapped.
		if (property.isLikeSold()) {
			holder.favoriteIcon.setVisibility(View.GONE);
		} else {
			holder.favoriteIcon.setVisibility(View.VISIBLE);
			boolean isBookmarked = property.isBookmarked();
			holder.favoriteIcon.setImageResource(isBookmarked ? R.drawable.favorite : R.drawable.not_favorite);
			// These tags are what onFavoriteClicked reads; they are set every time the heart is
			// visible, so a tap always finds both.
			holder.favoriteIcon.setTag(R.id.fav_boolean, isBookmarked);
			holder.favoriteIcon.setTag(R.id.fav_position, position);

		}
		holder.price.setText(property.getFormattedPrice());
		// The plain status text is set first and replaced with one carrying the sold date only
		// when that date parses; an unparsable or missing date leaves the plain text.
		holder.propertyStatus.setText(property.getStatusText());

		// Add sold date if property sold
		if (property.isSold()) {
			Date date = AppUtils.parseDate(property.getSoldDate());
			if (date != null) {
				holder.propertyStatus.setText(String.format("%s (%s)",
						property.getStatusText(),
						AppUtils.formatDate(date, "MM/dd/yyyy")));
			}
		}
		holder.propertyStatusColor.setBackgroundColor(com.melrerex.helpers.ListingHelper.getStatusColor(context, property));

		// The recommendation card needs both the recommendations flag and a member number;
		// otherwise the standard card is drawn.
		if (recommendationsEnabled && UserSession.hasMemberNumber()) {
            // Stays "N/A" when there is no recommendation status or it has no entry date.
            String formattedDate = "N/A";
            RecommendationStatus recommendationStatus = property.getRecommendationStatus();
            if (recommendationStatus != null && recommendationStatus.getEntryDate() != null) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d", Locale.US);
                formattedDate = dateFormat.format(recommendationStatus.getEntryDate());
            }
			holder.recommendationStatusLabel1Text.setText(String.format("Recommended listing on %s", formattedDate));
			holder.recommendationStatusLabel2Text.setText(property.getAddress());

			// The scheduled-date section is hidden by default and shown again only in the
			// "scheduled" branch below.
			holder.scheduledDateDivider.setVisibility(View.GONE);
			holder.scheduledDateLayout.setVisibility(View.GONE);

			// The status string is compared with four fixed values, "open", "interested",
			// "scheduled" and "notinterest", each with its own label, color and icon.
			if (recommendationStatus != null && TextUtils.equals(recommendationStatus.getStatus(), "open")) {
				holder.recommendationStatusStateText.setText("RECOMMENDED");
				holder.recommendationStatusStateText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.blue));
				holder.recommendationStatusStateText.setCompoundDrawablesWithIntrinsicBounds(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_thumbs_up_blue), null, null, null);
            }

			if (recommendationStatus != null && TextUtils.equals(recommendationStatus.getStatus(), "interested")) {
				holder.recommendationStatusStateText.setText("INTERESTED");
				holder.recommendationStatusStateText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.golden));
				holder.recommendationStatusStateText.setCompoundDrawablesWithIntrinsicBounds(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_thumbs_up_golden), null, null, null);
			}

			if (recommendationStatus != null && TextUtils.equals(recommendationStatus.getStatus(), "scheduled")) {
				holder.recommendationStatusStateText.setText("TOUR REQUESTED");
				holder.recommendationStatusStateText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.azure));
				holder.recommendationStatusStateText.setCompoundDrawablesWithIntrinsicBounds(
						androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_thumbs_up_azure), null, null, null);

				// The "scheduled" branch reads getScheduledData() without a null check, so a
				// scheduled status must carry scheduled data; a missing show time still formats as
				// "N/A at N/A".
				holder.scheduledDate1Text.setText(formatShowTime(recommendationStatus.getScheduledData().getShowTime()));
				holder.scheduledDate2Text.setText(formatShowTime(recommendationStatus.getScheduledData().getShowTime2()));

				if (recommendationStatus.getScheduledData().isShowtimeConfirmed()) {
					holder.scheduledDate1ConfirmButton.setText("CONFIRMED");
					holder.scheduledDate1ConfirmButton.setBackgroundResource(R.drawable.bg_recommendation_status_rounded_green_unfilled);
					holder.scheduledDate1ConfirmButton.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.shamrock_green));
					holder.scheduledDate1ConfirmButton.setOnClickListener(null); // clear old listener, if any
				} else {
					holder.scheduledDate1ConfirmButton.setText("CONFIRM NOW");
					holder.scheduledDate1ConfirmButton.setBackgroundResource(R.drawable.bg_recommendation_status_rounded_green);
					holder.scheduledDate1ConfirmButton.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.white));
					// The lambda captures the property and status of this bind; binding the row to
					// another listing replaces it.
					holder.scheduledDate1ConfirmButton.setOnClickListener(v -> onFirstShowtimeConfirm(property, recommendationStatus, v));
				}

				if (recommendationStatus.getScheduledData().isShowtime2Confirmed()) {
					holder.scheduledDate2ConfirmButton.setText("CONFIRMED");
					holder.scheduledDate2ConfirmButton.setBackgroundResource(R.drawable.bg_recommendation_status_rounded_green_unfilled);
					holder.scheduledDate2ConfirmButton.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.shamrock_green));
					holder.scheduledDate2ConfirmButton.setOnClickListener(null); //clear old listener, if any
				} else {
					holder.scheduledDate2ConfirmButton.setText("CONFIRM NOW");
					holder.scheduledDate2ConfirmButton.setBackgroundResource(R.drawable.bg_recommendation_status_rounded_green);
					holder.scheduledDate2ConfirmButton.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.white));
					holder.scheduledDate2ConfirmButton.setOnClickListener(v -> onSecondShowtimeConfirm(property, recommendationStatus, v));
				}

				// If no second date - hide it
				if (recommendationStatus.getScheduledData().getShowTime2() == null) {
					// Only the second slot is hidden when it has no time; the first slot is always
					// shown for a scheduled status.
					holder.scheduledDate2Text.setVisibility(View.GONE);
					holder.scheduledDate2ConfirmButton.setVisibility(View.GONE);
				} else {
					holder.scheduledDate2Text.setVisibility(View.VISIBLE);
					holder.scheduledDate2ConfirmButton.setVisibility(View.VISIBLE);
				}
				holder.scheduledDateDivider.setVisibility(View.VISIBLE);
				holder.scheduledDateLayout.setVisibility(View.VISIBLE);
			}

			if (recommendationStatus != null && TextUtils.equals(recommendationStatus.getStatus(), "notinterest")) {
				holder.recommendationStatusStateText.setText("NOT INTERESTED");
				holder.recommendationStatusStateText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.red_pink));
				holder.recommendationStatusStateText.setCompoundDrawablesWithIntrinsicBounds(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_thumbs_down_red), null, null, null);
			}

			// The recommendation card takes the place of the listing card, so the address, info
			// card, agent card and broker line are hidden here.
			holder.address_layout.setVisibility(View.GONE);
			holder.divider2.setVisibility(View.GONE);
			holder.basicInfoCard.setVisibility(View.GONE);
			holder.divider1.setVisibility(View.GONE);
			holder.agentCard.setVisibility(View.GONE);
			holder.brokerName.setVisibility(View.GONE);
			holder.recommendationStatusLayout.setVisibility(View.VISIBLE);
		} else {

			// Standard card: restores the sections the recommendation branch hid, since this row
			// may have been recycled from a recommendation card.
			holder.address_layout.setVisibility(View.VISIBLE);
			holder.divider2.setVisibility(View.VISIBLE);
			holder.basicInfoCard.setVisibility(View.VISIBLE);
			holder.divider1.setVisibility(View.VISIBLE);
			holder.agentCard.setVisibility(View.VISIBLE);
			holder.recommendationStatusLayout.setVisibility(View.GONE);

			SpannableStringBuilder shortDescription = er1.b(
					property.getBed(), property.getFullbath(), property.getHalfbath());
			// An empty result from the helper hides the line instead of leaving a blank row.
			if (shortDescription.length() > 0) {
				holder.shortDescription.setText(shortDescription, TextView.BufferType.SPANNABLE);
				holder.shortDescription.setVisibility(View.VISIBLE);
			} else {
				holder.shortDescription.setVisibility(View.GONE);
			}

			SpannableStringBuilder size = er1.c(property.getSqft(), property.getLotSize());
			if (size.length() > 0) {
				holder.sizeText.setText(size, TextView.BufferType.SPANNABLE);
				holder.sizeText.setVisibility(View.VISIBLE);
			} else {
				holder.sizeText.setVisibility(View.GONE);
			}

			if (property.getPropertytype() != null) {
				holder.propertyType.setText(property.getPropertytype());
				holder.propertyType.setVisibility(View.VISIBLE);
			} else {
				holder.propertyType.setVisibility(View.GONE);
			}

			// The days counter shows only for a positive count on a listing that is not coming
			// soon; its text is cleared when hidden.
			if (property.getDoh() > 0 && !ListingStatus.isComingSoon(property.getStatus())) {
				holder.dohText.setText(String.format(Locale.US, "%d days on ExampleHomes", property.getDoh()));
				holder.dohText.setVisibility(View.VISIBLE);
			} else {
				holder.dohText.setText(null);
				holder.dohText.setVisibility(View.GONE);
			}

			// The small status badge needs the recommendations flag, a connected user and a
			// non-null status string.
			if (recommendationsEnabled && UserSession.isUserConnected() && property.getRecommendationStatus() != null
					&& property.getRecommendationStatus().getStatus() != null) {
				switch (property.getRecommendationStatus().getStatus()) {
					case "open":
						holder.recommendationStatusText.setText("RECOMMENDED");
						holder.recommendationStatusText.setBackgroundResource(R.drawable.bg_recommendation_status_rounded_blue);
						break;
					case "interested":
						holder.recommendationStatusText.setText("INTERESTED");
						holder.recommendationStatusText.setBackgroundResource(R.drawable.bg_recommendation_status_rounded_golden);
						break;
					case "scheduled":
						// A tour counts as CONFIRMED when either of the two show times has been
						// confirmed.
						if (property.getRecommendationStatus().getScheduledData().isShowtimeConfirmed()
								|| property.getRecommendationStatus().getScheduledData().isShowtime2Confirmed()) {
							holder.recommendationStatusText.setText("CONFIRMED");
							holder.recommendationStatusText.setBackgroundResource(R.drawable.bg_recommendation_status_rounded_green);
						} else {
							holder.recommendationStatusText.setText("TOUR REQUESTED");
							holder.recommendationStatusText.setBackgroundResource(R.drawable.bg_recommendation_status_rounded_azure);
						}
						break;
					case "notinterest":
						holder.recommendationStatusText.setText("NOT INTERESTED");
						holder.recommendationStatusText.setBackgroundResource(R.drawable.bg_recommendation_status_rounded_red);
						break;
				}
				holder.recommendationStatusText.setVisibility(View.VISIBLE);
			} else {
				holder.recommendationStatusText.setVisibility(View.GONE);
			}

			// For a connected user, or when agents are hidden, the broker name replaces the agent
			// card, and the agent photo is cleared so it keeps no image from an earlier listing.
			if (UserSession.isUserConnected() || agentHidden) {
				holder.agentCard.setVisibility(View.GONE);
				holder.agentPhoto.setImageDrawable(null);
				holder.brokerName.setText(property.getBroker());
				holder.brokerName.setVisibility(View.VISIBLE);
			} else {
				holder.agentCard.setVisibility(View.VISIBLE);
				holder.brokerName.setVisibility(View.GONE);

				String agentName = property.getAgent();
				String brokerName = property.getBroker();
				String agentPhotoUrl = property.getAgentphoto();

				// Replaces the listing's agent with the user from UserSession.getUser(). The broker line becomes
				// the representation label, or null, which hides it through the g.K0 check below.
				if (userAgentEnabled) {
					User user = UserSession.getUser();
					agentName = user.getFullName();
					if (StringUtils.equals(property.getRepresentation(), "buyer")) {
						brokerName = "Represented: Buyer";
					} else if (StringUtils.equals(property.getRepresentation(), "seller")) {
						brokerName = "Represented: Seller";
					} else {
						brokerName = null;
					}

					// A user with no photo gives a null URL, so Picasso shows only the grey agent
					// placeholder.
					Uri bestPhotoUri = user.getBestPhoto();
					agentPhotoUrl = bestPhotoUri != null ? bestPhotoUri.toString() : null;
				}

				holder.agentName.setText(agentName);
				// A null or empty name or broker line hides its view instead of showing blank
				// text.
				holder.agentName.setVisibility(StringUtils.isNotEmpty(agentName) ? View.VISIBLE : View.GONE);
				holder.agentBrokerName.setText(brokerName);
				holder.agentBrokerName.setVisibility(StringUtils.isNotEmpty(brokerName) ? View.VISIBLE : View.GONE);

				Picasso.get().load(agentPhotoUrl)
						.fit()
						.centerCrop()
						.placeholder(R.drawable.placeholder_agent_grey)
						.into(holder.agentPhoto);
			}
		}

		// The listing photo loads for every listing row whichever card is shown; the placeholder
		// image also covers a failed load.
		Picasso.get().load(property.getLowResolutionPhoto())
				.fit()
				.centerCrop()
				.placeholder(R.drawable.placeholder_listing)
				.error(R.drawable.placeholder_listing)
				.into(holder.propertyPicture);

		return convertView;
	}

	/**
	 * Both tags are always present when the icon can be tapped, because they are written whenever
	 * it is made visible.
	 */
	private void onFavoriteClicked(View v) {
		Integer position = (Integer) v.getTag(R.id.fav_position);
		Boolean isBookmarked = (Boolean) v.getTag(R.id.fav_boolean);

		toggleBookmark(v, position, isBookmarked);
	}

    /**
     * Sends index 1 and the same formatted text the row shows; scheduleListener must be set before
     * any confirm button can be tapped.
     */
    private void onFirstShowtimeConfirm(Property property, RecommendationStatus recommendationStatus, View v) {
		scheduleListener.onScheduleRequested(property, 1, formatShowTime(recommendationStatus.getScheduledData().getShowTime()));
    }

    /**
     * Same as the first show time but with index 2 and the second show time.
     */
    private void onSecondShowtimeConfirm(Property property, RecommendationStatus recommendationStatus, View v) {
		scheduleListener.onScheduleRequested(property, 2, formatShowTime(recommendationStatus.getScheduledData().getShowTime2()));
    }

    /**
     * Runs after a successful request. bookmarkListener is called without a null check, so it must
     * be set whenever UserSession.isLoggedIn() can be true.
     */
    private void onBookmarkSaved(Property property, Boolean isSaved) throws Throwable {
		// The value reported back by the request replaces the state flipped at click time, and the
		// redraw shows it.
		property.setBookmarked(isSaved);
		notifyDataSetChanged();

		if (UserSession.isLoggedIn()) {
			bookmarkListener.onBookmarkChanged(property);
		}
	}

	/**
	 * The Toast needs a Context, which is taken from the tapped view.
	 */
	private void onBookmarkFailed(View parent, Property property, boolean isBookmarked, Throwable error) throws Throwable {
        Toast.makeText(parent.getContext(), "Toggling favorite failed.", Toast.LENGTH_SHORT).show();
		// isBookmarked is the state captured at click time, so this restores the listing to how it
		// was before the tap.
		property.setBookmarked(isBookmarked);
		notifyDataSetChanged();
	}

	/**
	 * When UserSession.isLoggedIn() is on and the listing is already bookmarked, the listener handles it and no
	 * request is sent.
	 */
	private void toggleBookmark(View parent, int position, boolean isBookmarked) {
		// The position comes from the icon's tag and uses the same ad-inclusive indexing as
		// getView.
		Property property = getItem(position);

		if (UserSession.isLoggedIn() && isBookmarked) {
			bookmarkListener.onBookmarkChanged(property);
		} else {
			// The listing's bookmark state is flipped and redrawn before the request finishes.
			// onBookmarkFailed puts back the state captured at click time.
			property.setBookmarked(!isBookmarked);
			notifyDataSetChanged();

			// Integer.parseInt throws NumberFormatException on a non-numeric ID before any request
			// starts. bindView ends the subscription when the tapped icon leaves the window, so
			// neither callback runs afterward; the pre-click state is passed along.
			com.melrerex.data.DataManager.getInstance().toggleBookmark(property.getMlsnum(),
					Integer.parseInt(property.getId()), isBookmarked)
					.toObservable()
					.compose(RxSchedulers.applySchedulers())
					.compose(RxLifecycleAndroid.bindView(parent))
					.subscribe(isSaved -> onBookmarkSaved(property, isSaved),
							error -> onBookmarkFailed(parent, property, isBookmarked, error));
		}

	}

	@Override
	public int getCount() {
		// With no list set, the adapter reports zero rows.
		return visibleProperties != null ? visibleProperties.size() : 0;
	}

	@Override
	public Filter getFilter() {
		return filter;
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the item ID, so IDs shift whenever a filter runs or ad slots are
		// inserted.
		return position;
	}

	@Override
	public Property getItem(int position) {
		// Indexes the ad-inclusive list; an out-of-range position throws from ArrayList.
		return visibleProperties.get(position);
	}

	@Override
	public int getViewTypeCount() {
		// Must equal the number of row kinds that getItemViewType can return.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		Property item = getItem(position);
		// AdProperty instances are the only marker for ad slots, both here and in the filter.
		if (item instanceof AdProperty) {
			return ITEM_VIEW_TYPE_AD;
		}
		return ITEM_VIEW_TYPE_LISTING;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int viewType = getItemViewType(position);

		if (viewType == ITEM_VIEW_TYPE_AD) {
			return createAdView(position, convertView, parent);
		}
		return createListingView(position, convertView, parent);
	}

	/**
	 * Does not rebuild the list; the change takes effect at the next setProperties call or filter
	 * result.
	 */
	public void setAdsEnabled(boolean adsEnabled) {
		this.adsEnabled = adsEnabled;
	}

	/**
	 * Read at bind time; rows already on screen change only after the caller triggers a redraw.
	 */
	public void setAgentHidden(boolean agentHidden) {
		this.agentHidden = agentHidden;
	}

	public void setRecommendationsEnabled(boolean recommendationsEnabled) {
		this.recommendationsEnabled = recommendationsEnabled;
	}

	public void setBookmarkListener(OnBookmarkChangeListener listener) {
		this.bookmarkListener = listener;
	}
	public void setScheduleListener(OnScheduleConfirmListener listener) {
		this.scheduleListener = listener;
	}

	/**
	 * Replaces both lists with the caller's list, inserts ad slots when enabled and redraws; any
	 * active filter is dropped until it runs again.
	 */
	public void setProperties(ArrayList<Property> properties) {
		this.allProperties = properties;
		this.visibleProperties = properties;

		insertAdSlots();
		this.notifyDataSetChanged();
	}


	/**
	 * Read at bind time; when true, the agent card shows the session user instead of the listing's
	 * agent.
	 */
	public void setUserAgentEnabled(boolean setUserAgentEnabled) {
		this.userAgentEnabled = setUserAgentEnabled;
	}

	/**
	 * Receives the property after a bookmark request succeeds, or directly when a logged-in user
	 * taps an already bookmarked heart.
	 */
	public interface OnBookmarkChangeListener {
		void onBookmarkChanged(Property property);
	}

	public interface OnScheduleConfirmListener {
		/**
		 * showtimeIndex is 1 or 2, matching the confirm button tapped, and showtime is that slot's
		 * formatted text.
		 */
		void onScheduleRequested(Property property, int showtimeIndex, String showtime);
	}

	/**
	 * As an Android Filter, performFiltering runs on a worker thread and publishResults on the
	 * main thread, which is why only the latter assigns visibleProperties and redraws.
	 */
	private class StatusFilter extends Filter {

		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			// Filtering always starts from allProperties, so each constraint is applied to the
			// full list, not to the previous result.
			ArrayList<Property> filteredList = allProperties;

			// An empty constraint returns allProperties itself, not a copy.
			if (!TextUtils.isEmpty(constraint)) {
				ArrayList<Property> matches = new ArrayList<>();

				for (int i = 0; i < filteredList.size(); i++) {
					Property prop = filteredList.get(i);

					// Ad slots are skipped so that results hold only listings; insertAdSlots puts
					// ads back after publishing.
					if (prop instanceof AdProperty) {
						continue;
					}


					// The constraint is compared with equals, so it must be passed as one of the
					// String constants above. The active filter also keeps coming-soon listings.
					if (constraint.equals(ACTIVE_FILTER) && (ListingStatus.isActiveVariant(prop.getStatus()) || ListingStatus.isComingSoon(prop.getStatus()))) {
						matches.add(prop);
					}

					else if (constraint.equals(SOLD_FILTER) && ListingStatus.isSold(prop.getStatus()))
						matches.add(prop);

					else if (constraint.equals(WITHDRAWN_FILTER) && ListingStatus.isWithdrawn(prop.getStatus()))
						matches.add(prop);

					else if (constraint.equals(EXPIRED_FILTER) && ListingStatus.isExpired(prop.getStatus()))
						matches.add(prop);

					else if (constraint.equals(TERMINATED_FILTER) && ListingStatus.isTerminated(prop.getStatus()))
						matches.add(prop);
				}
				filteredList = matches;
			}

			FilterResults filterResults = new FilterResults();
			filterResults.values = filteredList;
			filterResults.count = filteredList.size();

			return filterResults;
		}

		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			// The unchecked cast holds because performFiltering always stores an ArrayList of
			// Property in values.
			visibleProperties = (ArrayList<Property>) results.values;

			insertAdSlots();
			notifyDataSetChanged();
		}
	}

	/**
	 * The fields are package-private so that the binding class in the same package can assign them
	 * directly.
	 */
	static class ListingViewHolder {
        @BindView(R.id.new_construction_badge) TextView newConstructionFlag;
        @BindView(R.id.foreclosure_badge) TextView foreclosureFlag;
		@BindView(R.id.open_house_badge) TextView openHouseFlag;
		@BindView(R.id.virtual_tour_3d_badge) LinearLayout virtualTour3DBadge;
		@BindView(R.id.iv_property_photo) RoundedImageView propertyPicture;
		@BindView(R.id.iv_price_reduction) ImageView priceReduced;
        @BindView(R.id.price) TextView price;
        @BindView(R.id.status) TextView propertyStatus;
		@BindView(R.id.favorite_icon) ImageView favoriteIcon;
		@BindView(R.id.view_property_status_color) View propertyStatusColor;

        @BindView(R.id.address_layout) LinearLayout address_layout;
        @BindView(R.id.tv_property_address) TextView property_address;
        @BindView(R.id.tv_property_city) TextView property_city;
        @BindView(R.id.divider2) View divider2;

        @BindView(R.id.basicInfoCard) RelativeLayout basicInfoCard;
        @BindView(R.id.short_description) TextView shortDescription;
        @BindView(R.id.size_text) TextView sizeText;
        @BindView(R.id.tv_property_type) TextView propertyType;
        @BindView(R.id.doh_text) TextView dohText;
        @BindView(R.id.recommendation_status_text) TextView recommendationStatusText;

        @BindView(R.id.divider1) View divider1;

        @BindView(R.id.agentCard) RelativeLayout agentCard;
        @BindView(R.id.agent_photo) RoundedImageView agentPhoto;
        @BindView(R.id.tv_agentName) TextView agentName;
        @BindView(R.id.tv_brokerText) TextView agentBrokerName;
        @BindView(R.id.tv_brokerName) TextView brokerName;

		@BindView(R.id.recommendation_status_layout) RelativeLayout recommendationStatusLayout;
		@BindView(R.id.recommendation_status_label_1_text) TextView recommendationStatusLabel1Text;
        @BindView(R.id.recommendation_status_label_2_text) TextView recommendationStatusLabel2Text;
        @BindView(R.id.recommendation_status_state_text) TextView recommendationStatusStateText;

		@BindView(R.id.scheduled_date_divider) View scheduledDateDivider;

		@BindView(R.id.scheduled_date_layout) RelativeLayout scheduledDateLayout;
        @BindView(R.id.scheduled_date_1_text) TextView scheduledDate1Text;
        @BindView(R.id.scheduled_date_1_confirm_button) TextView scheduledDate1ConfirmButton;
        @BindView(R.id.scheduled_date_2_text) TextView scheduledDate2Text;
        @BindView(R.id.scheduled_date_2_confirm_button) TextView scheduledDate2ConfirmButton;

        @BindView(R.id.selectedView) FrameLayout selectedView;

		ListingViewHolder(View view) {
			// Fills every annotated field from the row view, or throws when a required view is
			// missing or of the wrong type.
			ButterKnife.bind(this, view);
		}
	}
}
