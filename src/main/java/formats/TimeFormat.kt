package formats

/** How a time label shows its date. */
enum class TimeFormat(val pattern: String) {
    TIME("HH:mm"),
}
