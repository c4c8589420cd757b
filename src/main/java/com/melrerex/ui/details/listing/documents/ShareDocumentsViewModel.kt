/*
 * Downloads the documents the user picked into the external cache and hands their file Uris to the
 * UI for a share chooser. The document list and an optional address come from the
 * SavedStateHandle. toggleSelection updates the selection and republishes every item.
 * shareSelected downloads each selected document in parallel on the IO scheduler, collects the
 * Uris in sharedUris, then emits OpenShareChooser. Files from the previous share are deleted when
 * a new share starts, on error, and in onCleared, which also disposes the work and cancels tagged
 * HTTP calls.
 */
package com.melrerex.ui.details.listing.documents

import android.net.Uri
import androidx.core.net.toFile
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.ListingDetails
import com.melrerex.HARApplication
import com.melrerex.Utils.cancelCallsByTag
import com.melrerex.ViewUtils
import com.melrerex.sanitizeFileName
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.io.InputStream
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.Request
import com.melrerex.androidapp.R
import kotlin.random.Random

@HiltViewModel
internal class ShareDocumentsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val okHttpClient: OkHttpClient,
) : ViewModel() {

    private val app = HARApplication.instance
    /**
     * The not-null assertion makes construction fail if no list was stored under DOCUMENTS_KEY.
     */
    private val documents: List<ListingDetails.Document> = savedStateHandle[DOCUMENTS_KEY]!!
    private val address: String? = savedStateHandle[ADDRESS_KEY]

    private var loadDisposable: Disposable? = null
    private val selectedDocuments = mutableListOf<ListingDetails.Document>()
    private val documentItems = MutableLiveData<List<ShareDocumentItem>>()
    /**
     * Holds the latest one-shot UI event; resetState returns it to Empty so a handled event is not
     * seen again.
     */
    private val uiState = MutableLiveData<DocumentsEvent>(DocumentsEvent.Empty)
    private val progress = MutableLiveData<Int?>(null)
    private val sharedUris = mutableListOf<Uri>()

    init {
        rebuildItems()
    }

    fun getUiState(): LiveData<DocumentsEvent> = uiState

    fun getDocumentItems(): LiveData<List<ShareDocumentItem>> = documentItems

    fun getProgress(): LiveData<Int?> = progress

    fun shareSelected() {
        if (selectedDocuments.isEmpty()) {
            uiState.value = DocumentsEvent.ShowToast(R.string.no_documents_selected)
            return
        }

        // Removes files from an earlier share so that sharedUris holds only this run's Uris.
        deleteSharedFiles()

        loadDisposable = Completable.merge(selectedDocuments.map { fetchDocumentUri(document = it)
            .subscribeOn(Schedulers.io())
            .doOnSuccess {
                // Downloads finish on separate IO threads, so additions to the shared list are
                // synchronized.
                synchronized(sharedUris) { sharedUris.add(it) }
            }
            .ignoreElement() }
        ).doOnSubscribe { progress.postValue(R.string.preparing_documents) }
            .doFinally { hideProgress() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::notifyShareReady) { error ->
                uiState.value = DocumentsEvent.ShowErrorToast(error, R.string.share_documents_error)
                // Completable.merge fails on the first error, and any files already written are
                // then removed.
                deleteSharedFiles()
            }
    }

    private fun fetchDocumentUri(document: ListingDetails.Document): Single<Uri> {
        return Single.create { emitter ->
            try {
                val request = Request.Builder()
                    .url(document.url.toString())
                    .tag(DOCUMENT_REQUEST_TAG)
                    .build()

                val response = okHttpClient.newCall(request).execute()

                // A non-success response is closed and turned into an error, so the whole merged
                // share fails.
                if (!response.isSuccessful) {
                    response.close()
                    emitter.onError(IOException("Unexpected code $response"))
                    return@create
                }

                // writeStreamToCache closes this stream when it finishes, which also releases the
                // response body.
                response.body!!.byteStream().let { inputStream ->
                    emitter.onSuccess(writeStreamToCache(inputStream, document.filename.sanitizeFileName()))
                }
            } catch (ex: Exception) {
                emitter.onError(ex)
            }
        }
    }

    fun resetState() {
        uiState.value = DocumentsEvent.Empty
    }

    fun toggleSelection(item: ShareDocumentItem) {
        val listingDocument = item.document

        // Membership uses Document equality, so a document equal to a selected one is treated as
        // selected.
        if (selectedDocuments.contains(listingDocument)) {
            selectedDocuments.remove(listingDocument)
        } else {
            selectedDocuments.add(listingDocument)
        }

        rebuildItems()
    }

    private fun hideProgress() {
        progress.postValue(0)
    }

    private fun rebuildItems() {
        // Rebuilds every item so that each row's selected flag matches selectedDocuments.
        documentItems.value = documents.map { ShareDocumentItem(it, selectedDocuments.contains(it)) }
    }

    private fun notifyShareReady() {
        // Passes a copy, so later deletions from sharedUris do not change the emitted list.
        uiState.value = DocumentsEvent.OpenShareChooser(address.orEmpty(), sharedUris.toList())
    }

    // Copies the stream into a randomly named subdirectory of the external cache.
    private fun writeStreamToCache(inputStream: InputStream, fileName: String): Uri {
        // The random folder name runs from 100000 to 999998. It keeps same-named files from
        // different downloads apart while the sanitized file name stays as the visible name.
        val tempDirectory = File(app.externalCacheDir, Random.nextInt(100_000, 999_999).toString())

        tempDirectory.mkdir()

        val output = File(tempDirectory, fileName)

        return inputStream.use { input ->
            output.outputStream().use { output ->
                input.copyTo(output)
            }

            Uri.fromFile(output)
        }
    }

    override fun onCleared() {
        ViewUtils.disposeSafely(loadDisposable)
        okHttpClient.cancelCallsByTag(DOCUMENT_REQUEST_TAG)
        deleteSharedFiles()
    }

    private fun deleteSharedFiles() {
        // Each file is deleted and its Uri is removed from the list in the same pass.
        sharedUris.listIterator().apply {
            while (hasNext()) {
                next()
                    .toFile()
                    .delete()

                remove()
            }
        }
    }

    companion object {
        const val DOCUMENTS_KEY = "DOCUMENTS"
        const val ADDRESS_KEY = "ADDRESS"
        private const val DOCUMENT_REQUEST_TAG = "DOCUMENT_REQUEST"
    }
}
