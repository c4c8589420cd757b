/*
 * Downloads the PDF at the saved url into a temp file, opens the file as a read-only descriptor
 * and publishes the result as state. The download callback runs off the main thread, so it posts
 * values. It shares cachedFile, fileDescriptor and cleared with onCleared under the view model's
 * lock. The UI can drop the descriptor with releaseContent and get a fresh one with reopenFile;
 * both reuse the cached file without downloading again. fetchShortUrl turns a shortened url into a
 * share event.
 */
package com.melrerex.ui.pdf_viewer

import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.cancelCallsByTag
import com.melrerex.data.ShareService
import com.melrerex.dispose
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import javax.inject.Inject
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import com.melrerex.androidapp.R
import timber.log.Timber

class PdfViewerViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val shortUrlRepository: ShareService,
    private val okHttpClient: OkHttpClient
) : ViewModel() {

    companion object {
        const val TITLE_KEY = "title"
        const val URL_KEY = "url"

        private const val REQUEST_TAG = "PDF_REQUEST"
    }

    private val _state = MutableLiveData<PdfViewerState>(PdfViewerState.Loading)
    private val _currentPage = MutableLiveData(0)
    private val _events = MutableLiveData<PdfViewerEvent>(PdfViewerEvent.Idle)

    val state: LiveData<PdfViewerState>
        get() = _state

    val currentPage: LiveData<Int>
        get() = _currentPage

    val events: LiveData<PdfViewerEvent>
        get() = _events

    /**
     * Both keys must be present in the saved state; if either is missing, construction throws.
     */
    val title: String = savedStateHandle[TITLE_KEY]!!

    val url: Uri = savedStateHandle[URL_KEY]!!

    private var disposable: Disposable? = null

    private var cachedFile: File? = null

    private var fileDescriptor: ParcelFileDescriptor? = null

    private var cleared = false

    init {
        startDownload()
    }

    @Synchronized
    private fun openFile() {
        // Closes any earlier descriptor before a new one replaces it.
        fileDescriptor?.close()
        fileDescriptor = null
        // Nothing is posted when no file was cached or the file no longer exists, so the state
        // keeps its current value.
        cachedFile?.let { file ->
            if (file.exists()) {
                try {
                    fileDescriptor = ParcelFileDescriptor.open(
                        file,
                        ParcelFileDescriptor.MODE_READ_ONLY
                    )
                } catch (e: FileNotFoundException) {
                    Timber.d(e)
                }
                val descriptor = fileDescriptor
                if (descriptor != null) {
                    _state.postValue(PdfViewerState.Content(descriptor))
                } else {
                    _state.postValue(PdfViewerState.Error(IOException("Loading file failed!")))
                }
            }
        }
    }

    private fun startDownload() {
        // This is set with value, which requires the main thread, while the callbacks below post
        // their results from OkHttp's threads.
        _state.value = PdfViewerState.Loading
        // The tag lets onCleared cancel this call through cancelCallsByTag.
        val request = Request.Builder()
            .url(url.toString())
            .tag(REQUEST_TAG)
            .build()
        val call = okHttpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                call.cancel()
                AppHelpers.logError(e)
                _state.postValue(PdfViewerState.Error(e))
            }

            override fun onResponse(call: Call, response: Response) {
                if (!response.isSuccessful) {
                    response.close()
                    _state.postValue(PdfViewerState.Error(IOException("Unexpected code $response")))
                    return
                }

                val file = AppHelpers.streamToTempFile(response.body!!.byteStream())
                // If onCleared has already run, the new temp file is deleted and no state is
                // posted; the lock stops this check from interleaving with onCleared's cleanup.
                synchronized(this@PdfViewerViewModel) {
                    if (cleared) {
                        file?.delete()
                        return
                    }
                    cachedFile = file
                    if (cachedFile == null) {
                        _state.postValue(PdfViewerState.Error(IOException("Creating file failed!")))
                    } else {
                        // openFile locks the same object, and a JVM monitor can be re-entered by
                        // the thread that already holds it.
                        openFile()
                    }
                }
            }
        })
    }

    override fun onCleared() {
        dispose(disposable)
        // This cancels a download still in flight; a response that is already being handled is
        // caught by the cleared flag instead.
        okHttpClient.cancelCallsByTag(REQUEST_TAG)
        synchronized(this) {
            cleared = true
            fileDescriptor?.close()
            cachedFile?.delete()
        }
    }

    fun clearEvent() {
        _events.value = PdfViewerEvent.Idle
    }

    @Synchronized
    fun releaseContent() {
        // Only a Content state is released. The state goes back to Loading, set directly with
        // value, so this must run on the main thread.
        if (_state.value is PdfViewerState.Content) {
            _state.value = PdfViewerState.Loading
            fileDescriptor?.close()
            fileDescriptor = null
        }
    }

    fun reopenFile() {
        // Reuses the downloaded file and posts Content with a new descriptor, or Error if opening
        // fails.
        openFile()
    }

    fun fetchShortUrl() {
        // Disposes any earlier short-url request so that only the latest one delivers an event.
        dispose(disposable)
        disposable = shortUrlRepository
            .createShortUrl(url.toString())
            .doOnSubscribe { _currentPage.postValue(R.string.shortUrlProgressMessage) }
            .doFinally { _currentPage.postValue(0) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ shortUrlString ->
                _events.value = PdfViewerEvent.SharePdf(shortUrlString, title)
            }) { error ->
                AppHelpers.logError(error)
                _events.value = PdfViewerEvent.ShowErrorToast(error, R.string.shortUrlErrorMessage)
            }
    }
}
