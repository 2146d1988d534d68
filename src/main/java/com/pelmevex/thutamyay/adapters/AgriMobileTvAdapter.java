package com.pelmevex.thutamyay.adapters;

import com.pelmevex.thutamyay.controllers.ControllerActionItem;
import com.pelmevex.thutamyay.data.models.MobileTVVO;

import java.util.List;

/**
 * The home mobile-TV row: the channel lists' video rows, a tap opening the video.
 */
public class AgriMobileTvAdapter extends MobileTVAdapter {

    public AgriMobileTvAdapter(List<MobileTVVO> videoList, ControllerActionItem controller) {
        super(videoList, controller);
    }

    public void setData(List<MobileTVVO> videoList) {
        setNotifyData(videoList);
    }
}
