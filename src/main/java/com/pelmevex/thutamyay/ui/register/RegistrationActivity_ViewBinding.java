/*
 * Connects RegistrationActivity's annotated fields and click handlers to the views of its layout.
 * The constructor looks up each view by id and casts it into the matching field. It gives the four
 * clickable views debounced listeners that call the activity's handler methods, and keeps those
 * views in private fields. unbind reverses this by nulling the activity's fields, detaching the
 * listeners and dropping the kept views, and it may run only once.
 */
package com.pelmevex.thutamyay.ui.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.thutamyay.R;

public class RegistrationActivity_ViewBinding implements Unbinder {
    private RegistrationActivity target;

    /**
     * Uses the window's decor view as the search root, so the content view must already be set.
     */
    public RegistrationActivity_ViewBinding(RegistrationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegistrationActivity_ViewBinding(final RegistrationActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw, quoting the field description, when an id is missing or has
        // the wrong type, so a layout change fails at bind time rather than leaving a null field.
        target.edPhNo = Utils.findRequiredViewAsType(source, R.id.edtxt_ph_no, "field 'edPhNo'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_terms_and_conditions, "field 'tvTermsAndCondition' and method 'onClickTermsAndConditions'");
        target.tvTermsAndCondition = Utils.castView(view, R.id.tv_terms_and_conditions, "field 'tvTermsAndCondition'", TextView.class);
        viewTermsAndConditions = view;
        // The debouncing listener drops a second click that arrives before it re-enables, so a
        // quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickTermsAndConditions();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_faq, "field 'tvFaq' and method 'onClickFaq'");
        target.tvFaq = Utils.castView(view, R.id.tv_faq, "field 'tvFaq'", TextView.class);
        viewFaq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickFaq();
            }
        });
        target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
        target.ivbgBanner = Utils.findRequiredViewAsType(source, R.id.iv_bg_banner, "field 'ivbgBanner'", ImageView.class);
        target.ivPromote = Utils.findRequiredViewAsType(source, R.id.iv_promote, "field 'ivPromote'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_enter, "field 'btnEnter' and method 'onTapEnter'");
        target.btnEnter = Utils.castView(view, R.id.btn_enter, "field 'btnEnter'", Button.class);
        viewEnter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTapEnter();
            }
        });
        target.tvfillmptno = Utils.findRequiredViewAsType(source, R.id.tv_fill_mpt_no, "field 'tvfillmptno'", TextView.class);
        // This button is bound only for its click handler; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.btn_toReadTTmService, "method 'onNavigateTTMSubscribe'");
        viewReadTTMService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNavigateTTMSubscribe();
            }
        });
    }

    @Override
    public void unbind() {
        RegistrationActivity target = this.target;
        // A second unbind finds target already null and throws, since everything was cleared the
        // first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edPhNo = null;
        target.tvTermsAndCondition = null;
        target.tvFaq = null;
        target.viewLine = null;
        target.ivbgBanner = null;
        target.ivPromote = null;
        target.btnEnter = null;
        target.tvfillmptno = null;

        // Listeners are removed through the kept view references, because the activity fields were
        // nulled above and none of them refers to btn_toReadTTmService.
        viewTermsAndConditions.setOnClickListener(null);
        viewTermsAndConditions = null;
        viewFaq.setOnClickListener(null);
        viewFaq = null;
        viewEnter.setOnClickListener(null);
        viewEnter = null;
        viewReadTTMService.setOnClickListener(null);
        viewReadTTMService = null;
    }

    /**
     * Set in the constructor and cleared in unbind; they exist so unbind can reach the views that
     * have listeners.
     */
    private View viewTermsAndConditions;
    private View viewFaq;
    private View viewEnter;
    private View viewReadTTMService;
}
