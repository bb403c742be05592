package jobs

/** Base of the parameters a session-replay data job (a query or an update of the replay store) is run with. */
abstract class DataJobBase
