/*
 * Turns an alarm broadcast into a status bar notification: the "title" and "body" string extras
 * become its title and text, and tapping it opens Notepadv3. On API 26 and later the notification
 * is posted on one shared channel, which is created the first time it is needed.
 */
package com.quabera.app.enotesclassiclite;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class OnetimeAlarmReceiver extends BroadcastReceiver{
	
	/**
	 * Looked up again on each onReceive, so it carries nothing between broadcasts.
	 */
	NotificationManager nm;
	
	@Override
	public void onReceive(Context context, Intent intent) {
			// get the extras here
			
			String sub = intent.getStringExtra("title");
			String msg = intent.getStringExtra("body");
			
			Intent startNotes = new Intent();
			startNotes.setClass(context, Notepadv3.class);
			// The action is the activity's class name, while the explicit class set above already
			// picks the target.
			startNotes.setAction(Notepadv3.class.getName());

			nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			CharSequence from = sub;
			CharSequence message = msg;

			PendingIntent contentIntent = PendingIntent.getActivity(
					context, 0, startNotes, 0);

			Notification notif = new Notification(R.drawable.icon, sub, 0);
			
	         
			// Starting with API level 26, channel id/name must be specified
            String channelId = "default_channel_id";
            String channelDescription = "Default Channel";
            Notification.Builder builder;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){ 
             NotificationChannel channel = nm.getNotificationChannel(channelId);
             // The channel is created only when the lookup returns null, so later broadcasts reuse
             // the existing channel.
             if (channel == null) {
                     channel = new NotificationChannel(channelId, channelDescription, NotificationManager.IMPORTANCE_HIGH);
                     nm.createNotificationChannel(channel);
             }
             builder = new Notification.Builder(context)
             .setSmallIcon(R.drawable.icon)
             .setContentTitle(from)
             .setChannelId(channelId)
             .setContentText(message)
             .setOngoing(false)
             .setAutoCancel(true)
             .setContentIntent(contentIntent);
           }
            else
            { 
            	builder = new Notification.Builder(context)
		        .setSmallIcon(R.drawable.icon)
		        .setContentTitle(from)
		        .setContentText(message)
		        .setOngoing(false)
		        .setAutoCancel(true)
		        .setContentIntent(contentIntent);
            }
            notif = builder.build();
            // Adds the default sound on top of what the builder set.
            notif.defaults |= Notification.DEFAULT_SOUND;
            // The id is always 1, so a new alarm replaces any earlier notification that is still
            // shown instead of adding another.
            nm.notify(1,notif);     
	}
}
