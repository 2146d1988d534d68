/*
 * Contract for the main screen's view; it declares no callbacks at all.
 */
package com.pelmevex.thutamyay.ui.main;

public interface MainView {
}
