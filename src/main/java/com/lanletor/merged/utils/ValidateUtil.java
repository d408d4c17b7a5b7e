/*
 * Static boolean checks for phone number format, password length, 15- or 18-character ID numbers
 * and a single ASCII letter.
 */
package com.lanletor.merged.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidateUtil {
    
    private static final int PASS_LOW_LIMIT = 6;
    private static final int PASS_HIGH_LIMIT = 16;
            
    public static boolean validatePhone(String phoneNum) {
        boolean flag = false;
        Pattern p = null;
        Matcher m = null;
        // Null or empty input returns false without compiling the pattern.
        if (!TextUtils.isEmpty(phoneNum)) {
            // Matches 11 characters: an allowed three-character prefix, then eight digits.
            // Example: 13912345678 passes and 15412345678 fails.
            String regExp = "^((13[0-9])|(14[0-9])|(15[^4])|(16[6])|(18[0-9])|(17[0-9])|(19[9]))\\d{8}$";

            p = Pattern.compile(regExp);
            m = p.matcher(phoneNum);
            flag = m.matches();
        } 
        return flag;
    }

    public static boolean validatePass(String password) {
        // Lengths 6 to 16 inclusive pass; a null password throws NullPointerException.
        return !(password.length() < PASS_LOW_LIMIT
                || password.length() > PASS_HIGH_LIMIT);
    }
    
    public static boolean validateIDCardNumber(String IdCardNum){
        boolean flag = false;
        
        // The length is tested first; the 18-character form takes 17 digits and a last character
        // from the class [x,X,\d].
        if (IdCardNum.length() == 15 && IdCardNum.matches("^\\d{15}")) {
            flag = true;
        } else if (IdCardNum.length() == 18 && IdCardNum.matches("^\\d{17}[x,X,\\d]")) {
            flag = true;
        }
        
        return flag;
    }
    
    public static boolean isECharacter(String eCharacter) {
        // Passes only exactly one ASCII letter; longer or non-Latin input fails.
        return eCharacter.matches("^[A-Za-z]$");
    }
    
}
