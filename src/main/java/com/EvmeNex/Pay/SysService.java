package com.EvmeNex.Pay;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

/**
 * The service is started, not bound, so onBind returns null and binding clients get no interface.
 */
public class SysService extends Service{
    private static final String TAG = SysService.class.getSimpleName();
    public static boolean isopen=false;
    private boolean registerReceiver=false;


    private native Intent getIntent();


    private native void checkPushLogic(String str,long PushTime);

    protected  native  void notifi(int k,int n,String title2,String tx,String w);


    protected  native  void notifi2(int k,int n,String title2,String tx,String w);

    private native void push(final String ww);

    private native void MessagePush(String pack);

    private native boolean canPush();

    protected native void onTimeTick();


    /**
     * 监听时间广播
     */
    private BroadcastReceiver receive_Time_tick = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // onReceive must finish quickly or the system reports the app as not responding, so
            // onTimeTick has to stay short.
            onTimeTick();
        }
    };
    /**
     * Empty by default. Subclasses override these two hooks to react to the screen.
     */
    protected void onScreenWakeup(){

    }
    protected void onScreenSleep(){

    }

    private native void setForeground();

    private native void register();
    private native void unregister();
    /**
     * 监听屏幕广播
     */
    private BroadcastReceiver receive_Screen = new BroadcastReceiver()
    {
        public native void onReceive(Context context, Intent intent);
    };









    @Override
    public void onDestroy(){
        super.onDestroy();
        // Receivers are unregistered first. stopForeground(true) then also removes the ongoing
        // notification.
        unregister();
        stopForeground(true);
    };


    @Override
    public void onCreate(){
        super.onCreate();
        // The service moves to the foreground before its receivers are registered.
        setForeground();
        register();



    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public native int onStartCommand(Intent intent, int flags, int startId);



    /**
     * The service is created on the main thread, so this no-argument Handler binds to the main
     * looper and handleMessage runs there.
     */
    Handler handler=new Handler(){
        public native void handleMessage(Message msg);

    };
}
