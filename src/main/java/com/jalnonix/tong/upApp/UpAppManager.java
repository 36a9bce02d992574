/*
 * Shows a progress dialog that cannot be cancelled and streams the update into dir/name.apk
 * through Network.downloadRequest. When the download finishes, it compares the file's MD5 with the
 * expected value and only then opens the package installer on a FileProvider uri. Every callback
 * posts its UI work to the main looper through mainHandler. The dialog field is shared between
 * downloadApk and those callbacks, so a second call replaces it.
 */
package com.jalnonix.tong.upApp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.jalnonix.tong.net.Network;
import com.jalnonix.tong.net.ResultDownloadHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * Downloads a new version of the app, checks its md5 and hands it to the installer.
 */
public class UpAppManager {
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AlertDialog dialog;

    public UpAppManager(Context context) {
        this.context = context;
    }

    public void downloadApk(String url, String dir, String name, String upInfo, final String md5) {
        // Creates the directory and any missing parents; a directory that already exists is left
        // as it is.
        new File(dir).mkdirs();
        final File apk = new File(dir, name + ".apk");
        // The dialog cannot be cancelled, so it stays up until a finish or failure callback
        // dismisses it; progress callbacks only rewrite its message.
        dialog = new AlertDialog.Builder(context).setTitle("发现新版本").setMessage(upInfo + "\n正在下载...").setCancelable(false).create();
        dialog.show();
        Network.downloadRequest(url, apk.getPath(), new ResultDownloadHandler(context) {
            @Override
            public void onFinish() {
                mainHandler.post(() -> {
                    dialog.dismiss();
                    // A null md5 or a mismatch deletes the file instead of installing it. The
                    // comparison ignores case because fileMd5 always produces lowercase hex.
                    if (md5 != null && md5.equalsIgnoreCase(fileMd5(apk))) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The authority is the package name plus .fileprovider; getUriForFile
                        // throws if no provider with that authority covers the apk's path.
                        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk),
                                "application/vnd.android.package-archive");
                        // NEW_TASK lets a plain Context start the installer, and the read grant
                        // lets the installer open the content uri.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        context.startActivity(intent);
                    } else {
                        apk.delete();
                        new AlertDialog.Builder(context).setMessage("安装包校验失败，请稍后重试").show();
                    }
                });
            }

            @Override
            public void onProgress(int progress, int size) {
                // Only the percentage is shown; for example, progress 42 gives 正在下载... 42%. The
                // size argument is not used.
                mainHandler.post(() -> dialog.setMessage(upInfo + "\n正在下载... " + progress + "%"));
            }

            @Override
            public void onFailure(String error) {
                mainHandler.post(() -> {
                    dialog.dismiss();
                    new AlertDialog.Builder(context).setMessage(error).show();
                });
            }
        });
    }

    /**
     * The md5 of a file as 32 lowercase hex digits, or "" when it cannot be read.
     */
    public static String fileMd5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            // Signum 1 makes BigInteger read the 16 digest bytes as a positive number. %032x pads
            // with leading zeros, so a digest that starts with zero bytes still gives 32 digits.
            return String.format("%032x", new BigInteger(1, digest.digest()));
        } catch (Exception e) {
            // Any failure, such as a missing file or a read error, returns an empty string instead
            // of throwing.
            return "";
        }
    }
}
