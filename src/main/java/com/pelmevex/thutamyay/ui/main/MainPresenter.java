/*
 * Presenter for the main screen; its only work is to attach the given MainView.
 */
package com.pelmevex.thutamyay.ui.main;

import com.pelmevex.thutamyay.ui.BasePresenter;

public class MainPresenter extends BasePresenter<MainView> {
    MainPresenter(MainView mainView) {
        super.attachView(mainView);
    }
}
