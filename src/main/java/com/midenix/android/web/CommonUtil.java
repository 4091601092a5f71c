package com.midenix.android.web;

import com.midenix.android.base.App;

public class CommonUtil {

    public static int dipConvertPx(int dp) {
        float density = App.getAppContext().getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 3dp at density 1.5 gives 5 px.
        return (int) (dp * density + 0.5f);
    }
}
