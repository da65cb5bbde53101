/*
 * Decides the launch destination from the stored authorization flag on the app singleton's
 * preference manager, opening the main screen or the login screen.
 */
package by.drarito.life.screens.splash

import android.os.Bundle
import android.support.v7.app.AppCompatActivity

import by.drarito.life.ITVLifeApp
import by.drarito.life.screens.auth.LoginActivity
import by.drarito.life.screens.main.MainActivity

class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the app instance, its preference manager or the flag is null.
        if (ITVLifeApp.getInstance()?.preferenceManager?.isAuthorized!!){
            MainActivity.show(this)
        }else{
            LoginActivity.show(this)
        }
    }
}
