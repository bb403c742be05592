/*
 * A single Function0 that switches on id to act for a NavigationController. Id 0 recomputes
 * whether the back-press callback should be enabled and pushes that flag to the callback. Any
 * other id builds a new GraphInflater from the controller's context and navigator provider. The
 * controller is captured at construction, and each invoke reads its current state.
 */
package nav;

import android.content.Context;

import java.util.Iterator;

import kotlin.support.UnitValue;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class NavHostLambda implements Function0 {
    public final /* synthetic */ int id;
    public final /* synthetic */ NavigationController controller;

    /**
     * The arguments come in the order controller, id, while the fields are assigned id first. Any
     * id other than 0 takes the default branch.
     */
    public /* synthetic */ NavHostLambda(NavigationController controller, int i) {
        this.id = i;
        this.controller = controller;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                NavigationController controller = this.controller;
                androidx.activity.v_2 callback = controller.onBackPressedCallback;
                boolean z = false;
                // back handling is enabled only with more than one non-graph entry on the back stack
                if (controller.enableOnBackPressedCallback) {
                    kotlin.collections.j_2 backQueue = controller.state.backQueue;
                    int count;
                    // An empty back queue skips iteration and gives a count of 0, which leaves the
                    // flag false.
                    if (backQueue != null && backQueue.isEmpty()) {
                        count = 0;
                    } else {
                        Iterator iterator = backQueue.iterator();
                        count = 0;
                        while (iterator.hasNext()) {
                            // Only entries whose destination is not a NavigationGraph are counted.
                            // If the int ever wrapped past its maximum, the result would turn
                            // negative, and the code throws ArithmeticException in that case.
                            if (!(((BackStackEntry) iterator.next()).destination instanceof NavigationGraph) && ++count < 0) {
                                throw new ArithmeticException("Count overflow has happened.");
                            }
                        }
                    }
                    // For a queue of [graph, A, B] the count is 2, so z becomes true. For [graph,
                    // A] the count is 1, so z stays false.
                    if (count > 1) {
                        z = true;
                    }
                }
                callback.b(z);
                return UnitValue.INSTANCE;
            }
            default: {
                NavigationController controller = this.controller;
                NavigatorProvider provider = controller.state.navigatorProvider;
                Context context = controller.context;
                // Each call builds a fresh inflater; nothing is cached between calls.
                return new GraphInflater(context, provider);
            }
        }
    }
}
