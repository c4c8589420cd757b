package com.melrerex.ui.mortgage.mortgage_more

import com.melrerex.API.models.MortgageDictionary

/**
 * Idle is both the starting state and the state after resetDictionary.
 */
sealed class DictionaryState {

  object Idle : DictionaryState()

  /**
   * Content loaded for Mortgage Dictionary
   * @property mortgageDictionary dictionary content which results the query
   */
  data class LoadDictionary(
    val mortgageDictionary: List<MortgageDictionary>
  ) : DictionaryState()

  data class Error(val error: Throwable) : DictionaryState()
}
