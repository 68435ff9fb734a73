/*
 * Downloads an update package over HTTP into the app's external cache and reports progress through
 * a caller's callback and a notification. A client binds, gets the service from DownloadBinder and
 * calls loadFile. The request runs on an OkHttp worker thread, which writes the file and posts
 * prepare, progress, success or failure messages to a Handler. The Handler makes every callback
 * and notification update on its own thread. Success and failure both end with stopSelf, and on
 * success in the background the notification becomes a tap-to-install prompt.
 */
package com.obvovan.customers.jpush;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.obvovan.customers.CustomersApp;
import com.obvovan.customers.R;
import com.obvovan.customers.base.net.ServerAddress;
import com.obvovan.customers.util.LoggerUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownFileService extends Service {


 /**
  * Replaced by each loadFile call; the Handler reports to whichever callback was set most
  * recently.
  */
 private DownloadCallback callback;//外部回调

    /**
     * 下载相关对象
     */


    private Request.Builder request_builder;


    /**
     * Last percentage posted to the Handler, kept so a message is sent only when the whole-number
     * percentage changes.
     */
    private float rate = 0;

    /**
     * Last percentage passed to updateNotification; the notification is redrawn only when a new
     * value exceeds it.
     */
    private int preProgress = 0;

    static private final String TAG = DownFileService.class.getCanonicalName();
    /**
     * 下载Apk的路径
     */
    private static final String DOWN_APK_FILE_PATH = Objects.requireNonNull(CustomersApp.getContext()).getExternalCacheDir() + "/xdbj_customers_up";

    /**
     * 下载apk的名字
     */
    private static final String DOWN_APK_FILE_NAME = "xdbj_customers.apk";

    /**
     * Handler消息类型
     */
    private static final int HANDLER_CODE_EMPTY = 0;
    /**
     * Handler message codes; progress uses the literal 2 in both the sender and the switch, so
     * these codes and 0 must stay distinct from 2.
     */
    private static final int HANDLER_CODE_SUCCESS = 32;
    private static final int HANDLER_CODE_FAILURE = 33;

    /**
     * 通知相关
     */
    private NotificationManager notificationManager;
    /**
     * Created once by initNotification and then reused, so a title, progress or intent set earlier
     * carries into later notifications.
     */
    private Notification.Builder builder;
    /**
     * The same id is used for progress, completion and cancel, so each update replaces the single
     * download notification.
     */
    private int NOTIFY_ID = 1000;


    /**
     * Returned to every binding client; getService hands back this instance so the client can call
     * loadFile directly.
     */
    private DownloadBinder binder = new DownloadBinder();


    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void unbindService(ServiceConnection conn) {
        // After this service's context unbinds a connection, notifications are cancelled and the
        // manager and builder are dropped; a later loadFile recreates both in initNotification.
        super.unbindService(conn);
        notificationManager.cancelAll();
        notificationManager = null;
        builder = null;
    }

    public class DownloadBinder extends Binder {
        public DownFileService getService() {
            return DownFileService.this;
        }

    }

    /**
     * @param url 传入apk地址并先检查apk路径
     *            检查当前APK文件是否存在，存在则删除重新下载最新apk
     */
    public void loadFile(String url, DownloadCallback callback) {
        // Stored first so the Handler messages posted below, and the empty-url failure, reach this
        // caller.
        this.callback = callback;
        // A null or empty url fails at once: the caller gets onFail and complete stops the service
        // without any request.
        if (TextUtils.isEmpty(url)) {
            if (callback != null) callback.onFail("下载路径错误");
            complete("下载路径错误");
            return;
        }
        // Must run before notify, since builder and notificationManager can be null until
        // initNotification creates them.
        initNotification();
        setNotification("下载更新包", "正在下载...");
        notificationManager.notify(NOTIFY_ID, builder.build());
        // Posts the prepare message, so onPrepare runs on the Handler's thread after loadFile
        // returns.
        if (handler != null) handler.sendEmptyMessage(HANDLER_CODE_EMPTY);
        if (request_builder == null) request_builder = new Request.Builder();
        // enqueue runs the request asynchronously; both callbacks below run on an OkHttp worker
        // thread and reach the caller only through Handler messages.
        initOkHttpClient().newCall(request_builder.get().url(url).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status or a missing body is treated like a network failure.
                if (!response.isSuccessful() || response.body() == null){
                    sendFailure();
                    return;
                }
                InputStream downFileInputStream = null;
                FileOutputStream downFileOutputStream = null;
                byte[] bytes = new byte[2048];
                try {
                    downFileInputStream = response.body().byteStream();
                    /*长度*/
                    long contentLength = response.body().contentLength();
                    /*已下载长度*/
                    long sum_len = 0;
                    // The directory is created on demand; the mkdirs result is not checked, so a
                    // failure shows up when the file is created or opened and lands in the catch
                    // below.
                    File destFileDir = new File(DOWN_APK_FILE_PATH);
                    LoggerUtils.d(TAG, "-----destFileDir:" + DOWN_APK_FILE_PATH);
                    if (!destFileDir.exists() || !destFileDir.isDirectory()) {
                        destFileDir.mkdirs();
                    }
                    // Any package left from an earlier download is deleted, so the new bytes
                    // always go into a fresh file.
                    File file = new File(DOWN_APK_FILE_PATH + "/" + DOWN_APK_FILE_NAME);
                    LoggerUtils.d(TAG, "file.getPath:" + file.getAbsolutePath());
                    /*如果文件存在则删除*/
                    if (file.exists()) {
                        file.delete();
                    }
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    downFileOutputStream = new FileOutputStream(file);
                    int len = 0;
                    // Copies in 2 KB chunks and adds up the byte count for the percentage.
                    while ((len = downFileInputStream.read(bytes)) != -1) {
                        downFileOutputStream.write(bytes, 0, len);
                        sum_len += len;
                        /*下载进度*/
                        int progress = contentLength > 0 ? (int) (sum_len * 1.0f / contentLength * 100) : 0;
                        if (rate != progress) {
                            /*进度消息*/
                            Message message = Message.obtain();
                            message.what = 2;
                            message.obj = progress;
                            if (handler != null) handler.sendMessage(message);
                            rate = progress;
                        }
                    }
                    // Success is posted only after the whole body is written and flushed; the File
                    // travels in message.obj.
                    downFileOutputStream.flush();
                    Message message = Message.obtain();
                    message.what = HANDLER_CODE_SUCCESS;
                    message.obj = file;
                    if (handler != null) handler.sendMessage(message);
                } catch (Exception e) {
                    // Any error while writing reports failure, and the partial file stays on disk.
                    LoggerUtils.e(TAG, " saveFile is error " + e.getMessage());
                    sendFailure();
                } finally {
                    // Streams are closed even after failure; errors while closing are only logged.
                    try {
                        if (downFileInputStream != null) downFileInputStream.close();
                        if (downFileOutputStream != null) downFileOutputStream.close();
                    } catch (Exception e) {
                        LoggerUtils.e(TAG, "write bytes is finally error " + e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Posts failure with a fixed text; the Handler then cancels the notification, reports the text
     * and stops the service.
     */
    private void sendFailure() {
        Message message = Message.obtain();
        message.what = HANDLER_CODE_FAILURE;
        message.obj = "下载失败";
        if (handler != null) handler.sendMessage(message);
    }

    private OkHttpClient initOkHttpClient() {
        // A new client is built for each download.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(100000, TimeUnit.SECONDS);
        // This network interceptor returns the response rebuilt without changes.
        builder.networkInterceptors().add(chain -> chain.proceed(chain.request()).newBuilder().build());
        // Added as an application interceptor, so it runs before the network interceptors and sees
        // each call once.
        builder.addInterceptor(new ServerAddress());
        return builder.build();
    }

    /**
     * @param file 文件内容信息
     * @return 返回安装Apk的意图
     */
    private Intent installIntent(File file) {
        try {
            // The authority is the package name plus ".fileProvider"; getUriForFile throws unless
            // a FileProvider with that authority covers the file's directory, and the catch then
            // returns null.
            String authority = CustomersApp.getContext().getPackageName() + ".fileProvider";
            LoggerUtils.d(TAG, "installIntent.authority:"+authority);
            Uri uri = FileProvider.getUriForFile(CustomersApp.getContext(), authority, file);
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // From Android N on, file URIs can't be handed to other apps, so a content URI with a
            // read grant is used; older versions get the plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                install.setDataAndType(uri, "application/vnd.android.package-archive");
            } else {
                install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            return install;
        } catch (Exception e) {
            LoggerUtils.e(TAG,"installIntent error:"+e.getMessage());
            return null;
        }
    }


    /**
     * Delivered on the Handler's thread: onPrepare once per loadFile, onProgress per changed
     * percentage, then onComplete or onFail; an empty url calls onFail directly.
     */
    public interface DownloadCallback {
        /**
         * 即将下载
         */
        void onPrepare();

        /**
         * 下载进度
         *
         * @param progress
         */
        void onProgress(int progress);

        /**
         * 下载完成
         *
         * @param file
         */
        void onComplete(File file);

        /**
         * 下载失败
         */
        void onFail(String msg);
    }

    /**
     * 显示下载进度的Notification
     */
    public void initNotification() {
        // Can be called repeatedly: the manager and builder are created only when absent.
        if (notificationManager == null)
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Android O and later require a channel; creating one again with the same id keeps the
        // existing channel, and minimum importance means no sound or pop-up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "up_version";
            NotificationChannel channel = new NotificationChannel(channelId, "版本更新", NotificationManager.IMPORTANCE_MIN);
            channel.setDescription("APP版本更新通知");
            notificationManager.createNotificationChannel(channel);
            if (builder == null) builder = new Notification.Builder(this, channelId);
        }else {
            if (builder == null) builder = new Notification.Builder(this);
        }
        builder.setDefaults(Notification.FLAG_ONLY_ALERT_ONCE).setVibrate(new long[]{0}).setSound(null);
    }

    /**
     * 设置下载的Notification
     */
    private void setNotification(String title, String text) {
        // Marked ongoing so the user can't swipe it away mid-download; the progress bar starts at
        // 0 of 100.
        builder.setAutoCancel(true)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(text)
                .setOngoing(true)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        builder.setProgress(100, 0, false);
    }

    /**
     * 更新Notification
     *
     * @param progress 当前下载的进度值
     */
    public void updateNotification(int progress) {
        if (builder != null && notificationManager != null) {
            /* 只在进度增加时刷新 */
            if (preProgress < progress) {
                builder.setContentText(progress + "%");
                builder.setProgress(100, progress, false);
                notificationManager.notify(NOTIFY_ID, builder.build());
            }
            // Updated even when nothing is redrawn: after 10 and then 5, a later 7 is shown
            // because it exceeds 5.
            preProgress = progress;
        }
    }

    /**
     * @param string 下载完成失败原因
     */
    private void complete(String string) {
        // When loadFile fails before initNotification, builder is still null and only the service
        // is stopped.
        if (builder != null) {
            builder.setContentTitle("新版本").setContentText(string);
            Notification notification = builder.build();
            // Assigning flags makes the final notification cancel on tap and drops the ongoing
            // flag set during download.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify(NOTIFY_ID, notification);
        }
        stopSelf();
    }

    /**
     * 是否在前台
     */
    private boolean onFront() {
        // True only when a process named after this package has foreground importance; a null or
        // empty process list counts as background.
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses;
        if ((runningAppProcesses = activityManager.getRunningAppProcesses()) == null || runningAppProcesses.isEmpty())
            return false;
        for (ActivityManager.RunningAppProcessInfo process : runningAppProcesses)
            if (process.processName.equals(getPackageName()) && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
                return true;
        return false;
    }

    @Override
    public void onDestroy() {
        // Removes the notification with the download id when the service is destroyed.
        if (notificationManager != null) notificationManager.cancel(NOTIFY_ID);
        this.notificationManager = null;
        super.onDestroy();
    }

    /**
     * Bound to the looper of the thread that constructs the service, which for a Service is the
     * main thread, so callbacks and notification updates run there.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message message) {
            try {
                switch (message.what) {
                    case HANDLER_CODE_EMPTY:
                        callback.onPrepare();
                        break;
                    // Cancels the notification before reporting, then stops the service.
                    case HANDLER_CODE_FAILURE:
                        try {
                            notificationManager.cancel(NOTIFY_ID);
                            callback.onFail((String) message.obj);
                            stopSelf();
                        } catch (Exception e) {
                            LoggerUtils.e(TAG,e.getMessage());
                        }
                        break;
                    case 2:
                        try {
                            // The progress arrives boxed as an Integer in message.obj.
                            int progress = (int) message.obj;
                            callback.onProgress(progress);
                            updateNotification(progress);
                        } catch (Exception e) {
                            LoggerUtils.e(TAG,e.getMessage());
                        }
                        break;
                    case HANDLER_CODE_SUCCESS:
                        try {
                            File file = (File) message.obj;
                            callback.onComplete(file);
                            // In the foreground only the callback is told and the notification is
                            // removed; otherwise it becomes a notification that opens the
                            // installer when tapped.
                            if (onFront()) {
                                notificationManager.cancel(NOTIFY_ID);
                            } else {
                                Intent intent = installIntent(file);
                                // FLAG_UPDATE_CURRENT refreshes the extras of an existing
                                // PendingIntent with the same request code 0.
                                PendingIntent pendingIntent = PendingIntent.getActivity(DownFileService.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                /*跳转安装界面*/
                                builder.setContentIntent(pendingIntent).setContentTitle(getPackageName()).setContentText("下载完成，点击安装").setProgress(0, 0, false).setDefaults(Notification.DEFAULT_ALL);
                                Notification notification = builder.build();
                                notification.flags = Notification.FLAG_AUTO_CANCEL;
                                notificationManager.notify(NOTIFY_ID, notification);
                            }
                            // The service stops after success, whichever branch ran.
                            stopSelf();
                        } catch (Exception e) {
                            LoggerUtils.e(TAG,e.getMessage());
                        }
                        break;

                }
            } catch (Exception e) {
                LoggerUtils.e(TAG,e.getMessage());
            }
        }
    };

}
