/*
 * Bound service exposing a Messenger whose IncomingHandler maintains the client list and current
 * value; both fields are package-visible so the handler changes them directly. While the service
 * exists it shows an ongoing notification that opens Main, and on destruction it removes it and
 * shows a toast.
 */
package com.cyrerex.api;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Messenger;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.Toast;

import com.cyrerex.R;
import com.cyrerex.activities.Main;

import java.util.ArrayList;

public class MessengerService extends Service {
    ArrayList<Messenger> clients = new ArrayList<Messenger>();
    int currentValue=0; 
    
    NotificationManager notificationManager;
    final Messenger messenger = new Messenger(new IncomingHandler(this));

	@Override
	public void onCreate() {
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		showNotification();
	}
	
	@Override
	public void onDestroy() {
		// The drawable id doubles as the notification id, so cancel must pass the same value that
		// notify used.
		notificationManager.cancel(R.drawable.ic_launcher);
		Toast.makeText(this, R.string.remote_service_stopped, Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		Log.e("", "onBindonBind intent " + intent);
		// Every binding gets the same binder, so all clients share one handler, one client list
		// and one current value.
		return messenger.getBinder();
	}
    
    private void showNotification() {
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(this, Main.class), 0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this).setSmallIcon(R.drawable.ic_launcher)
                .setTicker(getString(R.string.remote_service_started)).setContentTitle(getString(R.string.remote_service_label))
                .setContentText(getString(R.string.remote_service_started)).setContentIntent(contentIntent).setOngoing(true);
        
        notificationManager.notify(R.drawable.ic_launcher, builder.build());
    }
}
