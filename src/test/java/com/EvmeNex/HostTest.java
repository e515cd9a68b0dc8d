/*
 * Base for the Robolectric tests. Subclasses rely on two helpers. insertSims fakes SIM cards
 * across the shadowed TelephonyManager and SubscriptionManager, and payType reads the pay type
 * EvmeNexPay settled on. Both helpers and the per-test reset work through reflection and
 * Robolectric shadows, so they run inside the sandbox that Runner configures.
 */
package com.EvmeNex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.EvmeNex.Log.PushRelaxUtils;
import com.EvmeNex.Pay.EvmeNexPay;
import com.EvmeNex.Utils.EvmeNexUtils;
import com.channel.billing.BillingSdk;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Each test gets new singletons, as the app is new, and unpaid billing. */
@RunWith(HostTest.Runner.class)
public abstract class HostTest {
    /** Takes org.apache.http from httpclient, not android-all's older classes. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            // Keeps org.apache.http out of the sandbox's instrumented packages, so those classes
            // load from the test class path. The rest of the configuration is Robolectric's own
            // for the method.
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquirePackage("org.apache.http").build();
        }
    }

    protected Application app;

    @Before
    public void newApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Only a static field whose type is its declaring class is cleared, which is each class's
        // single instance. Other static state, such as the String EvmeNexPay.ORDERID, survives
        // from one test to the next.
        for (Class<?> type : new Class<?>[]{PushRelaxUtils.class, EvmeNexUtils.class, EvmeNexPay.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() == type) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        // BillingSdk keeps its answer in a static flag, so a test that set it true would otherwise
        // leak into the next one.
        BillingSdk.setPaid(false);
    }

    protected static int payType() throws Exception {
        // Reads the private static initPayType by reflection, so tests can check what initPay or
        // getInstance settled on.
        Field type = EvmeNexPay.class.getDeclaredField("initPayType");
        type.setAccessible(true);
        return type.getInt(null);
    }

    /** Slot i: a ready SIM of operator mccMncs[i], subscription i + 1, IMSI "imsi" + i; none for null. */
    protected TelephonyManager[] insertSims(String... mccMncs) {
        // Slot states go on the app's own TelephonyManager. Each inserted SIM's operator and IMSI
        // go on a separate TelephonyManager, returned for subscription id i + 1.
        ShadowTelephonyManager phone = shadowOf(app.getSystemService(TelephonyManager.class));
        TelephonyManager[] slots = new TelephonyManager[mccMncs.length];
        List<SubscriptionInfo> infos = new ArrayList<>();
        for (int i = 0; i < mccMncs.length; i++) {
            phone.setSimState(i, mccMncs[i] == null ? TelephonyManager.SIM_STATE_ABSENT : TelephonyManager.SIM_STATE_READY);
            if (mccMncs[i] != null) {
                slots[i] = Shadow.newInstanceOf(TelephonyManager.class);
                shadowOf(slots[i]).setSimOperator(mccMncs[i]);
                shadowOf(slots[i]).setSubscriberId("imsi" + i);
                phone.setTelephonyManagerForSubscriptionId(i + 1, slots[i]);
                // The MCC is the first three digits and the MNC the rest, so "46003" gives MCC 460
                // and MNC 03. Absent slots add no SubscriptionInfo and leave their array entry
                // null.
                infos.add(SubscriptionInfoBuilder.newBuilder().setId(i + 1).setSimSlotIndex(i).setIccId("iccid" + i)
                        .setMcc(mccMncs[i].substring(0, 3)).setMnc(mccMncs[i].substring(3)).buildSubscriptionInfo());
            }
        }
        // The active list is replaced as a whole, so a second insertSims call drops the SIMs from
        // the first.
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfoList(infos);
        return slots;
    }
}
