/*
 * Declares mortgage content lookups, each returning one RxJava Single per call, along with a
 * slider value that is stored and read directly.
 */
package com.melrerex.data

import com.melrerex.API.models.MortgageArticles
import com.melrerex.API.models.MortgageCalculatorRates
import com.melrerex.API.models.MortgageCalculators
import com.melrerex.API.models.MortgageDictionary
import com.melrerex.API.models.MortgageHome
import com.melrerex.API.models.MortgageMoreFAQs
import com.melrerex.API.models.MortgageRates
import io.reactivex.rxjava3.core.Single

interface MortgageRepository {

    fun getCalculators(): Single<MortgageCalculators>

    fun getArticles(): Single<MortgageArticles>

    fun getHome(): Single<MortgageHome>

    fun getRates(): Single<MortgageRates>

    fun getCalculatorRates(): Single<MortgageCalculatorRates>

    /**
     * Returns a list of dictionary entries for the given term rather than a single entry.
     */
    fun getDictionary(term: String): Single<List<MortgageDictionary>>

    fun getMoreFaqs(): Single<MortgageMoreFAQs>

    /**
     * Unlike the other members, the slider value is set and read directly, without an Single
     * wrapper.
     */
    fun setSliderValue(value: Float)

    fun getSliderValue(): Float
}
