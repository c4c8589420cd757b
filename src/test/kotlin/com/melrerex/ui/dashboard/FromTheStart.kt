package com.melrerex.ui.dashboard

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesUtilLight
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.instabug.library.Instabug
import com.instabug.library.IssueType
import com.instabug.library.ReproConfigurations
import com.instabug.library.ReproMode
import com.melrerex.androidapp.R
import com.melrerex.HARApplication
import com.melrerex.Utils.UserSession
import com.melrerex.stubs.ApiStandIn
import com.melrerex.ui.dashboard.search.SearchFragment
import com.melrerex.ui.dashboard.search.SearchViewModel
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowViewRootImpl
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.net.HttpURLConnection
import java.time.Duration
import java.net.URL
import java.util.concurrent.TimeUnit

/**
 * Steps the jobs' tests share: the API stand-in as the app's server, the user signed in there, the
 * launcher started (as StartProgram does) and a dashboard tab chosen from the bottom bar.
 */
object FromTheStart {

    var standIn: ApiStandIn? = null
        private set
    private var launched: ActivityController<DashboardActivity>? = null
    private val current get() = launched?.get()

    private var port = 0

    fun startApiStandIn() {
        standIn = ApiStandIn().also { port = it.start(0) }
        System.setProperty("api.host", standIn!!.url())
    }

    /**
     * A fresh stand-in on the port the app was given before it started (its API clients are made at the
     * start): a job starts from the stand-in's own data, not from what an earlier job kept there.
     */
    fun restartApiStandIn() {
        standIn!!.stop()
        standIn = ApiStandIn().also { it.start(port) }
    }

    /** A request to the stand-in as the user with this id (with a JSON body, when given). */
    fun send(method: String, path: String, userId: Int, json: String? = null) {
        val connection = URL(System.getProperty("api.host").trimEnd('/') + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("X-Userid", userId.toString())
        if (json != null) {
            connection.setRequestProperty("Content-Type", "application/json")
            connection.doOutput = true
            connection.outputStream.use { it.write(json.toByteArray()) }
        }
        check(connection.responseCode == 200) { "$method $path: ${connection.responseCode}" }
    }

    fun stopApiStandIn() {
        standIn?.stop()
        System.clearProperty("api.host")
    }

    /** A call to the stand-in as the signed-in user (what the app kept there), returning the body. */
    fun server(method: String, path: String, userId: Int = UserSession.getUserId()): String {
        val connection = URL(System.getProperty("api.host").trimEnd('/') + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("X-Userid", userId.toString())
        return connection.inputStream.bufferedReader().use { it.readText() }
    }

    /** Signs in with one of the stand-in's users through the app's own account repository. */
    fun signIn(username: String = "demo", password: String = "demo", agent: Boolean = false) {
        (RuntimeEnvironment.getApplication() as HARApplication).userRepository
            .loginWithPassword(username, password, agent).timeout(30, TimeUnit.SECONDS).blockingGet()
    }

    /** The launcher activity as the home screen starts it, or with [intent] when given. */
    fun launch(intent: Intent? = null): DashboardActivity {
        val app = RuntimeEnvironment.getApplication()
        // Instabug's repro steps take a screenshot at each screen change on its own worker thread, where
        // Robolectric's PixelCopy draws the live view tree (a device copies its surface): that draw raced the
        // main thread's layout over Material's shared shape paths (ShadowLegacyPath NPE, IllegalPathStateException).
        // The steps are still recorded, without screenshots.
        Instabug.setReproConfigurations(ReproConfigurations.Builder().setIssueMode(IssueType.All, ReproMode.EnableWithNoScreenshots).build())
        val start = intent ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(app, DashboardActivity::class.java.name)
        installPlayServices()
        stale = roots().toSet()
        launched = Robolectric.buildActivity(DashboardActivity::class.java, start).setup()
        // The front window has the input focus, as on a device (Robolectric's launch gives it none; a
        // field's suggestion list drops down only in a focused window).
        Shadow.extract<ShadowViewRootImpl>(current!!.window.decorView.parent).callWindowFocusChanged(true)
        return current!!.also { idle() }
    }

    /**
     * The device has Google Play services and the Play Store, as a user's phone does (Robolectric's has
     * neither, so the app's check at each resume put Google's install dialog over every screen): both are
     * installed and enabled, at the version that the client library needs, signed with the certificate that
     * the library checks them against (the library's own copy of Google's certificate).
     */
    private fun installPlayServices() {
        val certificates = Class.forName("com.google.android.gms.common.zzm").getDeclaredField("zza").apply { isAccessible = true }.get(null) as Array<*>
        val google = Class.forName("com.google.android.gms.common.zzj").getDeclaredMethod("zzf").apply { isAccessible = true }.invoke(certificates[0]) as ByteArray
        for (name in listOf(GoogleApiAvailability.GOOGLE_PLAY_SERVICES_PACKAGE, GooglePlayServicesUtilLight.GOOGLE_PLAY_STORE_PACKAGE)) {
            shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
                packageName = name
                longVersionCode = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE.toLong()
                @Suppress("DEPRECATION")
                signatures = arrayOf(Signature(google))
                applicationInfo = ApplicationInfo().apply { packageName = name; enabled = true }
            })
        }
    }

    /** The launched activity paused while [away] runs (a system prompt over it), then resumed, as a user comes back to it. */
    fun awayAndBack(away: () -> Unit) {
        launched!!.pause()
        away()
        launched!!.resume()
        idle()
    }

    /** The launched activity made anew, as a turn of the device does (its state saved, then restored). */
    fun recreate(): DashboardActivity {
        launched!!.recreate()
        Shadow.extract<ShadowViewRootImpl>(current!!.window.decorView.parent).callWindowFocusChanged(true)
        return current!!.also { idle() }
    }

    /** The launcher activity opened by a link (a deep link or a web site's address) as its intent's data. */
    fun launch(uri: String): DashboardActivity =
        launch(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(RuntimeEnvironment.getApplication(), DashboardActivity::class.java.name))

    /** Ends the launched activity (ProcessStartRunner calls it after each test): it would still take the next test's deep links (DeepLinkRelay is one for the process). */
    fun finish() {
        launched?.pause()?.stop()?.destroy()
        launched = null
    }

    /** The device's network comes up validated (Robolectric's starts without it, so WorkManager holds the start's workers' network constraint unmet). */
    fun networkComesUp(activity: DashboardActivity) {
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, capabilities) }
    }

    fun selectTab(activity: DashboardActivity, buttonId: Int) = tap(activity.findViewById<View>(buttonId))

    /** Runs the main looper (and lets the app's background calls finish) until the condition holds. */
    fun idle(until: () -> Boolean = { true }) {
        val deadline = System.currentTimeMillis() + 30_000
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (until()) return
            Thread.sleep(50)
        } while (System.currentTimeMillis() < deadline)
        check(until()) { "timed out; on screen: " + current?.let { texts(it) } }
    }

    /**
     * A user's tap on the control labelled [label] (its text or its content description) in the topmost
     * window that shows one: the activity's, a dialog's, a sheet's or a popup's. See [tap].
     */
    fun tap(label: String) {
        idle { labelled(label) != null }
        tap(labelled(label)!!)
    }

    /**
     * A user's tap on [view], found by its label or its place: it must be shown, have a width and a height,
     * and lie within its window once its scrolling parents have brought it in (as a list or a scroll view
     * does when asked for a rectangle of it); then a finger goes down and up at the middle of what shows of
     * it, through its window's touch dispatch, so that a view drawn over it takes the tap, as on a device; a
     * window shown over its own (a dialog's, a popup's) refuses the tap where it takes the touch.
     */
    fun tap(view: View) = touch(view, 0)

    /** A user's long press on [view] (as [tap], the finger held past the long-press timeout). */
    fun longPress(view: View) = touch(view, ViewConfiguration.getLongPressTimeout() + 100L)

    /** A user's typing into [field]: a tap on it (see [tap]), then the text, which takes the place of what it held. */
    fun type(field: View, text: String) {
        tap(field)
        (field as EditText).setText(text)
        idle()
    }

    private fun touch(target: View, hold: Long) {
        // a list binds a row anew when its item changes (as more of a screen's data comes): the control is then the one in the new row at that place of the list
        val list = generateSequence(target.parent) { it.parent }.filterIsInstance<RecyclerView>().firstOrNull()
        val row = list?.findContainingViewHolder(target)?.absoluteAdapterPosition ?: RecyclerView.NO_POSITION
        fun view(): View = target.takeIf { it.isAttachedToWindow } ?: list?.findViewHolderForAdapterPosition(row)?.itemView?.findViewById(target.id) ?: target
        idle { view().isShown && view().width > 0 && view().height > 0 }
        val shows = Rect()
        fun within() = view().getGlobalVisibleRect(shows) && !shows.isEmpty && shows.intersect(0, 0, view().rootView.width, view().rootView.height)
        // a sheet or list may still be settling: it is asked again until the view lies within its window
        runCatching { idle { view().requestRectangleOnScreen(Rect(0, 0, view().width, view().height), true); within() } }
        check(within()) { "not within its window: ${describe(view())} at $shows" }
        // a list still scrolling or animating its rows takes a touch to stop itself, as on a device: the finger waits until it rests
        runCatching { idle { generateSequence(view().parent) { it.parent }.none { it is RecyclerView && (it.scrollState != RecyclerView.SCROLL_STATE_IDLE || it.itemAnimator?.isRunning == true) } } }
        var x = shows.exactCenterX()
        var y = shows.exactCenterY()
        val window = frame(view().rootView)
        fun over() = stacked().dropWhile { it !== view().rootView }.drop(1).lastOrNull { covers(it, window.left + x, window.top + y) }
        // a window that shows for a while (a progress dialog) is waited out, as a user waits
        runCatching { idle { over() == null } }
        val over = over()
        check(over == null) { "${describe(view())} is covered by a window showing ${texts(over!!).take(4)}" }
        fun reaches(taker: View?) = taker == null || taker === view() || isUnder(taker, view()) || isUnder(view(), taker)
        // a sheet still sliding in moves the view: its middle is read again until the touch there reaches it
        runCatching { idle { within(); x = shows.exactCenterX(); y = shows.exactCenterY(); reaches(taker(view().rootView, x.toInt(), y.toInt())) } }
        val taker = taker(view().rootView, x.toInt(), y.toInt())
        check(reaches(taker)) { "${describe(view())} is covered by ${describe(taker!!)} at ($x, $y)" }
        val down = SystemClock.uptimeMillis()
        view().rootView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        if (hold > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(hold))
        view().rootView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /** The clickable view that a touch at (x, y) of this window reaches first: the topmost child first, as ViewGroup dispatches it. */
    private fun taker(view: View, x: Int, y: Int): View? {
        val area = Rect()
        if (!view.isShown || !view.getGlobalVisibleRect(area) || !area.contains(x, y)) return null
        if (view is ViewGroup) {
            (0 until view.childCount).map { view.getChildAt(it) }.withIndex()
                .sortedWith(compareBy({ it.value.z }, { it.index })).reversed()
                .firstNotNullOfOrNull { taker(it.value, x, y) }?.let { return it }
        }
        return view.takeIf { it.isClickable || it.isLongClickable }
    }

    /**
     * The controls of the shown windows that a user can't use: each shown view that takes a tap or text and
     * has no size, lies outside its window where no scrolling parent can bring it in, is not reached by a
     * touch at its middle, or shows neither a word nor an image (those under [part] only, when given).
     */
    fun unusable(part: View? = null): List<String> = (part?.let { listOf(it) } ?: windows()).flatMap { root -> views(root).filter { it.isShown && (it.isClickable || it is EditText) }.mapNotNull { fault(it) } }

    private fun fault(view: View): String? {
        val parents = generateSequence(view.parent) { it.parent }.filterIsInstance<View>()
        // a collapsed sheet shows its rows once the user drags it up: they are looked at with the sheet expanded
        if (parents.any { ((it.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? BottomSheetBehavior<*>)?.state.let { state -> state != null && state != BottomSheetBehavior.STATE_EXPANDED } }) return null
        if (view.width == 0 || view.height == 0) return "${describe(view)} is ${view.width} x ${view.height} px"
        val scrolls = parents.any { it is RecyclerView || it is ScrollView || it is NestedScrollView || it is HorizontalScrollView || it is ViewPager }
        // a scrolling parent brings the view in, as a user scrolls to it
        if (scrolls) runCatching { idle { view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true); true } }
        val shows = Rect()
        val window = view.rootView
        if (!view.getGlobalVisibleRect(shows) || !shows.intersect(0, 0, window.width, window.height)) return if (scrolls) null else "${describe(view)} lies off the screen"
        val taker = taker(window, shows.centerX(), shows.centerY())
        if (taker != null && taker !== view && !isUnder(taker, view) && !isUnder(view, taker)) return "${describe(view)} is covered by ${describe(taker)}"
        val drawn = when (view) {
            is ImageView -> view.drawable != null || view.background != null
            is TextView -> view.text.isNotBlank() || view.hint?.isNotBlank() == true || view.compoundDrawablesRelative.any { it != null } || view.compoundDrawables.any { it != null }
            is ViewGroup -> !view.willNotDraw() || views(view).drop(1).any { it.isShown && (it is TextView && it.text.isNotBlank() || it is ImageView && it.drawable != null || it !is ViewGroup && it !is TextView && it !is ImageView) } || view.background != null
            else -> true
        }
        return if (drawn) null else "${describe(view)} shows no word or image"
    }

    /** The shown windows from the bottom up as the window manager stacks them: an activity's under its dialogs and popups, even those shown before it. */
    private fun stacked(): List<View> = windows().sortedBy { if ((it.layoutParams as? WindowManager.LayoutParams)?.type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION) 0 else 1 }

    /** A user's Back, which the topmost window takes: a tooltip, a popup or a dialog closes. */
    fun pressBack() {
        val top = stacked().last()
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { top.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        idle()
    }

    /** Closes the tooltips (popups) that a screen shows over itself, with Back, as a user does before going on. */
    fun closeTooltips() = repeat(3) {
        val type = (stacked().last().layoutParams as? WindowManager.LayoutParams)?.type ?: 0
        if (type in WindowManager.LayoutParams.FIRST_SUB_WINDOW..WindowManager.LayoutParams.LAST_SUB_WINDOW) pressBack()
    }

    /**
     * Whether the window of [root], shown above another, takes a touch at this point of the screen: a modal
     * window (a dialog's, a focusable popup's) takes every touch, a window that is not modal those within it.
     */
    private fun covers(root: View, x: Float, y: Float): Boolean {
        val flags = (root.layoutParams as? WindowManager.LayoutParams)?.flags ?: 0
        if (flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE != 0) return false
        if (flags and (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) return true
        return frame(root).contains(x.toInt(), y.toInt())
    }

    /** Where the window of [root] lies on the screen, placed by its gravity and offsets as the window manager does (Robolectric puts each at the top left). */
    private fun frame(root: View): Rect {
        val params = root.layoutParams as? WindowManager.LayoutParams ?: return Rect(0, 0, root.width, root.height)
        val screen = Rect(0, 0, root.resources.displayMetrics.widthPixels, root.resources.displayMetrics.heightPixels)
        return Rect().also { Gravity.apply(params.gravity, root.width, root.height, screen, params.x, params.y, it, root.layoutDirection) }
    }

    private fun isUnder(view: View, parent: View): Boolean =
        generateSequence(view.parent as? View) { it.parent as? View }.any { it === parent }

    /** The shown view whose text, content description or (an empty field's) hint is [label], looked for from the topmost window down. */
    fun labelled(label: String): View? = windows().reversed().firstNotNullOfOrNull { root ->
        views(root).firstOrNull {
            it.isShown && ((it as? TextView)?.text?.toString() == label || it.contentDescription?.toString() == label ||
                (it as? TextView)?.let { field -> field.text.isEmpty() && field.hint?.toString() == label } == true)
        }
    }

    /** Windows an earlier test left open (Robolectric keeps the window manager's list): no window of this run. */
    private var stale = emptySet<View>()

    /** The root views of the windows that this run shows (the activity's, dialogs', popups'), the topmost last. */
    fun windows(): List<View> = roots().filter { it.isShown && it !in stale }

    private fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val manager = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        return (global.getMethod("getViewRootNames").invoke(manager) as Array<String>)
            .map { global.getMethod("getRootView", String::class.java).invoke(manager, it) as View }
    }

    private fun describe(view: View): String {
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        return view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + ((view as? TextView)?.text?.let { " \"$it\"" } ?: "")
    }

    /**
     * Draws the window that [view] lies in into target/screens/[name].png, as a user would see it (for
     * looking at a screen; the test class needs @GraphicsMode(GraphicsMode.Mode.NATIVE) for real drawing).
     */
    fun picture(view: View, name: String) {
        val root = view.rootView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screens").mkdirs()
        File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Waits for a shown view with this text and taps it (see [tap]). */
    fun clickText(@Suppress("UNUSED_PARAMETER") activity: DashboardActivity, text: String) = tap(text)

    /** The Account tab, then the row of its list with this label. */
    fun openAccountItem(activity: DashboardActivity, label: String) {
        selectTab(activity, R.id.homeButton)
        idle { shown(activity).any { it is com.melrerex.ui.dashboard.account.AccountFragment && it.isVisible } }
        scrollTo(activity, label)
        clickText(activity, label)
    }

    /** Scrolls the shown lists row by row until one shows this text (or a text holding it). */
    fun scrollTo(activity: DashboardActivity, text: String) {
        fun shows() = texts(activity).any { text in it }
        fun lists(v: View): List<RecyclerView> = (if (v is RecyclerView && v.isShown) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())
        // A list may fill (or be replaced) while it is scrolled: each check scrolls the lists shown then.
        idle {
            shows() || lists(activity.window.decorView).any { list ->
                (0 until (list.adapter?.itemCount ?: 0)).any { position ->
                    list.scrollToPosition(position)
                    idle()
                    shows()
                }
            }
        }
    }

    fun texts(activity: DashboardActivity): List<String> = texts(activity.window.decorView)

    /** The texts of the shown views under [view], in tree order. */
    fun texts(view: View): List<String> =
        views(view).filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }

    fun viewWithText(view: View, text: String): View? =
        views(view).firstOrNull { it.isShown && (it as? TextView)?.text?.toString() == text }

    /** The view and every view under it. */
    fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /** The Search tab's list page, as the overflow's map button opens it. */
    fun openSearchList(activity: DashboardActivity) {
        idle { activity.shown<SearchFragment>()?.isResumed == true }
        val search = ViewModelProvider(activity.shown<SearchFragment>()!!)[SearchViewModel::class.java]
        search.openMap()
        // the first results come with a tooltip over the filters button, which the user closes
        idle { search.searchResult.value != null && search.isRefreshing.value == false }
        closeTooltips()
    }

    /** Opens the Explore tab from the bottom bar and waits for its cards. */
    fun openExplore(activity: DashboardActivity) {
        selectTab(activity, R.id.searchButton)
        idle { activity.findViewById<RecyclerView>(R.id.exploreRecyclerView)?.adapter?.itemCount ?: 0 > 0 }
    }

    /** The Explore list's rows, each scrolled into view in turn. */
    fun exploreRows(activity: DashboardActivity): Sequence<View> = sequence {
        val list = activity.findViewById<RecyclerView>(R.id.exploreRecyclerView)!!
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            idle()
            list.findViewHolderForAdapterPosition(position)?.itemView?.let { yield(it) }
        }
    }

    /** Opens what the account menu's item with this label opens, in the shown tab (DashboardNavigator). */
    fun openMenuItem(activity: DashboardActivity, label: Int) {
        val dashboard = activity.supportFragmentManager.fragments.filterIsInstance<DashboardFragment>().first()
        val tab = dashboard.childFragmentManager.fragments.filterIsInstance<DashboardTabContainerFragment>().first { !it.isHidden }
        DashboardNavigator.handleMenuItemClick(dashboard, tab, DashboardItem.Button(label))
        idle()
    }

    /** The screen of that class now added under the activity (the last one when several are). */
    inline fun <reified T : Fragment> DashboardActivity.shown(): T? = shown(this).filterIsInstance<T>().lastOrNull { it.isAdded }

    /** The fragments now added anywhere under the activity. */
    fun shown(activity: DashboardActivity): List<Fragment> {
        fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
        return activity.supportFragmentManager.all()
    }
}
