/*
 * Holds a permission name as a compile-time constant for code in this package.
 */
package com.EvmeNex.TuTuRun.egame.bd;

public final class Manifest {
    public static final class permission {
        public static final String bd="baidu.push.permission.WRITE_PUSHINFOPROVIDER.com.EvmeNex.TuTuRun.egame.bd";
    }
}
