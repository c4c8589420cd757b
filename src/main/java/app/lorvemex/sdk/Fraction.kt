/*
 * Holds one Double value, readable directly or built through the of factory, and serialized by a
 * JsonCodecs serializer.
 */
package app.lorvemex.sdk

import kotlinx.serialization.Serializable

@Serializable(with = JsonCodecs.TimeIntervalSerializer::class)
class Fraction(val value: Double) {

    companion object {

        fun of(value: Double): Fraction = Fraction(value)
    }
}
