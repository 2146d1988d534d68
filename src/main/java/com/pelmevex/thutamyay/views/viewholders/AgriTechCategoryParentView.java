/*
 * Draws a group header in an expandable list: a round badge with the heading's first letter, the
 * heading text, and an arrow that points right when the group is collapsed and down when it is
 * expanded. Its annotations mark it as a parent whose children are shown and hidden by taps on the
 * toggle layout, with SingleTop allowing only one group to be open at a time. The library calls
 * onResolved after it binds the views, and it calls onExpand or onCollapse on each toggle. The
 * list passed to the constructor is used only to scroll when the group opens.
 */
package com.pelmevex.thutamyay.views.viewholders;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.mindorks.placeholderview.ExpandablePlaceHolderView;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.mindorks.placeholderview.annotations.expand.ChildPosition;
import com.mindorks.placeholderview.annotations.expand.Collapse;
import com.mindorks.placeholderview.annotations.expand.Expand;
import com.mindorks.placeholderview.annotations.expand.Parent;
import com.mindorks.placeholderview.annotations.expand.ParentPosition;
import com.mindorks.placeholderview.annotations.expand.SingleTop;
import com.mindorks.placeholderview.annotations.expand.Toggle;
import com.pelmevex.thutamyay.R;

@Layout(R.layout.view_item_category_agritech_parent)
@Parent()
@SingleTop
public class AgriTechCategoryParentView {

    @ParentPosition
    private int mParentPosition;

    @ChildPosition
    private int mChildPosition;

    private ExpandablePlaceHolderView mExpandableView;
    private Context mContext;
    private String mHeading;

    @View(R.id.tv_category_parent)
    private TextView headingTxt;

    @View(R.id.iv_text)
    private ImageView ivText;

    @View(R.id.iv_toggle)
    private ImageView toggleIcon;

    /**
     * A tap anywhere on this layout expands or collapses the group. Because of that, the arrow
     * icons only follow the state and never start a toggle themselves.
     */
    @Toggle(R.id.ll_toggle_parent_view)
    private LinearLayout toggleParentView;

    public AgriTechCategoryParentView(Context context, String heading, ExpandablePlaceHolderView expandablePlaceHolderView){
        mContext = context;
        mHeading = heading;
        mExpandableView = expandablePlaceHolderView;
    }

    @Resolve
    private void onResolved(){
        // A leading vowel sign E is written before its consonant, so use the consonant after it as the letter
        String letter;
        // The heading must have at least 1 character, and at least 2 when the first one is
        // U+1031, or charAt throws; a null heading throws as well.
        if (String.valueOf(mHeading.charAt(0)).equals("\u1031")) {
            letter = String.valueOf(mHeading.charAt(1));
        } else {
            letter = String.valueOf(mHeading.charAt(0));
        }
        // The colour comes from the letter's hash, so two headings with the same badge letter
        // always get the same colour.
        int color = ColorGenerator.MATERIAL.getColor(letter);
        TextDrawable drawable = TextDrawable.builder().buildRound(letter, color);

        ivText.setImageDrawable(drawable);
        // Each bind sets the arrow back to the collapsed icon, so a reused header never keeps a
        // stale down arrow.
        toggleIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_right));
        headingTxt.setText(mHeading);
    }

    @Expand
    private void onExpand(){
        // The list scrolls to the injected child position minus one, so a value of 4 scrolls to
        // position 3 and a value of 0 passes -1.
        mExpandableView.scrollToPosition(mChildPosition-1);
        toggleIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_down));
    }

    @Collapse
    private void onCollapse() {
        // This sets the same right arrow that onResolved draws.
        toggleIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_right));

    }

}
