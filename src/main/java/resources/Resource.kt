package resources

/** What an app.io.Provider supplies; the first commit names the type only. */
interface Resource
