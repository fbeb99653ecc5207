package app.window.size

/** The width class of a window of [a] dp: below 600 Compact, below 840 Medium, else Expanded. */
enum class WindowWidthSizeClass {
    Compact, Medium, Expanded;

    companion object {
        fun a(dpWidth: Float): WindowWidthSizeClass =
            if (dpWidth < 600f) Compact else if (dpWidth < 840f) Medium else Expanded
    }
}

/** The height class of a window of [a] dp: below 480 Compact, below 900 Medium, else Expanded. */
enum class WindowHeightSizeClass {
    Compact, Medium, Expanded;

    companion object {
        fun a(dpHeight: Float): WindowHeightSizeClass =
            if (dpHeight < 480f) Compact else if (dpHeight < 900f) Medium else Expanded
    }
}
