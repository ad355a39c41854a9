package flc.ast.activity;

import android.media.PlaybackParams;
import android.os.Build;

import app.ui.binding.PlayBinding;

import csxm.yymy.myspy.R;

import flc.ast.BaseAc;

/**
 * Plays a recording at the given speed, muted if asked, with its script text. The static fields
 * must be set before the activity starts.
 */
public class PlayActivity extends BaseAc<PlayBinding> {

    public static boolean isMute;
    public static float speed = 1f;
    public static String content;
    public static String videoPath;

    @Override
    public int onCreate() {
        return R.layout.activity_play;
    }

    @Override
    public void initView() {
        mDataBinding.ivPlayBack.setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        mDataBinding.tvPlayContent.setText(content);
        mDataBinding.videoView.setOnPreparedListener(mp -> {
            // Playback speed needs API 23; older devices play at normal speed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mp.setPlaybackParams(new PlaybackParams().setSpeed(speed));
            }
            if (isMute) {
                mp.setVolume(0f, 0f);
            }
        });
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.start();
    }
}
