package com.melrerex.data

/**
 * The FCM registration-token source under the name StartChatConversationViewModel injects: the one
 * interface is [ValueSource] (implemented by FcmRepositoryImpl, bound in the app component).
 */
typealias FcmTokenRepository = ValueSource
