/*
 * Forwards each login step to LoginService by named argument and awaits the reply.
 */
package by.drarito.life.network.repositories

import by.drarito.life.network.services.LoginService

import javax.inject.Inject

class LoginRepository @Inject constructor(private val loginService: LoginService) {

    suspend fun loginUserFirstStep(login: String) =
        loginService.loginFirstStep(login = login).await()

    /**
     * Takes just the login, like the first step, and returns whatever the service replies.
     */
    suspend fun requestPassword(login: String) =
        loginService.requestPassword(login = login).await()

    /**
     * None of the three values is checked here.
     */
    suspend fun getAccess(login: String, password: String, token: String) =
        loginService.login(login = login, password = password, token = token).await()
}
