/*
 * Shows the subscriber-only MLS panel of a listing screen. On view creation it reads the
 * PropertyDetail from the host ListingDetailsActivity. It then either restores the AgentView from
 * saved state or requests it from DataRepository: by numeric id when the screen was opened from an
 * id, otherwise by sold flag and MLS number. Either way bindDetails fills the cards, the extra
 * info rows and the action buttons, and finally reports to the host which menu entries to show.
 * The fields agentView and listingMlsData are shared by every binder and by canQuickEdit, which
 * decides whether cards become tappable and launch MlsEditActivity through the host.
 */
package com.melrerex.ui.listing_details;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.melrerex.API.models.AgentView;
import com.melrerex.API.models.AgentViewButton;
import com.melrerex.API.models.CmaDetails;
import com.melrerex.API.models.PropertyDetail;
import com.melrerex.API.models.PropertyDetailsExtra;
import com.melrerex.API.models.UserAcl;
import com.melrerex.API.response.AgentViewResponse;
import com.melrerex.androidapp.R;
import com.melrerex.Utils.AppUtils;
import com.melrerex.data.DataRepository;
import com.melrerex.ui.base.BaseFragment;
import com.melrerex.ui.cma.new_cma.NewCmaNameActivity;
import com.melrerex.ui.listing_details.mls.DocumentsActivity;
import com.melrerex.ui.listing_details.mls.MlsActivity;
import com.melrerex.ui.listing_details.mls_edit.ListingMlsData;
import com.melrerex.ui.listing_details.mls_edit.MlsEditActivity;
import com.melrerex.ui.listing_details.mls_edit.MlsEditField;
import com.melrerex.ui.view.ErrorView;
import com.instabug.apm.e00;
import com.instabug.apm.ListingStatus;
import com.melrerex.Utils.RxSchedulers;
import com.melrerex.Utils.UserSession;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import io.reactivex.rxjava3.core.Single;

import org.apache.commons.lang3.StringUtils;
import org.threeten.bp.format.DateTimeFormatter;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MlsFragment extends BaseFragment {

    /**
     * Bundle key for the parceled AgentView. onSaveInstanceState writes it and onViewCreated
     * checks for it, so a recreated fragment rebinds without a new request.
     */
    private static final String stateKey = "STATE_AGENTVIEW";

    @BindView(com.melrerex.androidapp.R.id.progressBar)
    SmoothProgressBar progressBar;
    @BindView(R.id.error_view)
    ErrorView errorView;
    @BindView(com.melrerex.androidapp.R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.source_notice)
    TextView sourceNotice;
    @BindView(R.id.dom_layout)
    RelativeLayout dom_layout;
    @BindView(R.id.tv_dom)
    TextView tv_dom;
    @BindView(R.id.header_divider)
    View headerDivider;

    @BindView(R.id.buttons_card)
    LinearLayout buttonsCard;
    @BindView(R.id.showing_buttons_card)
    LinearLayout showingButtonsCard;
    @BindView(R.id.appointmentLayout)
    RelativeLayout appointmentLayout;
    @BindView(R.id.appointmentNumber)
    TextView appointmentNumberText;
    @BindView(R.id.appointmentNumberCard)
    ConstraintLayout appointmentNumberCard;
    @BindView(R.id.appointmentSourceCard)
    ConstraintLayout appointmentSourceCard;
    @BindView(R.id.showingInstructionsCard)
    ConstraintLayout showingInstructionsCard;
    @BindView(R.id.appointment_divider)
    View appointmentDivider;

    @BindView(R.id.homeOwnerCard)
    ConstraintLayout homeOwnerCard;
    @BindView(R.id.drivingDirectionsCard)
    ConstraintLayout drivingDirectionsCard;
    @BindView(R.id.listingPriceCard)
    ConstraintLayout listingPriceCard;
    @BindView(R.id.listingStatusCard)
    ConstraintLayout listingStatusCard;
    @BindView(R.id.publicRemarksCard)
    ConstraintLayout publicRemarksCard;
    @BindView(R.id.privateRemarksCard)
    ConstraintLayout privateRemarksCard;
    @BindView(R.id.expirationDateCard)
    ConstraintLayout expirationDateCard;
    @BindView(R.id.extra_info_card)
    LinearLayout extraInfoCard;

    /**
     * Read from the host activity in onViewCreated, before any binding, so every later method
     * assumes it is non-null.
     */
    private PropertyDetail propertyDetail;
    /**
     * Null until the request succeeds or saved state is restored; bindDetails and the click
     * handlers read it without a null check.
     */
    private AgentView agentView;
    /**
     * Derived from agentView for rent or sale. While it is null, canQuickEdit is false, so no card
     * becomes editable.
     */
    private ListingMlsData listingMlsData;

    /**
     * Set by addButtons only from active buttons with id "Edit" or "Tax", and null otherwise.
     * editButton drives openEditButton and the host menu flag; taxButton lets
     * openTransactionHistory attach a tax report page.
     */
    private AgentViewButton editButton;
    private AgentViewButton taxButton;

    /**
     * Inflates without attaching so the row gets the parent's layout params, then adds it to the
     * parent itself and returns it so the caller can attach a click listener.
     */
    private RelativeLayout createButtonRow(String title, ViewGroup parent) {
        RelativeLayout view = (RelativeLayout) getLayoutInflater().inflate(R.layout.layout_mls_button, parent, false);
        view.setVisibility(View.VISIBLE);

        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(title);
        parent.addView(view);
        return view;
    }

    private void addButtons() {
        // The online appointment row needs all five conditions: not opened by id, not coming soon,
        // not sold-like, Appointments ACL, and membership in the listing's MLS organisation.
        if (!isFromId() && !ListingStatus.isComingSoon(propertyDetail.getStatus()) && !propertyDetail.isLikeSold()
                && UserSession.hasAcl(UserAcl.Appointments)
                && UserSession.isAssociationMember(propertyDetail.getMlsorgid())) {
            createButtonRow("Request Online Appointment", showingButtonsCard)
                    .setOnClickListener(this::requestAppointment);
        }

        // Rows follow the server's button order and are appended to the existing children of
        // buttonsCard. An active button always gets a row opening its URL; inactive ones get a row
        // only for the ids handled below.
        for (final AgentViewButton b : agentView.getButtons()) {
            if (b.isActive()) {
                // Only the button with id "AVM" opens MlsActivity in AVM mode.
                boolean isAvm = StringUtils.equals(b.id(), "AVM");
                createButtonRow(b.label(), buttonsCard).setOnClickListener(v -> openButton(b, isAvm, v));

                // Edit and Tax are remembered only when active, so an inactive Tax button never
                // supplies the transaction history's tax page.
                if (StringUtils.equals(b.id(), "Edit")) {
                    editButton = b;
                } else if (StringUtils.equals(b.id(), "Tax")) {
                    taxButton = b;
                }
            } else if (StringUtils.equals(b.id(), "MEDIAAPP") && canQuickEdit()) {
                continue;
            } else if (StringUtils.equals(b.id(), "Archive")) {
                createButtonRow(b.label(), buttonsCard).setOnClickListener(v -> openArchiveReport(b, v));
            } else if (StringUtils.equals(b.id(), "TH")) {
                createButtonRow(b.label(), buttonsCard).setOnClickListener(v -> openTransactionHistory(b, v));
            } else if (StringUtils.equals(b.id(), "DOC") && propertyDetail.getDocs() != null && !propertyDetail.getDocs().isEmpty()) {
                createButtonRow(b.label(), buttonsCard).setOnClickListener(this::openDocuments);
            } else if (StringUtils.equals(b.id(), "CMA")) {
                createButtonRow(b.label(), buttonsCard).setOnClickListener(this::openCma);
            }
        }
    }

    /**
     * Hides the whole card when the extra map is null or empty. Otherwise each map value becomes a
     * labelled section with its items beneath, and the card is shown only after all sections are
     * added.
     */
    private void addExtraInfo() {
        if (agentView.getExtra() == null || agentView.getExtra().isEmpty()) {
            extraInfoCard.setVisibility(View.GONE);
        } else {
            for (final PropertyDetailsExtra e : agentView.getExtra().values()) {
                final LinearLayout l = (LinearLayout) LayoutInflater.from(requireContext())
                        .inflate(R.layout.row_property_detail_mls_extra_info, extraInfoCard, false);

                TextView tv_Label = l.findViewById(R.id.label);
                tv_Label.setText(e.getLabel());

                // Only the section labelled exactly "Contacts" turns phone numbers in its values
                // into tappable links.
                addExtraItems(e.getItems(), l, StringUtils.equals(e.getLabel(), "Contacts"));
                extraInfoCard.addView(l);
            }
            extraInfoCard.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null list adds nothing. Each map becomes one label/value row under the section, and a long
     * press copies that pair.
     */
    private void addExtraItems(List<Map<String, String>> items, LinearLayout parent, boolean addLinks) {
        if (items != null) {
            for (final Map<String, String> i : items) {
                final View view = LayoutInflater.from(requireContext())
                        .inflate(R.layout.row_item_status, parent, false);

                final TextView labelTextView = view.findViewById(com.melrerex.androidapp.R.id.B);
                final TextView valueTextView = view.findViewById(R.id.value);

                // Each item map holds a single label/value pair
                final String key = (String) i.keySet().toArray()[0];

                labelTextView.setText(key);
                valueTextView.setText(i.get(key));

                if (addLinks) {
                    Linkify.addLinks(valueTextView, Linkify.PHONE_NUMBERS);
                }

                // copyItem returns true, so the long press is consumed and no click follows it.
                view.setOnLongClickListener(view1 -> copyItem(key, i, view1));
                parent.addView(view);
            }
        }
    }

    /**
     * Assumes the fragment is hosted by ListingDetailsActivity; any other host fails here with a
     * ClassCastException.
     */
    private ListingDetailsActivity getListingDetailsActivity() {
        return (ListingDetailsActivity) getLifecycleActivity();
    }

    private boolean isFromId() {
        return getListingDetailsActivity().isFromId();
    }

    /**
     * Opens the button's URL in MlsActivity, carrying its label, print permission and user agent
     * along with the AVM flag.
     */
    private void openButton(AgentViewButton b, boolean isAvm, View v) {
        final Intent intent = MlsActivity.newIntent(requireContext(), b.label(), b.url(), isAvm, b.canPrint(), b.userAgent());
        startActivity(intent);
    }

    /**
     * Wraps the MlsActivity page in a PendingIntent and hands it to ArchiveReportActivity. The
     * request code is the current time truncated to int, and the MLS org id must parse as an int
     * or a NumberFormatException is thrown.
     */
    private void openArchiveReport(AgentViewButton b, View v) {
        final Intent intent = MlsActivity.newIntent(requireContext(), b.label(), b.url(), false, b.canPrint(), b.userAgent());
        final PendingIntent backIntent = PendingIntent.getActivity(requireContext(), (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

        startActivity(ArchiveReportActivity.newIntent(requireContext(), propertyDetail.getHarId(), Integer.parseInt(propertyDetail.getMlsorgid()), backIntent));
    }

    /**
     * taxIntent stays null unless addButtons found an active Tax button. The title joins address
     * and zip with a space, e.g. "12 Oak St" and "77001" give "12 Oak St 77001".
     */
    private void openTransactionHistory(AgentViewButton b, View v) {
        PendingIntent taxIntent = null;
        if (taxButton != null) {
            final Intent intent = MlsActivity.newIntent(requireContext(), taxButton.label(), taxButton.url(), false, taxButton.canPrint(), taxButton.userAgent());
            taxIntent = PendingIntent.getActivity(requireContext(), (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        startActivity(TransactionHistoryActivity.createIntent(requireContext(),
                String.format("%s %s", propertyDetail.getDetail().getAddress(), propertyDetail.getDetail().getZip()), propertyDetail.getApn(), taxIntent));
    }

    private void openDocuments(View v) {
        startActivity(DocumentsActivity.newIntent(requireContext(), propertyDetail.getDocs(), propertyDetail));
    }

    private void openCma(View v) {
        startActivity(NewCmaNameActivity.newIntent(requireContext(), CmaDetails.forPropertyDetails(propertyDetail)));
    }

    private void requestAppointment(View v) {
        e00.a(requireContext(), propertyDetail.getMlsnum());
    }

    /**
     * Static, so the listener holds no fragment reference. A key "Phone" with value "555-0100"
     * copies "Phone: 555-0100", and returning true consumes the long press.
     */
    private static boolean copyItem(String key, Map<String, String> p, View v) {
        AppUtils.copyToClipboard(String.format("%s: %s", key, p.get(key)));
        return true;
    }

    /**
     * listingMlsData must be derived before bindDetails, because bindDetails calls canQuickEdit
     * and reads the edit data.
     */
    private void onAgentViewLoaded(AgentViewResponse response) throws Throwable {
        agentView = response.getAgentview();
        listingMlsData = agentView.getListingMlsData(propertyDetail.isForRent());

        bindDetails();
    }

    /**
     * Logs the failure and shows it in the error view. Hiding the progress bar leaves the scroll
     * view in whatever state the layout gave it.
     */
    private void onAgentViewError(Throwable t) throws Throwable {
        AppUtils.logError(t);
        errorView.setError(t);
        errorView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Adapts a Runnable to a click listener; the clicked view is ignored.
     */
    private static void runAction(Runnable action, View v) {
        action.run();
    }

    /**
     * gps[0] is passed as latitude and gps[1] as longitude. bindDetails wires this only when
     * gps[0] is non-zero.
     */
    private void openMap(View v) {
        AppUtils.openDirections(requireContext(),
                propertyDetail.getDetail().getAddress(),
                new LatLng(propertyDetail.getDetail().getGps()[0], propertyDetail.getDetail().getGps()[1]));
    }

    /**
     * Each edit method launches MlsEditActivity through the host's launchMlsEdit with the MLS
     * number, the current listingMlsData and one field. They are reachable only through bindCard,
     * and only when canQuickEdit holds.
     */
    private void editPrice() {
        getListingDetailsActivity().launchMlsEdit(MlsEditActivity.newIntent(requireContext(), propertyDetail.getMlsnum(), listingMlsData, MlsEditField.Price));
    }

    private void editStatus() {
        getListingDetailsActivity().launchMlsEdit(MlsEditActivity.newIntent(requireContext(), propertyDetail.getMlsnum(), listingMlsData, MlsEditField.Status));
    }

    private void editPublicRemarks() {
        getListingDetailsActivity().launchMlsEdit(MlsEditActivity.newIntent(requireContext(), propertyDetail.getMlsnum(), listingMlsData, MlsEditField.PublicRemarks));
    }

    private void editPrivateRemarks() {
        getListingDetailsActivity().launchMlsEdit(MlsEditActivity.newIntent(requireContext(), propertyDetail.getMlsnum(), listingMlsData, MlsEditField.PrivateRemarks));
    }

    private void editAppointmentNumber() {
        getListingDetailsActivity().launchMlsEdit(MlsEditActivity.newIntent(requireContext(), propertyDetail.getMlsnum(), listingMlsData, MlsEditField.AppointmentNumber));
    }

    private void editExpirationDate() {
        getListingDetailsActivity().launchMlsEdit(MlsEditActivity.newIntent(requireContext(), propertyDetail.getMlsnum(), listingMlsData, MlsEditField.ExpirationDate));
    }

    /**
     * Shows the progress bar before the request. The from-id path requires the property id to
     * parse as an int. bindToLifecycle stops delivery once the lifecycle ends, and both callbacks
     * run on the scheduler applied by applySchedulers.
     */
    private void loadAgentView() {
        progressBar.setVisibility(View.VISIBLE);

        final Single<AgentViewResponse> request;
        if (isFromId()) {
            request = DataRepository.getInstance().getAgentViewById(Integer.parseInt(propertyDetail.getId()));
        } else {
            request = DataRepository.getInstance().getAgentView(propertyDetail.isLikeSold(), propertyDetail.getMlsnum());
        }

        request.toObservable()
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(this::onAgentViewLoaded, this::onAgentViewError);
    }

    /**
     * Opens the dialer with the appointment number prefilled, and only when the device reports it
     * can dial; nothing happens otherwise.
     */
    @OnClick(R.id.appointmentLayout)
    public void appointmentLayoutOnCLick() {
        if (AppUtils.canDial(getLifecycleActivity())) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", agentView.getAppointmentnumber(), null)));
        }
    }

    /**
     * Re-evaluated on every call, not cached. It is false until listingMlsData is loaded, and the
     * realtor's member number is compared with String.valueOf(UserSession.getMemberNumber()).
     */
    private boolean canQuickEdit() {
        return UserSession.hasAcl(UserAcl.QuickEdit)
                && listingMlsData != null
                && propertyDetail.getRealtor() != null
                && StringUtils.equals(propertyDetail.getRealtor().getMembernumber(), String.valueOf(UserSession.getMemberNumber()));
    }

    /**
     * A null or empty description hides the card and skips all other setup. A shown card is
     * tappable, with a visible change button, only when quick edit is allowed and an action is
     * given; otherwise any earlier listener is cleared.
     */
    private void bindCard(ConstraintLayout card, String title, String description, Runnable action) {
        if (StringUtils.isEmpty(description)) {
            card.setVisibility(View.GONE);
        } else {
            TextView tv_title = card.findViewById(R.id.tv_title);
            TextView tv_description = card.findViewById(R.id.tv_description);
            TextView change_button = card.findViewById(R.id.change_button);

            tv_title.setText(title);
            tv_description.setText(description);

            if (canQuickEdit() && action != null) {
                card.setOnClickListener(view -> runAction(action, view));
                change_button.setVisibility(View.VISIBLE);
            } else {
                card.setOnClickListener(null);
                change_button.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Rebinds every section from agentView and propertyDetail, then appends extra info and
     * buttons, hides the progress bar and shows the content.
     */
    private void bindDetails() {
        if (StringUtils.isNotEmpty(propertyDetail.getSrc_code())) {
            sourceNotice.setText(String.format("MLS Subscriber Only (%s)", propertyDetail.getSrc_code()));
        } else {
            sourceNotice.setText("MLS Subscriber Only");
        }
        // The days-on-market row and both dividers are hidden for id-opened and coming-soon
        // listings.
        if (isFromId() || ListingStatus.isComingSoon(propertyDetail.getStatus())) {
            dom_layout.setVisibility(View.GONE);
            headerDivider.setVisibility(View.GONE);
            appointmentDivider.setVisibility(View.GONE);
        } else {
            tv_dom.setText(agentView.getDaysonmarket());
        }

        String ownerDescription = agentView.getOwner();
        bindCard(homeOwnerCard, "Home Owner", ownerDescription, null);

        String drivingDirectionsDescription = agentView.getDirections();
        bindCard(drivingDirectionsCard, "Driving Directions", drivingDirectionsDescription, null);
        // Must run after bindCard, which cleared this card's listener because its action is null.
        // A latitude of exactly 0 is treated as "no coordinates" and leaves the card without a tap
        // action.
        if (propertyDetail.getDetail().getGps()[0] != 0) {
            drivingDirectionsCard.setOnClickListener(this::openMap);
        }

        if (!ListingStatus.isComingSoon(propertyDetail.getStatus())) {
            String showingInstructionsDescription = agentView.getShowinginstruction();
            bindCard(showingInstructionsCard, "Showing Instructions", showingInstructionsDescription, null);
        } else {
            showingInstructionsCard.setVisibility(View.GONE);
        }

        // All values start null, and bindCard hides the card for any value left unset.
        String price = null;
        String status = null;
        String publicRemarks = null;
        String privateRemarks = null;
        String appointmentNumber = null;
        String appointmentSource = null;
        String expirationDate = null;

        // When opened by id none of the seven values is set, so all seven cards stay hidden.
        if (isFromId()) {
        } else {
            if (canQuickEdit()) {
                // The price uses US grouping, e.g. 350000 becomes "$350,000".
                price = String.format(Locale.US, "$%,d", listingMlsData.getListPrice());
                status = getString(listingMlsData.getStatus().getLabelResId());
                publicRemarks = StringUtils.defaultIfEmpty(listingMlsData.getPublicRemarks(), "N/A");
                privateRemarks = StringUtils.defaultIfEmpty(listingMlsData.getPrivateRemarks(), "N/A");
                // formatNumber can return null when it cannot format the number; defaultIfEmpty
                // turns null or empty into "N/A".
                appointmentNumber = StringUtils.defaultIfEmpty(PhoneNumberUtils.formatNumber(String.valueOf(listingMlsData.getAppointmentNumber()), "US"), "N/A");
                appointmentSource = agentView.getAppointmentsource();
                expirationDate = listingMlsData.getExpirationDate() != null ? listingMlsData.getExpirationDate().format(DateTimeFormatter.ofPattern("MMMM d, yyyy")) : "N/A";
            } else {
                // Without quick edit, price, status and public remarks stay null, so only private
                // remarks, appointment number, source and expiration date can show.
                privateRemarks = agentView.getAgentremarks();
                appointmentNumber = agentView.getAppointmentnumber();
                appointmentSource = agentView.getAppointmentsource();

                // A timestamp of zero or less counts as no expiration date and leaves the card
                // hidden.
                if (agentView.getExpirationDate().getTime() > 0) {
                    expirationDate = AppUtils.formatDate(agentView.getExpirationDate());
                }
            }
        }

        // Appointment Source is the only one of these cards bound with no edit action, so it is
        // never tappable.
        bindCard(listingPriceCard, "Listing Price", price, this::editPrice);
        bindCard(listingStatusCard, "Listing Status", status, this::editStatus);
        bindCard(publicRemarksCard, "Public Remarks", publicRemarks, this::editPublicRemarks);
        bindCard(privateRemarksCard, "Private Remarks", privateRemarks, this::editPrivateRemarks);
        bindCard(appointmentNumberCard, "Appointment Number", appointmentNumber, this::editAppointmentNumber);
        bindCard(appointmentSourceCard, "Appointment Source", appointmentSource, null);
        bindCard(expirationDateCard, "Expiration Date", expirationDate, this::editExpirationDate);

        // With quick edit the editable appointment number card replaces the dial row. Without it,
        // the dial row shows only for listings that are not coming soon and have a non-empty
        // number.
        if (canQuickEdit()) {
            appointmentLayout.setVisibility(View.GONE);
        } else {
            appointmentNumberCard.setVisibility(View.GONE);

            if (ListingStatus.isComingSoon(propertyDetail.getStatus()) || !StringUtils.isNotEmpty(agentView.getAppointmentnumber())) {
                appointmentLayout.setVisibility(View.GONE);
            } else {
                appointmentNumberText.setText(agentView.getAppointmentnumber());
            }
        }

        addExtraInfo();
        addButtons();

        progressBar.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);

        // Auto-scroll happens only when the host asked for it and quick edit is allowed, since the
        // target card is hidden otherwise.
        if (canQuickEdit() && getListingDetailsActivity().autoScrollToAppointment) {
            //Must wait until layout pass before scrolling
            scrollView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Removing the listener first makes the scroll run once, on the first layout
                    // change only.
                    scrollView.removeOnLayoutChangeListener(this);
                    scrollToAppointment();
                }
            });
        }

        // Tells the host whether an active Edit button exists and whether quick edit is allowed.
        getListingDetailsActivity().updateMlsMenu(editButton != null, canQuickEdit());
    }

    /**
     * Does nothing when addButtons found no active Edit button.
     */
    void openEditButton() {
        if (editButton != null) {
            startActivity(MlsActivity.newIntent(requireContext(), editButton.label(), editButton.url(),
                    false, editButton.canPrint(), editButton.userAgent()));
        }
    }

    /**
     * getTop is 0 before layout, which is why bindDetails defers this call until a layout change.
     */
    void scrollToAppointment() {
        scrollView.scrollTo(0, appointmentNumberCard.getTop());
    }

    /**
     * Only a loaded agentView is saved. propertyDetail is read again from the host, and
     * listingMlsData is derived again on restore.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (agentView != null) {
            outState.putParcelable(stateKey, agentView);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        propertyDetail = getListingDetailsActivity().getPropertyDetail();

        // Restore path: the same derive-then-bind order as onAgentViewLoaded, without a network
        // request.
        if (savedInstanceState != null && savedInstanceState.containsKey(stateKey)) {
            agentView = savedInstanceState.getParcelable(stateKey);
            listingMlsData = agentView.getListingMlsData(propertyDetail.isForRent());

            bindDetails();
        } else {
            loadAgentView();
        }
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the caller adds it to the container.
        return inflater.inflate(R.layout.fragment_listing_details_mls, container, false);
    }
}
