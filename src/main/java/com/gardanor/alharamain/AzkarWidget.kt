/*
 * Runs a home-screen counter widget whose taps come back to the same provider as broadcasts. Each
 * redraw reads the counter and the masjed type from a LocalRepo, shows the counter in the system
 * locale's number format and picks a gold or green background. Each redraw also binds the counter
 * view and the reset button to broadcasts with custom actions. onReceive matches those actions,
 * changes the counter through the repository, then calls onUpdate for every widget of this
 * provider so all instances show the new value.
 */
package com.gardanor.alharamain

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.widget.RemoteViews
import com.gardanor.alharamain.app.Constants
import com.gardanor.alharamain.data.injictor.LocalRepo
import com.gardanor.alharamain.data.injictor.LocalRepoImpl
import java.text.NumberFormat

/**
 * Implementation of App Widget functionality.
 */
class AzkarWidget : AppWidgetProvider() {

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // There may be multiple widgets active, so update all of them
        val localRepo: LocalRepo = LocalRepoImpl(context)
        // Every id gets the same repository instance, so all widgets show the same counter.
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId, localRepo)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The base class still turns standard widget broadcasts into onUpdate calls; only the two
        // custom actions below are handled here.
        super.onReceive(context, intent)
        val localRepo: LocalRepo = LocalRepoImpl(context)
        val mAppWidgetManager = AppWidgetManager.getInstance(context)
        // Ids are looked up for every placed instance of this provider, not taken from the intent,
        // so one tap refreshes all of them.
        val mWidgetIds = mAppWidgetManager.getAppWidgetIds(ComponentName(context.packageName, AzkarWidget::class.java.name))

        val action = intent.action

        if ("use_custom_class" == action) {

            localRepo.plusCounter()
            // The counter is changed before the redraw, so the widgets read the new value.
            onUpdate(context, mAppWidgetManager, mWidgetIds)

        }

        if ("use_custom_reset" == action) {
            localRepo.resetCounter()
            onUpdate(context, mAppWidgetManager, mWidgetIds)
        }
    }

    companion object {
        var views: RemoteViews? = null
        var mCntext: Context? = null
        internal fun updateAppWidget(
            context: Context, appWidgetManager: AppWidgetManager,
            appWidgetId: Int, localrepo: LocalRepo
        ) {

            // Construct the RemoteViews object
            val views = RemoteViews(context.packageName, R.layout.azkar_widget)

            mCntext = context
            this.views = views

            views.setTextViewText(
                R.id.btnCounter,
                NumberFormat.getInstance(Resources.getSystem().configuration.locale).format(localrepo.counter)
            )
            // Only MASJED_HARAM gets the gold background; any other value falls through to green.
            if (localrepo.msjedType == Constants.MASJED_HARAM) {
                views.setInt(R.id.viewCounter, "setBackgroundResource", R.drawable.round_gold)
            } else {
                views.setInt(R.id.viewCounter, "setBackgroundResource", R.drawable.round_green_no_border)
            }
            val intent = Intent(context, AzkarWidget::class.java)
            intent.action = "use_custom_class"
            // Both pending intents use request code 0 but carry different actions, so they count
            // as distinct and do not replace each other; FLAG_UPDATE_CURRENT reuses an existing
            // match.
            val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            views.setOnClickPendingIntent(R.id.viewCounter, pendingIntent)

            val intentReset = Intent(context, AzkarWidget::class.java)
            intentReset.action = "use_custom_reset"
            val pendingIntentReset = PendingIntent.getBroadcast(
                context, 0, intentReset,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            views.setOnClickPendingIntent(R.id.btnReset, pendingIntentReset)

            // Instruct the widget manager to update the widget
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }
}
