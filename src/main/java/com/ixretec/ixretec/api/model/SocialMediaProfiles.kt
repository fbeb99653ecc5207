package com.ixretec.ixretec.api.model

import java.io.Serializable

/**
 * Stored and passed on whole (also inside a Contact in a Bundle); no caller reads its fields yet.
 */
class SocialMediaProfiles : Serializable
