package com.ixretec.ixretec.ui.homescreen.models

/**
 * Basic entity data
 *
 * @param title Entity title
 * @param subTitle Entity subtitle or description
 * @param entityType Entity type
 * @param image Entity image
 */
data class EntityInfo(
    val title: String,
    val subTitle: String?,
    val entityType: EntityType,
    val image: Image?,
)
