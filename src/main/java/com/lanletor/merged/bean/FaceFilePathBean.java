/*
 * Holds a single resultFilePath string with a getter and setter; it stays null until set.
 */
package com.lanletor.merged.bean;

public class FaceFilePathBean {

    private String resultFilePath;   //压缩包

    public String getResultFilePath() {
        return resultFilePath;
    }

    public void setResultFilePath(String resultFilePath) {
        this.resultFilePath = resultFilePath;
    }
}
