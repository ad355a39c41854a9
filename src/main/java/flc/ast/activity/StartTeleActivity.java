/*
 * Runs a video recording screen with a floating teleprompter: once camera and microphone access
 * are granted it sets up the camera view, and if script text is waiting in lineContent it asks for
 * overlay permission and starts the floating prompter service with that text. Toolbar clicks cycle
 * a start delay, flip the lens, and toggle a brightness bar and a filter strip. The start button
 * either stops the current recording or schedules one after the chosen delay. A finished video is
 * copied into a record file, and its metadata is appended to a stored list before the screen moves
 * to the home activity.
 */
package flc.ast.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;

import flc.ast.databinding.ActivityStartTeleBinding;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.filter.Filters;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;
import com.valtaza.teleprompter.lib.TpFloatService;
import com.valtaza.teleprompter.lib.TpSettingManager;
import com.valtaza.teleprompter.lib.db.TaiciBean;

import csxm.yymy.myspy.R;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.WorkPathUtil;

import app.bean.FilterData;
import app.bean.TeleData;

import app.adapter.FilterAdapter;

/**
 * The screen class, with a layout binding; all views are reached through mDataBinding.
 */
public class StartTeleActivity extends BaseAc<ActivityStartTeleBinding> {

    /**
     * Script text shared through a static field; it is saved with each recording and fed to the
     * floating prompter, and when it is empty no overlay is requested.
     */
    public static String lineContent = "";
    /**
     * Tracks whether the brightness seek bar is showing; the brightness button and the close area
     * both flip it.
     */
    private boolean isLightShow = false;
    /**
     * Tracks whether the filter strip is showing in place of the menu.
     */
    private boolean isFilterShow = false;
    /**
     * Index of the selected filter. It starts at 0 because item 0 (no filter) is built with
     * selected set to true.
     */
    private int oldFilterPos = 0;
    private FilterAdapter filterAdapter;

    /**
     * Runs the delayed recording start, the overlay request and the per-second record timer;
     * onDestroy clears every pending task on it.
     */
    private Handler mHandler;
    /**
     * Seconds elapsed in the current recording, shown in tvStartTeleTime.
     */
    private int mRecordTime;

    /**
     * Start delay in milliseconds; the delay button cycles it through 0, 3000 and 7000.
     */
    private long delay = 0;
    /**
     * Countdown digit to show next; the timer decrements it on each tick.
     */
    private long number;
    private CountDownTimer countDownTimer;

    @Override
    public int onCreate() {
        return R.layout.activity_start_tele;
    }

    @Override
    public void initView() {
        mDataBinding.ivStartTeleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mDataBinding.ivStartTeleDelay.setOnClickListener(this);
        mDataBinding.ivStartTeleReversal.setOnClickListener(this);
        mDataBinding.tvStartTeleBrightness.setOnClickListener(this);
        mDataBinding.ivStartTeleStart.setOnClickListener(this);
        mDataBinding.tvStartTeleFilter.setOnClickListener(this);
        mDataBinding.llStartTeleClose.setOnClickListener(this);

        // The handler is bound to the looper of the thread running initView. The permission
        // callback and the timers post to it, so it has to exist before they run.
        mHandler = new Handler();
        mRecordTime = 0;
    }

    @Override
    public void initData() {
        List<FilterData> list = new ArrayList<>();
        // The order of entries here fixes the adapter positions that onItemClickCallback uses;
        // position 0 is the no-filter entry and starts selected.
        list.add(new FilterData(R.drawable.filter_1, Filters.NONE.newInstance(), true));
        list.add(new FilterData(R.drawable.filter_2, Filters.AUTO_FIX.newInstance(), false));
        list.add(new FilterData(R.drawable.filter_3, Filters.BLACK_AND_WHITE.newInstance(), false));
        list.add(new FilterData(R.drawable.filter_4, Filters.BRIGHTNESS.newInstance(), false));
        list.add(new FilterData(R.drawable.filter_5, Filters.CONTRAST.newInstance(), false));
        list.add(new FilterData(R.drawable.filter_6, Filters.CROSS_PROCESS.newInstance(), false));
        list.add(new FilterData(R.drawable.filter_7, Filters.DOCUMENTARY.newInstance(), false));
        list.add(new FilterData(R.drawable.filter_8, Filters.DUOTONE.newInstance(), false));
        list.add(new FilterData(R.drawable.filter_9, Filters.FILL_LIGHT.newInstance(), false));
        list.add(new FilterData(R.drawable.filter_10, Filters.GAMMA.newInstance(), false));
        // GRAIN is not offered.
        list.add(new FilterData(R.drawable.filter_12, Filters.GRAYSCALE.newInstance(), false));
        mDataBinding.rvStartTeleFilter.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        filterAdapter = new FilterAdapter();
        mDataBinding.rvStartTeleFilter.setAdapter(filterAdapter);
        // Item clicks go to onItemClickCallback through the base activity.
        filterAdapter.setOnItemClickListener(this);
        filterAdapter.setList(list);
        // The camera is configured only after permission is granted, inside the callback.
        getPermission();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View v, int position) {
        // Unmarks the old item before marking the new one, so only one item shows as selected.
        // Clicking the selected item again clears it and sets it back, and the filter stays the
        // same.
        filterAdapter.getItem(oldFilterPos).selected = false;
        filterAdapter.notifyItemChanged(oldFilterPos);
        oldFilterPos = position;
        filterAdapter.getItem(position).selected = true;
        filterAdapter.notifyItemChanged(position);
        mDataBinding.cameraView.setFilter(filterAdapter.getItem(position).filter);
    }

    @Override
    public void onClickCallback(@NonNull View v) {
        switch (v.getId()) {
            case R.id.ivStartTeleDelay:
                // Each click advances the cycle: 0 → 3000 → 7000 → 0 ms, and the icon changes to
                // match. A value outside these three leaves delay unchanged.
                if (delay == 0) {
                    delay = 1000 * 3;
                    mDataBinding.ivStartTeleDelay.setImageResource(R.drawable.yanshi03);
                } else if (delay == 1000 * 3) {
                    delay = 1000 * 7;
                    mDataBinding.ivStartTeleDelay.setImageResource(R.drawable.yanshi07);
                } else if (delay == 1000 * 7) {
                    delay = 0;
                    mDataBinding.ivStartTeleDelay.setImageResource(R.drawable.yanshi1);
                }
                break;
            case R.id.ivStartTeleReversal:
                reversalLens();
                break;
            case R.id.ivStartTeleStart:
                startShoot();
                break;
            case R.id.llStartTeleClose:
                // The close area hides whichever panels are open; when the filter strip closes,
                // the menu row comes back.
                if (isLightShow) {
                    isLightShow = false;
                    mDataBinding.sbStartTeleLight.setVisibility(View.GONE);
                }
                if (isFilterShow) {
                    isFilterShow = false;
                    mDataBinding.llStartTeleFilter.setVisibility(View.GONE);
                    mDataBinding.llStartTeleMenu.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tvStartTeleFilter:
                isFilterShow = !isFilterShow;
                mDataBinding.llStartTeleFilter.setVisibility(isFilterShow ? View.VISIBLE : View.GONE);
                mDataBinding.llStartTeleMenu.setVisibility(View.GONE);
                break;
            case R.id.tvStartTeleBrightness:
                isLightShow = !isLightShow;
                mDataBinding.sbStartTeleLight.setVisibility(isLightShow ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
    }

    private void initCameraView() {
        //视频模式
        mDataBinding.cameraView.setMode(Mode.VIDEO);
        mDataBinding.cameraView.setLifecycleOwner(this);
        int width = DensityUtil.getWith(mContext);
        // Limits picture sizes to at most the screen area. For example, on a 1080×2340 screen that
        // is 2,527,200 pixels. It is combined with the width filter below, so a size must meet
        // both.
        SizeSelector areaSelector = SizeSelectors.maxArea(width * DensityUtil.getHeight(mContext));
        // only sizes whose width equals the screen width
        SizeSelector widthSelector = SizeSelectors.withFilter(size -> size.getWidth() == width);
        mDataBinding.cameraView.setPictureSize(SizeSelectors.and(areaSelector, widthSelector));
        mDataBinding.cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onCameraClosed() {
            }

            @Override
            public void onCameraError(@NonNull CameraException exception) {
            }

            @Override
            public void onCameraOpened(@NonNull CameraOptions options) {
                // Max 40 with progress 20 puts the thumb at the centre, matching zero correction;
                // the listener is only attached once onCameraOpened runs.
                mDataBinding.sbStartTeleLight.setMax(40);
                // Progress maps to exposure correction as (progress − 20) / 10. The full range
                // 0..40 gives −2.0 to +2.0, and progress 35 gives +1.5.
                mDataBinding.sbStartTeleLight.setProgress(20);
                mDataBinding.sbStartTeleLight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        mDataBinding.cameraView.setExposureCorrection((progress - 20f) / 10);
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });

            }

            @Override
            public void onPictureTaken(@NonNull PictureResult result) {

            }

            @Override
            public void onVideoRecordingEnd() {
                mDataBinding.tvStartTeleTime.setText("00:00");
                stopRecordTime();
            }

            @Override
            public void onVideoRecordingStart() {
                // Resets the display and starts the timer; the end callback above resets it and
                // stops it.
                mDataBinding.tvStartTeleTime.setText("00:00");
                startRecordTime();
            }

            @Override
            public void onVideoTaken(@NonNull VideoResult result) {
                // The dialog stays up until saveRecord dismisses it once the copy is done.
                showDialog(getString(R.string.save_tele_record_ing));
                RxUtil.create(new RxUtil.Callback<String>() {

                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // Copying happens off the UI path inside RxUtil; the copied path is then
                        // handed to accept.
                        String path = FileUtil.generateFilePath("/record", ".mp4");
                        // Throws before any copy when the video was not taken to a File, so no
                        // path is emitted for this result.
                        File videoFile = result.getFile();
                        FileUtils.copy(videoFile.getPath(), path);
                        emitter.onNext(path);
                    }

                    @Override
                    public void accept(String s) {
                        // saveRecord is reached only when the background step emits a path.
                        saveRecord(s);
                    }
                });
            }
        });
    }

    /**
     * Builds one TeleData for the saved video. The timestamp in milliseconds serves as its id. It
     * stores full time, a date in yyyy.MM.dd form, file size, duration text and the current
     * script. The record is then appended to the list kept through SPUtil under the List<TeleData>
     * type. A missing or empty stored list is replaced with a new one-item list. The method then
     * closes the progress dialog and opens HomeActivity.
     */
    private void saveRecord(String path) {
        List<TeleData> list = new ArrayList<>();
        TeleData teleData = new TeleData();
        teleData.id = String.valueOf(System.currentTimeMillis());
        teleData.time = TimeUtils.getNowString();
        teleData.path = path;
        teleData.content = lineContent;
        teleData.date = TimeUtils.getNowString(new SimpleDateFormat("yyyy.MM.dd"));
        // Size and duration are read from the copied file, not from the camera's original file.
        teleData.size = FileUtils.getSize(path);
        teleData.duration = TimeUtil.getMmss(MediaUtil.getDuration(path));
        teleData.selected = false;
        list.add(teleData);
        List<TeleData> listSp = SPUtil.getObject(mContext, new TypeToken<List<TeleData>>() {
        }.getType());
        if (null != listSp && listSp.size() > 0) {
            listSp.addAll(list);
            SPUtil.putObject(mContext, listSp, new TypeToken<List<TeleData>>() {
            }.getType());
        } else {
            SPUtil.putObject(mContext, list, new TypeToken<List<TeleData>>() {
            }.getType());
        }
        dismissDialog();
        startActivity(HomeActivity.class);
    }

    /**
     * Camera and microphone permissions are both needed for video with sound. On denial only a
     * toast is shown, and the camera view is never set up.
     */
    private void getPermission() {
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        StkPermissionHelper.permission(permissions).reqPermissionDesc(getString(R.string.permission_shoot_video)).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onDenied(boolean alwaysDenied) {
                ToastUtils.showShort(R.string.no_permission);
            }

            @Override
            public void onGranted() {
                initCameraView();
                if (TextUtils.isEmpty(StartTeleActivity.lineContent)) {
                    return;
                }
                // The overlay request runs one second after the grant, and only when there is
                // script text to show.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getOverlayPermission();
                    }
                }, 1000);
            }
        }).request();
    }

    private void getOverlayPermission() {
        // Draw-over-apps is a runtime permission from Android M (API 23) onward. On older versions
        // it is granted at install, so setTele runs at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils.requestDrawOverlays(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    setTele();
                }

                @Override
                public void onDenied() {
                    ToastUtils.showShort(R.string.no_permission);
                }
            });
        } else {
            setTele();
        }
    }

    /**
     * The prompter service reads the script from the TpSettingManager singleton. That is why the
     * bean is set before the service starts.
     */
    private void setTele() {
        TaiciBean taiciBean = new TaiciBean();
        taiciBean.setContent(lineContent);
        TpSettingManager.getInstance().setSelTaiciBean(taiciBean);
        Intent intent = new Intent(this, TpFloatService.class);
        startService(intent);
    }

    /**
     * The same button both starts and stops recording. When recording is already running it only
     * stops, and the delay plays no part.
     */
    private void startShoot() {
        if (mDataBinding.cameraView.isTakingVideo()) {
            mDataBinding.cameraView.stopVideo();
        } else {
            if (delay > 0) {
                // The countdown display runs alongside the delayed start below. Both use the same
                // delay, so the digits end about when recording begins.
                delayNumber();
            }
            // With delay 0 the start is still posted to the handler, so it runs on a later pass of
            // the message loop, not inside this click. When generateVideoFilePath returns null, no
            // recording starts.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    String mediaPath = WorkPathUtil.generateVideoFilePath(null);
                    if (mediaPath != null) {
                        mDataBinding.cameraView.takeVideo(new File(mediaPath));
                    }
                }
            }, delay);
        }
    }

    /**
     * Shows a descending count over the delay, one tick per second. For 3000 ms, number starts at
     * 3, and ticks show 3, then 2, and so on. The start button is disabled during the countdown
     * and enabled again in onFinish, so it cannot be pressed twice.
     */
    private void delayNumber() {
        number = delay / 1000;
        countDownTimer = new CountDownTimer(delay, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mDataBinding.ivStartTeleStart.setEnabled(false);
                mDataBinding.tvStartTeleCountdown.setVisibility(View.VISIBLE);
                // Post-decrement shows the current value, then lowers it for the next tick.
                mDataBinding.tvStartTeleCountdown.setText(number-- + "");
            }

            @Override
            public void onFinish() {
                mDataBinding.ivStartTeleStart.setEnabled(true);
                mDataBinding.tvStartTeleCountdown.setVisibility(View.GONE);
            }
        }.start();
    }

    private void reversalLens() {
        // Toggles between back and front; any facing other than BACK switches to BACK.
        mDataBinding.cameraView.setFacing(mDataBinding.cameraView.getFacing() == Facing.BACK ? Facing.FRONT : Facing.BACK);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the floating prompter so the overlay does not outlive this screen.
        Intent intent = new Intent(this, TpFloatService.class);
        stopService(intent);
        // A pending start, countdown or overlay request must not run on the closed screen.
        mHandler.removeCallbacksAndMessages(null);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Runs once per second and posts itself again after each run. Each run adds one second and
     * shows mRecordTime × 1000 ms through TimeUtil.getMmss; 75 ticks pass 75000 ms.
     */
    private final Runnable mUpdateRecordTimeTask = new Runnable() {
        @Override
        public void run() {
            mRecordTime++;
            mDataBinding.tvStartTeleTime.setText(TimeUtil.getMmss(mRecordTime * 1000L));
            mHandler.postDelayed(mUpdateRecordTimeTask, 1000);
        }
    };

    private void startRecordTime() {
        mRecordTime = 0;
        // Removing any pending copy first keeps a single chain of the task. Two chains would count
        // two seconds per real second.
        mHandler.removeCallbacks(mUpdateRecordTimeTask);
        mHandler.postDelayed(mUpdateRecordTimeTask, 1000);
    }

    private void stopRecordTime() {
        // Removing the posted task ends the self-posting chain; mRecordTime keeps its last value
        // until the next start resets it.
        mHandler.removeCallbacks(mUpdateRecordTimeTask);
    }
}
