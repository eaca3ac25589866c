package callback

/** Results of a login started through login3.DbUtils.login. */
interface LoginCallback {
    /** The user chose another way to log in, e.g. "huawei". */
    fun loginWithHuawei(type: String)

    /** The login of [type] succeeded and the server has the user. */
    fun onLoginVerified(type: String)

    fun onLoginError(type: String, code: String, reason: String, msg: String)
}
