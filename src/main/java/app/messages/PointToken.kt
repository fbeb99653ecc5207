/*
 * Plain-type token for Point; for Gson it is the same as the class.
 */
package app.messages

import com.ixretec.ixretec.api.model.Point
import com.google.gson.reflect.TypeToken

class PointToken: TypeToken<Point>()
