/*
 * Sends a question with an optional image to the service as a multipart request and maps the reply
 * onto QuestionFormView. The no-argument sendQuestion only asks the view to gather input, and the
 * view then calls the four-argument form. That form builds the parts, shows loading, subscribes,
 * routes on the reply's status, and hides loading in onFinish.
 */
package com.pelmevex.thutamyay.ui.send_question;

import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.data.TTMCallback;
import com.pelmevex.thutamyay.data.responses.QuestionFormResponse;
import com.pelmevex.thutamyay.ui.BasePresenter;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class QuestionFormPresenter extends BasePresenter<QuestionFormView> {

    QuestionFormPresenter(QuestionFormView view) {
        // The view is attached during construction, so both sendQuestion forms can use it at once.
        super.attachView(view);
        attachApi("https://service.example/");
    }

    void sendQuestion(String phone_no, String token, String desc, File image) {
        view.showLoading();
        MultipartBody.Part body;
        // Without an image the part is null, and the text parts are built either way.
        if (image != null) {
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("image/*"), image);
            body =
                    MultipartBody.Part.createFormData("image", image.getName(), requestFile);
        } else {
            body = null;
        }

        // Each text field goes as its own text/plain part.
        RequestBody strPhoneNo =
                RequestBody.create(MediaType.parse("text/plain"), phone_no);
        RequestBody strToken =
                RequestBody.create(MediaType.parse("text/plain"), token);
        RequestBody strDesc =
                RequestBody.create(MediaType.parse("text/plain"), desc);

        addSubscribe(apiStores.postQuestionWithImage(strPhoneNo, strToken, strDesc, body),
                new TTMCallback<QuestionFormResponse>() {
                    @Override
                    public void onSuccess(QuestionFormResponse model) {
                        // "success" closes the form through showMessage, and the three account
                        // statuses go to statusAction. Any other status text goes to getDataFail;
                        // for example, "error" shows a toast reading "error" and keeps the form
                        // open.
                        if (model.getStatus().equals("success")) {
                            view.showMessage(model.getStatus());
                        }else if (model.getStatus().equals("unsubscribe")){
                            view.statusAction(model.getStatus(), ThuTaMyayApp.getContext().getString(R.string.lbl_to_subscribe));
                        }else if (model.getStatus().equals("low_balance")) {
                            view.statusAction(model.getStatus(), "Low Balance");
                        }else if (model.getStatus().equals("no_token")){
                            view.statusAction(model.getStatus(), ThuTaMyayApp.getContext().getString(R.string.lbl_please_login));
                        }else {
                            view.getDataFail(model.getStatus());
                        }
                    }
                    @Override
                    public void onFailure(String message) {
                        // Transport or parsing failures are reported the same way as an unknown
                        // status.
                        view.getDataFail(message);
                    }
                    @Override
                    public void onFinish() {
                        // Dismisses the dialog shown at the start of sendQuestion.
                        view.hideLoading();
                    }
                });
    }

    /**
     * Gives the send button and the menu item one entry point: the view reads its fields and calls
     * back into the four-argument form.
     */
    void sendQuestion() {
        view.sendQuestions();
    }
}
