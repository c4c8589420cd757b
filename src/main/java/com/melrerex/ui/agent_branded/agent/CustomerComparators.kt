/*
 * Three Customer comparators, by last activity, invite date and last name, each returned through a
 * public getter as one shared private instance. All three place customers missing the compared
 * value after those that have it. Last-activity order falls back to last-name order when neither
 * customer has an activity date.
 */
package com.melrerex.ui.agent_branded.agent

import com.melrerex.API.models.Customer

private val INVITE_DATE_ORDER = Comparator { first: Customer, second: Customer ->
    compareByInviteDate(first, second)
}

private val LAST_NAME_ORDER = Comparator { first: Customer, second: Customer ->
    compareByLastName(first, second)
}

private val LAST_ACTIVITY_ORDER = Comparator { first: Customer, second: Customer ->
    compareByLastActivity(first, second)
}

/**
 * Returns the same comparator object on every access rather than building a new one.
 */
val lastActivityComparator: Comparator<Customer>
    get() = LAST_ACTIVITY_ORDER

val inviteDateComparator: Comparator<Customer>
    get() = INVITE_DATE_ORDER

val lastNameComparator: Comparator<Customer>
    get() = LAST_NAME_ORDER

private fun compareByLastActivity(first: Customer, second: Customer): Int {
    val firstValue = first.lastActivityDate
    val secondValue = second.lastActivityDate
    return when {
        // Arguments are swapped so the later date sorts first: a customer active yesterday comes
        // before one active last month.
        firstValue != null && secondValue != null -> secondValue.compareTo(firstValue)
        firstValue != null -> -1
        secondValue != null -> 1
        else -> LAST_NAME_ORDER.compare(first, second)
    }
}

/**
 * Newest invite first when both dates are present; customers without a date sort after those with
 * one.
 */
private fun compareByInviteDate(first: Customer, second: Customer): Int {
    val firstDate = first.inviteDate
    val secondDate = second.inviteDate
    // `and` evaluates both null checks without short-circuiting; compareValues takes nullable
    // values, so no smart cast is needed.
    return when {
        (null != firstDate) and (null != secondDate) -> compareValues(
            secondDate,
            firstDate
        )

        null != firstDate -> -1
        null != secondDate -> 1
        else -> 0
    }
}

/**
 * Case-insensitive, so "smith" and "Smith" compare as equal. Customers without a last name sort
 * after those with one.
 */
private fun compareByLastName(first: Customer, second: Customer): Int {
    val firstName = first.lastname
    val secondName = second.lastname
    return when {
        (null != firstName) && (null != secondName) -> firstName.compareTo(
            secondName,
            ignoreCase = true
        )

        null != firstName -> -1
        null != secondName -> 1
        else -> 0
    }
}
