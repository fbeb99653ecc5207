/*
 * Holds List<Int> as List<Integer>, so Gson parses the elements as integers.
 */
package app.messages

import com.google.gson.reflect.TypeToken

class IntegerListToken : TypeToken<List<Int>?>()
