package com.ixretec.ixretec.api.model

class AlarmConfig(
    val canConfigureRecipients: Boolean?,
) : ServiceConfig()
