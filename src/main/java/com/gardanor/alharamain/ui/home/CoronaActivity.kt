/*
 * Shows a screen with two video cards and two app icons, with images loaded by Picasso from fixed
 * addresses. A video card tap starts VideoViewActivity and passes a title string and a video id as
 * extras. An app icon tap tries to launch that app by package id. If that throws, a market: URI
 * for the same id opens instead.
 */
package com.gardanor.alharamain.ui.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import com.gardanor.alharamain.R
import com.gardanor.alharamain.base.BaseActivity
import com.gardanor.alharamain.ui.content.VideoViewActivity
import com.squareup.picasso.Picasso

class CoronaActivity : BaseActivity() {
    override fun getView(): View {
        // The base class gets the root LinearLayout of this layout through this method.
        return findViewById<LinearLayout>(R.id.content)
    }

    override fun screenName(): String = "Corona virus screen"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crona)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // The toolbar's first child acts as the back button.
        toolbar.getChildAt(0).setOnClickListener {
            onBackPressed()
        }
        toolbar.title = getString(R.string.crona_virus)
        // Each thumbnail is loaded straight into its ImageView, with no placeholder and no error
        // image set.
        Picasso.get().load("https://img.youtube.com/vi/OyiAW8ySlZk/0.jpg").into(findViewById<ImageView>(R.id.ivCronaVideo1))
        Picasso.get().load("https://img.youtube.com/vi/ZkBmeh6Q2Vo/0.jpg").into(findViewById<ImageView>(R.id.ivCronaVideo2))
        Picasso.get().load("https://lh3.googleusercontent.com/U7wubpddjUQAhPmsclTLoyWFQrj0TdouuVGD4z38JgeCnN9AtSnZYrDrNPZrm-ZjhDQ=s360-rw").into(findViewById<ImageView>(R.id.ivApp1))
        Picasso.get().load("https://is4-ssl.mzstatic.com/image/thumb/Purple123/v4/4f/0a/68/4f0a68d3-fa61-b4fd-3ff7-50e0315265b0/AppIcon-0-0-1x_U007emarketing-0-0-0-10-0-0-sRGB-0-0-0-GLES2_U002c0-512MB-85-220-0-0.png/400x400.png").into(findViewById<ImageView>(R.id.ivApp2))

        findViewById<CardView>(R.id.btnVideo1).setOnClickListener {
            startActivity(Intent(this, VideoViewActivity::class.java).apply {
                // The key is spelled tittle, so the receiving activity must read the same
                // spelling.
                putExtra("tittle", getString(R.string.crona))
                // The same id is used in the thumbnail address above, so the card plays the video
                // shown in its picture.
                putExtra("video", "OyiAW8ySlZk")
            })
        }
        findViewById<CardView>(R.id.btnVideo2).setOnClickListener {
            startActivity(Intent(this, VideoViewActivity::class.java).apply {
                putExtra("tittle", getString(R.string.corona_video))
                putExtra("video", "ZkBmeh6Q2Vo")
            })
        }
        findViewById<ImageView>(R.id.ivApp1).setOnClickListener {
            // getLaunchIntentForPackage returns null when the package has no launch intent, and
            // any exception from starting the app sends the user to the store page instead.
            try {
                var i = this.packageManager.getLaunchIntentForPackage("com.sejel.eatamrna")
                this.startActivity(i)
            } catch (e: Exception) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.sejel.eatamrna")))
            }
        }
        findViewById<ImageView>(R.id.ivApp2).setOnClickListener {
            try {
                // Same launch-or-store flow as the first icon, with a different package id.
                var i = this.packageManager.getLaunchIntentForPackage("sa.gov.nic.tawakkalna")
                this.startActivity(i)
            } catch (e: Exception) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=sa.gov.nic.tawakkalna")))
            }
        }
    }
}
