/*
 * Builds the GsonBuilder used for API JSON. It starts from GsonConfigurator's setup, then sets the
 * date pattern, snake_case field names and an adapter for each special type. Callers get a builder
 * rather than a Gson, so they can add settings of their own before calling create().
 */
package com.ixretec.ixretec.api.utils

import gsonconfig.GsonConfigurator
import android.net.Uri
import com.ixretec.ixretec.api.model.EventRegistrationAttendee
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.api.model.Resource
import com.ixretec.ixretec.api.model.SurveyQuestion
import com.ixretec.ixretec.saltoks.api.AuthStateJsonConverter
import com.ixretec.ixretec.ui.homescreen.models.Action
import com.ixretec.ixretec.ui.homescreen.models.Component
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import net.openid.appauth.AuthState
import java.util.Currency
import java.util.Date

/*
Creates a new gson builder so that all API requests are deserialized correctly.
 */
class ConfiguredGsonBuilder {
    /**
     * A new GsonBuilder is created on each call and passed to GsonConfigurator.configure. The
     * settings below are then chained onto the builder that call returns.
     */
    fun getBuilder(): GsonBuilder {
        return GsonConfigurator.configure(GsonBuilder())
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .registerTypeAdapter(Message::class.java, MessageAdapter())
            .registerTypeAdapter(com.ixretec.ixretec.api.model.Resource::class.java, ResourceAdapter())
            .registerTypeAdapter(Date::class.java, DateTypeAdapter())
            .registerTypeAdapter(SurveyQuestion::class.java, SurveyQuestionAdapter())
            .registerTypeAdapter(Uri::class.java, UriAdapter())
            .registerTypeAdapter(Currency::class.java, CurrencyCodeAdapter())
            .registerTypeAdapter(String::class.java, StringAdapter())
            .registerTypeAdapter(AuthState::class.java, AuthStateJsonConverter())
            .registerTypeAdapter(EventRegistrationAttendee::class.java, EventRegistrationAttendeeAdapter())
            .registerTypeAdapter(Component::class.java, SDUIComponentAdapter())
            .registerTypeAdapter(Action::class.java, SDUIActionAdapter())
    }
}
