/*
 * Shows the splash layout, applying NoActionBarAppTheme before setContentView so the layout is
 * inflated with that theme.
 */
package com.pelvotor.newapp.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import net.sorokinapps.zombies.R

class Splash: AppCompatActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.NoActionBarAppTheme)
        setContentView(R.layout.splash)
    }


}
