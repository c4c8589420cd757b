/*
 * Scans QR codes with the camera and acts on what it reads. On creation it asks for camera and
 * fine location together. When both are granted, it checks location settings and builds a QR-only
 * detector whose camera source starts after the preview's next layout. Each detected code is
 * handled on the UI thread: a har: code needs a logged-in user and, unless it carries a zero
 * location, a fresh device fix within range before it goes to sign-in; JSON text may be an invite
 * that leads to the invite screen; URLs are opened by another app. Results slide up in a panel
 * that hides itself after three seconds and restarts scanning.
 */
package com.melrerex.ui.qr_detector;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.location.Location;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.maps.android.SphericalUtil;
import com.melrerex.API.models.GoogleLocationSettingsResult;
import com.melrerex.API.models.QrCodeABInviteResult;
import com.melrerex.API.models.QrCodeContainer;
import com.melrerex.API.models.QrCodeResult;
import com.melrerex.Utils.AppUtils;
import com.melrerex.androidapp.R;
import com.melrerex.data.DataRepository;
import com.melrerex.ui.agent_branded.invite.InviteActivity;
import com.melrerex.ui.base.BaseActivity;
import com.melrerex.ui.login.LoginActivity;
import com.melrerex.ui.login.LoginScreen;
import com.melrerex.Utils.RxSchedulers;
import com.melrerex.Utils.UserSession;
import com.instabug.apm.zc;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

public class QrDetectorActivity extends BaseActivity implements BarcodeDetectedListener {

  /**
   * Request codes passed to startResolutionForResult and startActivityForResult and matched in
   * onActivityResult.
   */
  private static final int REQUEST_LOCATION_SETTINGS = 1001;
  private static final int REQUEST_SIGN_IN = 1002;

  /**
   * Key under which the member number travels through the login flow and is read back in
   * onActivityResult.
   */
  private static final String EXTRA_AB_INVITE_MEMBER_NUMBER = "AB_INVITE_MEMBER_NUMBER";

  private static final boolean enabledFlag = true;

  /**
   * Five minutes, or 300,000,000,000 ns; isLocationFresh discards older fixes.
   */
  private static final long MAX_LOCATION_AGE_NANOS = TimeUnit.MINUTES.toNanos(5);

  /**
   * Used with matches(), so each pattern must cover the whole text after the prefix. Because the
   * leading .* is greedy, the last lat= or lng= is captured; "abc?lat=29.7&lng=-95.4" yields 29.7
   * and -95.4.
   */
  private static Pattern LAT_PATTERN = Pattern.compile(".*lat=([-.0-9]+).*");
  private static Pattern LNG_PATTERN = Pattern.compile(".*lng=([-.0-9]+).*");
  /**
   * With matches(), the whole text must begin with an opening brace and end with a closing brace;
   * the JSON itself is only parsed later.
   */
  private static Pattern JSON_PATTERN = Pattern.compile("\\{.*\\}");

  private static LocationRequest LOCATION_REQUEST;

  static {
    // Asks for high-accuracy updates about every three seconds and never faster than one per
    // second. The settings check and the location lookup both use it, so they ask for the same
    // thing.
    LOCATION_REQUEST = LocationRequest.create()
      .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
      .setInterval(TimeUnit.SECONDS.toMillis(3))
      .setFastestInterval(TimeUnit.SECONDS.toMillis(1));
  }

  @BindInt(android.R.integer.config_shortAnimTime) int shortAnimTime;

  @BindView(R.id.camera_source_preview) CameraSourcePreview cameraSourcePreview;
  @BindView(R.id.scanner_target) ScannerTargetView scannerTarget;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.result_layout) RelativeLayout resultLayout;
  @BindView(R.id.result_icon) ImageView resultIcon;
  @BindView(R.id.result_title) TextView resultTitle;
  @BindView(R.id.result_text) TextView resultText;

  private MediaPlayer mediaPlayer;

  private CameraSource cameraSource;
  private Gson gson = new Gson();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_qr_detector);
    ButterKnife.bind(this);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    toolbar.setNavigationOnClickListener(this::onNavigationClick);
    resultLayout.getViewTreeObserver()
      .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          // Removes itself so it runs only once, then moves the panel down by its own height so it
          // starts hidden; animateResultPanel slides it back to zero.
          resultLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          resultLayout.setTranslationY(resultLayout.getHeight());
        }
      });

    // requestEach emits one Permission per requested permission in order, and buffer(2) gathers
    // both into one list. In onPermissionsResult, index 0 is therefore camera and index 1 is
    // location.
    new RxPermissions(this)
      .requestEach(android.Manifest.permission.CAMERA, android.Manifest.permission.ACCESS_FINE_LOCATION)
      .buffer(2)
      .compose(bindToLifecycle())
      .subscribe(this::onPermissionsResult, this::onPermissionError);

    mediaPlayer = MediaPlayer.create(this, R.raw.music_marimba_chord);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (cameraSourcePreview != null) {
      // Releasing the preview also releases the camera source it holds.
      cameraSourcePreview.release();
    }
    if (mediaPlayer != null) {
      mediaPlayer.release();
      mediaPlayer = null;
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    if (cameraSourcePreview != null) {
      cameraSourcePreview.stop();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Does nothing until setUpCameraSource has created the camera source, so the first resume
    // after launch starts no camera.
    startCameraSource();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == REQUEST_LOCATION_SETTINGS) {
      // Only a cancelled settings dialog ends the activity, because the location check cannot work
      // without those settings; other result codes are ignored.
      if (resultCode == RESULT_OK) {
        Timber.i("User agreed to make required location settings changes.");
      } else if (resultCode == RESULT_CANCELED) {
        Timber.i("User chose not to make required location settings changes.");
        Toast.makeText(this, "Location services are required to use QR code sign-in.",
          Toast.LENGTH_LONG).show();
        finish();
      }
    } else if (requestCode == REQUEST_SIGN_IN) {
      if (resultCode == RESULT_OK) {
        // -1 means no member number came back, and then nothing further happens.
        int memberNumber = -1;
        if (data != null) {
          Bundle bundle = data.getBundleExtra("DATA");
          if (bundle != null) {
            memberNumber = bundle.getInt(EXTRA_AB_INVITE_MEMBER_NUMBER, -1);
          }
        }
        if (memberNumber != -1) {
          processAbInvite(memberNumber);
        }
      }
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onBarcodeDetected(Barcode barcode) {
    Timber.d("QR code: %s", barcode.rawValue);
    // Handling touches views and starts activities, so it is moved onto the UI thread.
    runOnUiThread(() -> handleScannedBarcode(barcode));
  }

  private void handleScannedBarcode(Barcode barcode) {
    if (mediaPlayer != null) {
      mediaPlayer.start();
    }

    // The prefix test ignores case, so "HAR:" and "har:" both go here; later code strips exactly
    // four characters.
    if (barcode.rawValue.toLowerCase(Locale.US).startsWith("har:")) {
      handleHarBarcode(barcode);
    } else {
      switch (barcode.valueFormat) {
        case 7: // Barcode.TEXT
          // Plain text is accepted only when it looks like a JSON object.
          if (JSON_PATTERN.matcher(barcode.rawValue).matches()) {
            handleJsonBarcode(barcode.rawValue);
          } else {
            showResult(false, "This QR code is not accepted.");
          }
          break;
        case 8: // Barcode.URL
          // URL codes leave this screen: the link goes to whatever app handles it, and the
          // activity finishes.
          startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(barcode.rawValue)));
          finish();
          break;
        default:
          showResult(false, "This QR code is not accepted.");
          break;
      }
    }
  }

  private void onNavigationClick(View view) {
    onBackPressed();
  }

  private void onPermissionsResult(List<Permission> permissions)
      throws Throwable {
    // When both are granted, the location settings check and camera setup begin. The second branch
    // shows a toast and finishes. Otherwise a dialog explains the requirement and finishes the
    // activity when dismissed.
    if (permissions.get(0).b && permissions.get(1).b) {
      checkLocationSettings();
      setUpCameraSource();
    } else if (!permissions.get(0).c && !permissions.get(1).c) {
      Toast.makeText(this,
        "Camera and location permissions are required to use QR code sign-in." +
          " Please enable camera and location permissions from device settings.", Toast.LENGTH_LONG)
        .show();
      finish();
    } else {
      new AlertDialog.Builder(this)
        .setMessage(
          "Camera and location permissions are required to use QR code sign-in.")
        .setPositiveButton("DISMISS", null)
        .setOnDismissListener(this::finishOnDismiss)
        .setCancelable(false)
        .show();
    }
  }

  private void finishOnDismiss(DialogInterface dialog) {
    finish();
  }

  private void onPermissionError(Throwable error) throws Throwable {
    Timber.e(error);
    Toast.makeText(this, "Accessing camera failed.", Toast.LENGTH_SHORT).show();
    finish();
  }

  /**
   * Runs once, three seconds after a result is shown; it restarts scanning and hides the panel.
   */
  private void onResultTimeout(Long l) throws Throwable {
    resetScanner();
    hideResultPanel();
  }

  private void onSignInResult(QrCodeResult result) throws Throwable {
    showResult(result.isSuccessful(), result.getMessage());
  }

  private void onSignInError(Throwable error) throws Throwable {
    showResult(false, AppUtils.errorMessage(error, "Signing you in failed."));
  }

  private void resetScanner() {
    // Clears the detection mark and restarts the camera that handleHarBarcode or handleJsonBarcode
    // stopped.
    scannerTarget.reset();
    startCameraSource();
  }

  private void animateResultPanel(boolean open) {
    final ObjectAnimator animator = ObjectAnimator
      .ofFloat(resultLayout, View.TRANSLATION_Y, open ? 0 : resultLayout.getHeight());
    animator.setDuration(shortAnimTime);
    animator.setInterpolator(
      open ? new DecelerateInterpolator() : new AccelerateInterpolator()
    );
    animator.start();
  }

  private void showResult(boolean success, String text) {
    if (success) {
      resultIcon.setImageResource(R.drawable.qr_success_illustration);
      resultTitle.setText("Success");
    } else {
      resultIcon.setImageResource(R.drawable.qr_failure_illustration);
      resultTitle.setText("Failure");
    }
    resultText.setText(text);
    scheduleResultDismiss();
  }

  private void scheduleResultDismiss() {
    animateResultPanel(true);

    // interval with take(1) emits a single tick after three seconds, which onResultTimeout handles
    // on the main thread.
    Observable.interval(3, 3, TimeUnit.SECONDS)
      .take(1)
      .observeOn(AndroidSchedulers.mainThread())
      .compose(bindToLifecycle())
      .subscribe(this::onResultTimeout, Timber::e);
  }

  private void startCameraSource() {
    if (cameraSource != null) {
      // On failure the source is released and cleared, so later resumes do not try it again.
      try {
        cameraSourcePreview.start(cameraSource);
      } catch (SecurityException | IOException e) {
        Timber.d(e, "Unable to start camera source.");
        cameraSource.release();
        cameraSource = null;
      }
    }
  }

  private void submitQrCode(Barcode barcode) {
    DataRepository.getInstance()
      .signInWithQrCode(barcode.rawValue.substring(4)) // Remove "HAR:" from the beginning to get QR code.
      .toObservable()
      .compose(RxSchedulers.applySchedulers())
      .compose(withProgress())
      .compose(bindToLifecycle())
      .subscribe(this::onSignInResult, this::onSignInError);
  }

  @SuppressLint("MissingPermission")
  private void validateLocation(Barcode barcode) {
    // Both patterns search only the text after the four-character prefix.
    Matcher latMatcher = LAT_PATTERN.matcher(barcode.rawValue.substring(4));
    Matcher lngMatcher = LNG_PATTERN.matcher(barcode.rawValue.substring(4));
    if (latMatcher.matches() && lngMatcher.matches()) {
      final LatLng eventLocation;
      try {
        eventLocation = new LatLng(
          Double.valueOf(latMatcher.group(1)),
          Double.valueOf(lngMatcher.group(1))
        );
      } catch (NumberFormatException e) {
        Toast.makeText(this, "This QR code is not accepted.", Toast.LENGTH_SHORT).show();
        resetScanner();
        return;
      }
      // A code with lat=0 and lng=0 skips the location check and is submitted at once.
      if (eventLocation.equals(new LatLng(0, 0))) {
        submitQrCode(barcode);
      } else {
        // Takes the first fix no older than five minutes and then compares it with the event
        // location. If no fix arrives within a minute, the timeout error goes to onLocationError.
        DataRepository.getInstance()
          .locationUpdates(LOCATION_REQUEST)
          .filter(QrDetectorActivity::isLocationFresh)
          .timeout(1, TimeUnit.MINUTES)
          .firstOrError()
          .toObservable()
          .map(QrDetectorActivity::toLatLng)
          .compose(RxSchedulers.applySchedulers())
          .compose(withProgressMessage("Checking your location…"))
          .compose(bindToLifecycle())
          .subscribe(userLocation -> checkDistanceAndSubmit(eventLocation, barcode, userLocation),
            this::onLocationError);
      }
    } else {
      Toast.makeText(this, "This QR code is not accepted.", Toast.LENGTH_SHORT).show();
      resetScanner();
    }
  }

  private static boolean isLocationFresh(Location location) throws Throwable {
    // Both values use the elapsed-realtime clock, so wall-clock changes do not affect the age. A
    // fix taken six minutes ago gives 360,000,000,000 ns, which is over the limit, so it is
    // filtered out.
    long locationAge = SystemClock.elapsedRealtimeNanos() - location.getElapsedRealtimeNanos();
    Timber.d("elapsedRealtimeNanos: %s, max: %s", locationAge, MAX_LOCATION_AGE_NANOS);
    return locationAge <= MAX_LOCATION_AGE_NANOS;
  }

  private static LatLng toLatLng(Location location) throws Throwable {
    return new LatLng(location.getLatitude(), location.getLongitude());
  }

  private void checkDistanceAndSubmit(LatLng eventLocation, Barcode barcode, LatLng userLocation)
      throws Throwable {
    // Great-circle distance in meters between the user and the event.
    double d = SphericalUtil.computeDistanceBetween(userLocation, eventLocation);
    Timber.d("%s, Distance: %s", userLocation, d);
    // maximum distance in meters (half a mile)
    double max = 804.670;
    // The bound is strict, so a user exactly at the limit is out of range.
    if (d < max) {
      Timber.d("Sending QR code to API.");
      submitQrCode(barcode);
    } else {
      Timber.d("Location is out of range.");
      showResult(false,
        "Your current location is out of range for this event. Please try again in a few moments.");
    }
  }

  private void onLocationError(Throwable error) throws Throwable {
    // Timeouts are expected when no fresh fix arrives, so only other errors are logged; every
    // failure still shows a toast and restarts scanning.
    if (!(error instanceof TimeoutException)) {
      Timber.e(error);
    }
    Toast.makeText(this, "Checking your location failed.", Toast.LENGTH_SHORT).show();
    resetScanner();
  }

  @SuppressLint("MissingPermission")
  private void checkLocationSettings() {
    // Runs alongside camera setup. The outcome arrives in onLocationSettingsResult and may open a
    // system dialog whose answer comes back in onActivityResult.
    DataRepository.getInstance()
      .locationSettings(new LocationSettingsRequest.Builder()
        .addLocationRequest(LOCATION_REQUEST)
        .setAlwaysShow(true)
        .build()
      )
      .toObservable()
      .compose(RxSchedulers.applySchedulers())
      .compose(bindToLifecycle())
      .subscribe(this::onLocationSettingsResult, AppUtils::handleError);
  }

  private void onLocationSettingsResult(GoogleLocationSettingsResult result) throws Throwable {
    // Only the resolution case prompts the user; the other outcomes are logged and scanning goes
    // on.
    if (result instanceof GoogleLocationSettingsResult.Success) {
      Timber.i("All location settings are satisfied.");
    } else if (result instanceof GoogleLocationSettingsResult.ResolutionRequired) {
      ApiException e = ((GoogleLocationSettingsResult.ResolutionRequired) result).getApiException();
      Timber.i("Location settings are not satisfied. Show the user a dialog to upgrade location settings " +
        "");
      try {
        // Show the dialog by calling startResolutionForResult(), and check the result
        // in onActivityResult().
        ResolvableApiException rae = (ResolvableApiException) e;
        rae.startResolutionForResult(this, REQUEST_LOCATION_SETTINGS);
      } catch (IntentSender.SendIntentException sie) {
        Timber.i("PendingIntent unable to execute request.");
      }
    } else if (result instanceof GoogleLocationSettingsResult.SettingsChangeUnavailable) {
      Timber.i("Location settings are inadequate, " +
        "and cannot be fixed here. Dialog not created.");
    }
  }

  @SuppressLint("InlinedApi")
  private void setUpCameraSource() {
    // Only QR_CODE is enabled, so other barcode types are never reported.
    BarcodeDetector detector = new BarcodeDetector.Builder(getApplicationContext())
      .setBarcodeFormats(Barcode.QR_CODE)
      .build();
    BarcodeProcessor processor = new BarcodeProcessor(this);
    detector.setProcessor(new MultiProcessor.Builder<>(processor).build());
    if (!detector.isOperational()) {
      // The detector is not operational while its dependencies are not yet available.
      Timber.w("Detector dependencies are not yet available.");
      Toast.makeText(this, "Detector dependencies are not yet available.", Toast.LENGTH_SHORT)
        .show();
      IntentFilter lowstorageFilter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
      // With a null receiver, registerReceiver returns the current sticky intent, so a non-null
      // result means the low-storage broadcast is in effect.
      boolean hasLowStorage = registerReceiver(null, lowstorageFilter) != null;
      if (hasLowStorage) {
        Timber.w("Detector dependencies cannot be downloaded due to low device storage.");
        Toast.makeText(this,
          "Detector dependencies cannot be downloaded due to low device storage.",
          Toast.LENGTH_LONG).show();
      }
      finish();
      return;
    }
    // The camera source is built on the preview's next layout and then started; the listener
    // removes itself, so this happens only once.
    cameraSourcePreview.addOnLayoutChangeListener(
      new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
          cameraSourcePreview.removeOnLayoutChangeListener(this);
          cameraSource = new CameraSource.Builder(getApplicationContext(), detector)
            .setAutoFocusEnabled(true)
            .build();
          startCameraSource();
        }
      }
    );
    // Forces a layout pass so the listener above fires even if the preview is already laid out.
    cameraSourcePreview.requestLayout();
  }

  private void handleHarBarcode(Barcode barcode) {
    if (UserSession.isLoggedIn()) {
      // Freezes the preview while the detection mark shows; validateLocation runs when
      // markDetected calls back.
      cameraSourcePreview.stop();
      scannerTarget.markDetected(() -> onHarBarcodeAccepted(barcode));
    } else {
      showResult(false, "You need to log in to use this feature.");
    }
  }

  private void onHarBarcodeAccepted(Barcode barcode) {
    validateLocation(barcode);
  }

  private void processAbInvite(int memberNumber) {
    // A logged-in user without a member number gets an invite request. A user who is not logged in
    // and has no member number is asked to log in, and the flow returns through onActivityResult.
    // A user who already has a member number sees a failure.
    if (UserSession.isLoggedIn() && !UserSession.hasMemberNumber()) {
      DataRepository.getInstance()
        .requestAbInvite(memberNumber)
        .toObservable()
        .compose(RxSchedulers.applySchedulers())
        .compose(withProgress())
        .compose(bindToLifecycle())
        .subscribe(result -> openInviteScreen(memberNumber, result), e -> onInviteError(e));
    } else if (!UserSession.hasMemberNumber()) {
      new AlertDialog.Builder(this)
        .setTitle("HAR.com Consumer Account Required")
        .setMessage("You need to log into your HAR.com consumer account to use this feature.")
        .setPositiveButton("LOG IN/SIGN UP", (di, i) -> onLoginClicked(memberNumber, di, i))
        .setNegativeButton("DISMISS", (di, i) -> onInviteCancelled(di))
        .setOnCancelListener(di -> onInviteCancelled(di))
        .show();
    } else {
      showResult(false, "You need to log into your HAR.com consumer account to use this feature.");
    }
  }

  private void onLoginClicked(int memberNumber, DialogInterface di, int i) {
    Bundle bundle = new zc()
      .q(EXTRA_AB_INVITE_MEMBER_NUMBER, memberNumber)
      .a();
    // The login result comes back under REQUEST_SIGN_IN, where the member number is read again to
    // retry processAbInvite.
    startActivityForResult(
      LoginActivity.createIntent(QrDetectorActivity.this, LoginScreen.CONSUMER, bundle), REQUEST_SIGN_IN);
  }

  private void onInviteCancelled(DialogInterface di) {
    resetScanner();
  }

  private void openInviteScreen(int memberNumber, QrCodeABInviteResult result) throws Throwable {
    String invite = String.format(Locale.US, "har://agent/%d/connect/%d/token/%s", memberNumber,
      UserSession.getUserId(), result.key());
    Intent intent = new Intent(QrDetectorActivity.this, InviteActivity.class);
    intent.setData(Uri.parse(invite));
    startActivity(intent);
  }

  private void onInviteError(Throwable error) throws Throwable {
    showResult(false, AppUtils.errorMessage(error, "Processing your request failed."));
  }

  private void handleJsonBarcode(final String json) {
    cameraSourcePreview.stop();
    scannerTarget.markDetected(() -> handleAbInviteJson(json));
  }

  private void handleAbInviteJson(String json) {
    QrCodeContainer qrCode = null;
    try {
      // A parse failure is logged and leaves qrCode null, which leads to the rejection message.
      qrCode = gson.fromJson(json, QrCodeContainer.class);
    } catch (JsonSyntaxException e) {
      Timber.e(e, "Json parsing failed. %s", json);
    }
    if (qrCode != null && qrCode.isABInvite()) {
      processAbInvite(qrCode.memberNumber());
    } else {
      showResult(false, "This QR code is not accepted.");
    }
  }

  private void hideResultPanel() {
    animateResultPanel(false);
  }
}
