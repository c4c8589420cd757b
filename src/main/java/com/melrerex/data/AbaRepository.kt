package com.melrerex.data

/**
 * The agent-branded app's calls (agents, customers, contacts, invitations) under the name the
 * screens inject them by; BaseActivityMembersInjector supplies a HarRepository for it.
 */
typealias AbaRepository = HarRepository
