package app.sync

/*
import activityresult.AlertResult
import activityresult.ResultCallback
*/
import app.ui.Refreshable as ActionListener
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ContentInfo
import android.view.GestureDetector
import android.view.MenuItem
import android.view.View
import android.view.WindowInsetsController
import androidx.camera.core.impl.Quirks
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
/*
import androidx.fragment.app.r0_2
import androidx.fragment.app.v0_2
import androidx.room.r_2
*/
/*
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
*/
import app.command.AgentCommand
/*
import app.command.CommandRequest
*/
import app.dispatch2.MultiTypeHandler
import app.logging2.Logger
/*
import appbar.ToolbarMenuHost
import builders.ColumnMapBuilder
import builders.ListBuilder
import chain.FutureChain
import checks.Preconditions
*/
import com.welriren.mobilebanking.controllers.DialogActionListener
import com.welriren.mobilebanking.controllers.activities.alertsettings.AlertSettingsActivity
import com.welriren.mobilebanking.controllers.activities.location.MapsActivity
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils
import com.welriren.mobilebanking.p2p.presentation.activity.P2PActivity
import com.welriren.mobilebanking.p2p.presentation.activity.P2PEnrollmentActivity
import com.welriren.mobilebanking.p2p.presentation.activity.P2PLandingActivity
import com.welriren.mobilebanking.p2p.presentation.activity.P2PManageRecipientActivity
import com.welriren.mobilebanking.p2p.presentation.activity.SelectRecipientActivity
import com.welriren.mobilebanking.p2p.presentation.view.P2PContactInformationFragmentView
/*
import compat.BuiltContent
import compat.ContentBuilder
import compat.InsetsHandler
import config.BpConfigParser
import config.ConfigBuilder
import config.ConfigDraftHolder
import config.ConfigSnapshot
import crash.SessionInfo
import diagnostics.ConfigLogger
import future.CompleterHolder
import future.Resolver
import hooks.FinishHook
*/
import java.lang.ref.WeakReference
import java.text.ParseException
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentLinkedDeque
/*
import listeners.ScreenListener
import menu.DialogButtonListener
import menu.MenuCallback
*/
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
/*
import parsing.ParserContext
import schema.ColumnInfo
import schema.ForeignKey
import schema.ForeignKeyColumn
import schema.IndexInfo
import schema.TableInfo
import screens.HostFragment
import session.SdkRuntime
import transition.LogTag
*/
import androidx.fragment.app.Fragment as HostFragment

// Shared holder: what [value] holds and which callbacks apply depends on [kind].
class ActionHolder(@JvmField val kind: Int, @JvmField var value: Any?) :
    DialogActionListener,
    /* Not compiled (README, rest heading, R8 kind classes): the interfaces ResultCallback, ScreenListener, Resolver, ContentBuilder and MenuCallback are in neither the tree nor a served package (their kinds below); ActionListener is the tree's Refreshable (kind 18).
    ResultCallback,
    ScreenListener,
    ActionListener,
    Resolver,
    ContentBuilder,
    MenuCallback {
    */
    ActionListener {

    /**
     * Kind 23 gets a WeakHashMap, which getWeakValue and putWeak need. Every other kind gets a
     * ConcurrentLinkedDeque.
     */
    constructor(kind: Int) : this(
        kind,
        when (kind) {
            // Entries drop once a key is no longer strongly reachable. putWeak also wraps values
            // in WeakReference, so neither keys nor values are pinned.
            23 -> WeakHashMap<Any?, Any?>()
            else -> ConcurrentLinkedDeque<Any?>()
        }
    )

    /**
     * The flag is ignored and value starts null, so every cast of value fails until it is
     * assigned.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)

    /* Not compiled (README, rest heading, R8 kind classes): kinds 26 and 0's constructors, the monitoring agent's crash session and config parser (crash.SessionInfo, transition.LogTag, session.SdkRuntime, config.BpConfigParser, parsing.ParserContext), in neither the tree nor a served package.
    /**
     * Only the session is stored; logTag and runtime are not kept. reportCrash expects this shape.
     */
    constructor(session: SessionInfo, logTag: LogTag, runtime: SdkRuntime) : this(26, session)

    constructor(parser: BpConfigParser, context: ParserContext) : this(0, parser)
    */

    /**
     * value may be null when the quirk is not present.
     */
    constructor(quirks: Quirks) : this(27, quirks.get(IncorrectJpegMetadataQuirk::class.java))

    /* Not compiled (README, rest heading, R8 kind classes): kind 22's constructors, compat.InsetsHandler, in neither the tree nor a served package.
    /**
     * From API 30 the view goes to an InsetsHandler; below that, MultiTypeHandler wraps it. Both
     * use kind 22.
     */
    constructor(view: View) : this(
        22,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            InsetsHandler(27, view).also { it.view = view }
        } else {
            MultiTypeHandler(27, view)
        }
    )

    /**
     * The view is always null on this path; only the controller is set.
     */
    constructor(controller: WindowInsetsController) : this(
        22,
        InsetsHandler(27, null).also { it.controller = controller }
    )
    */

    constructor(context: Context, listener: GestureDetector.OnGestureListener) : this(
        21,
        GestureDetector(context, listener, null)
    )

    /* Not compiled (README, rest heading, R8 kind classes): kind 20's constructor, the fraud-telemetry SDK's content-info helper (collectors.device.audio.a_2), in neither the tree nor a served package.
    constructor(data: ClipData, source: Int) : this(
        20,
        com.meltatec.client.android.sdk.collection.collectors.device.audio.a_2.h(data, source)
    )
    */

    /* Not compiled (README, rest heading, R8 kind classes): the fragment manager's result dispatch, androidx.fragment's private v0_2 and r0_2 with activityresult.AlertResult, no public class does this.
    /**
     * pollLast takes the most recently pushed entry. The entry is removed even if no fragment
     * matches, so that result is dropped.
     */
    override fun dispatchResult(result: Any?) {
        val activityResult = result as AlertResult
        val manager = value as v0_2
        val launched = manager.D.pollLast() as r0_2?
        if (launched != null) {
            val who = launched.a
            val fragment = manager.c.n(who)
            if (fragment != null) {
                val resultCode = activityResult.resultCode
                fragment.onActivityResult(launched.b, resultCode, activityResult.data)
            }
        }
    }
    */

    /* Not compiled (README, rest heading, R8 kind classes): compat.BuiltContent, in neither the tree nor a served package.
    /**
     * value must be a ContentInfo.Builder here and in applyExtras, setContentUri and setFlags;
     * anything else throws ClassCastException.
     */
    override fun build2(): BuiltContent {
        return BuiltContent(MultiTypeHandler((value as ContentInfo.Builder).build()))
    }
    */

    /* Not compiled (README, rest heading, R8 kind classes): kind 26, crash.SessionInfo, session.SdkRuntime, transition.LogTag, app.command.CommandRequest, in neither the tree nor a served package.
    /**
     * With a session id, a FLOW_CRASH command is sent only if an app context exists. Without one,
     * a message is posted only when a Logger instance exists.
     */
    fun reportCrash() {
        val sessionId = (value as SessionInfo).sessionId
        if (sessionId != null) {
            val context = SdkRuntime.appContext
            if (context != null) {
                LogTag.send(context, CommandRequest(AgentCommand.FLOW_CRASH, sessionId))
            }
        } else if (Logger.instance != null) {
            // Characters outside the allowed set are removed. A debug note is logged whenever
            // anything was stripped.
            val cleanMsg: String = PaymentTextUtils.replaceAll(
                "[^a-zA-Z0-9 .,;:_@#%&()\\[\\]{}<>='/$-]",
                "Trying to handle crash without a current session",
                ""
            )
            if ("Trying to handle crash without a current session" != cleanMsg && Logger.instance != null) {
                Logger.debug("Log msg was sanitized as it contains invalid characters")
            }
            val line = "❌ Error -> ".plus(cleanMsg)
            PaymentTextUtils.checkAndPostSecond(line, "msg", line)
        }
    }
    */

    /* Not compiled (README, rest heading, R8 kind classes): the fraud-telemetry SDK's collectors.device.audio.a_2, in neither the tree nor a served package.
    override fun applyExtras(extras: Bundle) {
        com.meltatec.client.android.sdk.collection.collectors.device.audio.a_2.s(value as ContentInfo.Builder, extras)
    }
    */

    /* Not compiled (README, rest heading, R8 kind classes): transition.LogTag, in neither the tree nor a served package.
    /**
     * The cast only checks the type and throws if value is not a LogTag. deadline is compared with
     * wall-clock epoch milliseconds, so clock changes shift the result.
     */
    fun isExpired(deadline: Long): Boolean {
        value as LogTag
        return System.currentTimeMillis() > deadline
    }
    */

    /* Not compiled (README, rest heading, R8 kind classes): kind 0, the monitoring agent's config parsing (config.BpConfigParser, ConfigBuilder, ConfigDraftHolder, ConfigSnapshot, ConfigRevisionReader, diagnostics.ConfigLogger), in neither the tree nor a served package.
    /**
     * Returns null when dynamicConfig has no bp3Config. Throws if the body is not a JSON object or
     * dynamicConfig is missing.
     */
    @Suppress("DEPRECATION")
    @Throws(ParseException::class, JSONException::class)
    fun parseConfig(
        previous: ConfigSnapshot,
        body: String
    ): ConfigSnapshot? {
        val root = JSONTokener(body).nextValue() as JSONObject
        val dynamicConfig = root.getJSONObject("dynamicConfig")
        if (!dynamicConfig.has("bp3Config")) {
            ConfigLogger.log("config v3 parsing: BPv3 config missing")
            return null
        }
        // A full rebuild needs all three keys and a strictly newer revision. For example, previous
        // 5 and new 5 reuse the previous config, while new 6 rebuilds.
        val hasV2BpConfig = root.has("revision") && root.has("appConfig") && root.has("environmentConfig")
        val revision = ConfigRevisionReader.readRevision(root)
        val parser = value as BpConfigParser
        val builder = if (hasV2BpConfig && revision != null
            && revision > previous.revision
        ) {
            ConfigBuilder().apply {
                this.revision = revision
                val draft = ConfigDraftHolder.create()
                val environmentConfig = root.getJSONObject("environmentConfig")
                // Environment and app sections fill the same draft, environment first.
                parser.applyEnvironmentConfig(this, draft, environmentConfig.getJSONObject("bp3Config"))
                val appConfig = root.getJSONObject("appConfig")
                parser.applyAppConfig(this, draft, appConfig.getJSONObject("bp3Config"))
                this.draft = ConfigDraftHolder(draft)
            }
        } else {
            previous.toBuilder(true)
        }
        // On both branches, dynamic config is applied last, over the rebuilt or copied builder.
        parser.applyDynamicConfig(builder, dynamicConfig.getJSONObject("bp3Config"))
        return ConfigSnapshot(builder)
    }
    */

    /* Not compiled (README, rest heading, R8 kind classes): appbar.ToolbarMenuHost and menu.DialogButtonListener, in neither the tree nor a served package.
    override fun togglePanel(combinedFrame: DialogButtonListener) {
        val host = value as ToolbarMenuHost
        val overflowShowing = host.decorToolbar.toolbar.isOverflowMenuShowing()
        val callback = host.windowCallback
        // An open overflow is closed. Otherwise the menu opens only when onPreparePanel returns
        // true.
        if (overflowShowing) {
            callback.onPanelClosed(108, combinedFrame)
        } else if (callback.onPreparePanel(0, null, combinedFrame)) {
            callback.onMenuOpened(108, combinedFrame)
        }
    }
    */

    /**
     * Returns null when the key is absent or its referent has been collected.
     */
    fun getWeakValue(key: Any?): Any? {
        val reference = (value as WeakHashMap<*, *>)[key] as WeakReference<*>?
        return reference?.get()
    }

    @Suppress("UNCHECKED_CAST")
    fun putWeak(key: Any?, value: Any?) {
        val weakMap = this.value as WeakHashMap<Any?, Any?>
        weakMap.put(key, WeakReference(value))
    }

    /* Not compiled (README, rest heading, R8 kind classes): chain.FutureChain, future.CompleterHolder and checks.Preconditions, in neither the tree nor a served package.
    override fun setResult2(completer: CompleterHolder): Any {
        val chain = value as FutureChain
        // The completer can be set once; a second call fails the state check.
        Preconditions.checkState("The result can only set once!", chain.completer == null)
        chain.completer = completer
        return "FutureChain[$chain]"
    }
    */

    override fun onPositiveAction() {
    }

    /* Not compiled (README, rest heading, R8 kind classes): listeners.ScreenListener and the location library's internal m_2, in neither the tree nor a served package.
    override fun onMapsReady(mapsActivity: MapsActivity) {
        (value as com.google.android.gms.internal.location.m_2).b!!
    }
    */

    override fun refresh() {
        val fragment = (value as P2PContactInformationFragmentView).host
        // When opened from alerts, the intent is marked and returned with result code 11.
        // Otherwise alert settings are started. Both paths finish the screen.
        if (fragment.requireActivity().intent.hasExtra("fromAlerts") && fragment.requireActivity().intent.getBooleanExtra("fromAlerts", false)) {
            fragment.requireActivity().intent.putExtra("fromZelleSettings", true)
            fragment.requireActivity().setResult(11, fragment.requireActivity().intent)
            fragment.requireActivity().finish()
        } else {
            val intent = Intent(fragment.requireActivity(), AlertSettingsActivity::class.java)
            intent.putExtra("fromZelleSettings", true)
            fragment.requireActivity().startActivity(intent)
            fragment.requireActivity().finish()
        }
    }

    /* Not compiled (README, rest heading, R8 kind classes): the fraud-telemetry SDK's collectors.device.audio.a_2, in neither the tree nor a served package.
    override fun setContentUri(uri: Uri) {
        com.meltatec.client.android.sdk.collection.collectors.device.audio.a_2.r(value as ContentInfo.Builder, uri)
    }

    override fun setFlags(flags: Int) {
        com.meltatec.client.android.sdk.collection.collectors.device.audio.a_2.q(value as ContentInfo.Builder, flags)
    }
    */

    override fun onNegativeAction() {
        // Kinds 1 to 4 map to specific activities. Any other kind assumes value is a HostFragment
        // and runs FinishHook before finishing.
        when (kind) {
            1 -> (value as P2PActivity).finish()
            2 -> (value as P2PEnrollmentActivity).finish()
            3 -> (value as P2PManageRecipientActivity).finish()
            4 -> {
                val activity = value as SelectRecipientActivity
                val intent = Intent(activity, P2PLandingActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivity(intent)
                activity.finish()
            }
            else -> {
                /* Not compiled (README, rest heading, R8 kind classes): hooks.FinishHook, in neither the tree nor a served package.
                FinishHook.onBeforeFinish()
                */
                (value as HostFragment).requireActivity().finish()
            }
        }
    }

    /* Not compiled (README, rest heading, R8 kind classes): menu.MenuCallback and DialogButtonListener, in neither the tree nor a served package.
    override fun onMenuItemClicked(menu: DialogButtonListener, item: MenuItem): Boolean {
        // Returning false leaves the click unconsumed.
        return false
    }
    */

    /* Not compiled (README, rest heading, R8 kind classes): the monitoring agent's events table check, Room's private r_2 and schema classes (schema.TableInfo, ColumnInfo, ForeignKey, ForeignKeyColumn, IndexInfo, builders.ListBuilder, ColumnMapBuilder, android.support.v4.media.session.e_2), in neither the tree nor a served package.
    companion object {
        @JvmStatic
        fun validateEventsTable(performanceCanary: FrameworkSQLiteDatabase): r_2 {
            val columns = HashMap<String, ColumnInfo>(5)
            columns["id"] = ColumnInfo("id", "INTEGER", true, 1, null, 1)
            columns["event"] = ColumnInfo("event", "TEXT", true, 0, null, 1)
            columns["timestamp"] = ColumnInfo("timestamp", "INTEGER", true, 0, null, 1)
            columns["isPriorityData"] = ColumnInfo("isPriorityData", "INTEGER", true, 0, null, 1)
            columns["eventSizeBytes"] = ColumnInfo("eventSizeBytes", "INTEGER", true, 0, null, 1)
            val foreignKeySet = HashSet<ForeignKey>(0)
            val indexSet = HashSet<IndexInfo>(0)
            val expected = TableInfo(columns, foreignKeySet, indexSet)
            // Returns one row per column. pk is the 1-based position in the primary key, or 0 if
            // the column is not part of it.
            val _cu = performanceCanary.query("PRAGMA table_info(`events`)")
            var read = _cu.use { cursor ->
                if (cursor.columnCount <= 0) {
                    return@use emptyMap<String, ColumnInfo>()
                }
                val columnNameIndex = cursor.getColumnIndex("name")
                val columnTypeIndex = cursor.getColumnIndex("type")
                val columnNotNullIndex = cursor.getColumnIndex("notnull")
                val columnPrimaryKeyIndex = cursor.getColumnIndex("pk")
                val columnDefaultValueIndex = cursor.getColumnIndex("dflt_value")
                val columnBuilder = ColumnMapBuilder()
                while (cursor.moveToNext()) {
                    val name: String = cursor.getString(columnNameIndex)
                    val type: String = cursor.getString(columnTypeIndex)
                    val notNull = cursor.getInt(columnNotNullIndex) != 0
                    val primaryKeyPosition = cursor.getInt(columnPrimaryKeyIndex)
                    // getString returns null for a column with no default.
                    val defaultValue = cursor.getString(columnDefaultValueIndex)
                    columnBuilder.put(name, ColumnInfo(name, type, notNull, primaryKeyPosition, defaultValue, 2))
                }
                columnBuilder.build()
            }
            val _cu_2 = performanceCanary.query("PRAGMA foreign_key_list(`events`)")
            val foreignKeys: List<ForeignKey> = _cu_2.use { cursor ->
                val columnIdIndex = cursor.getColumnIndex("id")
                val columnSeqIndex = cursor.getColumnIndex("seq")
                val columnTableIndex = cursor.getColumnIndex("table")
                val columnOnDeleteIndex = cursor.getColumnIndex("on_delete")
                val columnOnUpdateIndex = cursor.getColumnIndex("on_update")
                val rawFK: List<ForeignKeyColumn> = android.support.v4.media.session.e_2.A(cursor)
                // The helper has read the cursor, so it is rewound to before the first row for
                // this loop.
                cursor.moveToPosition(-1)
                val rawForeignKeyBuilder: ListBuilder<ForeignKey> = ListBuilder()
                while (cursor.moveToNext()) {
                    val intCursor = cursor.getInt(columnSeqIndex)
                    // A multi-column key yields one row per column with seq 0, 1 and so on. Only
                    // seq 0 starts a key, and its columns come from rawFK by id. For example, id 0
                    // with two columns gives one ForeignKey with two pairs.
                    if (intCursor != 0) {
                        continue
                    }
                    val id = cursor.getInt(columnIdIndex)
                    val columnNames: MutableList<String> = ArrayList()
                    val referenceColumnNames: MutableList<String> = ArrayList()
                    val list = ArrayList<ForeignKeyColumn>()
                    val forId: List<ForeignKeyColumn> = rawFK
                    for (foreignKeyColumn in forId) {
                        val borderlessCheckBox = foreignKeyColumn
                        if (borderlessCheckBox.id == id) {
                            list.add(borderlessCheckBox)
                        }
                    }
                    for (item in list) {
                        columnNames.add(item.from)
                        referenceColumnNames.add(item.to)
                    }
                    val tableCursor: String = cursor.getString(columnTableIndex)
                    val onDelete: String = cursor.getString(columnOnDeleteIndex)
                    val onUpdate: String = cursor.getString(columnOnUpdateIndex)
                    rawForeignKeyBuilder.add(ForeignKey(tableCursor, onDelete, onUpdate, columnNames, referenceColumnNames))
                }
                rawForeignKeyBuilder.build()
            }
            val _cu_3 = performanceCanary.query("PRAGMA index_list(`events`)")
            var indices: List<IndexInfo>? = _cu_3.use { cursor ->
                val columnNameIndex = cursor.getColumnIndex("name")
                val columnOriginIndex = cursor.getColumnIndex("origin")
                val columnUniqueIndex = cursor.getColumnIndex("unique")
                // Without these result columns the index set is null rather than empty.
                if (columnNameIndex == -1 || columnOriginIndex == -1 || columnUniqueIndex == -1) {
                    return@use null
                }
                val rawIndex: ListBuilder<IndexInfo> = ListBuilder()
                while (cursor.moveToNext()) {
                    // Only indices made by CREATE INDEX are compared. Those from UNIQUE or PRIMARY
                    // KEY constraints are skipped.
                    if ("c" != cursor.getString(columnOriginIndex)) {
                        continue
                    }
                    val name: String = cursor.getString(columnNameIndex)
                    val boolVar = cursor.getInt(columnUniqueIndex) == 1
                    val index: IndexInfo = android.support.v4.media.session.e_2.B(performanceCanary, name, boolVar)
                        ?: return@use null
                    rawIndex.add(index)
                }
                rawIndex.build()
            }
            val verifiedNewValue = TableInfo(read, foreignKeys, indices)
            if (expected != verifiedNewValue) {
                val condition: String = "events(com.dynatrace.agent.storage.db.EventRecord).\n Expected:\n$expected\n Found:\n$verifiedNewValue"
                return r_2(false, condition)
            }
            return r_2(true, null)
        }
    }
    */
}
