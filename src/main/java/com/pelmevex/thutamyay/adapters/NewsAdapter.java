package com.pelmevex.thutamyay.adapters;

import com.pelmevex.thutamyay.controllers.ControllerActionItem;
import com.pelmevex.thutamyay.data.models.InfoVO;

import java.util.List;

/**
 * The home news row: the same picture-and-title cards as the agri-tech row, a tap opening the
 * post.
 */
public class NewsAdapter extends AgriTechNewAdapter {

    public NewsAdapter(List<InfoVO> newList, ControllerActionItem controllerActionItem) {
        super(newList, controllerActionItem);
    }
}
