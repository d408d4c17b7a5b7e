package com.lanletor.merged.bean;

/**
 * One step (title and text) of the order progress list.
 */
public class OrderStepBean {

    /**
     * Both fields start as null; nothing here supplies a default title or text.
     */
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
