/*
 * Collects static helpers for network checks, input validation and parsing, number and byte
 * formatting, intents to external apps, clipboard and bitmap capture, temp files, and WorkManager
 * scheduling. Errors pass from getErrorMessage through extractErrorMessage to logError. Both of
 * those methods read an HttpException body from a cloned buffer, so the body can be read again.
 * Favorites and the search region live in default SharedPreferences under "favorites" and
 * "search_region". Each is written by a save method and read back by its matching getter.
 */
package com.melrerex.Utils;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.PreferenceManager;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkManager;

import com.melrerex.androidapp.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.maps.android.SphericalUtil;
import com.melrerex.API.models.MessageException;
import com.melrerex.API.models.NetworkException;
import com.melrerex.API.response.HARError;
import com.melrerex.HARApplication;
import com.melrerex.ViewUtils;
import com.melrerex.workers.FavoritesSyncWorker;
import com.melrerex.workers.MigrateChatWorker;
import com.melrerex.workers.RefreshSearchRegionWorker;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;
import java.util.concurrent.TimeoutException;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.ResponseBody;

import okio.BufferedSource;

import org.apache.commons.lang3.RegExUtils;
import org.apache.commons.lang3.StringUtils;

import retrofit2.HttpException;

import timber.log.Timber;

/**
 * Static helpers that read the application context from HARApplication.getInstance(), so none of them take
 * ownership of a Context.
 */
public class AppHelpers {
  /**
   * Matches one character outside ASCII letters and digits; toSlug replaces each match on its own.
   */
  private static final String nonAlphanumericRegex = "[^A-Za-z0-9]";
  /**
   * Maps each power of 1000 to its suffix so formatShortNumber can take floorEntry(value), the
   * largest threshold not above the value.
   */
  private static final NavigableMap<Long, String> unitSuffixes = new TreeMap<>();

  static {
    // Keys run up to 10^18, the largest power of 1000 that fits in a long, so every value from
    // 1000 to Long.MAX_VALUE finds an entry.
    unitSuffixes.put(1_000L, "k");
    unitSuffixes.put(1_000_000L, "M");
    unitSuffixes.put(1_000_000_000L, "G");
    unitSuffixes.put(1_000_000_000_000L, "T");
    unitSuffixes.put(1_000_000_000_000_000L, "P");
    unitSuffixes.put(1_000_000_000_000_000_000L, "E");
  }

  /*
          Password requirement:
          - Must be minimum 6 characters
          - Must have at least 1 up-case char
          - Must have at least 1 digit
   */
  private static final Pattern passwordPattern =
      Pattern.compile("\\S*(?=\\S{6,})(?=\\S*[A-Z])(?=\\S*[\\d])\\S*");

  /**
   * True while the active network is connected or still connecting; false when there is no active
   * network at all.
   */
  public static boolean isNetworkConnected() {
    ConnectivityManager cm = (ConnectivityManager) HARApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
    return null != activeNetwork && activeNetwork.isConnectedOrConnecting();
  }

  /**
   * Same check as isNetworkConnected, narrowed to an active network of TYPE_WIFI; a cellular or
   * ethernet connection gives false.
   */
  public static boolean isWifiConnected() {
    ConnectivityManager cm = (ConnectivityManager) HARApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo networkInfo = cm.getActiveNetworkInfo();
    return null != networkInfo && networkInfo.isConnectedOrConnecting()
        && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
  }

  /**
   * Asks PackageManager for the package info and treats NameNotFoundException as not installed;
   * the info itself is discarded.
   */
  public static boolean isPackageInstalled(Context context, String packageName) {
    try {
      context.getPackageManager().getPackageInfo(packageName, 0);
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }

    return true;
  }

  /**
   * Uses matches(), so the whole input must be non-whitespace: "Abcde1" passes, "abcde1" fails for
   * lack of an uppercase letter, and "Abc de1" fails because of the space.
   */
  public static boolean isValidPassword(CharSequence target) {
    return passwordPattern.matcher(target).matches();
  }

  /**
   * Requires both a scheme (isAbsolute) and a match of Patterns.WEB_URL, so a bare host name with
   * no scheme fails even though WEB_URL alone accepts it.
   */
  public static boolean isValidUrl(String urlString) {
    Uri uri = Uri.parse(urlString);
    return null != uri
        && uri.isAbsolute()
        && Patterns.WEB_URL.matcher(urlString).matches();
  }

  /**
   * Sizes the buffer from available(), fills it with a single read, and decodes the bytes as
   * UTF-8; returns null when the asset cannot be opened or read.
   */
  public static String readAssetAsString(String assetFileName) {
    String json = null;
    try {
      InputStream is = HARApplication.getInstance().getAssets().open(assetFileName);
      int size = is.available();
      byte[] buffer = new byte[size];
      is.read(buffer);
      is.close();
      json = new String(buffer, StandardCharsets.UTF_8);
    } catch (IOException ex) {
      ex.printStackTrace();
      return null;
    }
    return json;
  }

  /**
   * Hashes the string's default-charset bytes and renders each digest byte as two lowercase hex
   * digits, giving a 32-character string; a missing MD5 provider is rethrown unchecked.
   */
  public static String md5(final String stringToHash) {
    try {
      MessageDigest md = MessageDigest.getInstance("MD5");
      byte[] bytes = md.digest(stringToHash.getBytes());
      StringBuilder sb = new StringBuilder();
      for (byte b : bytes) {
        sb.append(String.format("%02x", b));
      }
      return sb.toString();
    } catch (NoSuchAlgorithmException e) {
      Timber.i(e);
      throw new RuntimeException(e);
    }
  }

  //Joins last/first name string in correct order
  @Nullable
  public static String joinNames(String firstName, String lastName) {
    //Check if first/last names are present...if so, combine them as needed.
    if (!TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName)) {
      // With both names present, "Ann" and "Lee" give "Ann Lee"; otherwise whichever single name
      // is non-empty is returned as is.
      return String.format("%s %s", firstName, lastName);
    }
    if (!TextUtils.isEmpty(firstName)) {
      return firstName;
    }
    if (!TextUtils.isEmpty(lastName)) {
      return lastName;
    }
    // Null or empty for both names yields null, so callers must handle a missing name.
    return null;
  }

  /**
   * Builds a one-time MigrateChatWorker request that waits for any connected network and is marked
   * expedited, with an out-of-quota policy of running as regular work.
   */
  public static void enqueueMigrateChatWork() {
    Context context = HARApplication.getInstance();
    OneTimeWorkRequest work = ViewUtils.setExpedited(
        new OneTimeWorkRequest.Builder(MigrateChatWorker.class)
            .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()),
        OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
    ).build();

    // Unique name with REPLACE: calling again while a request of this name is still unfinished
    // cancels it and enqueues the new one.
    WorkManager.getInstance(context).enqueueUniqueWork("migrate-chat", ExistingWorkPolicy.REPLACE, work);
  }

  /**
   * Pins the view intent to the Play Store app package. If that app is missing, startActivity
   * throws ActivityNotFoundException and a toast is shown, with no fallback to a browser.
   */
  public static void openPlayStoreListing(Context context, String packageName) {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(Uri.parse(String.format("https://play.google.com/store/apps/details?id=%s", packageName)));
    intent.setPackage("com.android.vending");

    try {
      context.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      Toast.makeText(context, "Could not open Google Play app.", Toast.LENGTH_LONG).show();
    }
  }

  public static void openDirections(Context context, String destinationName, LatLng destinationCoordinates) {
    // Formats coordinates with Locale.US so the decimal separator is always a dot: 29.76, -95.36
    // and "Home" give daddr=29.7600000,-95.3600000(Home). HttpUrl encodes the value for the query.
    final HttpUrl parts = HttpUrl.get("https://maps.google.com/maps")
        .newBuilder()
        .addQueryParameter("daddr", String.format(Locale.US, "%.7f,%.7f(%s)", destinationCoordinates.latitude, destinationCoordinates.longitude, destinationName))
        .build();

    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(parts.toString()));
    // Restricted to the Google Maps package, so devices without it get the toast below rather than
    // a chooser.
    intent.setPackage("com.google.android.apps.maps");

    try {
      context.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      Toast.makeText(context, "Could not open directions app.", Toast.LENGTH_LONG).show();
    }
  }

  /**
   * Pulls a user-facing message from an error. For an HttpException it uses the JSON error body
   * parsed as HARError, and for a MessageException its own message. In every other case, including
   * a missing or unparseable body, it returns null.
   */
  @Nullable
  @SuppressLint("TimberExceptionLogging")
  private static String extractErrorMessage(@NonNull Throwable throwable) {
    Gson gson = new Gson();
    String body = null;
    if (throwable instanceof HttpException) {
      try {
        ResponseBody b = ((HttpException) throwable).response().errorBody();
        if (b != null) {
          BufferedSource source = b.source();
          source.request(Integer.MAX_VALUE); // Buffer the entire body.

          // Reads from a clone of the buffer so the body bytes stay in the source; logError may
          // later read the same body, which a consuming read here would have emptied.
          body = source.getBuffer().clone().readUtf8();
        }
      } catch (IOException e) {
        Timber.i(e);
      }

      if (null != body) {
        try {
          // Gson returns null for an empty body, hence the null check; a body that is not valid
          // JSON is logged and the method falls through to null.
          HARError error = gson.fromJson(body, HARError.class);
          if (null != error) {
            return error.getMessage();
          }
        } catch (JsonSyntaxException e) {
          Timber.e(e, body);
        }
      }
    } else if (throwable instanceof MessageException) {
      return throwable.getMessage();
    }

    return null;
  }

  /**
   * Picks the text to show for a failure. The three NetworkException cases map to string
   * resources, and ApiDown prefers its own message. Next a non-blank server message wins, and only
   * after that is the error logged and defaultMessage returned.
   */
  public static String getErrorMessage(Throwable throwable, String defaultMessage) {
    Context context = HARApplication.getInstance();
    if (throwable instanceof NetworkException.NotConnected) {
      return context.getString(R.string.connectivity_error_internet);
    }

    if (throwable instanceof NetworkException.RequestFailed) {
      return context.getString(R.string.network_request_failed);
    }

    if (throwable instanceof NetworkException.ApiDown) {
      return StringUtils.defaultIfEmpty(throwable.getMessage(), context.getString(R.string.connectivity_error_api_down));
    }

    // Blank strings count as missing, so a server error with an empty message still ends in
    // defaultMessage.
    String errorFromHttpResponse = extractErrorMessage(throwable);
    if (StringUtils.isNotBlank(errorFromHttpResponse)) {
      return errorFromHttpResponse;
    }

    // Only reached for errors without a usable message; logError itself skips NetworkException and
    // TimeoutException.
    logError(throwable);

    return defaultMessage;
  }

  /**
   * apply() writes asynchronously; getSearchRegion reads the same key back with 0 as the default.
   */
  public static void saveSearchRegion(int searchRegionId) {
    SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(HARApplication.getInstance()).edit();
    edit.putInt("search_region", searchRegionId);
    edit.apply();
  }

  public static void setSelectableBackground(View v) {
    //Set selectable background
    final TypedValue outValue = new TypedValue();
    // resolveRefs is true so resourceId holds the theme's drawable rather than a reference to
    // another attribute.
    v.getContext().getTheme().resolveAttribute(R.attr.selectableItemBackground, outValue, true);
    v.setBackgroundResource(outValue.resourceId);
  }

  /**
   * Strips every non-digit and parses the rest, so "$1,250" gives 1250 and "-5" gives 5 because
   * the sign is stripped too. Null, empty or digit-free input gives 0.
   */
  public static int parseIntDigits(@Nullable String input) {
    String parsed = RegExUtils.replaceAll(input, "[^\\d]", "");
    if (StringUtils.isEmpty(parsed)) {
      return 0;
    }

    // More digits than an int holds, such as "3000000000", make parseInt throw
    // NumberFormatException.
    return Integer.parseInt(parsed);
  }

  /**
   * Long variant of parseIntDigits; digit strings above Long.MAX_VALUE make parseLong throw
   * NumberFormatException.
   */
  public static long parseLongDigits(@Nullable String input) {
    String parsed = RegExUtils.replaceAll(input, "[^\\d]", "");
    if (StringUtils.isEmpty(parsed)) {
      return 0;
    }

    return Long.parseLong(parsed);
  }

  /**
   * Keeps digits only; RegExUtils returns null for null input, so this can return null.
   */
  public static String digitsOnly(@Nullable String input) {
    return RegExUtils.replaceAll(input, "[^\\d]", "");
  }

  /**
   * Same expedited, network-constrained setup as enqueueMigrateChatWork, unique under
   * "favorites-sync", so repeated calls collapse into the latest request.
   */
  public static void enqueueFavoritesSync() {
    Context context = HARApplication.getInstance();
    OneTimeWorkRequest work = ViewUtils.setExpedited(
        new OneTimeWorkRequest.Builder(FavoritesSyncWorker.class)
            .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()),
        OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
    ).build();

    WorkManager.getInstance(context).enqueueUniqueWork("favorites-sync", ExistingWorkPolicy.REPLACE, work);
  }

  /**
   * Stores the serialized list, hex-encoded, under "favorites". On a serialization failure the
   * editor is applied with no change, so the previous value stays.
   */
  public static void saveFavorites(@NonNull ArrayList<String> favorites) {
    SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(HARApplication.getInstance()).edit();
    try {
      edit.putString("favorites", SerializationUtils.serializeToHex(favorites));
    } catch (IOException e) {
      Timber.i(e);
    }
    edit.apply();
  }

  /**
   * Same pattern as the other enqueue helpers, unique under "refresh-search-region" with REPLACE.
   */
  public static void enqueueRefreshSearchRegion() {
    OneTimeWorkRequest work = ViewUtils.setExpedited(
        new OneTimeWorkRequest.Builder(RefreshSearchRegionWorker.class)
            .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()),
        OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
    ).build();

    WorkManager.getInstance(HARApplication.getInstance()).enqueueUniqueWork("refresh-search-region", ExistingWorkPolicy.REPLACE, work);
  }

  /**
   * Offsets the center by distance metres toward north, east, south and west (headings 0, 90, 180,
   * 270) and takes the box enclosing those four points, so each side spans about twice the
   * distance.
   */
  public static LatLngBounds boundsAroundPoint(LatLng center, double distance) {
    return new com.google.android.gms.maps.model.LatLngBounds.Builder()
        .include(SphericalUtil.computeOffset(center, distance, 0))
        .include(SphericalUtil.computeOffset(center, distance, 90))
        .include(SphericalUtil.computeOffset(center, distance, 180))
        .include(SphericalUtil.computeOffset(center, distance, 270))
        .build();
  }

  /**
   * Opens the dialer prefilled with the support number when the device has telephony; the comma in
   * the number inserts a pause before the extension digits. Without telephony a dialog shows the
   * number instead.
   */
  public static void callSupport(Context context) {
    if (hasTelephony(context)) {
      context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "5550100000,1234", null)));
    } else {
      new MaterialAlertDialogBuilder(context)
          .setIcon(R.drawable.ic_phone_white_24dp)
          .setTitle("Call Support")
          .setMessage("You can call support at (555) 010-0000 ext. 1234")
          .setPositiveButton("DISMISS", null)
          .show();
    }
  }

  /**
   * Reports FEATURE_TELEPHONY, which devices without a phone radio lack.
   */
  public static boolean hasTelephony(@NonNull Context context) {
    PackageManager pm = context.getPackageManager();
    return pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
  }

  /**
   * Replaces each non-alphanumeric character with its own dash, without collapsing or trimming:
   * "New York!" gives "New-York-".
   */
  public static String toSlug(String input) {
    return input.replaceAll(nonAlphanumericRegex, "-");
  }

  /**
   * Uses the text as both label and content. The toast only appears through API 32 (S_V2), because
   * from API 33 the system shows its own copy confirmation.
   */
  public static void copyToClipboard(String text) {
    ClipboardManager clipboard = (android.content.ClipboardManager) HARApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
    ClipData clip = ClipData.newPlainText(text, text);
    clipboard.setPrimaryClip(clip);

    if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.S_V2) {
      Toast.makeText(HARApplication.getInstance(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Same as copyToClipboard but with a separate label and no toast on any version.
   */
  public static void copyToClipboardLabeled(String label, String text) {
    ClipboardManager clipboard = (android.content.ClipboardManager) HARApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
    ClipData clip = ClipData.newPlainText(label, text);
    clipboard.setPrimaryClip(clip);
  }

  /**
   * Renders a view that need not be attached. Its layout params are replaced with WRAP_CONTENT and
   * it is measured with UNSPECIFIED specs to take its natural size. It is then laid out at the
   * origin and drawn onto a new ARGB_8888 bitmap of that size.
   */
  @NonNull
  public static Bitmap viewToBitmap(View v) {
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.WRAP_CONTENT,
        RelativeLayout.LayoutParams.WRAP_CONTENT);
    v.setLayoutParams(params);
    v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    v.setDrawingCacheEnabled(true);
    v.buildDrawingCache();
    // A view that measures to zero width or height makes createBitmap throw
    // IllegalArgumentException.
    Bitmap b = Bitmap.createBitmap(v.getMeasuredWidth(),
        v.getMeasuredHeight(),
        Bitmap.Config.ARGB_8888);

    Canvas c = new Canvas(b);
    v.draw(c);

    return b;
  }

  public static Bitmap groupToBitmap(ViewGroup viewgroup) {
    // The same UNSPECIFIED spec serves for width and height, letting the group size itself to its
    // content.
    int measuredWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    viewgroup.measure(measuredWidth, measuredWidth);
    int width = viewgroup.getMeasuredWidth();
    int height = viewgroup.getMeasuredHeight();
    viewgroup.layout(0, 0, width, height);
    Bitmap bitmap = Bitmap.createBitmap(width, height,
        Bitmap.Config.ARGB_8888);

    // Starts from fully transparent pixels so areas the group doesn't paint stay see-through.
    bitmap.eraseColor(0x00000000);
    Canvas canvas = new Canvas(bitmap);
    viewgroup.draw(canvas);

    return bitmap;
  }

  /**
   * Creates a file in the app cache directory with fileName as the prefix, a generated middle part
   * and the default ".tmp" suffix. Returns null when creation fails. File.createTempFile rejects
   * prefixes shorter than three characters with IllegalArgumentException.
   */
  @Nullable
  public static File createTempFileNamed(String fileName) {
    File outputFile = null;

    try {
      outputFile = File.createTempFile(fileName, null, HARApplication.getInstance().getCacheDir());
    } catch (IOException e) {
      Timber.i(e);
    }

    return outputFile;
  }

  /**
   * Scales by display density and truncates: at density 2.0, 16 dp gives 32 px; at 1.5, 7 dp gives
   * 10 px.
   */
  public static int dpToPx(int dp) {
    return (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, HARApplication.getInstance().getResources().getDisplayMetrics());
  }

  /**
   * Blocks editing by disabling the view and clearing the key listener and cursor, hides the field
   * background, and lets the text wrap over several lines.
   */
  public static void makeTextViewReadOnly(EditText textView) {
    textView.setEnabled(false);
    textView.setCursorVisible(false);
    textView.setKeyListener(null);
    textView.setBackgroundColor(Color.TRANSPARENT);
    textView.setSingleLine(false);
  }

  /**
   * Copies the stream in 1 KB chunks into a new file in the system temp directory, not the app
   * cache directory. Once that file exists, inputStream is closed whether or not the copy
   * succeeds. On an IOException the partial file is deleted and null is returned.
   */
  @Nullable
  public static File streamToTempFile(InputStream inputStream) {
    File tempFile = null;
    try {
      tempFile = File.createTempFile("temp", null);

      OutputStream output = null;
      try {
        output = new BufferedOutputStream(new FileOutputStream(tempFile));

        byte[] buffer = new byte[1024];
        int read;
        while ((read = inputStream.read(buffer)) != -1) {
          output.write(buffer, 0, read);
        }
      } finally {
        if (inputStream != null) {
          inputStream.close();
        }
        if (output != null) {
          output.close();
        }
      }

      return tempFile;
    } catch (IOException e) {
      Timber.i(e);
      if (tempFile != null) {
        tempFile.delete();
      }
    }
    return null;
  }

  /**
   * Use this helper to numbers into readable format like 1.2k, 3.4M, etc
   *
   * @param count Count to format
   * @return Formated number
   */
  @NonNull
  public static String formatCount(long count) {
    // Index 0 is a blank placeholder; groups 1 and up pick k, M, B, T, P, E for thousands,
    // millions, billions and so on.
    char[] suffix = new char[]{' ', 'k', 'M', 'B', 'T', 'P', 'E'};
    // index is the digit count minus one: 1234 gives index 3 and group 1, printed as "1.2k";
    // 1234567 gives index 6 and group 2, printed as "1.2M".
    int index = (int) Math.floor(Math.log10(count));
    int group = index / 3;
    // Values under 1000 fall through to a grouped integer, e.g. 999 stays "999"; 0 and negatives
    // land here too, since log10 yields -Infinity or NaN.
    if (index >= 3 && group < suffix.length) {
      double value = count / Math.pow(10, group * 3);
      return new DecimalFormat("#0.0").format(value) + suffix[group];
    } else {
      return new DecimalFormat("#,##0").format(count);
    }
  }

  /**
   * Shortens counts and keeps one decimal only below ten units: 1234 gives "1.2k", 12345 gives
   * "12k", 1000 gives "1k"; negatives get a leading minus.
   */
  public static String formatShortNumber(long value) {
    //Long.MIN_VALUE == -Long.MIN_VALUE so we need an adjustment here
    if (value == Long.MIN_VALUE) return formatShortNumber(Long.MIN_VALUE + 1);
    if (value < 0) return "-" + formatShortNumber(-value);
    if (value < 1000) return Long.toString(value); //deal with easy case

    Map.Entry<Long, String> e = unitSuffixes.floorEntry(value);
    Long divideBy = e.getKey();
    String suffix = e.getValue();

    // Example: 1234 / (1000 / 10) = 12, read as 1.2k.
    long truncated = value / (divideBy / 10); //the number part of the output times 10
    // A decimal appears only when the integer part is a single digit and the tenths digit isn't
    // zero: 10 prints as 1k, 123 prints as 12k.
    boolean hasDecimal = truncated < 100 && (truncated / 10d) != (truncated / 10);
    return hasDecimal ? (truncated / 10d) + suffix : (truncated / 10) + suffix;
  }

  /**
   * From API 24 (N) the one-argument call is deprecated; FROM_HTML_MODE_LEGACY keeps its paragraph
   * handling.
   */
  public static Spanned fromHtml(String html) {
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
      return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    } else {
      return Html.fromHtml(html);
    }
  }

  /**
   * Returns "Caller: " plus the string of that stack frame, or null if the stack is too short or
   * capturing it fails.
   */
  private static String getCallerInfo() {
    String callerInfo = null;
    try {
      StackTraceElement[] stackTrace = new Throwable().getStackTrace();
      if (stackTrace.length >= 3) {
        // Frame 2 is the caller of the method that called this one
        callerInfo = String.format("Caller: %s", stackTrace[2].toString());
      }
    } catch (Exception e) {
    }
    return callerInfo;
  }

  /**
   * Reads Settings.Secure.ANDROID_ID through the application's content resolver.
   */
  public static String getAndroidId() {
    return Settings.Secure.getString(HARApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
  }

  /**
   * Deserializes the hex-encoded list written by saveFavorites. With nothing stored, the default
   * is a serialized empty list, and an IOException leaves the empty list created here.
   */
  public static ArrayList<String> getFavorites() {
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(HARApplication.getInstance());
    ArrayList<String> favorites = new ArrayList();
    try {
      //noinspection unchecked,all
      favorites = (ArrayList<String>) SerializationUtils.deserializeFromHex(preferences.getString("favorites", SerializationUtils.serializeToHex(new ArrayList<String>())));
    } catch (IOException e) {
      Timber.i(e);
    }

    return favorites;
  }

  /**
   * Reports this process's heap figures from Runtime, each passed through formatBytes.
   */
  @NonNull
  public static String getMemoryInfo() {
    return String.format(
        "(RAM) Free: %s, Total: %s, Max: %s",
        formatBytes(Runtime.getRuntime().freeMemory()),
        formatBytes(Runtime.getRuntime().totalMemory()),
        formatBytes(Runtime.getRuntime().maxMemory()));
  }

  /**
   * Returns 0 when saveSearchRegion has never run.
   */
  public static int getSearchRegion() {
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(HARApplication.getInstance());
    return preferences.getInt("search_region", 0);
  }

  @Nullable
  public static String getShortClassName(@NonNull String name) {
    if (name.contains(".")) {
      // "com.melrerex.Foo" gives "Foo"; a name without a dot is returned as is.
      return name.substring(name.lastIndexOf(".") + 1);
    }
    return name;
  }

  /**
   * Drops NetworkException and TimeoutException. Logs an HttpException at error level with its
   * response body as the message, and anything else at info level.
   */
  @SuppressLint("TimberExceptionLogging")
  public static void logError(Throwable throwable) {
    if (throwable instanceof NetworkException
        || throwable instanceof TimeoutException) {
      return;
    }

    if (throwable instanceof HttpException) {
      String body = null;
      try {
        ResponseBody b = ((HttpException) throwable).response().errorBody();
        if (b != null) {
          BufferedSource source = b.source();
          source.request(Integer.MAX_VALUE); // Buffer the entire body.

          // Cloning the buffer again leaves the body readable for any later reader, as
          // extractErrorMessage also does.
          body = source.getBuffer().clone().readUtf8();
        }
      } catch (IOException e) {
        Timber.i(e);
      }

      Timber.e(throwable, body);
    } else {
      Timber.i(throwable);
    }
  }

  /**
   * Picks the power of 1024 from the logarithm and prints one decimal: 1536 gives exp 1 and "1.5
   * KB"; anything under 1024 prints as plain bytes, like "512 B".
   */
  @NonNull
  private static String formatBytes(long bytes) {
    int unit = 1024;
    if (bytes < unit) return bytes + " B";
    int exp = (int) (Math.log(bytes) / Math.log(unit));
    char pre = ("KMGTPE").charAt(exp - 1);
    return String.format(Locale.US, "%.1f %sB", bytes / Math.pow(unit, exp), pre);
  }

  /**
   * Allows letters, digits and spaces only; Character.isLetterOrDigit covers Unicode, so "Café 12"
   * passes, while null, empty or "a-b" fail.
   */
  public static boolean isAlphanumeric(String str) {
    if (TextUtils.isEmpty(str))
      return false;

    for (int i = 0; i < str.length(); i++) {
      if (!Character.isLetterOrDigit(str.charAt(i))
          && str.charAt(i) != ' ') {
        return false;
      }
    }
    return true;
  }

  /**
   * Accepts only digits and dots: "12.5" passes, while "-3", null and empty fail.
   */
  public static boolean isNumeric(String str) {
    if (TextUtils.isEmpty(str))
      return false;
    for (int i = 0; i < str.length(); i++) {
      if (!Character.isDigit(str.charAt(i))
          && str.charAt(i) != '.') {
        return false;
      }
    }
    return true;
  }

  /**
   * Reads and deserializes the whole favorites list on each call, then matches the id with equals.
   */
  public static boolean isFavorite(String id) {
    return getFavorites().contains(id);
  }
}
