// Stand-in for MobLink's SceneRestorable: a page that restores itself from a deep link's scene.
package com.mob.moblink;

public interface SceneRestorable {
    void onReturnSceneData(Scene scene);
}
