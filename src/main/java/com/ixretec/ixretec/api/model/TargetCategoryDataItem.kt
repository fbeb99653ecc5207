package com.ixretec.ixretec.api.model

/**
 * One hit of the targeting search (a company, household or account); image is the id of its image.
 */
class TargetCategoryDataItem(val id: String, val name: String, val image: String?)
