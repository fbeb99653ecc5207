/*
 * List type for EmbedItem arrays, so Gson maps each element correctly.
 */
package app.messages

import com.ixretec.ixretec.api.model.EmbedItem
import com.google.gson.reflect.TypeToken

class EmbedItemListToken: TypeToken<MutableList<EmbedItem>>()
