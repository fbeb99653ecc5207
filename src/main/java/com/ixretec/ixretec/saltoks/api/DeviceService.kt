package com.ixretec.ixretec.saltoks.api

import com.google.gson.annotations.SerializedName
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The door service's API (URL_SALTO_API) for the signed-in door-service user: the user, this user's
 * phones (devices) and the mobile key the service issues for a device.
 */
interface DeviceService {
    @GET("me")
    suspend fun getUser(): SaltoUser

    /** filter is an OData $filter, such as "device_uid eq '<uid>'". */
    @GET("me/devices")
    suspend fun getDeviceList(@Query("\$filter") filter: String): DeviceList

    @POST("me/devices")
    suspend fun registerDevice(@Body data: CreateDevice): DeviceWithCertificate

    @PUT("me/devices/{id}/certificate")
    suspend fun updateDeviceCertificate(@Path("id") deviceId: String, @Body data: UpdateCertificate): DeviceWithCertificate

    @GET("me/devices/{id}/mobile_key")
    suspend fun getMobileKey(@Path("id") deviceId: String): MobileKey
}

/** The app's own API: it keeps the door-service user that the account is linked to. */
interface SaltoService {
    @PUT("accounts/me/saltoks")
    suspend fun updateUserData(@Body data: SaltoUserData)
}

data class SaltoUser(val id: String)

data class DeviceList(val list: List<Device>)

data class Device(val id: String, val name: String?)

data class DeviceWithCertificate(val id: String, val certificate: String?)

data class CreateDevice(
    @SerializedName("mobile_device_name") val mobileDeviceName: String,
    @SerializedName("device_uid") val deviceUid: String,
    @SerializedName("mobile_certificate_info") val mobileCertificateInfo: String,
)

data class UpdateCertificate(@SerializedName("mobile_certificate_info") val certificate: String)

/** referenceId is the door-service user's id; null unlinks the account. */
data class SaltoUserData(val referenceId: String?)
