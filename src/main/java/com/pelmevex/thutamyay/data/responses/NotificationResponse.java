/*
 * Gson-parsed reply with two NotiVO lists: "personal_noti" is returned by getMsgList and
 * "all_user_noti" by getPostList, so the getter names don't mirror the keys.
 */
package com.pelmevex.thutamyay.data.responses;

import com.google.gson.annotations.SerializedName;
import com.pelmevex.thutamyay.data.models.NotiVO;

import java.util.List;

public class NotificationResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("personal_noti")
    private List<NotiVO> msgList;
    @SerializedName("all_user_noti")
    private List<NotiVO> postList;

    public String getStatus() {
        return status;
    }

    public List<NotiVO> getMsgList() {
        return msgList;
    }

    public List<NotiVO> getPostList() {
        return postList;
    }
}
