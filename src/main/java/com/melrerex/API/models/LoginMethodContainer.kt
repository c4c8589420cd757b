/*
 * Gson target for the login-method JSON, mapping snake_case keys such as default_auth onto
 * nullable properties, with converters that build the non-null LoginMethod.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class LoginMethodContainer(
	@SerializedName("data")
	val data: LoginMethodDataContainer?,
	@SerializedName("message")
	val message: String?,
	@SerializedName("status")
	val status: String?
) {
	data class LoginMethodDataContainer(
		@SerializedName("default_auth")
		val defaultAuth: String?,
		@SerializedName("email_masked")
		val emailMasked: String?,
		@SerializedName("key")
		val key: String?,
		@SerializedName("phone_masked")
		val phoneMasked: String?,
		@SerializedName("username")
		val username: String?
	) {
		/**
		 * Each null string becomes "", so LoginMethodData never receives null.
		 */
		fun toLoginMethodData(): LoginMethod.LoginMethodData =
			LoginMethod.LoginMethodData(
				defaultAuth = defaultAuth ?: "",
				emailMasked = emailMasked ?: "",
				key = key ?: "",
				phoneMasked = phoneMasked ?: "",
				username = username ?: ""
			)
	}
	/**
	 * A missing data object becomes a LoginMethodData of five empty strings, and a missing message
	 * or status becomes "".
	 */
	fun toLoginMethod(): LoginMethod =
		LoginMethod(
			data = data?.toLoginMethodData() ?: LoginMethod.LoginMethodData("", "", "", "", ""),
			message = message ?: "",
			status = status ?: ""
		)
}
