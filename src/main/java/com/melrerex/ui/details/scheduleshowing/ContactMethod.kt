/*
 * Contact preference options, each carrying a string value equal to its name.
 */
package com.melrerex.ui.details.scheduleshowing

enum class ContactMethod(val value: String) {
    Phone("Phone"),
    Email("Email"),
    Both("Both");
}
