/*
 * Callbacks the calendar presenter drives: spinner on and off, toasts, loaded calendar entries and
 * account status actions.
 */
package com.pelmevex.thutamyay.ui.agri_calendar;

import com.pelmevex.thutamyay.data.models.AgriCalendarVO;

import java.util.List;

public interface AgriCalendarView {
    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void getDataList(List<AgriCalendarVO> data);

    void statusAction(String status, String message);
}
