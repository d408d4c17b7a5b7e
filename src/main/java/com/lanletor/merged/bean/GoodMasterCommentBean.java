/*
 * Mutable holder of one comment: commentname, content, grade and createtime, all strings.
 */
package com.lanletor.merged.bean;

public class GoodMasterCommentBean {

    private String commentname;
    private String content;
    /**
     * Grade is kept as a string, so any numeric use such as averaging needs parsing and a guard
     * for null or non-numeric text.
     */
    private String grade;
    private String createtime;

    public String getCommentname() {
        return commentname;
    }

    public void setCommentname(String commentname) {
        this.commentname = commentname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
