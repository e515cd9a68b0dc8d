/*
 * Runs as a foreground service that shows a saved reminder once it is due. onCreate creates the
 * notification channel and starts in the foreground before registering receivers for the minute
 * tick and for screen on and off. Each tick reads the reminder text and time from the preference
 * file. A due reminder is handed to the Handler to post, then its keys are removed. onDestroy
 * unregisters both receivers and leaves the foreground state.
 */
package com.EvmeNex.Pay;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.EvmeNex.Log.PushConstant;
import com.EvmeNex.Log.PushRelaxUtils;

public class SysService extends Service{
    private static final String TAG = SysService.class.getSimpleName();
    /**
     * Set on every start command, and nothing in this class clears it.
     */
    public static boolean isopen=false;
    private boolean registered=false;
    private static final int FOREGROUND_ID = 1;
    private static final int PUSH_ID = 2;


    private Intent getIntent() {
        return getPackageManager().getLaunchIntentForPackage(getPackageName());
    }


    /**
     * A reminder is due once now is at or past pushTime; a stored time of 0 is due on the first
     * tick. The keys are removed only after posting, so while notifications are off the reminder
     * is kept and retried.
     */
    private void checkPushLogic(String text,long pushTime) {
        if (System.currentTimeMillis() >= pushTime && canPush()) {
            push(text);
            PushRelaxUtils.getInstance(this).removeSpValueByKey(PushConstant.PUSH_TEXT);
            PushRelaxUtils.getInstance(this).removeSpValueByKey(PushConstant.PUSH_TIME);
        }
    }

    /**
     * Uses the channel that setForeground creates, so onCreate must have run first. Tapping opens
     * the app's launch activity, and id also serves as the PendingIntent request code.
     */
    protected void notifi(int id,int icon,String title,String text,String ticker) {
        Notification notification = new Notification.Builder(this, TAG).setSmallIcon(icon)
                .setContentTitle(title).setContentText(text).setTicker(ticker).setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(this, id, getIntent(), PendingIntent.FLAG_IMMUTABLE))
                .build();
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(id, notification);
    }


    protected  native  void notifi2(int id,int icon,String title,String text,String ticker);

    /**
     * The message's what, PUSH_ID, becomes the notification id in handleMessage. It differs from
     * FOREGROUND_ID, so a reminder never replaces the ongoing notification, but a newer reminder
     * replaces an older one.
     */
    private void push(final String text) {
        handler.obtainMessage(PUSH_ID, text).sendToTarget();
    }

    private native void MessagePush(String pack);

    private boolean canPush() {
        return ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).areNotificationsEnabled();
    }

    /**
     * TIME_TICK arrives once a minute, so a reminder shows within about a minute of its time.
     * Without saved text nothing happens.
     */
    protected void onTimeTick() {
        PushRelaxUtils utils = PushRelaxUtils.getInstance(this);
        String text = utils.getStringValueFromSp(PushConstant.PUSH_TEXT, null);
        if (text != null) {
            checkPushLogic(text, utils.getLongValueFromSp(PushConstant.PUSH_TIME, 0));
        }
    }


    /**
     * 监听时间广播
     */
    private BroadcastReceiver receive_Time_tick = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            onTimeTick();
        }
    };
    protected void onScreenWakeup(){

    }
    protected void onScreenSleep(){

    }

    /**
     * The channel id is the class's simple name, and it must exist before the builder below uses
     * it.
     */
    private void setForeground() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(TAG, PushConstant.AppName, NotificationManager.IMPORTANCE_DEFAULT));
        startForeground(FOREGROUND_ID, new Notification.Builder(this, TAG).setSmallIcon(getApplicationInfo().icon)
                .setContentTitle(PushConstant.AppName).setOngoing(true).build());
    }

    /**
     * TIME_TICK is delivered only to receivers registered at run time, which is why registration
     * happens here rather than in a manifest.
     */
    private void register() {
        IntentFilter screen = new IntentFilter(Intent.ACTION_SCREEN_ON);
        screen.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(receive_Time_tick, new IntentFilter(Intent.ACTION_TIME_TICK));
        registerReceiver(receive_Screen, screen);
        registered = true;
    }
    /**
     * The flag keeps a second call from unregistering receivers that are no longer registered,
     * which would throw.
     */
    private void unregister() {
        if (registered) {
            unregisterReceiver(receive_Time_tick);
            unregisterReceiver(receive_Screen);
            registered = false;
        }
    }
    /**
     * 监听屏幕广播
     */
    private BroadcastReceiver receive_Screen = new BroadcastReceiver()
    {
        // Only the screen on and screen off actions are registered, so any other action is treated
        // as screen off.
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                onScreenWakeup();
            } else {
                onScreenSleep();
            }
        }
    };









    @Override
    public void onDestroy(){
        super.onDestroy();
        unregister();
        stopForeground(true);
    }


    @Override
    public void onCreate(){
        super.onCreate();
        setForeground();
        register();



    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        isopen = true;
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }



    /**
     * The no-argument Handler binds to the looper of the thread that builds the service, its main
     * thread, so notifications are posted there.
     */
    Handler handler=new Handler(){
        public void handleMessage(Message msg) {
            notifi(msg.what, getApplicationInfo().icon, PushConstant.AppName, (String) msg.obj, (String) msg.obj);
        }

    };
}
