/*
 * Persists session replay monitoring analytics as files under a span directory tree, handing every
 * operation to the keyed executor under one key. A write takes two hops: accept queues a task that
 * submits the record to the throttler with a 3000 ms delay, and the throttler's consumer queues
 * another task that overwrites the file of the span named by the record's sessionId.
 * currentDirectory is the shared state: initialize sets it, startSpan, endSpan and shutdown
 * rebuild it from the factory, and every file operation runs against whatever the last of these
 * calls left.
 */
package com.instabug.library.sessionreplay.monitoring

import app.fileops.ChildDirectoriesSelector
import app.fileops.DirectoryDeleter
import app.fileops.FileCreator
import app.fileops.FileOperationChain
import app.fileops.JsonFileReader
import app.fileops.JsonSink
import app.fileops.ListSelector
import app.fileops.OverwriteFileOperation
import app.fileops.ParentSpanSelector
import app.fileops.SpanDirectory
import app.fileops.SpanDirectoryListAppender
import app.fileops.SpanIdSelector
import app.json.Logger2
import com.instabug.library.util.Consumer
import com.instabug.library.util.Throttler
import com.instabug.library.util.threading.KeyedExecutor
import java.util.concurrent.Future

internal class MonitoringDataStore(
    private val executor: KeyedExecutor,
    private val throttler: Throttler,
    private val opsDirectoryFactory: SpansDirectory.SpansDirectoryFactory
) : SessionDataStore {
    /**
     * Null until initialize or a span change runs, and null again whenever the factory yields no
     * directory.
     */
    private var currentDirectory: SpansDirectory? = null
    /**
     * Called by the throttler; it does not write directly but queues flushLog back onto the
     * executor.
     */
    private val consumer: Consumer<SrAnalytics> = Consumer {
        enqueueLog(it)
    }

    override fun accept(log: SrAnalytics) {
        writeLog(log)
    }

    override fun initialize(directory: SpanDirectory): Future<*> {
        // The directory must be a SpansDirectory; any other SpanDirectory makes the cast throw
        // ClassCastException before any work is queued.
        return initializeDirectory(directory as SpansDirectory)
    }

    override fun deleteSpans(spansSelector: ListSelector) {
        executor.execute(EXEC_KEY) {
            deleteMultiSpans(spansSelector)
        }
    }

    override fun retrieveSpans(aggregator: JsonSink, spansSelector: ListSelector): Future<*> {
        // The Future completes with the list read from the selected spans, or an empty list when
        // the chain yields null.
        return executor.submit(
            EXEC_KEY
        ) {
            retrieveMultiSpans(aggregator, spansSelector)
        }
    }

    fun initializeDirectory(operationsDirectory: SpansDirectory): Future<*> {
        return executor.submit(EXEC_KEY) {
            setDirectory(
                operationsDirectory
            )
        }
    }

    override fun shutdown(): Future<*> {
        return executor.submit(EXEC_KEY) {
            shutdownStore()
        }
    }

    fun writeLog(log: SrAnalytics) {
        executor.execute(EXEC_KEY) { scheduleLogFlush(log) }
    }

    override fun startSpan(spanId: String) {
        executor.execute(EXEC_KEY) {
            openSpan(spanId)
        }
    }

    override fun endSpan() {
        executor.execute(EXEC_KEY) { clearSpanDirectory() }
    }

    /**
     * The Future's value is true once the task has run the deletion of the child directories.
     */
    override fun cleanse() = executor.submit(EXEC_KEY) { cleanseDataStore() }

    private fun cleanseDataStore(): Boolean {
        Logger2.logDebug("[Monitoring] Cleansing data store", "IBG-SR")
        FileOperationChain(DirectoryDeleter())
            .forSpans(ChildDirectoriesSelector())
            .execute(currentDirectory)
        return true
    }

    private fun setDirectory(operationsDirectory: SpansDirectory): Boolean {
        Logger2.logDebug("[Monitoring] Initializing data store", "IBG-SR")
        currentDirectory = operationsDirectory
        return true
    }

    private fun retrieveMultiSpans(jsonSink: JsonSink, spansSelector: ListSelector): List<*> {
        Logger2.logDebug("[Monitoring] Retrieving multi spans data from data store", "IBG-SR")
        return FileOperationChain(
            JsonFileReader(
                SessionFileMapper(),
                jsonSink
            )
        )
            .forSpans(spansSelector)
            .execute(currentDirectory) ?: emptyList<Any>()
    }

    private fun scheduleLogFlush(log: SrAnalytics) {
        throttler.submit(consumer, log, THROTTLE_DELAY)
    }

    private fun flushLog(data: SrAnalytics) {
        Logger2.logDebug("[Monitoring] Flushing monitoring data to data store", "IBG-SR")
        // The span is chosen by data.sessionId rather than by the running span id, so a record
        // goes to its own session's span even after the span changes.
        FileOperationChain(OverwriteFileOperation(SessionFileMapper(), data))
            .forSpan(SpanIdSelector(data.sessionId))
            .execute(currentDirectory)
    }

    private fun openSpan(spanId: String) {
        Logger2.logDebug("[Monitoring] Data store is starting a new span $spanId.", "IBG-SR")
        // The span id must be set before the factory is invoked, because invoke builds the
        // directory from the id held at that moment; the file is then created for the new span.
        opsDirectoryFactory.setSpanId(spanId)
        currentDirectory = opsDirectoryFactory()
        FileOperationChain(FileCreator(SessionFileMapper()))
            .forSpan(ParentSpanSelector())
            .execute(currentDirectory)
    }

    private fun deleteMultiSpans(spansSelector: ListSelector) {
        Logger2.logDebug("[Monitoring] Deleting multi spans data from data store", "IBG-SR")
        FileOperationChain(DirectoryDeleter())
            .forSpans(spansSelector)
            .execute(currentDirectory)
    }

    private fun clearSpanDirectory() {
        Logger2.logDebug("[Monitoring] Data store's running span is being ended.", "IBG-SR")
        opsDirectoryFactory.setSpanId(null)
        currentDirectory = opsDirectoryFactory()
    }

    private fun enqueueLog(data: SrAnalytics) {
        executor.execute(EXEC_KEY) {
            flushLog(data)
        }
    }

    private fun shutdownStore(): Boolean {
        Logger2.logDebug("[Monitoring] Shutting down data store", "IBG-SR")
        // Deletes the spans listed by SpanDirectoryListAppender first, then clears the span id, so
        // the rebuilt directory has no running span.
        FileOperationChain(DirectoryDeleter())
            .forSpans(SpanDirectoryListAppender())
            .execute(currentDirectory)
        opsDirectoryFactory.setSpanId(null)
        currentDirectory = opsDirectoryFactory()
        return true
    }

    private companion object {
        private const val THROTTLE_DELAY = 3000L
        private const val EXEC_KEY = "sr-monitoring-store-exec"
    }
}
