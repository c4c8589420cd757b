/*
 * Downloads one audio file from a URL passed in the launching intent and plays it with a
 * MediaPlayer, while a waveform view shows the position and lets the user seek. On its first
 * onStart the activity starts an OkHttp download wrapped in a Completable. When the download
 * completes, preparePlayer builds the player, hands the file bytes to the waveform and starts
 * playback by simulating a play-button click. Position is shared as playbackProgress, a fraction
 * from 0 to 1 that the waveform callbacks, the 100 ms polling loop and getCurrentPositionMs all
 * read or write. onStop pauses playback, and onDestroy disposes the subscriptions, releases the
 * player and deletes the downloaded file.
 */
package com.melrerex.ui.listing_details

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import com.melrerex.androidapp.databinding.ActivityAudioPlaybackBinding
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.Utils.RxSchedulers
import com.melrerex.androidapp.R
import com.melrerex.disposeSafely
import com.melrerex.isVisible
import com.melrerex.ui.base.BaseActivity
import com.trello.rxlifecycle4.android.ActivityEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.Cache
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit

class AudioPlaybackActivity : BaseActivity() {

    /**
     * Built in onCreate with a disk cache under the app cache directory; downloadAudio uses it for
     * the request.
     */
    private lateinit var okHttpClient: OkHttpClient

    //region Properties
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Set once, on the first onStart, and deleted in onDestroy.
     */
    private var audioFile: File? = null

    private lateinit var mlsNumber: String
    private lateinit var title: String
    private lateinit var url: Uri

    /**
     * started makes the download run only once per activity instance; downloaded lets a later
     * onStart rebuild a missing player without downloading again.
     */
    private var started = false
    private var downloaded = false
    private var downloadDisposable: Disposable? = null

    /**
     * Fraction of duration, so with duration 60000 ms a value of 0.25 maps to position 15000 ms.
     */
    private var playbackProgress = 0f
    /**
     * Track length in milliseconds; it stays 0 until preparePlayer reads it from the player.
     */
    private var duration = 0
    private var isPlaying = false
    private var progressDisposable: Disposable? = null

    /**
     * Inflated on first access; NONE mode skips locking, so the binding must only be touched from
     * one thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityAudioPlaybackBinding.inflate(layoutInflater) }
    //endregion

    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Install the launch screen
        installSplashScreen()

        setContentView(binding.root)

        okHttpClient = OkHttpClient.Builder()
            .cache(Cache(getAudioCacheDir(), MAX_CACHE_SIZE))
            .build()

        // The !! makes onCreate throw if any extra that newIntent normally sets is missing.
        mlsNumber = intent.getStringExtra(EXTRA_MLS_NUMBER)!!
        title = intent.getStringExtra(EXTRA_TITLE)!!
        url = intent.getParcelableExtra(EXTRA_URL)!!

        // Content draws behind the system bars, and the listener pushes the toolbar down by the
        // status-bar inset and returns the insets unchanged.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        binding.root.setOnApplyWindowInsetsListener { view, windowInsets ->
            val systemBars = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
                updateMargins(top = systemBars.top)
            }
            windowInsets
        }

        binding.toolbar.title = title
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        // Hides the controls behind a spinner until preparePlayer finishes.
        setLoadingState(true)

        binding.playButton.setOnClickListener {
            if (!isPlaying) {
                mediaPlayer?.apply {
                    // start() runs only after the seek lands, and the listener removes itself so
                    // later seeks from dragging do not restart playback.
                    setOnSeekCompleteListener {
                        it.setOnSeekCompleteListener(null)
                        it.start()
                    }

                    // After completion the position sits at the end, so play restarts from 0.
                    // Otherwise it resumes at the waveform's percent, e.g. 40 of duration 200000
                    // seeks to 80000 ms.
                    if (currentPosition >= duration) {
                        seekTo(0)
                    } else {
                        seekTo((duration * (binding.waveFormView.progress / 100f)).toInt())
                    }
                }

                // Flips the state and starts polling right away, before the seek completes.
                startPlayback()
            } else {
                mediaPlayer?.pause()
                pausePlayback()
            }
        }

        // Pauses the player during a drag and resumes it on release only if the user had it
        // playing.
        binding.waveFormView.setOnStartTracking {
            if (isPlaying) mediaPlayer?.pause()
        }

        binding.waveFormView.setOnStopTracking {
            if (isPlaying) mediaPlayer?.start()
        }

        // progress arrives in the range 0–100. Only user changes move the player; every change
        // rescales the progress bar horizontally.
        binding.waveFormView.setOnProgressChanged { progress, fromUser ->
            val progressNormalized = progress / 100f

            if (fromUser) {
                playbackProgress = progressNormalized

                mediaPlayer?.seekTo(getCurrentPositionMs())
            }

            binding.waveFormProgressBar.scaleX = progressNormalized
        }

        // Syncs both views with the stored fraction before any audio is loaded.
        binding.waveFormView.setProgress((playbackProgress * 100).coerceIn(0f, 100f))
        binding.waveFormProgressBar.scaleX = playbackProgress
    }

    override fun onDestroy() {
        downloadDisposable.disposeSafely()
        progressDisposable.disposeSafely()

        mediaPlayer?.release()
        mediaPlayer = null

        audioFile?.delete()

        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()

        // A later onStart rebuilds the player only if the download has finished and no player
        // exists.
        if (started) {
            if (mediaPlayer == null && downloaded) preparePlayer()
        } else {
            started = true

            setLoadingState(true)

            audioFile = buildAudioFile(applicationContext, mlsNumber)

            // Runs on the schedulers from RxSchedulers and is disposed on DESTROY. On error only a
            // toast is shown and the loading state remains.
            downloadDisposable = downloadAudio(url, audioFile!!)
                .toObservable<Any>()
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe({},
                    {
                        Timber.e(it, "Error downloading audio file.")
                        Toast.makeText(applicationContext, R.string.audio_player_activity_download_error, Toast.LENGTH_SHORT).show()
                    },
                    {
                        downloaded = true
                        preparePlayer()
                    })
        }
    }

    override fun onStop() {
        super.onStop()

        mediaPlayer?.pause()
        pausePlayback()
    }
    //endregion

    private fun getCurrentPositionMs() = (duration * playbackProgress).toInt()


    /**
     * Returning true marks the error as handled, so MediaPlayer does not go on to call the
     * completion listener.
     */
    private fun logMediaError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        Timber.d("MediaPlayer (%d, %d)", what, extra)
        return true
    }

    private fun preparePlayer() {
        // MediaPlayer.create returns null if it fails, and the ?.apply then skips all setup.
        mediaPlayer = MediaPlayer.create(applicationContext, Uri.fromFile(audioFile))
        mediaPlayer?.apply {
            setOnErrorListener { media, what, extra -> logMediaError(media, what, extra) }
            // MediaPlayer.create returns an already prepared player, so this runs right away.
            let { media ->
                duration = media.duration
                Timber.d("playbackDuration: %s", duration)
                // Restores the position saved in playbackProgress, for example when the player is
                // rebuilt.
                media.seekTo(getCurrentPositionMs())

                // Start as soon as ready
                if (!isPlaying) binding.playButton.performClick()
            }

            // Pins the position to the end and sets progress to 100, so the next play click takes
            // the restart-from-0 branch.
            setOnCompletionListener { media ->
                media.seekTo(media.duration)
                playbackProgress = 1f
                binding.waveFormView.setProgress(100f)
                pausePlayback()
            }
        }

        // Loads the whole file into memory for the waveform drawing.
        binding.waveFormView.setRawData(audioFile!!.readBytes())

        // If the state was already playing, the earlier branch skipped its click, so the flag is
        // cleared here and a click starts playback; exactly one click happens either way.
        if (isPlaying) {
            isPlaying = false
            binding.playButton.performClick()
        }

        updatePlayButtonIcon()
        setLoadingState(false)
    }

    private fun startPlayback() {
        isPlaying = true
        Timber.d("playing")
        updatePlayButtonIcon()

        // Disposes any earlier poller so two loops never update the waveform at once.
        progressDisposable.disposeSafely()
        progressDisposable = Observable.interval(0, 100, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe {
                // Fraction of the track played; the !! throws if the player is null while polling.
                playbackProgress = mediaPlayer?.currentPosition!!.toFloat() / duration
                binding.waveFormView.setProgress(
                    (playbackProgress * 100)
                        .coerceIn(0f, 100f)
                )
            }
    }

    private fun pausePlayback() {
        isPlaying = false
        Timber.d("pausing")
        updatePlayButtonIcon()
        // Stops only the polling; callers pause the MediaPlayer themselves.
        progressDisposable.disposeSafely()
    }

    private fun updatePlayButtonIcon() {
        if (isPlaying) {
            binding.playButton.setImageResource(R.drawable.ic_pause_circle_filled_white)
        } else {
            binding.playButton.setImageResource(R.drawable.ic_play_circle_filled_white)
        }
    }

    private fun setLoadingState(loading: Boolean) {
        val showContent = !loading
        binding.waveFormView.isVisible(showContent)
        binding.waveFormProgressBar.isVisible(showContent)
        binding.playButton.isVisible(showContent)
        binding.progressBarLayout.isVisible(loading)
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    private fun writeBodyToFile(body: ResponseBody, file: File): Boolean {
        try {
            body.byteStream().use { inputStream ->
                FileOutputStream(file).use { outStream ->
                    val data = ByteArray(8192)
                    var count: Int
                    val fileSize = body.contentLength()
                    var progress: Long = 0
                    while (inputStream.read(data).also { count = it } != -1) {
                        outStream.write(data, 0, count)
                        progress += count.toLong()
                        Timber.d("File download: $progress of $fileSize")
                    }
                    outStream.flush()
                }
            }
            return true
        } catch (e: IOException) {
            return false
        }
    }

    /**
     * The file is named after the listing number with an .m4a extension, in the external cache
     * directory.
     */
    private fun buildAudioFile(context: Context, name: String): File =
        File(context.externalCacheDir?.path + File.separator + makeFileName(name))

    private fun makeFileName(name: String) = "$name.m4a"

    /**
     * Wraps OkHttp's asynchronous call, so the callbacks run on OkHttp threads. Disposing cancels
     * the call, and any error deletes the partial file.
     */
    private fun downloadAudio(uri: Uri, file: File): Completable = Completable
        .create { emitter ->
            val request = Request.Builder()
                .url(uri.toString())
                .build()

            val call = okHttpClient.newCall(request)

            call.enqueue(object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    if (response.isSuccessful) {
                        // The Completable succeeds only when the body is fully written.
                        val success = writeBodyToFile(response.body!!, file)
                        if (success) emitter.onComplete() else emitter.onError(RuntimeException("Saving file failed!"))
                    } else {
                        emitter.onError(
                            RuntimeException(
                                String.format(
                                    "Unsuccessful response! %s",
                                    response.code
                                )
                            )
                        )
                    }
                    // Closes the response on both branches to release the connection.
                    response.close()
                }

                override fun onFailure(call: Call, e: IOException) {
                    emitter.onError(e)
                }
            })

            emitter.setCancellable { call.cancel() }
        }
        .doOnError { file.delete() }

    companion object {
        /**
         * 10 shl 20 = 10,485,760 bytes of HTTP cache.
         */
        private const val MAX_CACHE_SIZE = 10L shl 20 // 10MB

        /**
         * Sets the three extras that onCreate reads with !!.
         */
        @JvmStatic
        fun newIntent(
            context: Context,
            mlsNumber: String,
            title: String,
            url: Uri
        ): Intent {
            return Intent(
                context, AudioPlaybackActivity::class.java
            ).putExtra(EXTRA_MLS_NUMBER, mlsNumber)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_URL, url)
        }

        private const val CACHE_DIR_NAME = "audio-player-cache"

        //region Constants
        private const val EXTRA_MLS_NUMBER = "MLS_NUMBER"
        private const val EXTRA_TITLE = "TITLE"
        private const val EXTRA_URL = "URL"
        //endregion
    }

    /**
     * Creates the cache directory on demand, before the OkHttp Cache is given it.
     */
    private fun getAudioCacheDir(): File = File(this.cacheDir, CACHE_DIR_NAME).apply {
        if (!exists()) mkdirs()
    }
}
