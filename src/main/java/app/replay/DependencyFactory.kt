/*
 * Builds the replay, capture and sync object graphs by hand from eight slots filled at
 * construction. The factory methods cast the slots back to concrete types, and several call one
 * another, so createSessionRecorder reaches createCaptureBundle, createRecorderFactory,
 * createEventBridge and createTrackingPipeline in turn. Nothing is cached: each call builds fresh
 * stores, dispatchers and pipelines. Only the slot objects and what is read from the AppContext
 * are shared between graphs. The theme constructor fills the slots with calendar styles and a
 * Paint instead, so its instances do not hold the types the factory methods cast to.
 */
package app.replay

import adapters.CallbackAdapter
import adapters.ListenerAdapter
import android.content.Context
import android.graphics.Paint
import tracking.beacon.BeaconSender
import app.bridge.MultiAdapter
import com.dynatrace.agent.storage.db.e_2
import com.dynatrace.android.norlavo.core.observer.c_2
import com.google.android.material.datepicker.d_2
import com.google.android.material.datepicker.o_2
import app.state.ConfigCache
import core.AppContext
import core.BeaconSerializer
import app.datajob.DataJobRepository
import datajob.DataJobStore
import app.delegate.EventSink
import app.delegate.TaggedDelegate
import app.dispatch.TaskDispatcher
import executor.CallbackExecutor
import handler.BridgeHandler
import app.holder.TaggedHolder
import app.imagecache.AdSpaceLoader
import app.session.db.SessionDbMapper
import app.dispatch2.MultiTypeHandler
import app.network2.ServiceHelper
import app.prefs2.AnalyticsSender
import reader.BridgeReader
import app.session4.ImageRequest
import session.RetryPolicy
import screenshot.sync.ScreenshotSyncJob
import screenshot.sync.SyncWorker
import app.visit2.PartialSendMarker
import app.visit2.SessionTimestampUpdater
import state.StateProvider
import styles.AttrIds
import styles.StyleableAttrs
import app.sync.ActionHolder
import theme.ResourceDrawables
import app.visits.TouchProcessor
import app.visits.VisitStore
import transition.LogTag
import screenshot.usecase.CheckedChangeHandlers
import screenshot.usecase.StoreScreenshotUseCase
import visit.VisitActionQueue
import visit.VisitEventStore
import app.wrapper.AdapterWrapper

// Each constructor fills the same untyped slots; the factory methods read them back as their dependency types.
class DependencyFactory {
    /**
     * Every factory method casts this slot to AppContext, either directly or through the factory
     * methods it calls. Every other collaborator reached through app comes from here. The theme
     * constructor stores the day style in this slot instead.
     */
    @JvmField
    val appContext: Any?
    @JvmField
    val beaconSerializer: Any?
    @JvmField
    val callbackAdapter: Any?
    @JvmField
    val typeHandler: Any?
    @JvmField
    var taskDispatcher: Any? = null
    /**
     * Only createEventBridge reads this slot, casting it to ActionHolder. The same instance goes
     * into every CallbackExecutor that method builds. It stays null unless the eight-argument
     * constructors set it.
     */
    @JvmField
    var actionHolder: Any? = null
    /**
     * Read as RetryPolicy only by createRecorderFactory. This is separate from app.retryPolicy,
     * which createCaptureBundle and the other dispatcher builders use.
     */
    @JvmField
    var retryPolicy: Any? = null
    /**
     * Cast to LogTag to build a fresh ActionHolder in createSessionRepository,
     * createSessionRecorder and createReplayManager. The theme constructor puts a Paint here.
     */
    @JvmField
    var logTag: Any? = null

    /**
     * Fills only the first four slots and leaves the last four null. Any method that reaches
     * createEventBridge or createRecorderFactory, or that reads logTag, therefore fails its
     * non-null cast on an instance built this way.
     */
    constructor(trackingObserver: c_2, reportQueue: ImageRequest?, adapter: AdSpaceLoader?, sessionProvider: StateProvider?) {
        this.appContext = trackingObserver
        this.beaconSerializer = reportQueue
        this.callbackAdapter = adapter
        this.typeHandler = sessionProvider
    }

    /**
     * The first eight arguments go into the eight slots in declaration order.
     */
    constructor(application: TaggedHolder?, sessionLifecycle: e_2?, cacheWarmer: ImageRequest?, actionConverter: ImageRequest?, activeSessionQueue: VisitEventStore?, actionProcessor: SessionTimestampUpdater?, trackSQLiteOpenHelper: ImageRequest?, sessionExporter: VisitEventStore?, sessionWrapper: ServiceHelper?) {
        this.appContext = application
        this.beaconSerializer = sessionLifecycle
        this.callbackAdapter = cacheWarmer
        this.typeHandler = actionConverter
        this.taskDispatcher = activeSessionQueue
        this.actionHolder = actionProcessor
        this.retryPolicy = trackSQLiteOpenHelper
        this.logTag = sessionExporter
    }

    /**
     * Each parameter type matches the cast its slot receives in the factory methods. An instance
     * built here with non-null arguments passes every cast made on the factory's own slots.
     */
    constructor(appDataCollector: AppContext?, sessionJsonSerializer: BeaconSerializer?, recorder: CallbackAdapter?, actionWrapper: MultiTypeHandler?, replayChunk: TaskDispatcher?, sessionSender: ActionHolder?, imageRequest: RetryPolicy?, activeActionQueue: LogTag?) {
        this.appContext = appDataCollector
        this.beaconSerializer = sessionJsonSerializer
        this.callbackAdapter = recorder
        this.typeHandler = actionWrapper
        this.taskDispatcher = replayChunk
        this.actionHolder = sessionSender
        this.retryPolicy = imageRequest
        this.logTag = activeActionQueue
    }

    // Reads the calendar day and year styles and the range fill colour from the theme.
    constructor(context: Context) {
        // The theme attribute is resolved first, and its data supplies the style resource that the
        // MaterialCalendar attributes are read from.
        val calendarStyle = AttrIds.materialCalendarStyle
        val styledAttributes = context.obtainStyledAttributes(ResourceDrawables.resolveAttribute(context, o_2::class.java.canonicalName, calendarStyle).data, StyleableAttrs.MaterialCalendar)
        // getResourceId returns 0 when the style does not set the attribute, and that 0 is passed
        // on unchanged.
        this.appContext = d_2.e(context, styledAttributes.getResourceId(StyleableAttrs.MaterialCalendar_dayStyle, 0))
        this.retryPolicy = d_2.e(context, styledAttributes.getResourceId(StyleableAttrs.MaterialCalendar_dayInvalidStyle, 0))
        this.beaconSerializer = d_2.e(context, styledAttributes.getResourceId(StyleableAttrs.MaterialCalendar_daySelectedStyle, 0))
        this.callbackAdapter = d_2.e(context, styledAttributes.getResourceId(StyleableAttrs.MaterialCalendar_dayTodayStyle, 0))
        // The colour list must be read before recycle, because the TypedArray cannot be used once
        // it is recycled.
        val rangeFillColor = AnalyticsSender.getColorStateList(context, styledAttributes, StyleableAttrs.MaterialCalendar_rangeFillColor)
        this.typeHandler = d_2.e(context, styledAttributes.getResourceId(StyleableAttrs.MaterialCalendar_yearStyle, 0))
        this.taskDispatcher = d_2.e(context, styledAttributes.getResourceId(StyleableAttrs.MaterialCalendar_yearSelectedStyle, 0))
        this.actionHolder = d_2.e(context, styledAttributes.getResourceId(StyleableAttrs.MaterialCalendar_yearTodayStyle, 0))
        // The Paint takes only the default colour of the range fill list, so state-specific
        // colours in that list are ignored.
        val paint = Paint()
        this.logTag = paint
        paint.setColor(rangeFillColor.getDefaultColor())
        // Recycling comes last because every read above goes through styledAttributes.
        styledAttributes.recycle()
    }

    /**
     * Each call builds its own tracking pipeline through createTrackingPipeline, so two upload
     * handlers never share one.
     */
    fun createUploadHandler(): ImageRequest {
        return ImageRequest(PartialSendMarker((appContext as AppContext).bridge as MultiAdapter), createTrackingPipeline(), 3, false)
    }

    /**
     * A new visit store is made per call through app.createVisitStore. Only the CallbackAdapter
     * slot is shared with other bundles.
     */
    fun createCollectorBundle(): ConfigCache {
        val defaults = ConfigCache.DEFAULT
        val app = appContext as AppContext
        val visitEventStore = app.createVisitStore()
        val serviceHelper = ServiceHelper()
        val taggedDelegate = TaggedDelegate(24, app.multiAdapter as MultiAdapter)
        val callbacks = callbackAdapter as CallbackAdapter
        val bundle = ConfigCache()
        bundle.first = visitEventStore
        bundle.second = serviceHelper
        bundle.third = taggedDelegate
        bundle.fourth = callbacks
        return bundle
    }

    /**
     * The inner TaggedHolder joins the action queue to a touch processor, and the outer one wraps
     * that pair with the screenshot store use case. All parts are new on each call.
     */
    fun createTrackingPipeline(): TaggedHolder {
        val app = appContext as AppContext
        return TaggedHolder(TaggedHolder(VisitActionQueue(app.actionHolder as ActionHolder), TouchProcessor(app.tagged as TaggedDelegate), 29, false), StoreScreenshotUseCase(app.eventSink as EventSink), 21, false)
    }

    /**
     * Needs every slot except beaconSerializer and typeHandler, since the capture bundle pulls in
     * retryPolicy, taskDispatcher and actionHolder. It ends up holding two separate tracking
     * pipelines: one from createUploadHandler, and one through createCaptureBundle,
     * createRecorderFactory and createEventBridge.
     */
    fun createSessionRepository(): e_2 {
        val app = appContext as AppContext
        val sessionBridge = app.bridge as MultiAdapter
        val timestampUpdater = SessionTimestampUpdater(sessionBridge)
        val uploadHandler = createUploadHandler()
        val actions = ActionHolder(13, logTag as LogTag)
        val callbacks = callbackAdapter as CallbackAdapter
        val imageRequest = ImageRequest(actions, callbacks, 2, false)
        val executorDefaults = CallbackExecutor.DEFAULT
        val visitEventStore = app.createVisitStore()
        val sharedAdapter = app.adapter as MultiAdapter
        val dataJobStore = DataJobStore(sharedAdapter)
        val tagged = app.tagged as TaggedDelegate
        val visitStore = VisitStore(tagged)
        val callbackExecutor = CallbackExecutor(visitEventStore, dataJobStore, visitStore, 1)
        val captureBundle = createCaptureBundle()
        return e_2(timestampUpdater, uploadHandler, imageRequest, callbackExecutor, captureBundle, 12)
    }

    /**
     * The dispatcher here is built from app.beaconSender and app.retryPolicy, not from the
     * factory's retryPolicy slot. The slot policy reaches the bundle only through
     * createRecorderFactory.
     */
    fun createCaptureBundle(): ConfigCache {
        val defaults = ConfigCache.DEFAULT
        val app = appContext as AppContext
        val uploadRequest = app.createUploadRequest()
        val visitEventStore = app.createVisitStore()
        SessionDbMapper(15)
        val sender = app.beaconSender as BeaconSender
        val policy = app.retryPolicy as RetryPolicy
        val dispatcher = TaskDispatcher(sender, 29, policy)
        val recorderFactory = createRecorderFactory()
        val bundle = ConfigCache()
        bundle.first = uploadRequest
        bundle.second = visitEventStore
        bundle.third = dispatcher
        bundle.fourth = recorderFactory
        return bundle
    }

    /**
     * Pairs a freshly built event bridge with the retryPolicy slot, so every recorder factory
     * shares that one policy but not its bridge.
     */
    fun createRecorderFactory(): AdSpaceLoader {
        return AdSpaceLoader(createEventBridge(), retryPolicy as RetryPolicy)
    }

    /**
     * The only method that reads the taskDispatcher and actionHolder slots. Every bridge it
     * returns shares those two objects but gets a new AdapterWrapper and tracking pipeline.
     */
    fun createEventBridge(): CallbackExecutor {
        val defaults = CallbackExecutor.DEFAULT
        val app = appContext as AppContext
        val sharedAdapter = app.adapter as MultiAdapter
        val dataJobStore = DataJobStore(sharedAdapter)
        val tagged = app.tagged as TaggedDelegate
        val touchProcessor = TouchProcessor(tagged)
        val pipeline = createTrackingPipeline()
        val adapterWrapper = AdapterWrapper(dataJobStore, touchProcessor, pipeline, 13)
        val dispatcher = taskDispatcher as TaskDispatcher
        val actions = actionHolder as ActionHolder
        return CallbackExecutor(dispatcher, actions, adapterWrapper, 13)
    }

    /**
     * Reads no slot except appContext. The same app.delegate backs both the ListenerAdapter and
     * the CallbackAdapter.
     */
    fun createFetcher(): AdapterWrapper {
        val app = appContext as AppContext
        val touchProcessor = TouchProcessor(app.tagged as TaggedDelegate)
        val listenerDelegate = app.delegate as TaggedDelegate
        return AdapterWrapper(touchProcessor, ListenerAdapter(7, listenerDelegate), CallbackAdapter(5, listenerDelegate), 1)
    }

    /**
     * Builds the largest graph and recreates shared-looking parts several times. Recorder
     * factories are made twice directly, once through createCaptureBundle and twice through
     * createReplayManager, giving five independent event bridges and tracking pipelines. All five
     * still share the taskDispatcher and actionHolder slots.
     */
    fun createSessionRecorder(): SyncWorker {
        val app = appContext as AppContext
        val sessionBridge = app.bridge as MultiAdapter
        val timestampUpdater = SessionTimestampUpdater(sessionBridge)
        val sharedAdapter = app.adapter as MultiAdapter
        val dataJobStore = DataJobStore(sharedAdapter)
        val defaults = ConfigCache.DEFAULT
        val actions = ActionHolder(13, logTag as LogTag)
        val repository = DataJobRepository(sharedAdapter)
        val captureBundle = createCaptureBundle()
        val callbacks = callbackAdapter as CallbackAdapter
        val bundle = ConfigCache(callbacks, actions, repository, captureBundle)
        val sender = app.beaconSender as BeaconSender
        val policy = app.retryPolicy as RetryPolicy
        val dispatcher = TaskDispatcher(sender, 29, policy)
        val dispatchRepository = DataJobRepository(sharedAdapter)
        val recorderFactory = createRecorderFactory()
        val dispatchWrapper = AdapterWrapper(dispatcher, dispatchRepository, recorderFactory, 14)
        val recorderWrapper = AdapterWrapper(dataJobStore, bundle, dispatchWrapper, 15)
        val replayManager = createReplayManager()
        val extraAdapter = app.bridgeAdapter as MultiAdapter
        val bridgeHandler = BridgeHandler(15, extraAdapter)
        // The sender is built from the serializer slot's callbackAdapter, not from the factory's
        // own callbackAdapter slot.
        val serializerCallbacks = (beaconSerializer as BeaconSerializer).callbackAdapter
        val serializerSender = BeaconSender(serializerCallbacks)
        val bridgeReader = BridgeReader(extraAdapter)
        // A second dispatcher and recorder factory are built here instead of reusing those in
        // dispatchWrapper, so the two graphs do not share them.
        val secondDispatcher = TaskDispatcher(sender, 29, policy)
        val secondFactory = createRecorderFactory()
        val repositoryHolder = e_2(bridgeHandler, serializerSender, bridgeReader, secondDispatcher, secondFactory, 13)
        val marker = PartialSendMarker(sessionBridge)
        val multiTypeHandler = typeHandler as MultiTypeHandler
        // The same CallbackAdapter instance fills the last two constructor positions.
        return SyncWorker(timestampUpdater, recorderWrapper, replayManager, repositoryHolder, marker, multiTypeHandler, callbacks, callbacks)
    }

    /**
     * Three separate VisitStore instances are made over the same TaggedDelegate: one direct, one
     * inside the bundle and one beside the dispatcher. The capture bundle and recorder factory are
     * also built anew here, even when createSessionRecorder has just built its own.
     */
    fun createReplayManager(): ScreenshotSyncJob {
        val app = appContext as AppContext
        val tagged = app.tagged as TaggedDelegate
        val visitStore = VisitStore(tagged)
        val defaults = ConfigCache.DEFAULT
        val actions = ActionHolder(13, logTag as LogTag)
        val bundleStore = VisitStore(tagged)
        val captureBundle = createCaptureBundle()
        val callbacks = callbackAdapter as CallbackAdapter
        val bundle = ConfigCache(callbacks, actions, bundleStore, captureBundle)
        val multiAdapter = app.createAdapter()
        val eventSink = app.eventSink as EventSink
        val checkedChangeHandlers = CheckedChangeHandlers(eventSink, 0, multiAdapter)
        // A new BeaconSerializer is created around the slot serializer's callbackAdapter rather
        // than reusing the slot object itself.
        val serializerCallbacks = (beaconSerializer as BeaconSerializer).callbackAdapter
        val serializer = BeaconSerializer(serializerCallbacks)
        val sender = app.beaconSender as BeaconSender
        val policy = app.retryPolicy as RetryPolicy
        val dispatcher = TaskDispatcher(sender, 29, policy)
        val dispatchStore = VisitStore(tagged)
        val recorderFactory = createRecorderFactory()
        return ScreenshotSyncJob(visitStore, bundle, checkedChangeHandlers, serializer, dispatcher, dispatchStore, recorderFactory)
    }
}
