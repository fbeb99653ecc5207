package app.window.size

/** The width class of a window, by [compute] from its width in dp: below 600 Compact, below 840 Medium, else Expanded. */
enum class WindowWidthSizeClass {
    Compact, Medium, Expanded;

    companion object {
        fun compute(dpWidth: Float): WindowWidthSizeClass =
            if (dpWidth < 600f) Compact else if (dpWidth < 840f) Medium else Expanded
    }
}

/** The height class of a window, by [compute] from its height in dp: below 480 Compact, below 900 Medium, else Expanded. */
enum class WindowHeightSizeClass {
    Compact, Medium, Expanded;

    companion object {
        fun compute(dpHeight: Float): WindowHeightSizeClass =
            if (dpHeight < 480f) Compact else if (dpHeight < 900f) Medium else Expanded
    }
}
