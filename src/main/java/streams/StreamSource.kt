package streams

/** What an app.io.StreamOpener opens; the first commit names the type only. */
interface StreamSource
