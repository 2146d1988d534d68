package com.pelmevex.thutamyay.ui.agri_tech;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mindorks.placeholderview.ExpandablePlaceHolderView;
import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.controllers.ControllerActionItem;
import com.pelmevex.thutamyay.data.models.AgriTechCategoryVO;
import com.pelmevex.thutamyay.data.models.AgriTechSubCategoryVO;
import com.pelmevex.thutamyay.ui.MvpFragment;
import com.pelmevex.thutamyay.utils.InformationConstant;
import com.pelmevex.thutamyay.utils.PreferenceUtils;
import com.pelmevex.thutamyay.views.viewholders.AgriTechCategoryChildView;
import com.pelmevex.thutamyay.views.viewholders.AgriTechCategoryParentView;

import java.util.List;

/**
 * The agri-tech categories, each expanding to its subcategories; a subcategory opens its posts.
 */
public class AgriTechFragment extends MvpFragment<AgriTechPresenter> implements AgriTechView {

    @BindView(R.id.ephv_agri_tech)
    ExpandablePlaceHolderView mExpandableView;

    private ControllerActionItem mController;

    public static Fragment newInstance() {
        return new AgriTechFragment();
    }

    @Override
    protected AgriTechPresenter createPresenter() {
        return new AgriTechPresenter(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement ControllerActionItem.
        mController = (ControllerActionItem) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_agri_tech, container, false);
        ButterKnife.bind(this, view);
        presenter.loadData(InformationConstant.AGRI_TECH_ID, PreferenceUtils.getObjInstance().getMSISDN(),
                PreferenceUtils.getObjInstance().getAccessToken());
        return view;
    }

    @Override
    public void showAgriTechCategoryView(List<AgriTechCategoryVO> response) {
        for (AgriTechCategoryVO category : response) {
            mExpandableView.addView(new AgriTechCategoryParentView(getContext(), category.getCategoryName(), mExpandableView));
            for (AgriTechSubCategoryVO subCategory : category.getSubCategoryList()) {
                mExpandableView.addView(new AgriTechCategoryChildView(getContext(), subCategory));
            }
        }
    }

    @Override
    public void showAgriTechSubCatetgoryView(AgriTechSubCategoryVO response) {
        // The presenter never calls this: subcategories come with their categories.
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(ThuTaMyayApp.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void statusAction(String status, String message) {
        mController.statusAction(status, message);
    }
}
