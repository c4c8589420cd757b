// Stand-in for the `Firebase.dynamicLinks` extension of firebase-dynamic-links-ktx, which no registry
// serves (only firebase-dynamic-links 18.0.0 is served, without it): the same accessor, returning
// the default FirebaseDynamicLinks instance.
package com.google.firebase.dynamiclinks

import com.google.firebase.Firebase

val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.getInstance()
