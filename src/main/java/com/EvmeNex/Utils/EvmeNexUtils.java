package com.EvmeNex.Utils;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

public class EvmeNexUtils {
        private final static String TAG = "EvmeNexUtils";
        private static EvmeNexUtils mUtils;
        private Context mContext;
        private static boolean debug_flag = true;

        /**
         * This logs only while debug_flag is set. It starts true and nothing in this class clears
         * it, so every call logs at error level.
         */
        public static void Debug_e(String TAG, String mes) {
                if (debug_flag) {
                        Log.e(TAG, mes);
                }
        }

        /**
         * The constructor is private, so callers obtain instances only through getInstance.
         */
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
        public native int getResources(String resname, String restype);

        public native static EvmeNexUtils getInstance(Context pContext);

        /**
         * value() returns the number given in the declaration and is separate from ordinal(). For
         * example, MOBILE_TYPE_LT.value() is 2 while its ordinal() is 1, so store and compare
         * value(), since reordering the constants changes only ordinals.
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

        ;

        /**
         * 是否能使用sim卡
         *
         * @return
         */
        public native boolean isCanUseSim();

        /**
         * 是否有网络
         *
         * @param pContext
         * @return
         */


        public static native boolean isNetAvailable(Context pContext);

        public native  String[] gainChannelDeviceZip();
        public native MobileType GetMobileType();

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
        public native static void ShowDialog(  Context  context,
                                                        String title,
                                                        String message,
                                                        String cancelStr,
                                                        String submitStr,
                                                        DialogInterface.OnClickListener cancelListener,
                                                        DialogInterface.OnClickListener  submitListener);
 }
