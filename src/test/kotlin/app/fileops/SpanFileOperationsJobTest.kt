package app.fileops

import com.melrerex.ProcessStartRunner
import com.melrerex.ui.dashboard.FromTheStart
import org.json.JSONArray
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File

/**
 * The SDK's span file work in the running app, as its monitoring store does it: a span directory
 * under the app's files, its data file created and overwritten with the span's JSON, read back
 * once the span has ended, then the ended spans deleted.
 */
@RunWith(ProcessStartRunner::class)
class SpanFileOperationsJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    /** "monitoring" under [parent]: one child directory per span, the running one named [current]. */
    private class Spans(private val current: String?, parent: File) : SpanDirectory(parent, "monitoring") {
        override val spans: List<ChildDirectory>
            get() = listFiles { f -> f.isDirectory && f.name != current }.orEmpty().map { ChildDirectory(this, it.name) }
        override val spanDirectory: ChildDirectory
            get() = ChildDirectory(this, current ?: "")
    }

    private object DataFile : FileSelector {
        override fun invoke(input: ChildDirectory) = File(input, "analytics.txt")
    }

    @Test
    fun aSpansDataIsWrittenReadBackAndDeleted() {
        val root = FromTheStart.launch().filesDir
        val running = Spans("s1", root)

        FileOperationChain(MakeDirectoryWithAncestorsOperation()).forSpan(ParentSpanSelector()).run(running)
        FileOperationChain(FileCreator(DataFile)).forSpan(ParentSpanSelector()).run(running)
        val data = object : Cacheable {
            override fun toJson() = JSONObject().put("session", "s1").put("screenshots", 3)
        }
        FileOperationChain(OverwriteFileOperation(DataFile, data)).forSpan(SpanIdSelector("s1")).run(running)
        // nothing to write: the file keeps the span's data
        val nothing = object : Cacheable {
            override fun toJson(): JSONObject? = null
        }
        FileOperationChain(OverwriteFileOperation(DataFile, nothing)).forSpan(SpanIdSelector("s1")).run(running)

        val ended = Spans(null, root)
        val read = FileOperationChain(JsonFileReader(DataFile, JsonBuffer())).forSpans(ChildDirectoriesSelector()).operateOn(ended)!!
        val entries = read.single() as JSONArray
        assertEquals(3, entries.getJSONObject(0).getInt("screenshots"))

        FileOperationChain(DirectoryDeleter()).forSpans(ChildDirectoriesSelector()).operateOn(ended)
        assertFalse(File(root, "monitoring/s1").exists())
        assertTrue(File(root, "monitoring").isDirectory)
    }

    @Test
    fun aDirectoryThatIsGoneIsNotOperatedOnAndAFailureGivesNoResult() {
        val root = FromTheStart.launch().filesDir
        val spans = Spans("s2", root)
        val missing = object : DirectorySelector {
            override fun invoke(input: ChildDirectory) = ChildDirectory(input, "gone")
        }
        // a selected directory that does not exist: the operation is not run
        val made = FileOperationChain(MakeDirectoryOperation()).withDirectorySelector(CanonicalDirectorySelector(missing))
            .forSpan(ParentSpanSelector()).run(spans)
        assertNull(made)
        assertFalse(File(root, "monitoring/s2/gone").exists())

        // creating a file in a span directory that was never made fails, is logged, and leaves no file
        FileOperationChain(FileCreator(DataFile)).forSpan(ParentSpanSelector()).run(spans)
        assertFalse(File(root, "monitoring/s2/analytics.txt").exists())
    }
}
