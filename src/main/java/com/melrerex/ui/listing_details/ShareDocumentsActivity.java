/*
 * Lets the user pick documents of a listing and share them as PDF attachments. Tapping a row
 * toggles its selection. The share menu item downloads each selected document with the shared
 * OkHttp client, writes it to the external cache directory, and collects a FileProvider URI for
 * it. pendingDownloads counts the requests still running. The share intent goes out only when the
 * count returns to zero, and then the activity finishes.
 */
package com.melrerex.ui.listing_details;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrerex.API.models.Document;
import com.melrerex.API.models.PropertyDetail;
import com.melrerex.HARApplication;
import com.melrerex.adapters.DocumentSelectionAdapter;
import com.melrerex.androidapp.R;
import com.melrerex.ui.base.BaseActivity2;
import com.instabug.apm.hm1;
import com.melrerex.Utils.UserSession;
import okhttp3.Request;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import timber.log.Timber;

public class ShareDocumentsActivity extends BaseActivity2 implements AdapterView.OnItemClickListener {
	public static final String DOCUMENT_REQUEST_KEY = "DOCUMENT_REQUEST";

	@BindView(R.id.listView)
	ListView listView;

	DocumentSelectionAdapter adapter;
	ArrayList<Document> documents;
	ArrayList<Uri> sharedUris = new ArrayList<>();
	PropertyDetail propertyDetail;
	/**
	 * -1 means no share in progress. A batch starts at 0, each download adds one before it is
	 * queued, each finished download (success or failure) subtracts one, and the share intent
	 * fires only at exactly 0.
	 */
	int pendingDownloads = -1;

	/**
	 * Called from onStop. It sets the counter back to -1, so any result that arrives before a new
	 * batch starts lands on -2 or below and never reaches the zero that sendShareIntent waits for.
	 */
	private void resetState() {
		hm1.a(HARApplication.getInstance().getHttpClient(), DOCUMENT_REQUEST_KEY);
		pendingDownloads = -1;

		progressDialog.dismiss();
	}

	@Override
	protected void onStop() {
		super.onStop();

		resetState();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_documents);
		ButterKnife.bind(this);

		toolbar.setNavigationIcon(R.drawable.ic_close_white);

		listView.setOnItemClickListener(this);

		propertyDetail = getIntent().getParcelableExtra("property_detail");
		documents = propertyDetail.getDocs();

		adapter = new DocumentSelectionAdapter(this, documents);
		listView.setAdapter(adapter);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.share_documents_activity, menu);
		return true;
	}

	private void sendShareIntent() {
		              // Runs after every finished download, and all but the last return here. For
		              // example, three downloads count down 3, 2, 1, and only the third completion
		              // reaches 0.
		              if (pendingDownloads != 0) {
			return;
		}
		              pendingDownloads = -1;

		progressDialog.dismiss();

		String formatString = "%s would like to share the attached documents from %s with you. " +
			"You can view or download the documents at your convenience.";
		              String message = String.format(formatString,
			UserSession.getUser().getFullName(), propertyDetail.getFullAddress());

		              Intent sendIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
		sendIntent.setType("application/pdf");
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Shared Documents from Acme Realty");
		sendIntent.putExtra(Intent.EXTRA_TEXT, message);
		// Only the URIs of downloads that succeeded are attached. Failed ones were dropped with a
		// toast, so the list may be shorter than the selection or even empty.
		sendIntent.putParcelableArrayListExtra(
			Intent.EXTRA_STREAM, sharedUris
		);

		              startActivity(sendIntent);
		finish();
	}

	public File writeToCacheFile(InputStream inputStream, String filename) {
		              try {
			File baseDir = HARApplication.getInstance().getExternalCacheDir();
			File localFile = new File(baseDir, filename);
			// With no external cache dir, File(null, name) is just name, and the check below runs
			// against the process working directory instead.
			String basePath = (baseDir != null ? baseDir : new File("")).getCanonicalPath();
			// Rejects names that resolve outside the cache dir, such as "../x.pdf". The added
			// separator keeps "../cache2/x" from passing a bare prefix test, and it also rejects a
			// name that resolves to the directory itself.
			if (!localFile.getCanonicalPath().startsWith(basePath + File.separator)) {
				throw new IOException("Invalid file name: " + filename);
			}

			OutputStream outputStream = null;
			try {
				outputStream = new BufferedOutputStream(new FileOutputStream(localFile));
				byte[] buffer = new byte[1024];
				int read;
				// Copies in 1 KiB chunks until the end of the stream. The input stream stays open
				// here; the caller closes the response.
				while ((read = inputStream.read(buffer)) != -1) {
					outputStream.write(buffer, 0, read);
				}
				return localFile;
			}
			finally {
				if (outputStream != null) {
					outputStream.close();
				}
			}
		}
		catch (IOException e) {
			Timber.e(e);
		}

		return null;
	}

	private void downloadDocument(final Document document) {
		Request request = new Request.Builder()
			.url(document.getUrl())
			.tag(DOCUMENT_REQUEST_KEY)
			.build();

		// The document is counted before the request is queued. Completions are posted back to the
		// main thread, so none of them can run until the selection loop has counted every
		// document.
		pendingDownloads++;

		HARApplication.getInstance()
			.getHttpClient()
			.newCall(request)
			.enqueue(new Callback() {
				private void showDownloadError(Document document) {
					Toast.makeText(ShareDocumentsActivity.this,
						String.format("Downloading “%s” failed.", document.getName()), Toast.LENGTH_SHORT).show();
				}

				private void checkDownloadsDone() {
					sendShareIntent();
				}

				@Override
				public void onFailure(Call call, IOException e) {
					call.cancel();

					// The counter and the URI list change only on the main thread, so callbacks
					// from OkHttp's threads post their updates here.
					runOnUiThread(() -> {
						showDownloadError(document);
						pendingDownloads--;
						checkDownloadsDone();
					});
				}

				@Override
				public void onResponse(Call call, Response response) throws IOException {
					try {
						if (!response.isSuccessful()) {
							throw new IOException("Unexpected code " + response);
						}

						File downloadFile = writeToCacheFile(response.body().byteStream(), document.getFilename());
						if (downloadFile == null) {
							throw new IOException("File creation failed!");
						}

						final Uri uri = FileProvider.getUriForFile(ShareDocumentsActivity.this,
								"com.melrerex.androidapp.provider", downloadFile);

						runOnUiThread(() -> {
							sharedUris.add(uri);
							pendingDownloads--;
							checkDownloadsDone();
						});
					}
					catch (IOException e) {
						Timber.e(e);
						// Error status codes and file errors go through the same failure path, so
						// each download decrements the counter exactly once.
						onFailure(call, e);
					}
					finally {
						response.close();
					}
				}
			});
	}

	private void shareSelectedDocuments() {
		              ArrayList<Document> selectedDocuments = adapter.getSelectedDocuments();
		// An empty selection shows a toast and starts no batch, so the counter stays at -1.
		if (selectedDocuments.isEmpty()) {
			Toast.makeText(this, "Please select documents to share.", Toast.LENGTH_SHORT).show();
			return;
		}

		progressDialog.setMessage("Preparing documents...");
		progressDialog.setCancelable(false);
		progressDialog.show();

		              // Clears URIs left from an earlier batch before the count restarts.
		              sharedUris.clear();
		pendingDownloads = 0;

		              for (Document document : selectedDocuments) {
			downloadDocument(document);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		              switch (item.getItemId()) {
			case R.id.menu_share_documents:
				shareSelectedDocuments();
				return true;

			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		adapter.toggleSelection(position);
	}
}
