package app.window.size

/**
 * The [WindowSizeClass] of a window based on its available size.
 *
 * Use [compute] to get a window size class from a desired width and height.
 */
class WindowSizeClass private constructor(
    /**
     * The [WindowWidthSizeClass] given the width of the window's bounds in dp units.
     */
    val windowWidthSizeClass: WindowWidthSizeClass,
    private val windowHeightSizeClass: WindowHeightSizeClass,
) {

    /**

     * Determines equality by value.
     *
     */
    override fun equals(other: Any?): Boolean {
        // Equality compares both the width and the height classes, so hashCode must combine
        // exactly these two fields to stay consistent with it.
        if (this === other) return true;
        if (other !is WindowSizeClass) return false;
        if (windowWidthSizeClass != other.windowWidthSizeClass) return false;
        if (windowHeightSizeClass != other.windowHeightSizeClass) return false;
        return true;
    }

    /**

     * Used by data structures like hash table.
     */
    override fun hashCode(): Int {
        var result = windowWidthSizeClass.hashCode()
        // Multiplying by 31 before adding mixes the height hash into the width hash, rather than
        // simply summing the two.
        result = 31 * result + windowHeightSizeClass.hashCode();
        return result;
    }

    override fun toString(): String {
        return "WindowSizeClass {" +
                "windowWidthSizeClass=" + windowWidthSizeClass +
                ", windowHeightSizeClass=" + windowHeightSizeClass +
                " }"
    }

    companion object {
        /**
         * Returns a window size class given the width and height of the window's bounds in dp units.
         *
         * @param dpWidth width in dp units
         * @param dpHeight height in dp units
         */
        fun compute(dpWidth: Float, dpHeight: Float): WindowSizeClass {
            // The constructor is private, so this factory is the only way to create an instance.
            return WindowSizeClass(
                WindowWidthSizeClass.compute(dpWidth),
                WindowHeightSizeClass.compute(dpHeight),
            )
        }
    }
}
