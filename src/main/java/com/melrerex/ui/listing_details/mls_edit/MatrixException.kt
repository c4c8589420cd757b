/*
 * Wraps a MatrixError in an Exception whose message is that error's string form.
 */
package com.melrerex.ui.listing_details.mls_edit

import com.melrerex.API.models.MatrixError

class MatrixException(val matrixError: MatrixError) : Exception(matrixError.toString())
