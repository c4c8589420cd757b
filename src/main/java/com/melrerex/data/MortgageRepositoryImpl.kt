/*
 * Turns responses from the injected HarApi service into mortgage domain objects, and keeps the
 * down-payment slider value through PreferenceHelper. Each getter takes the Single that HarApi
 * returns and chains map with a private mapper. The conversion therefore runs only when that
 * Single succeeds, and any error reaches subscribers unchanged. The mapper classes hold no state,
 * and each one calls a to... conversion on its container type. The two slider methods share no
 * state with the remote getters.
 */
package com.melrerex.data

import com.melrerex.API.models.MortgageArticles
import com.melrerex.API.models.MortgageArticlesContainer
import com.melrerex.API.models.MortgageCalculatorRates
import com.melrerex.API.models.MortgageCalculatorRatesContainer
import com.melrerex.API.models.MortgageCalculators
import com.melrerex.API.models.MortgageCalculatorsContainer
import com.melrerex.API.models.MortgageDictionary
import com.melrerex.API.models.MortgageDictionaryContainer
import com.melrerex.API.models.MortgageHome
import com.melrerex.API.models.MortgageHomeContainer
import com.melrerex.API.models.MortgageMoreFAQs
import com.melrerex.API.models.MortgageMoreFAQsContainer
import com.melrerex.API.models.MortgageRates
import com.melrerex.API.models.MortgageRatesContainer
import com.melrerex.data.local.PreferenceHelper
import com.melrerex.data.remote.HarApi
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Singleton
import io.reactivex.rxjava3.functions.Function

@Singleton
class MortgageRepositoryImpl @Inject constructor(
    private val harService: HarApi,
    private val preferenceHelper: PreferenceHelper
) : MortgageRepository {
    /**
     * A new mapper is built on each call, but the mappers have no fields, so a new instance and a
     * reused one give the same result.
     */
    override fun getCalculators(): Single<MortgageCalculators> {
        return harService.getMortgageCalculators().map(CalculatorsMapper())
    }

    override fun getArticles(): Single<MortgageArticles> {
        return harService.getMortgageArticles().map(ArticlesMapper())
    }

    override fun getHome(): Single<MortgageHome> {
        return harService.getMortgageHome().map(HomeMapper())
    }

    override fun getRates(): Single<MortgageRates> {
        return harService.getMortgageRates().map(RatesMapper())
    }

    override fun getCalculatorRates(): Single<MortgageCalculatorRates> {
        return harService.getMortgageRateTable().map(CalculatorRatesMapper())
    }

    /**
     * The search term is passed to HarApi unchanged, and the returned list is converted element by
     * element in DictionaryListMapper.
     */
    override fun getDictionary(term: String): Single<List<MortgageDictionary>> {
        return harService.searchMortgageDictionary(term).map(DictionaryListMapper())
    }

    override fun getMoreFaqs(): Single<MortgageMoreFAQs> {
        return harService.getMortgageFaqs().map(MoreFAQsMapper())
    }

    /**
     * Writes straight through to PreferenceHelper, so getSliderValue returns whatever
     * PreferenceHelper reports for the stored percent.
     */
    override fun setSliderValue(percent: Float) {
        preferenceHelper.setMortgageDownPaymentPercent(percent)
    }

    override fun getSliderValue(): Float {
        return preferenceHelper.getMortgageDownPaymentPercent()
    }

    /**
     * Each mapper wraps one container conversion in RxJava's Function interface so that it can be
     * passed to Single.map.
     */
    private class ArticlesMapper : Function<MortgageArticlesContainer, MortgageArticles> {
        override fun apply(container: MortgageArticlesContainer): MortgageArticles {
            return container.toMortgageArticles()
        }
    }

    private class CalculatorsMapper : Function<MortgageCalculatorsContainer, MortgageCalculators> {
        override fun apply(container: MortgageCalculatorsContainer): MortgageCalculators {
            return container.toMortgageCalculators()
        }
    }

    private class HomeMapper : Function<MortgageHomeContainer, MortgageHome> {
        override fun apply(container: MortgageHomeContainer): MortgageHome {
            return container.toMortgageHome()
        }
    }

    private class RatesMapper : Function<MortgageRatesContainer, MortgageRates> {
        override fun apply(container: MortgageRatesContainer): MortgageRates {
            return container.toMortgageRates()
        }
    }

    private class CalculatorRatesMapper : Function<MortgageCalculatorRatesContainer, MortgageCalculatorRates> {
        override fun apply(container: MortgageCalculatorRatesContainer): MortgageCalculatorRates {
            return container.toMortgageCalculatorRates()
        }
    }

    private class MoreFAQsMapper : Function<MortgageMoreFAQsContainer, MortgageMoreFAQs> {
        override fun apply(container: MortgageMoreFAQsContainer): MortgageMoreFAQs {
            return container.toMortgageMoreFAQs()
        }
    }

    /**
     * Keeps the list's order and size, giving one MortgageDictionary per container; an empty list
     * maps to an empty list.
     */
    private class DictionaryListMapper : Function<List<MortgageDictionaryContainer>, List<MortgageDictionary>> {
        override fun apply(list: List<MortgageDictionaryContainer>): List<MortgageDictionary> {
            return list.map { it.toMortgageDictionary() }
        }
    }
}
