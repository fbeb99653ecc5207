package ra

/**
 * Stand-in for the JustIN Mobile SDK's group of an operation's result (minified name as app/justin calls
 * it): a.a(opResult) gives the group, success for result 0 and failure for any other.
 */
enum class b_2 {
    SUCCESS, FAILURE;

    companion object a {
        fun a(opResult: Int): b_2 = if (opResult == 0) SUCCESS else FAILURE
    }
}
