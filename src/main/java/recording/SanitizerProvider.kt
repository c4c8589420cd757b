package recording

import com.instabug.apm.model.NetworkLog
import pipeline.ValueProcessor

/**
 * Creates the network log sanitizer for one recorder type.
 */
internal interface SanitizerProvider<in T> {
    fun create(recorderType: T): ValueProcessor<NetworkLog>
}
