/*
 * Tests whether the internet can actually be reached, off the calling thread, and reports the
 * answer once to a StatusCallback. doInBackground asks MyUtils.isOnline whether any network is
 * active. Only then does it send an HTTP GET to a fixed host, counting a 200 response as online
 * and any other status or exception as offline. Meanwhile onPreExecute arms a 5-second Handler
 * timer that reports offline. The timer and onPostExecute each call the listener and then clear
 * it, so with both on the thread that called execute, the listener hears only whichever comes
 * first.
 */
package com.jalrevia.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.jalrevia.callback.StatusCallback;

import java.net.HttpURLConnection;
import java.net.URL;

public class IsActullyOnline extends AsyncTask<Void, Void,Boolean>{

    
    MyUtils utils;
    Context context ;
    StatusCallback onlineListener;
    /**
     * The listener may be null, in which case no timer is armed and no result is delivered.
     */
    public IsActullyOnline (Context context,StatusCallback onlineListener){
        this.onlineListener = onlineListener ;
        this.context = context ;

    }
    @Override
    protected Boolean doInBackground(Void... voids) {
    Boolean connectionStatus = false ;
        // MyUtils.isOnline only tells whether a network is attached or connecting, so with no
        // network the request is skipped and false is returned without waiting on any timeout.
        if (MyUtils.isOnline(context)) {
            HttpURLConnection urlc = null;
            try {
                MyUtils.log6("IsActullyOnline1");
                urlc = (HttpURLConnection) (new URL("http://www.google.com").openConnection());
                urlc.setRequestProperty("User-Agent", "Test");
                // Connection: close asks the server not to keep the socket open, in line with the
                // disconnect in finally.
                urlc.setRequestProperty("Connection", "close");
                // The 6 s connect and read timeouts are longer than the 5 s fallback, so a hanging
                // connect or response is reported as offline by the timer first.
                urlc.setConnectTimeout(6000);
                urlc.setReadTimeout(6000);
                urlc.connect();
                // Only HTTP 200 counts as online; any other status, such as 204 or 302, reports
                // offline.
                if (urlc.getResponseCode() == HttpURLConnection.HTTP_OK){
                    connectionStatus = true ;
                }else {
                    connectionStatus = false ;
                    }
            } catch (Exception e) {
                // Any failure, including a connect or read timeout, leaves connectionStatus false.
                MyUtils.log6("Error: " + e.toString());
              
            } finally {
                // Disconnecting in finally releases the connection whether the request succeeded,
                // got another status or threw.
                if (urlc != null) urlc.disconnect();
            }
        } else {
            MyUtils.log6("No network present");
        }
        return connectionStatus;
    }
    @Override
    protected void onPostExecute(Boolean isOnline) {
        MyUtils.log6("isActullyOnline2");
        if(onlineListener !=null){
            onlineListener.onStatusChanged(isOnline);
            // Clearing the listener stops the 5-second timer from later reporting a second,
            // conflicting result.
            onlineListener = null ;
        }
       
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // reports offline if the check has not answered within 5 seconds.
        if(onlineListener !=null){
            new android.os.Handler().postDelayed(
                    new Runnable() {
                        public void run() {
                            MyUtils.log6("onlineListener postDelayed");
                            if(onlineListener !=null){
                                onlineListener.onStatusChanged(false);
                                onlineListener = null ;
                            }
                           
                        }
                    },
                    5000);
        }
    }

 
    
}
