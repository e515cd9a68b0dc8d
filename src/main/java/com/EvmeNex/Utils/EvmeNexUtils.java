/*
 * Holds small helpers shared by the payment and logging code: an error logger, resource id lookup,
 * a network check, a confirm dialog and operator detection. The instance keeps the application
 * context, and its SIM-based methods work on the slot chosen by SimcardInfo.selectSimSlot.
 * GetMobileType turns the SIM operator into a MobileType, whose value EvmeNexPay uses as its pay
 * type.
 */
package com.EvmeNex.Utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.EvmeNex.Log.PushRelaxUtils;
import com.mt.phone.SimcardInfo;

public class EvmeNexUtils {
        private final static String TAG = "EvmeNexUtils";
        private static EvmeNexUtils mUtils;
        private Context mContext;
        /**
         * Nothing in the class assigns this flag again, so Debug_e always logs.
         */
        private static boolean debug_flag = true;

        public static void Debug_e(String TAG, String mes) {
                if (debug_flag) {
                        Log.e(TAG, mes);
                }
        }

        private EvmeNexUtils(Context pContext) {
                mContext = pContext;

        }

        /**
         * 获取资源ID
         *
         * @param resname
         * @param restype
         * @return
         */
        public int getResources(String resname, String restype) {
                // getIdentifier returns 0 when no resource has that name and type in the app's
                // package, for example getResources("icon", "drawable").
                return mContext.getResources().getIdentifier(resname, restype, mContext.getPackageName());
        }

        public static EvmeNexUtils getInstance(Context pContext) {
                if (mUtils == null) {
                        mUtils = new EvmeNexUtils(pContext.getApplicationContext());
                }
                return mUtils;
        }

        /**
         * The values 1, 2 and 3 become EvmeNexPay's pay types, and 0 is kept there for an
         * unmatched operator.
         */
        public enum MobileType {
                MOBILE_TYPE_YD(1), MOBILE_TYPE_LT(2), MOBILE_TYPE_DX(3);
                private int value = 0;

                private MobileType(int value) {    //    必须是private的，否则编译错误
                        this.value = value;

                }

                public int value() {
                        return this.value;

                }
        }

        /**
         * 是否能使用sim卡
         *
         * @return
         */
        public boolean isCanUseSim() {
                // Checks only the slot that selectSimSlot picks, and returns false if no slot is
                // ready.
                return SimcardInfo.isSimReady(mContext);
        }

        /**
         * 是否有网络
         *
         * @param pContext
         * @return
         */


        public static boolean isNetAvailable(Context pContext) {
                NetworkInfo info = ((ConnectivityManager) pContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                return info != null && info.isConnected();
        }

        public  String[] gainChannelDeviceZip() {
                PushRelaxUtils utils = PushRelaxUtils.getInstance(mContext);
                // The order is channel, IMEI, IMSI, MAC address and model, and any element but the
                // model may be null.
                return new String[]{utils.getChannel(), utils.getImeiNum(), utils.getImsiNum(), utils.getLocalMacAddress(), utils.getPhoneModle()};
        }
        public MobileType GetMobileType() {
                // Operator codes other than the three listed give null, which SetPayChannelID
                // turns into pay type 0.
                switch (SimcardInfo.getSimOperatorInfo(mContext, SimcardInfo.selectSimSlot(mContext))) {
                        case CHINA_MOBILE:
                                return MobileType.MOBILE_TYPE_YD;
                        case CHINA_UNICOM:
                                return MobileType.MOBILE_TYPE_LT;
                        case CHINA_TELECOM:
                                return MobileType.MOBILE_TYPE_DX;
                        default:
                                return null;
                }
        }

        /**
         * 显示对话框
         * @param context 上下文
         * @param title 标题
         * @param message  消息内容
         * @param cancelStr 取消按钮名称
         * @param submitStr 确认按钮名称
         * @param cancelListener 取消监听事件
         * @param submitListener  确认监听事件
         */
        public static void ShowDialog(  Context  context,
                                                        String title,
                                                        String message,
                                                        String cancelStr,
                                                        String submitStr,
                                                        DialogInterface.OnClickListener cancelListener,
                                                        DialogInterface.OnClickListener  submitListener) {
                // The dialog is shown at once, so the context must be able to host a window, such
                // as an Activity.
                new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                                .setNegativeButton(cancelStr, cancelListener)
                                .setPositiveButton(submitStr, submitListener)
                                .show();
        }
 }
