package community

object CommunityConstants {
    /** The id an environment carries when its company is in no community. */
    fun noneId(): String = "none"
}
