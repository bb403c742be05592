package app.bridge

/*
import agent.AgentRegistry
import agent.ConfigurationHolder
*/
import android.content.ContentValues
import android.content.Context
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.os.RemoteException
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
/*
import androidx.camera.core.impl.c2_2
import androidx.camera.core.impl.m2_2
import androidx.camera.core.impl.n2_2
import androidx.camera.core.impl.y0_2
import androidx.fragment.app.m0_2
import calendar.TitleFormatter
import calendar.WeekDayFormatter
import checks.Preconditions
*/
import com.google.android.material.navigation.NavigationView
/*
import com.welriren.mobilebanking.calendarpicker.CalendarDay
import com.welriren.mobilebanking.controllers.adapter.Payments
*/
import com.worklight.wlclient.api.WLResourceRequest
/*
import component.ReplayComponent
import config.ConfigReader
import coroutines.Builders
import futures.ResultCallback
*/
import io.github.inflationx.viewpump.FallbackViewCreator
import java.net.URI
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
/*
import kotlin.coroutines.CoroutineContext
*/
import kotlinx.coroutines.InternalCoroutinesApi
/*
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.FusibleFlow
import kotlinx.coroutines.flow.k0_2
import kotlinx.coroutines.flow.o0_2
import mapmodel.MapRegion
import maps.ProjectionProxy
import mapsapi.ProjectionSource
import menu.MenuBuilder
import menu.MenuCallback
import menu.PresenterCallback
import menu.SubMenuBuilder
import model.DatabaseError
import model.Failure
*/
import app.events2.LogEntry
/*
import model.MissingRecordError
import model.Outcome
import model.Success
import navigation.BackStackEntry
import options.ReplayOptions
import parcel.ParcelReader
import push.FoundationRequest
import replay.ReplayController
import session.SessionCoordinator
import storage.SqlTable
import usecase.LogParams
import values.IntValue
import viewpump.PumpLayoutInflater
import widget.ActionMenuPresenter
*/

// Merged adapter
@OptIn(InternalCoroutinesApi::class)
/* Not compiled (README, rest heading, R8 kind classes): the interfaces DestinationListener, calendar.TitleFormatter, WeekDayFormatter, menu.PresenterCallback, MenuCallback and CameraX's n2_2 are in neither the tree nor a served package, kotlinx's k0_2 and the fusible flow's fuse are private (their kinds below), futures.ResultCallback is not the audio release callback of onReleased/onError.
class MultiAdapter : DestinationListener, TitleFormatter, WeekDayFormatter, k0_2<Any?>, Flow<Any?>, FusibleFlow<Any?>,
    PresenterCallback, MenuCallback, FallbackViewCreator, n2_2, ResultCallback<Any?> {
*/
class MultiAdapter : FallbackViewCreator {
    /**
     * Holds the delegate for this instance's kind; each method casts it to the type that kind
     * stored, so calling a method meant for another kind throws ClassCastException.
     */
    @JvmField
    var target: Any? = null

    /**
     * Selects which delegate target holds: 10 a date format, 15 a toolbar, 16 a foundation
     * request, 17 a pump inflater, 18 a view factory, 20 a projection source, 25 a replay
     * controller.
     */
    @JvmField
    val kind: Int

    /* Not compiled (README, rest heading, R8 kind classes): kind 16, the push client's request (push.FoundationRequest, Payments.Helpers), in neither the tree nor a served package.
    companion object {
        @JvmStatic
        fun createResourceRequest(timeoutSeconds: Int, url: String?, method: String?): MultiAdapter {
            // Kind 16; the flag constructor leaves target null until the wrapper below is
            // assigned.
            val mFPFoundationRequest = MultiAdapter(16, false)
            mFPFoundationRequest.target = null
            val mFPFoundationRequest2 = FoundationRequest()
            mFPFoundationRequest2.body = null
            mFPFoundationRequest2.params = null
            mFPFoundationRequest2.request = null
            // A failure here is logged, not thrown, so the returned adapter still wraps a
            // FoundationRequest whose request stays null.
            try {
                // A negative timeout uses the request's own default timeout
                if (timeoutSeconds > -1) {
                    // Seconds become milliseconds, e.g. 30 gives 30000; zero counts as a timeout,
                    // and values above 2147483 exceed Int range.
                    mFPFoundationRequest2.request =
                        WLResourceRequest(URI(url), method, timeoutSeconds * 1000, "push.mobileclient")
                } else {
                    mFPFoundationRequest2.request = WLResourceRequest(URI(url), method, "push.mobileclient")
                }
            } catch (e: Exception) {
                val message = Payments.Helpers.appendMessage(
                    e,
                    StringBuilder("Failed to create WLResourceRequest object. Reason: "),
                )
                FoundationRequest.LOGGER.error(message, null)
            }
            mFPFoundationRequest.target = mFPFoundationRequest2
            return mFPFoundationRequest
        }
    }
    */

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * The flag is ignored and target stays null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /* Not compiled (README, rest heading, R8 kind classes): kinds 20 and 25's constructors (checks.Preconditions, mapsapi.ProjectionSource, replay.ReplayController, options.ReplayOptions), in neither the tree nor a served package.
    /**
     * Rejects a null source before storing it as the kind 20 delegate.
     */
    constructor(source: ProjectionSource?) {
        this.kind = 20
        Preconditions.checkNotNull(source)
        this.target = source
    }

    /**
     * Only the controller is kept; options are not stored.
     */
    constructor(controller: ReplayController?, options: ReplayOptions?) {
        this.kind = 25
        this.target = controller
    }
    */

    /**
     * Kind 10 stores a full month name plus four-digit year formatter in the default locale; every
     * other kind builds the replay handler.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            10 -> {
                this.target = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
            }
            /* Not compiled (README, rest heading, R8 kind classes): the replay handler's kind (component.ReplayComponent, agent.AgentRegistry, ConfigurationHolder, config.ConfigReader, session.SessionCoordinator, values.IntValue, CameraX's m2_2), in neither the tree nor a served package.
            else -> {
                val makeLogDataUseCase = ReplayComponent()
                val options = m2_2()
                this.target = com.dynatrace.android.internal.api.compose.handler.b_2(options)
                val configuration = AgentRegistry.configuration
                val configReader = ConfigReader(configuration.value as ConfigurationHolder, IntValue(1))
                val listener = makeLogDataUseCase.configListener
                val configurationHolder = configuration.value as ConfigurationHolder
                val component = listener.component
                val scheduler = component.scheduler
                // The coordinator is set on the component before the listener is attached to the
                // holder, so the listener is registered with its coordinator already in place.
                component.coordinator = SessionCoordinator(configurationHolder, configReader, scheduler)
                configurationHolder.listener = listener
            }
            */
        }
    }

    /* Not compiled (README, rest heading, R8 kind classes): kind 17's constructor, viewpump.PumpLayoutInflater, in neither the tree nor a served package.
    constructor(inflater: PumpLayoutInflater) {
        this.kind = 17
        this.target = inflater
    }
    */

    constructor(factory: LayoutInflater.Factory) {
        this.kind = 18
        this.target = factory
    }

    /* Not compiled (README, rest heading, R8 kind classes): the menu presenter and toolbar kinds (menu.MenuBuilder, SubMenuBuilder, widget.ActionMenuPresenter, androidx.fragment's m0_2, Toolbar's private fields), kotlinx's private flow j_2 and kind 16's execute (push.FoundationRequest), in neither the tree nor a served package.
    private fun ignoreMenuItem(menu: MenuBuilder?) {
    }

    /**
     * The presenter's root menu is not handled here and returns false; any other menu must be a
     * SubMenuBuilder, whose item id is recorded as the open submenu before forwarding.
     */
    override fun onItemSelected(menu: MenuBuilder?): Boolean {
        val presenter = this.target as ActionMenuPresenter
        if (menu === presenter.mMenu) {
            return false
        }
        presenter.mOpenSubMenuId = (menu as SubMenuBuilder).mItem.mId
        val callback = presenter.mCallback
        return callback?.onItemSelected(menu) ?: false
    }

    /**
     * Only kind 15 reacts; other kinds ignore menu changes.
     */
    override fun onMenuChanged(menu: MenuBuilder?) {
        when (kind) {
            15 -> {
                val toolbar = target as Toolbar
                val presenter = toolbar.a.t
                // Providers are notified only when there is no presenter or its overflow menu is
                // closed.
                if (presenter == null || !presenter.isOverflowMenuShowing()) {
                    // A CopyOnWriteArrayList iterates a snapshot, so providers added or removed
                    // during the loop do not break it.
                    for (provider in toolbar.G.b as CopyOnWriteArrayList<*>) {
                        (provider as m0_2).a.t()
                    }
                }
                val callback = toolbar.O
                if (callback != null) {
                    callback.onMenuChanged(menu)
                }
            }
            else -> return
        }
    }

    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<Any?> {
        return kotlinx.coroutines.flow.j_2.i(this, context, capacity, onBufferOverflow)
    }

    /**
     * Kind 16 only; the body is sent only when present and non-empty, so an empty JSON object goes
     * out as a bodyless request.
     */
    fun execute() {
        val requestHandler = this.target as FoundationRequest
        val wLResourceRequest = requestHandler.request
        val message = "MFPFoundationRequest: execute().  Sending request to push server, with url = " +
            wLResourceRequest.url.toString() + "with http method = " + wLResourceRequest.method
        FoundationRequest.LOGGER.debug(message)
        val jSONObject = requestHandler.body
        if (jSONObject != null && jSONObject.length() != 0) {
            wLResourceRequest.send(requestHandler.body, requestHandler)
        } else {
            wLResourceRequest.send(requestHandler)
        }
    }
    */

    /* Not compiled (README, rest heading, R8 kind classes): the map projection (maps.ProjectionProxy, mapmodel.MapRegion, parcel.ParcelReader), the log table (usecase.LogParams, storage.SqlTable, model.Outcome, Success, Failure, DatabaseError, MissingRecordError), the audio release callback, the submenu presenter (menu.*, widget.ActionMenuPresenter) and kotlinx's private o0_2, in neither the tree nor a served package.
    fun getLastLocation(): MapRegion? {
        try {
            val proxy = target as ProjectionProxy
            val parcel = proxy.k(proxy.l(), 3)
            // The parcel is recycled only after the region has been read from it.
            val region = ParcelReader.createParcelable(parcel, MapRegion.CREATOR) as MapRegion?
            parcel.recycle()
            return region
        } catch (e: RemoteException) {
            // A RemoteException is rethrown wrapped, so callers see an unchecked exception.
            throw androidx.fragment.app.w_2(e)
        }
    }

    /**
     * Inserts into "log", then reads the row back by the returned row id; insertOrThrow raises
     * SQLException on a constraint failure such as a duplicate _id, which becomes a DatabaseError,
     * and a row not found afterwards becomes MissingRecordError.
     */
    fun insertLog(logParam: LogParams): Outcome {
        val logVal = logParam.log
        // Two levels of delegation: target is another MultiAdapter whose own target is the table.
        val owner = this.target as MultiAdapter
        val valueFn = owner.target as SqlTable
        val contentValues = ContentValues()
        contentValues.put("_id", logVal.id)
        contentValues.put("visit_id", logVal.visitId)
        contentValues.put("time", logVal.time)
        contentValues.put("value", logVal.value)
        val freshRecord: Outcome = try {
            val inserted = valueFn.findBy(
                "_id",
                (valueFn.database as SQLiteDatabase).insertOrThrow("log", null, contentValues).toString(),
            ) as LogEntry?
            if (inserted != null) Success(inserted) else Failure(MissingRecordError)
        } catch (e: SQLException) {
            Failure(DatabaseError(e))
        }
        return freshRecord
    }

    override fun onReleased(result: Any?) {
        String.format("Released audio source successfully: 0x%x", target!!.hashCode())
    }

    /**
     * A submenu selection closes its parent's root menu first, then forwards the selection.
     */
    override fun onSelected(menu: MenuBuilder?, allMenusAreClosing: Boolean) {
        if (menu is SubMenuBuilder) {
            menu.mParentMenu.getRootMenu().close(false)
        }
        val callback = (target as ActionMenuPresenter).mCallback
        if (callback != null) {
            callback.onSelected(menu, allMenusAreClosing)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        (target as o0_2<Any?>).collect(collector)
    }
    */

    /**
     * Kind 17 goes through the inflater's superclass path with the parent; other kinds call the
     * factory, which takes no parent.
     */
    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet?): View? {
        return when (kind) {
            /* Not compiled (README, rest heading, R8 kind classes): kind 17, viewpump.PumpLayoutInflater, in neither the tree nor a served package.
            17 -> PumpLayoutInflater.superOnCreateView(target as PumpLayoutInflater, parent, name, attrs)
            */
            else -> (target as LayoutInflater.Factory).onCreateView(name, context, attrs!!)
        }
    }

    /* Not compiled (README, rest heading, R8 kind classes): the menu click kinds (menu.MenuBuilder, Toolbar's and NavigationView's private fields), the compose route handler (navigation.BackStackEntry, coroutines.Builders, com.dynatrace.android.internal.api.compose.handler.*), CameraX's y0_2 and c2_2, the audio release callback and kind 10's title (calendar.TitleFormatter, CalendarDay), in neither the tree nor a served package.
    /**
     * Both branches return false, so the click is never consumed here.
     */
    override fun onItemClicked(menu: MenuBuilder?, item: MenuItem?): Boolean {
        return when (kind) {
            15 -> {
                val callback = (this.target as Toolbar).O
                false
            }
            else -> {
                val listener = (target as NavigationView).j
                false
            }
        }
    }

    /**
     * Only a non-null route that differs from the stored one triggers work; the stored name is
     * updated before launching, so a repeated route is ignored.
     */
    override fun onStateChanged(entry: BackStackEntry) {
        val handler = target as com.dynatrace.android.internal.api.compose.handler.b_2
        val screenName = entry.destination.route as String?
        if (screenName != null && handler.c != screenName) {
            handler.c = screenName
            val action = androidx.activity.b_2(5, handler)
            Builders.launch(
                handler,
                null,
                null,
                com.dynatrace.android.internal.api.compose.handler.a_2(850L, action, null),
                3,
            )
        }
    }

    override fun t(): y0_2 {
        return target as c2_2
    }

    override fun onError(throwable: Throwable?) {
        String.format("An error occurred while attempting to release audio source: 0x%x", target!!.hashCode())
    }

    override fun formatTitle(day: CalendarDay): CharSequence {
        return (this.target as SimpleDateFormat).format(day.getDate())
    }
    */

    /* Not compiled (README, rest heading, R8 kind classes): calendar.WeekDayFormatter, in neither the tree nor a served package.
    /**
     * dayOfWeek uses Calendar numbering, e.g. 1 gives "Sun" in an English locale; this mutates the
     * shared Calendar held in target.
     */
    override fun getMonthName(dayOfWeek: Int): CharSequence? {
        val calendar = this.target as Calendar
        // 7 = Calendar.DAY_OF_WEEK, 1 = Calendar.SHORT
        calendar.set(7, dayOfWeek)
        return calendar.getDisplayName(7, 1, Locale.getDefault())
    }
    */
}
