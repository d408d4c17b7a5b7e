/*
 * Groups one merchant service's detail, its shop info, its comments and a comment count into a
 * Serializable bean. The service content is stored as a raw JSON string and only becomes
 * ServiceContentBean objects when getServerContent is called.
 */
package com.lanletor.merged.bean;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MerchantServiceInfoBean implements Serializable {

    private List<MerchantCommentBean> commentList;
    private int count;
    private MerchantDetailBean info;
    private String serverContent;
    private MerchantServiceDetailBean serverInfo;

    public List<MerchantCommentBean> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<MerchantCommentBean> commentList) {
        this.commentList = commentList;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public MerchantDetailBean getInfo() {
        return info;
    }

    public void setInfo(MerchantDetailBean info) {
        this.info = info;
    }

    public MerchantServiceDetailBean getServerInfo() {
        return serverInfo;
    }

    public void setServerInfo(MerchantServiceDetailBean serverInfo) {
        this.serverInfo = serverInfo;
    }

    /**
     * Parses serverContent on every call into a new list, turning each JSON array element into a
     * ServiceContentBean with Gson. If parsing fails, the JSON is not an array, or an element
     * cannot be mapped, the exception is caught and printed. Whatever was added before the failure
     * is returned, so the result is never null but may be empty or partial.
     */
    public List<ServiceContentBean> getServerContent() {
        List<ServiceContentBean> tempBeans = new ArrayList<>();
        try {
            JsonArray jsonArray = new JsonParser().parse(serverContent).getAsJsonArray();
            Gson gson = new Gson();
            for(JsonElement jsonElement : jsonArray)
                tempBeans.add(gson.fromJson(jsonElement, ServiceContentBean.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tempBeans;
    }

    public void setServerContent(String serverContent) {
        this.serverContent = serverContent;
    }
}
