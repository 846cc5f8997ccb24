/*
 * Handles messages sent to MessengerService: what 1 registers the sender's replyTo, 2 unregisters
 * it, and 3 stores arg1 and broadcasts it to every client. Other codes go to the default Handler.
 */
package com.cyrerex.api;

import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

class IncomingHandler extends Handler {
	
	final MessengerService service;
	
	IncomingHandler(MessengerService service) {
		this.service = service;
	}
	
	@Override
	public void handleMessage(Message msg) {
		Log.e("", "HAHA 1111 " + msg);
		Log.e("", "HAHA 1111 " + msg.obj);
		
		switch (msg.what) {
			// register client
			case 1:
				service.clients.add(msg.replyTo);
				break;
				
			// unregister client
			case 2:
				service.clients.remove(msg.replyTo);
				break;
				
			// set value and pass it on to all clients
			case 3:
				service.currentValue = msg.arg1;
				
				// Iterating backwards lets a client whose send failed be removed without shifting
				// indices still to visit.
				for (int i=service.clients.size()-1 ; i>=0 ; i--) {
					try {
						service.clients.get(i).send(Message.obtain(null
								, 3
								, service.currentValue, 0));
					} catch (RemoteException e) {
						service.clients.remove(i);
					}
				}
				break;
	
			default:
				super.handleMessage(msg);
		}
	}
}
