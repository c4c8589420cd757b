package com.melrerex.data

import com.melrerex.API.models.MortgageArticles
import com.melrerex.API.models.MortgageCalculatorRates
import com.melrerex.API.models.MortgageCalculators
import com.melrerex.API.models.MortgageDictionary
import com.melrerex.API.models.MortgageHome
import com.melrerex.API.models.MortgageMoreFAQs
import com.melrerex.API.models.MortgageRates
import io.reactivex.rxjava3.core.s0_2

interface MortgageRepository {

    fun getCalculators(): s0_2<MortgageCalculators>

    fun getArticles(): s0_2<MortgageArticles>

    fun getHome(): s0_2<MortgageHome>

    fun getRates(): s0_2<MortgageRates>

    fun getCalculatorRates(): s0_2<MortgageCalculatorRates>

    fun getDictionary(query: String?): s0_2<List<MortgageDictionary>>

    fun getMoreFaqs(): s0_2<MortgageMoreFAQs>

    /**
     * Unlike the other members, the slider value is set and read directly, without an s0_2
     * wrapper.
     */
    fun setSliderValue(value: Float)

    fun getSliderValue(): Float
}
