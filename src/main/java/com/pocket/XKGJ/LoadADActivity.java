/*
 * Shows a reward video in an activity of its own. startActivity puts the type in the intent, and
 * onCreate loads the ad only for "reward_ad". The listener shows the video as soon as it loads and
 * credits a completed view to AdManageAPI. It finishes the activity on failure or on close, and
 * onDestroy releases the ad.
 */
package com.pocket.XKGJ;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.zh.pocket.ads.reward_video.RewardVideoAD;
import com.zh.pocket.ads.reward_video.RewardVideoADListener;
import com.zh.pocket.error.ADError;

import ydk.game.android.AdManageAPI;

/** Shows an ad of the type it is started with ("reward_ad": a reward video), then finishes. */
public class LoadADActivity extends Activity {
    private static final String TAG = "LoadADActivity";
    private static final String TYPE = "type";
    private RewardVideoAD rewardVideoAD;

    /**
     * The type travels as the "type" extra and is read back in onCreate.
     */
    public static void startActivity(Activity activity, String type) {
        Intent intent = new Intent(activity, LoadADActivity.class);
        intent.putExtra(TYPE, type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing or different type, such as null, finishes at once without loading.
        if ("reward_ad".equals(getIntent().getStringExtra(TYPE))) {
            loadRewardAD();
        } else {
            finish();
        }
    }

    private void loadRewardAD() {
        rewardVideoAD = new RewardVideoAD(this, MyApplication.ad_reward_video_id);
        rewardVideoAD.setListener(new RewardVideoADListener() {
            @Override
            public void onADLoaded() {
                // Shown as soon as it has loaded, with no step by the user in between.
                rewardVideoAD.showAD();
            }

            @Override
            public void onFailed(ADError error) {
                Log.w(TAG, "reward video failed: " + error);
                // On failure the activity finishes and nothing is credited.
                finish();
            }

            @Override
            public void onVideoComplete() {
                // The credit is tied to video completion; onReward does nothing.
                AdManageAPI.getInstance().addVideoComplete();
            }

            @Override
            public void onADClosed() {
                finish();
            }

            @Override
            public void onSuccess() {
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onADShow() {
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADClicked() {
            }

            @Override
            public void onReward() {
            }

            @Override
            public void onSkippedVideo() {
            }
        });
        rewardVideoAD.loadAD();
    }

    @Override
    protected void onDestroy() {
        // Null when onCreate finished without loading.
        if (rewardVideoAD != null) {
            rewardVideoAD.destroy();
        }
        super.onDestroy();
    }
}
