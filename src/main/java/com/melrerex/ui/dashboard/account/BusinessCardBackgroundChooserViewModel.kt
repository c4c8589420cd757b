/*
 * Exposes a fixed set of five card backgrounds as LiveData and marks as selected the one whose id
 * matches the integer stored in the repository. The list is built when the view model is created
 * and rebuilt after each selection. Each emission holds new copies, so the shared defaults are
 * never flagged.
 */
package com.melrerex.ui.dashboard.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrerex.data.AgentRepository
import javax.inject.Inject
import com.melrerex.androidapp.R

class BusinessCardBackgroundChooserViewModel @Inject constructor(
    private val businessCardRepository: AgentRepository
) : ViewModel() {

    private val backgroundsLiveData = MutableLiveData<List<BusinessCardBackground>>()

    init {
        refresh()
    }

    fun getBackgroundsLiveData(): LiveData<List<BusinessCardBackground>> {
        return backgroundsLiveData
    }

    /**
     * Stores the id and then reads it back in refresh. The emitted list therefore reflects what
     * the repository returns rather than the argument itself.
     */
    fun selectBackground(id: Int) {
        businessCardRepository.setPreferenceInt(id)
        refresh()
    }

    // Marks the stored background as the selected one
    private fun refresh() {
        val selectedId = businessCardRepository.getPreferenceInt()
        // Example: stored id 2 gives items 0 to 4 with only item 2 marked. An id outside 0 to 4
        // marks none.
        backgroundsLiveData.value = defaultBackgrounds.map {
            it.copy(isSelected = it.id == selectedId)
        }
    }

    companion object {
        private val defaultBackgrounds = listOf(
            BusinessCardBackground(0, R.string.business_card_background_name_0, R.drawable.business_card_background_0),
            BusinessCardBackground(1, R.string.business_card_background_name_1, R.drawable.business_card_background_1),
            BusinessCardBackground(2, R.string.business_card_background_name_2, R.drawable.business_card_background_2),
            BusinessCardBackground(3, R.string.business_card_background_name_3, R.drawable.business_card_background_3),
            BusinessCardBackground(4, R.string.business_card_background_name_4, R.drawable.business_card_background_4),
        )

        fun getBackgrounds(): List<BusinessCardBackground> {
            return defaultBackgrounds
        }
    }
}
