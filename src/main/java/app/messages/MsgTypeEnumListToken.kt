/*
 * Element type for MsgTypeEnum arrays, which Gson's enum handling decodes.
 */
package app.messages

import com.ixretec.ixretec.api.model.MsgTypeEnum
import com.google.gson.reflect.TypeToken

class MsgTypeEnumListToken: TypeToken<List<MsgTypeEnum>>()
