// Stand-in for the face-check SDK's com.megvii.livenesslib.LivenessActivity: its licence is refused, so it finishes at once with a failed check.
package com.megvii.livenesslib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class LivenessActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("result", "{\"result\":\"授权失败\"}"));
        finish();
    }
}
