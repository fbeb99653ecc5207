/*
 * Runtime list type for SubIndustry arrays read from stored JSON.
 */
package app.messages

import com.ixretec.ixretec.api.model.SubIndustry
import com.google.gson.reflect.TypeToken

class SubIndustryListToken: TypeToken<MutableList<SubIndustry?>?>()
