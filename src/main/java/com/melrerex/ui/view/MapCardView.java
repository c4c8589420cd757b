/*
 * A listing card that slides up over a map. setProperty fills labels, badges, photos and the
 * favorite icon from a Property. It also covers the four contact actions with overlays and calls
 * loadAgentInfo, and bindChatStatus later uncovers each action from the agent's chat status.
 * Bookmark toggles flip the icon at once, then settle it from the request's result and report both
 * steps to MapCardViewListener. show2 and hide slide the card by translationY, isShown reads that
 * offset, and hide also disposes pending requests.
 */
package com.melrerex.ui.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrerex.API.models.ChatStatusExtended;
import com.melrerex.API.models.Property;
import com.melrerex.Utils.AppUtils;
import com.melrerex.Utils.ContactActions;
import com.melrerex.androidapp.R;
import com.melrerex.data.DataRepository;
import com.melrerex.helpers.MapHelper;
import com.melrerex.ui.base.BaseActivity2;
import com.melrerex.ui.listing_details.ListingDetailsActivity;
import com.instabug.apm.ListingStatus;
import com.melrerex.Utils.RxSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import com.melrerex.Utils.UserSession;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle4.android.RxLifecycleAndroid;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class MapCardView extends LinearLayout {
    @BindView(R.id.card_address_label)
    TextView addressLabel;
    @BindView(R.id.agent_broker_name)
    TextView agentBrokerLabel;
    @BindView(R.id.agent_card)
    RelativeLayout agentCard;
    @BindView(R.id.agent_name)
    TextView agentLabel;
    @BindView(R.id.agent_photo)
    RoundedImageView agentPhotoView;
    private ChatStatusExtended chatStatus;
    @BindView(R.id.broker_name)
    TextView brokerLabel;
    @BindView(R.id.card_layout)
    RelativeLayout cardLayout;
    private String cid;
    @BindView(R.id.chat_button)
    FrameLayout chatButton;
    @BindView(R.id.card_doh_label)
    TextView dohLabel;
    @BindView(R.id.email_button)
    FrameLayout emailButton;
    @BindView(R.id.favorite_icon)
    ImageView favoriteIcon;
    @BindView(R.id.foreclosure_badge)
    TextView foreclosureBadge;
    @BindView(R.id.new_construction_badge)
    TextView newConstructionBadge;
    @BindView(R.id.open_house_badge)
    TextView openHouseBadge;
    /**
     * Pending chat status request; it is disposed on hide.
     */
    private Disposable agentSubscription = null;
    private Disposable bookmarkSubscription = null;
    /**
     * Must be set through setMapCardViewInterface before card or favorite clicks, since those
     * paths call it without a null check.
     */
    private MapCardViewListener listener;
    @BindView(R.id.phone_button)
    FrameLayout phoneButton;
    @BindView(R.id.card_photo)
    ImageView photoView;
    @BindView(R.id.card_price_label)
    TextView priceLabel;
    @BindView(R.id.card_price_reduced_icon)
    ImageView priceReducedIcon;
    private Property property;
    @BindView(R.id.schedule_button)
    FrameLayout scheduleButton;
    @BindView(R.id.card_status_label)
    TextView statusLabel;
    @BindView(R.id.card_status_line)
    View statusView;
    @BindView(R.id.card_summary_label)
    TextView summaryLabel;

    /**
     * Host callbacks: the request code for opening details, and the bookmark state after each
     * optimistic flip, confirmation or rollback.
     */
    public interface MapCardViewListener {
        int getRequestCode();

        void onFavoriteClicked(Property property);

        void onBookmarkChanged(Property property, boolean bookmarked);

        void onBookmarkFailed(Property property, boolean bookmarked);
    }

    public MapCardView(Context context) {
        super(context);
        init();
    }

    public MapCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public MapCardView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init();
    }

    private void init() {
        // 1 is LinearLayout.VERTICAL. Fields are bound in onFinishInflate, which runs only when
        // this view is inflated from XML.
        setOrientation(1);
        inflate(getContext(), R.layout.map_card_view, this);
    }

    private BaseActivity2 getActivity() {
        // The context must be a BaseActivity2, or the cast throws ClassCastException.
        return (BaseActivity2) getContext();
    }

    private void onPhoneClicked(View view) {
        callAgent();
    }

    private void onEmailClicked(View view) {
        sendEmail();
    }

    private void onScheduleClicked(View view) {
        scheduleShowing();
    }

    private void onChatClicked(View view) {
        openChat();
    }

    private void onCardClick(View view) {
        if (this.property != null) {
            // Passes mlsnum, the like-sold flag and cid, and the host's request code tags the
            // result.
            getActivity().startActivityForResult(ListingDetailsActivity.createIntent(getContext(), this.property.getMlsnum(), Boolean.valueOf(this.property.isLikeSold()), this.cid, 0), this.listener.getRequestCode());
        }
    }

    private void toggleBookmark(View view) {
        if (this.property != null) {
            // When UserSession.isLoggedIn() holds and the listing is already bookmarked, the listener handles it
            // and no request is sent.
            if (!UserSession.isLoggedIn() || !this.property.isBookmarked()) {
                // Integer.parseInt throws before any request if the id is not numeric.
                // doOnSubscribe runs onBookmarkStart as soon as the request is subscribed, before
                // its outcome.
                this.bookmarkSubscription = DataRepository.getInstance().toggleBookmark(this.property.getMlsnum(), Integer.parseInt(this.property.getId()), this.property.isBookmarked()).compose(RxSchedulers.applySchedulers())
                        .doOnSubscribe(disposable -> onBookmarkStart(disposable))
                        .subscribe(bookmarked -> onBookmarkSuccess(bookmarked), error -> onBookmarkError(error));
            } else {
                this.listener.onFavoriteClicked(this.property);
            }
        }
    }

    // flips the icon right away, before the request finishes
    private void onBookmarkStart(Disposable disposable) throws Throwable {
        // The listener hears the guessed state, and a logged-in user also triggers
        // onFavoriteClicked.
        this.property.setBookmarked(!this.property.isBookmarked());
        updateFavoriteIcon();
        this.listener.onBookmarkChanged(this.property, this.property.isBookmarked());
        if (UserSession.isLoggedIn()) {
            this.listener.onFavoriteClicked(this.property);
        }
    }

    private void onBookmarkSuccess(Boolean bookmarked) throws Throwable {
        // The server's value replaces the guess. A toggle from false shows true at once and stays
        // true if the request returns true.
        this.property.setBookmarked(bookmarked.booleanValue());
        updateFavoriteIcon();
        this.listener.onBookmarkChanged(this.property, this.property.isBookmarked());
    }

    private void onBookmarkError(Throwable throwable) throws Throwable {
        // Undoes the earlier flip: a toggle from false shows true, then returns to false before
        // onBookmarkFailed. 1 is Toast.LENGTH_LONG.
        this.property.setBookmarked(!this.property.isBookmarked());
        updateFavoriteIcon();
        this.listener.onBookmarkFailed(this.property, this.property.isBookmarked());
        Toast.makeText(getActivity(), "Toggling favorite failed.", 1).show();
    }

    private void openChat() {
        // Phone, email and chat act only after bindChatStatus has stored a status, and do nothing
        // before that.
        if (this.property != null && this.chatStatus != null) {
            ContactActions.startChat(getActivity(), this.property, this.chatStatus);
        }
    }

    private void sendEmail() {
        if (this.property != null && this.chatStatus != null) {
            ContactActions.composeEmail(getActivity(), this.property, this.chatStatus, isCidEmpty());
        }
    }

    private void callAgent() {
        if (this.property != null && this.chatStatus != null) {
            ContactActions.callPhone(getActivity(), this.property, this.chatStatus);
        }
    }

    private void scheduleShowing() {
        if (this.property != null) {
            // A showing request needs only the property, not the chat status.
            ContactActions.requestShowing(getActivity(), this.property, isCidEmpty());
        }
    }

    private void animateShown(boolean show) {
        // isShown is overridden to mean translationY is 0, so a call that matches the current
        // state starts no animation.
        if (show != isShown()) {
            // Showing slides to 0 and decelerates, while hiding slides down by the full height and
            // accelerates, both over the platform's short animation time.
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this, "translationY", show ? 0.0f : (float) getHeight());
            ofFloat.setDuration((long) getResources().getInteger(android.R.integer.config_shortAnimTime));
            ofFloat.setInterpolator(show ? new DecelerateInterpolator() : new AccelerateInterpolator());
            ofFloat.start();
        }
    }

    public void show2() {
        animateShown(true);
    }

    public void hide() {
        // A disposed request delivers no callback, so a pending bookmark toggle gets neither
        // onBookmarkSuccess nor onBookmarkError.
        RxSchedulers.dispose(this.bookmarkSubscription);
        RxSchedulers.dispose(this.agentSubscription);
        animateShown(false);
    }

    private void setupActionButton(FrameLayout frameLayout, int iconRes, String label) {
        ((ImageView) frameLayout.findViewById(com.melrerex.androidapp.R.id.j)).setImageResource(iconRes);
        ((TextView) frameLayout.findViewById(R.id.label)).setText(label);
        // The empty listener makes the overlay consume taps, so while it is visible the button
        // beneath gets none.
        frameLayout.findViewById(R.id.overlay).setOnClickListener(view -> ignoreClick(view));
    }

    public void setMapCardViewInterface(MapCardViewListener mapCardViewListener) {
        this.listener = mapCardViewListener;
    }

    public void setCid(String str) {
        this.cid = str;
    }

    private boolean isCidEmpty() {
        // True when cid holds text, false for null or empty. It is passed as a flag to
        // composeEmail and requestShowing.
        return StringUtils.isNotEmpty(this.cid);
    }

    public void setProperty(Property newProperty) {
        // The card counts as new unless old and new are both non-null with equal mlsnum. Setting
        // the same listing again keeps a loaded chat status and starts no new request.
        boolean isNewProperty = this.property == null || newProperty == null || !StringUtils.equals(this.property.getMlsnum(), newProperty.getMlsnum());
        this.property = newProperty;
        if (isNewProperty) {
            this.chatStatus = null;
        }
        // A null property hides the card and leaves the last listing's views in place.
        if (newProperty == null) {
            hide();
            return;
        }
        this.cardLayout.setOnClickListener(view -> onCardClick(view));
        this.statusView.setBackgroundColor(MapHelper.getStatusColor(getActivity(), this.property));
        // The days label shows only for a positive count on a listing that is not coming soon,
        // e.g. 12 shows 12 days. 8 is View.GONE and 0 is View.VISIBLE.
        if (this.property.getDoh() <= 0 || ListingStatus.isComingSoon(this.property.getStatus())) {
            this.dohLabel.setText(null);
            this.dohLabel.setVisibility(8);
        } else {
            this.dohLabel.setText(String.format(Locale.US, "%d days on HomeFinder", Integer.valueOf(this.property.getDoh())));
            this.dohLabel.setVisibility(0);
        }
        Picasso.get().load(this.property.getLowResolutionPhoto()).fit().centerCrop().placeholder(R.drawable.placeholder_listing).error(R.drawable.placeholder_listing).into(this.photoView);
        this.priceReducedIcon.setVisibility(this.property.isPriceReduced() ? 0 : 8);
        this.priceLabel.setText(this.property.getFormattedPrice());
        this.statusLabel.setText(this.property.getStatusText());
        this.addressLabel.setText(this.property.getAddress() + ", " + this.property.getCity());
        this.summaryLabel.setText(AppUtils.fromHtml(this.property.getHtmlSummary()));
        // A connected user or a set cid gets only the broker name. Otherwise the agent card shows
        // the agent's photo, name and broker.
        if (UserSession.isUserConnected() || StringUtils.isNotEmpty(this.cid)) {
            this.agentCard.setVisibility(8);
            this.brokerLabel.setVisibility(0);
            this.brokerLabel.setText(this.property.getBroker());
        } else {
            this.agentCard.setVisibility(0);
            this.brokerLabel.setVisibility(8);
            Picasso.get().load(this.property.getAgentphoto()).fit().centerCrop().placeholder(R.drawable.placeholder_agent_grey).into(this.agentPhotoView);
            this.agentLabel.setText(this.property.getAgent());
            this.agentBrokerLabel.setText(this.property.getBroker());
        }
        this.openHouseBadge.setVisibility(this.property.isOpenHouse() ? 0 : 8);
        this.foreclosureBadge.setVisibility(this.property.isForeclosure() ? 0 : 8);
        this.newConstructionBadge.setVisibility(this.property.isNewConstruction() ? 0 : 8);
        // Like-sold listings get no favorite icon and so no bookmark toggle.
        if (this.property.isLikeSold()) {
            this.favoriteIcon.setVisibility(8);
        } else {
            updateFavoriteIcon();
            this.favoriteIcon.setVisibility(0);
            this.favoriteIcon.setOnClickListener(view -> toggleBookmark(view));
        }
        // Actions stay covered until bindChatStatus uncovers them, so a failed load leaves them
        // covered.
        if (isNewProperty || this.chatStatus == null) {
            setActionEnabled(this.phoneButton, false);
            setActionEnabled(this.emailButton, false);
            setActionEnabled(this.scheduleButton, false);
            setActionEnabled(this.chatButton, false);
            loadAgentInfo();
        }
    }

    private void loadAgentInfo() {
        // Listings without an agent key load nothing, and their actions stay disabled.
        if (this.property != null && !StringUtils.isEmpty(this.property.getAgentKey())) {
            // The previous request is passed to RxSchedulers.dispose before it is replaced.
            RxSchedulers.dispose(this.agentSubscription);
            // bindView ties the request to this view's attachment. Errors go to AppUtils.logError
            // and leave the buttons as they are.
            this.agentSubscription = DataRepository.getInstance().getAgentChatStatus(this.property.getAgentKey()).toObservable().compose(RxSchedulers.applySchedulers()).compose(RxLifecycleAndroid.bindView(this))
                    .subscribe(status -> bindChatStatus(status), AppUtils::logError);
        }
    }

    private void bindChatStatus(ChatStatusExtended chatStatusExtended) {
        this.chatStatus = chatStatusExtended;
        // Phone needs either a contact number or a text number, and email needs both the agent key
        // and an email address.
        setActionEnabled(this.phoneButton, StringUtils.isNotEmpty(chatStatusExtended.getContactPhone()) || StringUtils.isNotEmpty(chatStatusExtended.getTextPhone()));
        setActionEnabled(this.emailButton, StringUtils.isNoneEmpty(this.property.getAgentKey(), chatStatusExtended.getEmail()));
        // Showing stays off for listings that are coming soon, like-sold or without an agent key.
        setActionEnabled(this.scheduleButton, (ListingStatus.isComingSoon(this.property.getStatus()) || this.property.isLikeSold() || !StringUtils.isNotEmpty(this.property.getAgentKey())) ? false : true);
        setActionEnabled(this.chatButton, chatStatusExtended.isChatEnabled());
        ImageView imageView = (ImageView) this.chatButton.findViewById(com.melrerex.androidapp.R.id.j);
        // The filled chat icon marks an online agent.
        if (chatStatusExtended.isOnline()) {
            imageView.setImageResource(R.drawable.ic_chat_blue_filled);
        } else {
            imageView.setImageResource(R.drawable.ic_chat_blue);
        }
    }

    // the overlay covers a disabled action and swallows its clicks
    private void setActionEnabled(FrameLayout frameLayout, boolean enabled) {
        frameLayout.findViewById(R.id.overlay).setVisibility(enabled ? 8 : 0);
    }

    private void updateFavoriteIcon() {
        setFavoriteIcon(this.property.isBookmarked());
    }

    private void setFavoriteIcon(boolean favorite) {
        this.favoriteIcon.setImageResource(favorite ? R.drawable.favorite : R.drawable.not_favorite);
    }

    @Override // android.view.View
    public boolean isShown() {
        // Unlike View.isShown, this checks only whether the card is at its resting offset, not its
        // visibility.
        return getTranslationY() == 0.0f;
    }

    @Override // android.view.View
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        setupActionButton(this.phoneButton, R.drawable.ic_phone, "PHONE");
        setupActionButton(this.emailButton, R.drawable.ic_mail, "EMAIL");
        setupActionButton(this.scheduleButton, R.drawable.ic_calendar, "SHOWING");
        setupActionButton(this.chatButton, R.drawable.ic_chat_blue, "CHAT");
        ((ImageView) this.chatButton.findViewById(com.melrerex.androidapp.R.id.j)).setImageTintList(null);
        this.phoneButton.setOnClickListener(view -> onPhoneClicked(view));
        this.emailButton.setOnClickListener(view -> onEmailClicked(view));
        this.scheduleButton.setOnClickListener(view -> onScheduleClicked(view));
        this.chatButton.setOnClickListener(view -> onChatClicked(view));
        // start hidden below the screen once the height is known
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing itself first makes this run on the first layout only.
                MapCardView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                MapCardView.this.setTranslationY((float) MapCardView.this.getMeasuredHeight());
            }
        });
    }

    private static void ignoreClick(View view) {
    }
}
