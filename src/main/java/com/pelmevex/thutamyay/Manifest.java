/*
 * Exposes a custom permission name as a compile-time string constant.
 */
package com.pelmevex.thutamyay;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE=
                "com.pelmevex.thutamyay.permission.C2D_MESSAGE";
    }
}
