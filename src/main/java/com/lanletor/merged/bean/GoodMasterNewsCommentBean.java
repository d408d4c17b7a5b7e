/*
 * Mutable holder of one comment on an article: id, leavname, content, islike, islikeStatus and
 * createtime, all strings.
 */
package com.lanletor.merged.bean;

public class GoodMasterNewsCommentBean {

    private String id;
    private String leavname;
    private String content;
    /**
     * islike and islikeStatus are separate strings with no link kept between them here, so
     * updating one does not change the other.
     */
    private String islike;
    private String islikeStatus;
    /**
     * Kept as text, so sorting by it as a string orders correctly only if every value uses the
     * same fixed-width format.
     */
    private String createtime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLeavname() {
        return leavname;
    }

    public void setLeavname(String leavname) {
        this.leavname = leavname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIslike() {
        return islike;
    }

    public void setIslike(String islike) {
        this.islike = islike;
    }

    public String getIslikeStatus() {
        return islikeStatus;
    }

    public void setIslikeStatus(String islikeStatus) {
        this.islikeStatus = islikeStatus;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
