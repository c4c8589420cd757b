/*
 * Result of deleting a saved search: either Deleted, or a failure that carries the thrown error.
 */
package com.melrerex.ui.saved_search

sealed class DeleteState
{
	object Deleted : DeleteState()

	data class OnDeleteFailed(val error: Throwable) : DeleteState()
}
