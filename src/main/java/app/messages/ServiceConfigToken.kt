/*
 * Plain-type token for ServiceConfig, used inside a syntax-error guard.
 */
package app.messages

import com.ixretec.ixretec.api.model.ServiceConfig
import com.google.gson.reflect.TypeToken

class ServiceConfigToken: TypeToken<ServiceConfig>()
