/*
 * Retrofit interface that posts an event as the form fields data and md5 to client_logging,
 * returning a Call whose body is read as a HashMap.
 */
package app.telemetry

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LogApi {
    @FormUrlEncoded
    @POST("client_logging")
    fun uploadLog(@Field("data") data: String, @Field("md5") md5: String): Call<HashMap<String, Any>>
}
