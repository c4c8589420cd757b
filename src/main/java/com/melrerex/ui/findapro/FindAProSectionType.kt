/*
 * Enumerates the three section kinds: designations, cultures and languages.
 */
package com.melrerex.ui.findapro

enum class FindAProSectionType {
    Designations,
    Cultures,
    Languages
}
