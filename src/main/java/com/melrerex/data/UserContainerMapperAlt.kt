package com.melrerex.data

import com.melrerex.API.models.User
import com.melrerex.API.models.UserContainer
import io.reactivex.rxjava3.functions.Function

object UserContainerMapperAlt : Function<UserContainer, User> {
    fun map(container: UserContainer): User {
        return container.toUser()
    }

    override fun apply(t: UserContainer): User {
        return map(t)
    }
}
