/*
 * Runs an ffmpeg4android command array through LoadJNI on a worker thread while a horizontal
 * ProgressDialog shows the progress read from vk.log. The constructor takes the output folder from
 * the "folder" preference, copies the license there and creates the folder. executeCommands starts
 * runTranscoding, which shows the dialog and starts two threads. One runs
 * runTranscodingUsingLoader and then posts FINISHED_TRANSCODING_MSG; the other polls
 * ProgressCalculator while the dialog is showing. The handler dismisses the dialog on either
 * message and calls fExit on vk when Cancel is pressed, so progressBar and vk are shared across
 * the threads.
 */
package com.mp3.videoconverter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.widget.Toast;

import com.chibde.R;
import com.netcompss.ffmpeg4android.CommandValidationException;
import com.netcompss.ffmpeg4android.GeneralUtils;
import com.netcompss.ffmpeg4android.ProgressCalculator;
import com.netcompss.loader.LoadJNI;

import java.io.File;

import set.video.trimmer.util.PMSharedPrefUtil;

public class RenderingModelClass {
    private ProgressDialog progressBar;
    /**
     * Replaced by a new LoadJNI at the start of each run. The cancel path calls fExit on whichever
     * instance was assigned last.
     */
    private LoadJNI vk;
    private Activity mActivity = null;
    private String workFolder = null;
    private String demoVideoFolder = null;
    private String vkLogPath = null;
    /**
     * Codes sent to handler: -1 comes from the Cancel button, 0 from the worker after the run
     * returns.
     */
    private final int STOP_TRANSCODING_MSG = -1;
    private final int FINISHED_TRANSCODING_MSG = 0;
    /**
     * Reset to false at the start of each run and set only on CommandValidationException. It
     * chooses the status text once the run ends.
     */
    private boolean commandValidationFailedFlag = false;
    /**
     * Both messages dismiss the dialog, but only STOP_TRANSCODING_MSG calls fExit. Nothing happens
     * when no dialog exists yet.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            Log.i("ffmpeg4android", "Handler got message");
            if (RenderingModelClass.this.progressBar != null) {
                RenderingModelClass.this.progressBar.dismiss();
                if (message.what == STOP_TRANSCODING_MSG) {
                    Log.i("ffmpeg4android", "Got cancel message, calling fexit");
                    RenderingModelClass.this.vk.fExit(RenderingModelClass.this.mActivity.getApplicationContext());
                }
            }
        }
    };

    public RenderingModelClass(Activity activity) {
        this.mActivity = activity;
        Log.i("ffmpeg4android", "onCreate ffmpeg4android ProgressBarExample");
        // The trailing separator lets plain names such as "vk.log" be appended to give files
        // inside the folder.
        this.demoVideoFolder = PMSharedPrefUtil.getSetting(activity, "folder", PMSharedPrefUtil.DEFAULT_PATH) + File.separator;
        Log.i("ffmpeg4android", this.mActivity.getString(R.string.app_name) + " version: " + GeneralUtils.getVersionName(this.mActivity.getApplicationContext()));
        // The work folder is the same as the output folder, so vkLogPath lies inside
        // demoVideoFolder.
        this.workFolder = this.demoVideoFolder;
        this.vkLogPath = this.workFolder + "vk.log";
        GeneralUtils.copyLicenseFromAssetsToSDIfNeeded(this.mActivity, this.workFolder);
        GeneralUtils.createFolder(this.demoVideoFolder);
        // The license check result is only logged and blocks nothing.
        Log.i("ffmpeg4android", "License check RC: " + GeneralUtils.isLicenseValid(this.mActivity.getApplicationContext(), this.workFolder));
    }

    /**
     * Returned with a trailing separator, so callers can append a file name directly.
     */
    public String getFolderToSave() {
        return this.demoVideoFolder;
    }

    /**
     * Must be called on the UI thread, since runTranscoding builds and shows a dialog before it
     * starts its threads.
     */
    public void executeCommands(String[] command) {
        Log.i("ffmpeg4android", "run clicked.");
        runTranscoding(command);
    }

    private void runTranscodingUsingLoader(String[] command) {
        Log.i("ffmpeg4android", "runTranscodingUsingLoader started...");
        PowerManager powerManager = (PowerManager) this.mActivity.getSystemService(Context.POWER_SERVICE);
        // PARTIAL_WAKE_LOCK keeps the CPU running while the screen may turn off. The finally block
        // always releases it.
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "VK_LOCK");
        Log.d("ffmpeg4android", "Acquire wake lock");
        wakeLock.acquire();
        // A fresh instance for each run, so the handler's fExit acts on the current run.
        this.vk = new LoadJNI();
        this.commandValidationFailedFlag = false;
        try {
            try {
                this.vk.run(command, this.workFolder, this.mActivity.getApplicationContext());
                Log.i("ffmpeg4android", "vk.run finished.");
                // The log is copied only after run returns normally. Both catches skip the copy.
                GeneralUtils.copyFileToFolder(this.vkLogPath, this.demoVideoFolder);
            } catch (CommandValidationException e) {
                Log.e("ffmpeg4android", "vk run exeption.", e);
                this.commandValidationFailedFlag = true;
            } catch (Throwable th) {
                Log.e("ffmpeg4android", "vk run exeption.", th);
            }
        } finally {
            if (wakeLock.isHeld()) {
                wakeLock.release();
                Log.i("ffmpeg4android", "Wake lock released");
            } else {
                Log.i("ffmpeg4android", "Wake lock is already released, doing nothing");
            }
        }
        // Example: a CommandValidationException gives "Command Vaidation Failed". That differs
        // from "Transcoding Status: Failed", so only the "Transcoding Completed" toast appears in
        // that case.
        final String status = this.commandValidationFailedFlag ? "Command Vaidation Failed" : GeneralUtils.getReturnCodeFromLog(this.vkLogPath);
        // Toasts need the UI thread, and this method runs on the worker thread.
        this.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(RenderingModelClass.this.mActivity, "Transcoding Completed", Toast.LENGTH_LONG).show();
                if (status.equals("Transcoding Status: Failed")) {
                    Toast.makeText(RenderingModelClass.this.mActivity, "Check: " + RenderingModelClass.this.vkLogPath + " for more information.", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void runTranscoding(final String[] command) {
        // A new dialog is made on every call. It cannot be canceled, so it closes only through the
        // handler, after the run ends or after Cancel.
        this.progressBar = new ProgressDialog(this.mActivity);
        this.progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        this.progressBar.setTitle("Rendering Data...");
        this.progressBar.setMessage("Press the cancel button to end the operation");
        this.progressBar.setMax(100);
        this.progressBar.setProgress(0);
        this.progressBar.setCancelable(false);
        // Cancel goes through the handler, which dismisses the dialog and calls fExit. The
        // dismissal also ends the progress thread's loop.
        this.progressBar.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                RenderingModelClass.this.handler.sendEmptyMessage(STOP_TRANSCODING_MSG);
            }
        });
        this.progressBar.show();
        new Thread() {
            @Override
            public void run() {
                Log.d("ffmpeg4android", "Worker started");
                try {
                    RenderingModelClass.this.runTranscodingUsingLoader(command);
                    // FINISHED_TRANSCODING_MSG is sent only after the run returns, whatever its
                    // outcome.
                    RenderingModelClass.this.handler.sendEmptyMessage(FINISHED_TRANSCODING_MSG);
                } catch (Exception e) {
                    Log.e("threadmessage", e.getMessage());
                }
            }
        }.start();
        // The ProgressCalculator is built when this thread object is created and reads the log at
        // vkLogPath.
        new Thread() {
            ProgressCalculator pc = new ProgressCalculator(RenderingModelClass.this.vkLogPath);

            @Override
            public void run() {
                Log.d("ffmpeg4android", "Progress update started");
                try {
                    // Poll the log until the calculator reports exactly 100 or the dialog is
                    // dismissed, as the run's end and Cancel do.
                    while (RenderingModelClass.this.progressBar.isShowing()) {
                        sleep(300L);
                        int progress = this.pc.calcProgress();
                        // 0 is skipped, values 1 to 99 update the bar (for example 42 shows 42%),
                        // and 100 resets the calculator and ends the thread. Values above 100
                        // change nothing and the loop keeps polling.
                        if (progress != 0 && progress < 100) {
                            RenderingModelClass.this.progressBar.setProgress(progress);
                        } else if (progress == 100) {
                            Log.i("ffmpeg4android", "==== progress is 100, exiting Progress update thread");
                            // Resets the calculator's state before the next run.
                            this.pc.initCalcParamsForNextInter();
                            return;
                        }
                    }
                } catch (Exception e) {
                    Log.e("threadmessage", e.getMessage());
                }
            }
        }.start();
    }
}
