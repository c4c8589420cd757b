/*
 * Manages the profile photo flow: it creates a camera temp file, uploads a chosen file or removes
 * the current photo, and reports results through state and progress LiveData. The camera file path
 * is kept in SavedStateHandle so the file is found again when the ViewModel is recreated. Upload
 * and removal share _disposable, so starting one disposes the other. startCapture and stopCapture
 * bracket camera use so that onCleared does not delete files in between.
 */
package com.melrerex.ui.account_settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.androidapp.R
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.ViewUtils
import com.melrerex.data.AccountService
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import javax.inject.Inject

class UploadPhotoViewModel @Inject internal constructor(
    private val savedStateHandle: SavedStateHandle,
    private val userRepository: AccountService
) : ViewModel() {
    private val _state = MutableLiveData<UploadPhotoEvent>(UploadPhotoEvent.NoOp)
    /**
     * 0 hides progress; otherwise it holds the string resource ID of the running action.
     */
    private val _progress = MutableLiveData(0)

    val state: LiveData<UploadPhotoEvent> = _state
    val progress: LiveData<Int> = _progress

    /**
     * Rebuilt from the saved path, so a recreated ViewModel finds the same camera file.
     */
    private var _file: File? = getPhotoFilePath()?.let(::File)
    /**
     * Set by uploadPhoto only so onCleared can delete it; a successful upload does not clear it.
     */
    private var _pendingFile: File? = null
    private var _isCapturing = false

    val file: File?
        get() = _file

    private var _disposable: Disposable? = null

    private fun getPhotoFilePath(): String? {
        return savedStateHandle.get<String>(CAMERA_PHOTO_FILE_PATH_KEY)
    }

    private fun savePhotoFilePath(path: String?) {
        savedStateHandle[CAMERA_PHOTO_FILE_PATH_KEY] = path
    }

    /**
     * Also clears the saved path, so a later recreation does not point at a deleted file.
     */
    private fun deleteFile() {
        _file?.delete()
        _file = null
        savePhotoFilePath(null)
    }

    private fun deletePendingFile() {
        _pendingFile?.delete()
        _pendingFile = null
    }

    /**
     * Posted rather than set, since doFinally can run on the IO thread.
     */
    private fun hideProgressAfterUpload() {
        _progress.postValue(0)
    }

    private fun hideProgressAfterCapture() {
        _progress.postValue(0)
    }

    private fun finishCapture() {
        _state.value = UploadPhotoEvent.Finished
    }

    fun uploadPhoto(pendingFile: File) {
        ViewUtils.dispose(_disposable)
        _pendingFile = pendingFile
        _disposable = userRepository.uploadPhoto(pendingFile)
            .doOnSubscribe { _progress.postValue(R.string.uploadingPhoto) }
            .doFinally(::hideProgressAfterUpload)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ _state.value = UploadPhotoEvent.Finished }) { error ->
                AppHelpers.logError(error)
                _state.value = UploadPhotoEvent.ShowErrorToast(error, R.string.uploadPhotoFailed)
            }
    }

    override fun onCleared() {
        ViewUtils.dispose(_disposable)
        // While capturing, the files are kept so the camera's target file is not removed
        // mid-capture.
        if (!_isCapturing) {
            deleteFile()
            deletePendingFile()
        }
    }

    fun createCameraFile(): File? {
        // Only one camera file exists at a time: the previous one is deleted and its saved path
        // forgotten first.
        deleteFile()
        // Null when the cache directory cannot take a new file.
        val file = AppHelpers.createTempFileNamed("camera") ?: return null
        _file = file
        savePhotoFilePath(file.path)
        return file
    }

    fun removePhoto() {
        ViewUtils.dispose(_disposable)
        _disposable = userRepository.deletePhoto()
            .doOnSubscribe { _progress.postValue(R.string.removingPhoto) }
            .doFinally(::hideProgressAfterCapture)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe((::finishCapture)) { error ->
                AppHelpers.logError(error)
                _state.value = UploadPhotoEvent.ShowErrorToast(
                    error, R.string.removePhotoFailed
                )
            }
    }

    fun resetState() {
        _state.value = UploadPhotoEvent.NoOp
    }

    fun stopCapture() {
        _isCapturing = false
    }

    fun startCapture() {
        _isCapturing = true
    }

    fun hasPhoto(): Boolean {
        return UserSession.getUser().bestPhoto != null
    }

    companion object {
        private const val CAMERA_PHOTO_FILE_PATH_KEY = "STATE_CAMERA_PHOTO_FILE_PATH"
    }
}
