package app.fileops

/**
 * One step of the SDK's file work on a directory (make it, delete it, create, read or overwrite a
 * file in it) or on a span directory's children; gives its result, or null.
 */
interface FileOperation<in In, out Out> : (In) -> Out
