package com.lanletor.merged.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The chosen pictures of the comment and feedback screens, shared through static fields.
 */
public class Bimp {
    /** How many of drr the picture grid has taken in so far (SaveFeedbackImageAdapter.loading). */
    public static int max = 0;
    /** Paths of the chosen pictures. */
    public static List<String> drr = new ArrayList<String>();

    /** The pictures as the upload's imgStr: each file in Base64, joined with ",". */
    public static String dealUrl2Str(List<String> paths) {
        StringBuilder imgStr = new StringBuilder();
        for (String path : paths) {
            // The comma goes only between entries, so an empty list gives "" and a single picture
            // gives no comma.
            if (imgStr.length() > 0) {
                imgStr.append(",");
            }
            // An unreadable file adds "" here.
            imgStr.append(PicUtils.dealUrl2Str(path));
        }
        return imgStr.toString();
    }
}
