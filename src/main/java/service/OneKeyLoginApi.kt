package service

import com.jywell.phonelogin.data.OneKeyLoginRequestBean
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.POST

/** The server's one-key login: the carrier token (and the device's fields) in, the user out. */
interface OneKeyLoginApi {
    @POST("user/one_key_login")
    suspend fun oneKeyLogin(@Body bean: OneKeyLoginRequestBean): JsonObject
}
