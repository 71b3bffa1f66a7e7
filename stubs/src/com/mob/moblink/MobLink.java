// Stand-in for MobLink (deep links): reads the scene from the intent's link and hands it to the page.
package com.mob.moblink;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;

public class MobLink {

    public static void updateNewIntent(Intent intent, Activity activity) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null || data.isOpaque() || !(activity instanceof SceneRestorable)) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        for (String name : data.getQueryParameterNames()) {
            params.put(name, data.getQueryParameter(name));
        }
        ((SceneRestorable) activity).onReturnSceneData(new Scene(data.getPath(), params));
    }
}
