/*
 * Gives each screen that extends it a shared base: one blocking loader dialog, toast helpers,
 * sign-out flows and an API-down dialog. It also acts as an RxLifecycle provider by pushing each
 * activity callback into a BehaviorSubject, so streams composed with bindToLifecycle or
 * bindUntilEvent end at the matching event. While the activity is started, it listens to
 * ApiDownNotifier and shows at most one API-down dialog at a time. The applyLoaderDialogTo
 * transformers show the loader when a stream is subscribed and dismiss it when that stream ends
 * for any reason, and fragments reach the same loader through their hosting activity.
 */
package com.melrerex.ui.base

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.API.models.NetworkException
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.data.HarRepository
import com.melrerex.data.AccountService
import com.melrerex.dispose
import com.melrerex.helpers.ApiDownNotifier
import com.melrerex.toDisplayMessage
import com.melrerex.ui.dashboard.DashboardActivity
import com.melrerex.visible
import com.trello.rxlifecycle4.LifecycleProvider
import com.trello.rxlifecycle4.LifecycleTransformer
import com.trello.rxlifecycle4.RxLifecycle
import com.trello.rxlifecycle4.android.ActivityEvent
import com.trello.rxlifecycle4.android.RxLifecycleAndroid
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.CompletableTransformer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.MaybeTransformer
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer
import com.melrerex.androidapp.R
import app.ui.binding.TwoLabelBinding

@SuppressLint("Registered")
open class BaseActivity : BaseHiltActivity(), LifecycleProvider<ActivityEvent> {

	/**
	 * Source of the logout and logoutOtherDevices Completables used by the sign-out flows; being
	 * lateinit, it must be injected before either flow runs.
	 */
	@Inject
	lateinit var userRepository: AccountService

	@Inject
	lateinit var abaRepository: HarRepository

	/**
	 * Replays the latest lifecycle event to new subscribers, so a stream bound after onResume
	 * still learns the activity is resumed and ends at the matching event.
	 */
	private val lifecycleSubject = BehaviorSubject.create<ActivityEvent>()

	/**
	 * The one loader dialog all helpers share; showLoaderDialog replaces it, and dismissLoader
	 * dismisses it but leaves the field set.
	 */
	private var loadingDialog: ProgressDialog? = null
	/**
	 * Non-null only while an API-down dialog is on screen; its dismiss listener clears it, which
	 * lets the next notification show a new one.
	 */
	private var networkErrorDialog: AlertDialog? = null
	private var apiDownSubscription: Disposable? = null
	/**
	 * One handle per sign-out request; it is passed to dispose before a repeated request
	 * overwrites it and again in onDestroy.
	 */
	private var signOutSubscription: Disposable? = null
	private var signOutOthersSubscription: Disposable? = null

	/**
	 * Asks Play services for an error dialog for the current availability code; getErrorDialog
	 * returns null when services are available, so nothing is shown then. Cancelling the dialog
	 * finishes the activity. It runs in both onCreate and onResume, so the check repeats each time
	 * the user comes back to this screen.
	 */
	private fun checkPlayServices() {
		GoogleApiAvailability
			.getInstance()
			.getErrorDialog(
				this,
				GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this),
				0
			) { finish() }?.show()
	}

	/**
	 * Server-side sign-out: runs logout on the io scheduler and keeps the loader up while it runs.
	 * On success it toasts and leaves for the dashboard unless this already is the dashboard. On
	 * failure it logs the error, toasts, and stays on this screen.
	 */
	private fun signOut() {
		dispose(signOutSubscription)
		signOutSubscription = userRepository
			.logout()
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.compose(applyLoaderDialogToCompletable("Signing out…"))
			.subscribe({
				Toast.makeText(this, "Signed out successfully.", Toast.LENGTH_SHORT).show()
				if (this !is DashboardActivity) navigateToDashboard()
			}) {
				Timber.e(it)
				Toast.makeText(this, "Signing out failed.", Toast.LENGTH_SHORT).show()
			}
	}

	/**
	 * Same flow as signOut but for the other-devices call; this screen stays open on success.
	 */
	private fun signOutOtherDevices() {
		dispose(signOutOthersSubscription)
		signOutOthersSubscription = userRepository
			.logoutOtherDevices()
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.compose(applyLoaderDialogToCompletable("Signing other devices out…"))
			.subscribe(
				{
					Toast.makeText(this, "Signed other devices out successfully.", Toast.LENGTH_SHORT).show()
				}
			) {
				Timber.e(it)
				Toast.makeText(this, "Signing other devices out failed.", Toast.LENGTH_SHORT).show()
			}
	}

	/**
	 * Does nothing when no loader was ever shown; the field keeps the dismissed dialog.
	 */
	fun dismissLoader() {
		loadingDialog?.dismiss()
	}

	/**
	 * Dismisses any loader already showing first, so at most one is up. The new one can't be
	 * cancelled by the user and stays until dismissLoader. Because the dialog is shared, if two
	 * loader-wrapped streams overlap, the later one replaces the earlier one's dialog and
	 * whichever finishes first removes it.
	 */
	fun showLoaderDialog(message: String? = LOADING_MESSAGE) {
		dismissLoader()
		loadingDialog = ProgressDialog(this).apply {
			setMessage(message)
			setCancelable(false)
			show()
		}
	}

	/**
	 * Same loader as showLoaderDialog and dismissLoader, under the names the fragments call.
	 */
	fun showLoading() = showLoaderDialog()

	fun hideLoading() = dismissLoader()

	fun showLoader(message: String? = LOADING_MESSAGE) = showLoaderDialog(message)

	fun showProgress() = showLoaderDialog()

	fun hideProgress() = dismissLoader()

	/**
	 * Short toast; showError uses the long duration for the same kind of message.
	 */
	fun showMessage(message: String) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
	}

	fun showError(message: String) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show()
	}

	/**
	 * Ends the session on this device only; the server is not called.
	 */
	fun logout() = UserSession.logout()

	/**
	 * Does nothing when view is null; the view's window token tells the input method which window
	 * to hide the keyboard from.
	 */
	fun hideKeyboard(view: View?) {
		val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
		if (view != null) imm?.hideSoftInputFromWindow(view.windowToken, 0)
	}

	/**
	 * Only the positive button starts the server sign-out; dismissing or cancelling does nothing.
	 */
	fun showSignOutDialog() {
		MaterialAlertDialogBuilder(this)
			.setCancelable(true)
			.setMessage("Are you sure you want to sign out?")
			.setPositiveButton("SIGN OUT") { _, _ -> signOut() }
			.setNegativeButton("DISMISS", null)
			.show()
	}

	fun showSignOutOthersDialog() {
		MaterialAlertDialogBuilder(this)
			.setCancelable(true)
			.setMessage("Are you sure you want to sign out all other devices from your account?")
			.setPositiveButton("SIGN THEM OUT") { _, _ -> signOutOtherDevices() }
			.setNegativeButton("DISMISS", null)
			.show()
	}

	/**
	 * Starts the dashboard and finishes this activity so back does not return here; on the
	 * dashboard itself it does nothing.
	 */
	fun navigateToDashboard() {
		if (this !is DashboardActivity) {
			startActivity(Intent(this, DashboardActivity::class.java))
			finish()
		}
	}

	// region LifecycleProvider, as RxAppCompatActivity: streams bound here end with the activity.
	override fun lifecycle(): Observable<ActivityEvent> = lifecycleSubject.hide()

	/**
	 * Completes bound streams when the given event is emitted.
	 */
	override fun <T : Any> bindUntilEvent(event: ActivityEvent): LifecycleTransformer<T> =
		RxLifecycle.bindUntilEvent(lifecycleSubject, event)

	/**
	 * Ends streams at the event paired with the latest one, as RxLifecycleAndroid maps them:
	 * CREATE to DESTROY, START to STOP, RESUME to PAUSE, PAUSE to STOP, STOP to DESTROY.
	 */
	override fun <T : Any> bindToLifecycle(): LifecycleTransformer<T> =
		RxLifecycleAndroid.bindActivity(lifecycleSubject)

	override fun onPause() {
		// End events are emitted before the super call and start events after it, so bound streams
		// stop while the activity is still in its earlier state.
		lifecycleSubject.onNext(ActivityEvent.PAUSE)
		super.onPause()
	}
	// endregion

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		lifecycleSubject.onNext(ActivityEvent.CREATE)
		checkPlayServices()
	}

	override fun onDestroy() {
		lifecycleSubject.onNext(ActivityEvent.DESTROY)
		super.onDestroy()
		dispose(signOutSubscription)
		dispose(signOutOthersSubscription)
	}

	override fun onResume() {
		super.onResume()
		lifecycleSubject.onNext(ActivityEvent.RESUME)
		checkPlayServices()
	}

	override fun onStart() {
		super.onStart()
		lifecycleSubject.onNext(ActivityEvent.START)
		// Timber.tag applies only to the next log call, so it is set again before each lifecycle
		// log.
		Timber.tag(AppHelpers.getShortClassName(javaClass.name)!!)
		Timber.i("onStart() %s", AppHelpers.getMemoryInfo())

		// Paired with the dispose in onStop, so API-down dialogs are only shown while this
		// activity is started.
		dispose(apiDownSubscription)
		apiDownSubscription = ApiDownNotifier.observe()
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				{ showApiDown(it) },
				LogErrorConsumer
			)
	}

	override fun onStop() {
		lifecycleSubject.onNext(ActivityEvent.STOP)
		super.onStop()
		Timber.tag(AppHelpers.getShortClassName(javaClass.name)!!)
		Timber.i("onStop() %s", AppHelpers.getMemoryInfo())

		dispose(apiDownSubscription)
	}

	/**
	 * Shows the loader when the Completable is subscribed and dismisses it in doFinally, which
	 * runs on completion, error or disposal, so a failing or cancelled call still removes the
	 * loader.
	 */
	fun applyLoaderDialogToCompletable(message: String = LOADING_MESSAGE) =
		CompletableTransformer { upstream ->
			upstream
				.doOnSubscribe(ShowLoaderCompletableConsumer(this, message))
				.doFinally { dismissLoader() }
		}

	/**
	 * Maybe counterpart of the Completable transformer; items of type T pass through unchanged.
	 */
	fun <T : Any> applyLoaderDialogToMaybe(message: String = LOADING_MESSAGE) =
		MaybeTransformer<T, T> { upstream ->
			upstream
				.doOnSubscribe(ShowLoaderMaybeConsumer(this, message))
				.doFinally { dismissLoader() }
		}

	/**
	 * Observable counterpart; the loader stays up until the stream completes, errors or is
	 * disposed, not after the first item.
	 */
	fun <T : Any> applyLoaderDialogToObservable(message: String = LOADING_MESSAGE) =
		ObservableTransformer<T, T> { upstream ->
			upstream
				.doOnSubscribe(ShowLoaderObservableConsumer(this, message))
				.doFinally { dismissLoader() }
		}

	/**
	 * Single counterpart; the loader is dismissed after the success value or error.
	 */
	fun <T : Any> applyLoaderDialogToSingle(message: String = LOADING_MESSAGE) =
		SingleTransformer<T, T> { upstream ->
			upstream
				.doOnSubscribe(ShowLoaderSingleConsumer(this, message))
				.doFinally { dismissLoader() }
		}

	/**
	 * Builds the dialog from TwoLabelBinding with the API-down message and a button that opens
	 * apiDown.matrixUrl through an ACTION_VIEW intent.
	 */
	private fun showApiDown(apiDown: NetworkException.ApiDown) {
		// Only one API-down dialog is shown at a time
		if (networkErrorDialog != null) return

		val binding = TwoLabelBinding.inflate(layoutInflater, null, false).apply {
			// Falls back to the api_down_message string when toDisplayMessage gives null.
			firstLabel.text = apiDown.message.toDisplayMessage()
				?: getString(R.string.api_down_message)
			// The button is hidden when there is no URL to open.
			openMatrixButton.visible = apiDown.matrixUrl != null
			openMatrixButton.setOnClickListener {
				startActivity(Intent(Intent.ACTION_VIEW, apiDown.matrixUrl))
			}
		}

		val dialog = MaterialAlertDialogBuilder(this)
			.setView(binding.root)
			.setPositiveButton("DISMISS", null)

		// Kept until the dialog is dismissed, by DISMISS or by tapping outside; the listener
		// resets it to null so later events can show a dialog again.
		networkErrorDialog = dialog.setOnDismissListener { networkErrorDialog = null }.show()
	}

	companion object {
		private const val LOADING_MESSAGE = "Loading…"

		/**
		 * Error handler for the API-down subscription; it hands the throwable to
		 * AppHelpers.logError.
		 */
		private object LogErrorConsumer : Consumer<Throwable> {
			override fun accept(it: Throwable) = AppHelpers.logError(it)
		}

		/**
		 * Same shape as the other three ShowLoader consumers: T is inferred as Disposable at the
		 * doOnSubscribe call, and the value is ignored; only the activity's loader is shown with
		 * the stored message.
		 */
		private class ShowLoaderCompletableConsumer<T : Any>(
			private val activity: BaseActivity,
			private val message: String
		) : Consumer<T> {
			override fun accept(it: T) = activity.showLoaderDialog(message)
		}

		private class ShowLoaderMaybeConsumer<T : Any>(
			private val activity: BaseActivity,
			private val message: String
		) : Consumer<T> {
			override fun accept(it: T) = activity.showLoaderDialog(message)
		}

		private class ShowLoaderObservableConsumer<T : Any>(
			private val activity: BaseActivity,
			private val message: String
		) : Consumer<T> {
			override fun accept(it: T) = activity.showLoaderDialog(message)
		}

		private class ShowLoaderSingleConsumer<T : Any>(
			private val activity: BaseActivity,
			private val message: String
		) : Consumer<T> {
			override fun accept(it: T) = activity.showLoaderDialog(message)
		}
	}
}
