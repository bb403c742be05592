/*
 * Process-wide singleton that holds the SDK's shared objects and acts as its coroutine scope.
 * Static fields initialize in declaration order, so INSTANCE, logTag and connection exist before
 * the scheduler and action holder that receive them. The static block then builds the serializer,
 * the callback executor around a pending session state, and the recording controller. appContext
 * and sessionConfig are mutable statics with no value set in this class.
 */
package session;

import android.content.Context;

import connectivity.FunctionDispatcher;
import app.coroutines.CoroutineDispatchers;
import app.coroutines.RsaResultEvent;
import app.coroutines.SdkScope;
import app.coroutines.context.DefaultScheduler;
import app.coroutines.context.EmptyContext;
import app.dispatch2.MultiTypeHandler;
import app.executor.CallbackExecutor;
import app.loop.EventLoop;
import app.network2.ServiceHelper;
import app.remote.DeviceOrientation;
import app.resolve.ComponentResolver;
import app.serialization.Serializer;
import app.session2.SessionState;
import app.norlavo.CrashHandlerAdapter;
import app.sync.ActionHolder;
import service.connection.ConnectionState;
import transition.LogTag;

public final class SdkRuntime implements SdkScope {
    public static Context appContext;
    public static CrashHandlerAdapter sessionConfig;

    /**
     * Declared before the fields that receive SdkRuntime.INSTANCE; if it came later, those
     * constructors would get null during class initialization.
     */
    public static final SdkRuntime INSTANCE = new SdkRuntime();
    public static final LogTag logTag = new LogTag();
    public static final ConnectionState connection = new ConnectionState();
    public static final com.dynatrace.android.norlavo.core.scheduler.b_2 scheduler = new com.dynatrace.android.norlavo.core.scheduler.b_2(connection, logTag, SdkRuntime.INSTANCE);
    public static final ServiceHelper service = new ServiceHelper();
    public static final MultiTypeHandler handler = new MultiTypeHandler(16);
    public static final ActionHolder actionHolder = new ActionHolder(connection, logTag, SdkRuntime.INSTANCE);
    public static final Serializer serializer;
    public static final CallbackExecutor executor;
    public static final RecordingController recordingController;

    static {
        LogTag paramA = new LogTag();
        LogTag paramB = new LogTag();
        LogTag paramC = new LogTag();
        ComponentResolver resolver = new ComponentResolver(21);
        serializer = new Serializer(resolver);
        Object executorCompanion = CallbackExecutor.companion;
        SessionState sessionState = new SessionState();
        // The session state starts as PENDING before the executor receives it.
        sessionState.status = com.dynatrace.android.norlavo.core.utils.DiceResult.PENDING;
        executor = new CallbackExecutor(SdkRuntime.INSTANCE, connection, logTag, paramA, sessionState, paramB, paramC);
        AgentInitializer initializer = new AgentInitializer(0);
        EventLoop eventLoop = new EventLoop(3);
        FunctionDispatcher switchFunction = new FunctionDispatcher(8);
        recordingController = new RecordingController(initializer, eventLoop, switchFunction);
    }

    @Override
    public final kotlin.coroutines.k_2 getContext() {
        DefaultScheduler dispatcher = CoroutineDispatchers.DEFAULT;
        EmptyContext element = EmptyContext.INSTANCE;
        RsaResultEvent rsaResultEvent = new RsaResultEvent(null);
        element.getClass();
        return DeviceOrientation.combine(element, rsaResultEvent);
    }
}
