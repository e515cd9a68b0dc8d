/*
 * Exercises PushRelaxUtils against Robolectric's shadowed services. It covers the
 * shared-preferences store and device and network queries fed by faked SIM, memory, storage and
 * connectivity values. It also covers channel and pay-point lookup from pgconfig, and an HTTP form
 * post checked against a local server that echoes the body back.
 */
package com.EvmeNex.Log;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.telephony.TelephonyManager;

import com.EvmeNex.HostTest;
import com.sun.net.httpserver.HttpServer;

import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Arrays;

public class PushRelaxUtilsTest extends HostTest {

    @Test
    public void storesEachTypeInThePushFile() {
        PushRelaxUtils utils = PushRelaxUtils.getInstance(app);
        // commit is overloaded per value type. The long is read back straight from
        // PUSH_SHARED_FILE, which shows the file the values are stored in.
        utils.commit("s", "text");
        utils.commit("b", true);
        utils.commit("i", 7);
        utils.commit("l", 8L);
        assertEquals("text", utils.getStringValueFromSp("s", null));
        assertTrue(utils.getBooleanValueFromSp("b", false));
        assertEquals(7, utils.getIntValueFromSp("i", 0));
        assertEquals(8L, app.getSharedPreferences(PushConstant.PUSH_SHARED_FILE, 0).getLong("l", 0));
        // After removal the caller's default comes back rather than the old value.
        utils.removeSpValueByKey("s");
        assertEquals("absent", utils.getStringValueFromSp("s", "absent"));
    }

    @Test
    public void answersDeviceQueriesFromAndroidServices() {
        TelephonyManager[] slots = insertSims("46000");
        shadowOf(slots[0]).setNetworkType(TelephonyManager.NETWORK_TYPE_HSPA);
        shadowOf(slots[0]).setImei("imei0");
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.availMem = 1_000_000_000L;
        memory.totalMem = 3_000_000_000L;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        // StatFs here uses 4096-byte blocks, so the 250,000 available blocks make 1,024,000,000
        // bytes, shown as "1.02 GB". The 1,000,000 total blocks make 4,096,000,000 bytes, shown as
        // "4.10 GB".
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 500_000, 250_000);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        PushRelaxUtils utils = PushRelaxUtils.getInstance(app);
        // The sizes use 1000-based units, so 1,000,000,000 available bytes read "1.00 GB". "160"
        // is the default density and the hash is the standard lowercase hex MD5 of "abc". "HSPA"
        // is the slot's network type 10, mapped by position in NetworkType.
        assertEquals(Arrays.asList("robolectric", "160", "en", "900150983cd24fb0d6963f7d28e17f72", "02:00:00:00:00:00",
                        "1.0", "imei0", "imsi0", "1.00 GB", "3.00 GB", "1.02 GB", "4.10 GB", "wifi", "HSPA"),
                Arrays.asList(utils.getPhoneModle(), utils.getDensity(), utils.getLanguage(), utils.md5("abc"),
                        utils.getLocalMacAddress(), utils.getPhoneAppVersion(), utils.getImeiNum(), utils.getImsiNum(),
                        utils.getAvailMemory(), utils.getTotalMemory(), utils.getAvailSDCardMemory(), utils.getSDCardMemory(),
                        utils.getPhoneUseNetWorkType(), utils.getPhoneUseMobileType()));
        assertEquals(1, utils.getPhoneAppVersionCode());
        assertTrue(utils.isPhoneCurrWifiOpen());
        // With no active network the type reads "none" instead of null.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertEquals("none", utils.getPhoneUseNetWorkType());
    }

    @Test
    public void theChannelComesFromPgconfigAndIsKeptFromTheFirstInstall() {
        PushRelaxUtils utils = PushRelaxUtils.getInstance(app);
        // The first getChannel call copies pgconfig's "bd" into FIR_INSTALL_CLIENT. After that the
        // stored value wins, as the committed "first" shows.
        assertEquals("bd", utils.getChannel());
        assertEquals("bd", utils.getStringValueFromSp(PushConstant.FIR_INSTALL_CLIENT, null));
        utils.commit(PushConstant.FIR_INSTALL_CLIENT, "first");
        assertEquals("first", utils.getChannel());
        // Unknown keys and unknown pay points give null. Pay info values are strings, so pay point
        // 2's price comes back as "400".
        assertNull(utils.getConfigChannel("absent"));
        assertEquals("TestChannel", utils.GetTDAppChannel());
        assertEquals("400", utils.getPGPayInfo("2").get("price"));
        assertNull(utils.getPGPayInfo("99"));
    }

    @Test
    public void postsTheFormAndReturnsTheReply() throws Exception {
        // Port 0 binds a free port. The handler answers "got " plus the raw request body, so the
        // result shows exactly what was posted.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = ("got " + new String(exchange.getRequestBody().readAllBytes(), "UTF-8")).getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/stat";
        try {
            // The pairs arrive form-encoded in UTF-8 and joined with &, so 图 travels as its three
            // bytes %E5%9B%BE.
            assertEquals("got a=1&b=%E5%9B%BE", PushRelaxUtils.getInstance(app).sendMessageToServerByPostFun(url,
                    Arrays.asList(new BasicNameValuePair("a", "1"), new BasicNameValuePair("b", "图"))));
        } finally {
            server.stop(0);
        }
        int closedPort;
        // Opening and closing a socket on port 0 yields a port nothing listens on. The refused
        // post must surface as IOException rather than as a null or empty reply.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        try {
            PushRelaxUtils.getInstance(app).sendMessageToServerByPostFun("http://127.0.0.1:" + closedPort, Arrays.asList());
            fail();
        } catch (IOException expected) {
        }
    }
}
