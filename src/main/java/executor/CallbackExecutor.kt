package executor

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** A pool of the given number of background (daemon) threads that runs the tasks handed to it. */
class CallbackExecutor(threads: Int) : Executor {
    private val pool: ExecutorService = Executors.newFixedThreadPool(threads) { task ->
        Thread(task, "CallbackExecutor").apply { isDaemon = true }
    }

    override fun execute(command: Runnable) {
        pool.execute(command)
    }
}
