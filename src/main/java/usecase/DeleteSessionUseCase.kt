package usecase

import store.SessionStore

/**
 * Deletes a visit's session from the store.
 */
class DeleteSessionUseCase(@JvmField val sessionStore: SessionStore)
