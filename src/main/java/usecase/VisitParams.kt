package usecase

/**
 * Names a visit.
 */
class VisitParams(private val visitId: String) {
    fun getVisitId(): String = visitId
}
