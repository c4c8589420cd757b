/*
 * The two exclusion policies, which are serialized under their arrow-separated names instead of
 * the Kotlin constant names.
 */
package app.lorvemex.sdk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lorvemex.sdk.Exclusion.Policy")
public enum class Policy {
    @SerialName("allow<-exclude<-include")
    AllowExcludeInclude,

    @SerialName("disallow<-include<-exclude")
    DisallowIncludeExclude
}
