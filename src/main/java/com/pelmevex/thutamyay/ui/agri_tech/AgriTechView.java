/*
 * Callbacks for the agriculture technology screen: category list and subcategory display, toast
 * messages and account status actions reported by its presenter.
 */
package com.pelmevex.thutamyay.ui.agri_tech;

import com.pelmevex.thutamyay.data.models.AgriTechCategoryVO;
import com.pelmevex.thutamyay.data.models.AgriTechSubCategoryVO;

import java.util.List;

public interface AgriTechView {
    void showAgriTechCategoryView(List<AgriTechCategoryVO> response);

    void showAgriTechSubCatetgoryView(AgriTechSubCategoryVO response);

    void showMessage(String message);

    void statusAction(String status, String message);
}
