/*
 * Declares a subtype of Property that adds no fields or methods.
 */
package com.melrerex.API.models;

public class AdProperty extends Property {
}
