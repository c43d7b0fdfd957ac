/*
 * Records microphone audio to AMR-NB files and plays files back, through one shared instance that
 * keeps the current recorder, player, target directory and last file path. getInstance creates the
 * instance once but replaces its context on every call, so the latest context wins. The expected
 * order is setDefFileDir, then startRecording, then stopRecording to keep the file or
 * discardRecording to drop it, after which getAudioFile gives its path; shutDown releases the
 * recorder and clears the context.
 */
package com.neusoft.dxhospital.patient.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.text.TextUtils;

import com.neusoft.dxhospital.patient.R;
import com.telralor.db.utils.cache.NXThriftPrefUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 声音录制工具类。从外部注入上下文信息，录制音频文件，播放录制好的音频文件，以及在外部停止播放录制好的音频文件。
 */
public class NXRecorderUtils {

    private static NXRecorderUtils rUtility = null;

    private NXRecorderUtils() {
        // 禁止外部实例化
    }

    public static NXRecorderUtils getInstance(Context context) {
        if (null == rUtility) {
            rUtility = new NXRecorderUtils();
        }

        rUtility.initialize(context);
        return rUtility;
    }

    private Context context = null;

    private MediaRecorder recorder = null;
    private MediaPlayer player = null;

    private String defFileDir = null;
    private String fullFileName = null;

    private boolean ready = false;

    private void initialize(Context ctext) {
        context = ctext;
        ready = true;
    }

    @SuppressLint("SimpleDateFormat")
    private void initRecorder() throws IOException {
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date recordingStartDate = Calendar.getInstance().getTime();
        String phoneNumber = NXThriftPrefUtils.getPhoneNo(context);   // 文件名包含用户手机号
        // The name comes from a string resource template filled with the phone number from
        // NXThriftPrefUtils and the start time to the second, so two recordings started in the
        // same second get the same name.
        String audioFileName = context.getString(R.string.audio_file_prefix, phoneNumber, simpleDateFormat.format(recordingStartDate));
        fullFileName = defFileDir + File.separator + audioFileName;

        recorder.setOutputFile(fullFileName);
        recorder.prepare();
    }

    public void setDefFileDir(String fileDir) {
        // Null or empty input is ignored and the previous directory kept; mkdirs also creates
        // missing parent directories.
        if (!TextUtils.isEmpty(fileDir)) {
            defFileDir = fileDir;

            File f = new File(fileDir);
            if (!f.exists()) {
                f.mkdirs();
            }
        }
    }

    public String getDefFileDir() {
        return defFileDir;
    }

    public void startRecording() {
        // Any setup or start failure is only printed; the caller is not told.
        try {
            initRecorder();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void stopRecording() {
        try {
            // Calling stop before start, or a recorder that is already null, ends in the catch.
            recorder.stop();
            recorder.reset();
            recorder = null;
        } catch (Exception e) {
            e.printStackTrace();
            if (null != recorder) {
                recorder.reset();
                recorder = null;

                File file = new File(fullFileName);
                if (file.exists() && file.isFile()) {
                    file.delete();
                }
            }
        }
    }

    public void discardRecording() {
        try {
            recorder.stop();
            recorder.reset();
            // The file is deleted whether or not stop succeeds.
            recorder = null;

            File file = new File(fullFileName);
            if (file.exists() && file.isFile()) {
                file.delete();
            }
        } catch (Exception e) {
            if (null != recorder) {
                recorder.reset();
                recorder = null;

                File file = new File(fullFileName);
                if (file.exists() && file.isFile()) {
                    file.delete();
                }
            }
        }
    }

    public void shutDown() {
        if (null != recorder) {

            recorder.release();
            recorder = null;
        }
        // isReady now stays false until getInstance runs again, the only place that sets ready to
        // true.
        context = null;
        ready = false;
    }

    /**
     * Holds the path of the most recent recording, or null before the first one.
     */
    public String getAudioFile() {
        return fullFileName;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Attached to each new player in play; changing it later affects only the next play.
     */
    private MediaPlayer.OnCompletionListener listener = null;

    public void play(String filePath) throws Exception {
        // Each call releases any earlier player and creates a new one. The listener
        // must be set before play for it to take effect.
        if (null != player) {
            player.release();
        }
        player = new MediaPlayer();
        player.setOnCompletionListener(listener);
        player.setDataSource(filePath);
        player.prepare();
        player.start();
    }

    public void stopPlaying() {
        // stopPlaying does nothing if there is no player.
        if (null == player) {
            return;
        }
        player.pause();
        player.stop();
        player.reset();
        player.release();
        player = null;
    }

    public int getDuration(String filePath) throws Exception {
        int duration = -1;
        try {
            // A separate player is used, so calling it during playback keeps the reference to
            // the playing instance.
            MediaPlayer mp = new MediaPlayer();
            mp.setDataSource(filePath);
            mp.prepare();
            duration = mp.getDuration();
            mp.release();
        } catch (Exception e) {
            duration = -1;
        }

        // MediaPlayer reports milliseconds; integer division gives whole seconds, e.g. 2500 ms
        // gives 2.
        if (duration > 0) {
            duration = duration / 1000;
        }
        return duration;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        this.listener = listener;
    }
}
