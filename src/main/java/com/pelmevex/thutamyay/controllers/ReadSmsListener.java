/*
 * Single-method callback that hands an OTP string to its implementer.
 */
package com.pelmevex.thutamyay.controllers;

public interface ReadSmsListener {
    void readOtp(String otp);
}
