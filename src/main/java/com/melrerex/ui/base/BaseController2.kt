package com.melrerex.ui.base

import android.os.Bundle

/**
 * Kotlin controllers' base: BaseController with its two constructors.
 */
abstract class BaseController2 : BaseController {
	constructor() : super()
	constructor(args: Bundle?) : super(args)
}
