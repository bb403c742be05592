package app.domain

/** One of the replay's stores (written from the visit event store, which starts by clearing what it holds). */
interface DataStore {
    fun start()
}
