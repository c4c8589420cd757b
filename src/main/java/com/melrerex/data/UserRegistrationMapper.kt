/*
 * Extracts the User from a UserRegistration reply through getUser, used as registerUser's map
 * step.
 */
package com.melrerex.data

import com.melrerex.API.models.User
import com.melrerex.API.models.UserRegistration
import io.reactivex.rxjava3.functions.Function

object UserRegistrationMapper : Function<UserRegistration, User> {
    fun map(it: UserRegistration): User {
        return it.getUser()
    }

    override fun apply(t: UserRegistration): User {
        return map(t)
    }
}
