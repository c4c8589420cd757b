/*
 * Builds a new processor chain for each recorder type: the SDK's URL sanitizer comes first for
 * type 2 only, and the user-defined sanitizer follows for every type.
 */
package com.instabug.apm.networkinterception.sanitization

import recording.SanitizerProvider
import com.instabug.apm.model.NetworkLog
import pipeline.ProcessorChain
import pipeline.ValueProcessor

internal class RequestSanitizerFactory(
    private val instabugFactory: InstabugSanitizerFactory,
    private val userDefinedFactory: UserDefinedSanitizerFactory
) : SanitizerProvider<Int> {
    override fun create(recorderType: Int): ValueProcessor<NetworkLog> {
        val processors = ProcessorChain()

        // the SDK's own URL sanitizer applies to recorder type 2 only
        if (recorderType == 2) {
            // This create() returns null when sanitization is disabled or has no configuration,
            // and that null is passed to addProcessor as is.
            processors.addProcessor(instabugFactory.create())
        }

        processors.addProcessor(userDefinedFactory.create())

        // The cast is unchecked at runtime.
        @Suppress("UNCHECKED_CAST")
        return processors as ValueProcessor<NetworkLog>
    }
}
