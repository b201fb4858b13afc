/*
 * Queries MediaStore for images, audio and video on a new background thread. Rows whose file is
 * missing, whose size is 1 KB or less, or (for audio and video) whose duration is not at least one
 * second are skipped. Each remaining row becomes a MediaModel tagged 0, 1 or 2, and the list is
 * handed to MediaLoadCallback on the UI thread. The class also deletes MediaStore rows by path,
 * formats mm:ss durations and asks the media scanner to index a path.
 */
package com.elnodor.image.nten.data;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.elnodor.image.nten.entity.MediaModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class MediaQueryUtils {

    /**
     * This array supplies both the selection arguments and, through buildMimeSelection, the number
     * of "=?" placeholders, so the two always match in count.
     */
    private final static String[] IMAGE_MIME_TYPES = new String[]{
            "image/jpeg",
            "image/png",
            "image/jpg",
            "image/bmp",
            "image/webp"
    };

    /**
     * Removes the MediaStore image row whose DATA column equals path exactly; a null or empty path
     * does nothing.
     */
    public static void deleteImage(Context context, String path) {
        if (TextUtils.isEmpty(path)) return;
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver mContentResolver = context.getContentResolver();
        String where = MediaStore.Images.Media.DATA + "=?";
        mContentResolver.delete(uri, where, new String[]{path});
    }

    /**
     * Same as deleteImage, but against the video table.
     */
    public static void deleteVideo(Context context, String path) {
        if (TextUtils.isEmpty(path)) return;
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        ContentResolver mContentResolver = context.getContentResolver();
        String where = MediaStore.Video.Media.DATA + "=?";
        mContentResolver.delete(uri, where, new String[]{path});
    }

    /**
     * Appends the remaining time, total minus past, in mm:ss form. For example, 125000 and 5000 ms
     * give str followed by "02:00".
     */
    public static String appendDuration(String str, long totalDuration, long pastDuration) {
        long diff = totalDuration - pastDuration;
        return str + formatDuration(diff);
    }

    /**
     * Partial seconds are truncated and minutes are never folded into hours: 3725000 ms is 3725 s,
     * which prints as "62:05". Anything under 1000 ms prints as "00:00".
     */
    public static String formatDuration(long milliSec) {
        long sec = milliSec / 1000;
        long min = sec / 60;
        sec = sec % 60;
        return String.format(Locale.CHINA, "%02d:%02d", min, sec);
    }

    /**
     * Writes one "mime_type=?" clause per array entry joined by " or ". For the five image types
     * the loop adds four "=? or mime_type" pieces, and the final "=?" completes the fifth.
     */
    private static String buildMimeSelection(String[] strArr) {
        StringBuilder stringBuilder = new StringBuilder(MediaStore.Images.ImageColumns.MIME_TYPE);
        int i = 0;
        while (i < strArr.length - 1) {
            stringBuilder.append("=? or ");
            stringBuilder.append(MediaStore.Images.ImageColumns.MIME_TYPE);
            i++;
        }
        stringBuilder.append("=?");
        return stringBuilder.toString();
    }

    /**
     * Returns at once if either argument is null. Otherwise the query runs off the main thread,
     * sorted by newest modification first. If the resolver returns a null cursor, the callback is
     * never invoked.
     */
    public static void loadImages(Activity activity, MediaLoadCallback callback){
        if (activity==null || callback==null) return;
        new Thread(()->{
            ArrayList<MediaModel> models = new ArrayList<>();
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] columns = new String[]{
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.MIME_TYPE,
                    MediaStore.Images.Media.SIZE,
                    MediaStore.Images.Media.WIDTH,
                    MediaStore.Images.Media.HEIGHT,
            };
            ContentResolver contentResolver = activity.getContentResolver();
            Cursor cursor = contentResolver.query(uri, columns, buildMimeSelection(IMAGE_MIME_TYPES),
                    IMAGE_MIME_TYPES, MediaStore.Images.Media.DATE_MODIFIED + " desc");
            if (cursor!=null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    File file = new File(path);
                    // A MediaStore row can outlive its file, so each path is checked on disk
                    // before use.
                    if (!file.exists()) {
                        //图片不存在
                        continue;
                    }
                    long sizeV = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                    if (sizeV <= 1024) {
                        //图片小于1KB，不显示
                        continue;
                    }
                    MediaModel model = new MediaModel();
                    model.setPath(path);
                    model.setName(file.getName());
                    model.setSizeV(sizeV);
                    model.setSize(FileUtils.formatSize(sizeV));
                    model.setMimeType(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE)));
                    int width = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.WIDTH));
                    int height = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT));
                    // When MediaStore reports 0 for either side, both are read from the file
                    // header instead; that read swaps them for EXIF orientation 6 or 8.
                    if (width == 0 || height == 0) {
                        int[] imageSize = ImageSizeUtils.getImageSize(file.getPath());
                        width = imageSize[0];
                        height = imageSize[1];
                    }
                    model.setWidth(width);
                    model.setHeight(height);
                    // loadImages tags its models 0, loadAudios 1 and loadVideos 2, so one
                    // MediaModel list can carry any of the three kinds.
                    model.setFlag(0);
                    models.add(model);
                }
                cursor.close();
                // The list is built on the worker thread and posted with runOnUiThread, so
                // onMediaLoaded runs on the main thread, even when the list is empty.
                activity.runOnUiThread(()-> callback.onMediaLoaded(models));
            }
        }).start();
    }

    /**
     * Follows the same flow as loadImages, but with an empty selection, so every audio row is
     * read. It also drops rows without a positive duration.
     */
    public static void loadAudios(Activity activity, MediaLoadCallback callback){
        if (activity==null || callback==null) return;
        new Thread(()->{
            ArrayList<MediaModel> models = new ArrayList<>();
            Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            String[] columns = new String[]{
                    MediaStore.Audio.Media.DATA,
                    MediaStore.Audio.Media.SIZE,
                    MediaStore.Audio.Media.DURATION,
                    MediaStore.Audio.Media.MIME_TYPE,
            };
            ContentResolver contentResolver = activity.getContentResolver();
            Cursor cursor = contentResolver.query(uri, columns, "", new String[]{},
                    MediaStore.Images.Media.DATE_MODIFIED + " desc");
            if (cursor!=null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                    File file = new File(path);
                    if (!file.exists()) {
                        //音频不存在
                        continue;
                    }
                    long sizeV = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE));
                    if (sizeV <= 1024) {
                        //音频小于1KB，不显示
                        continue;
                    }
                    long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
                    if (duration <= 0) {
                        //无效音频
                        continue;
                    }
                    // A positive duration under one second still formats as "00:00" and is dropped
                    // here; 800 ms is one such case.
                    String strDuration = formatDuration(duration);
                    if (strDuration.equals("00:00")){
                        //无效音频
                        continue;
                    }
                    MediaModel model = new MediaModel();
                    model.setPath(path);
                    model.setName(file.getName());
                    model.setSizeV(sizeV);
                    model.setSize(FileUtils.formatSize(sizeV));
                    // Both the raw milliseconds and the mm:ss text are stored, so callers need not
                    // format again.
                    model.setDuration(duration, strDuration);
                    model.setMimeType(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE)));
                    model.setFlag(1);
                    models.add(model);
                }
                cursor.close();
                activity.runOnUiThread(()->callback.onMediaLoaded(models));
            }
        }).start();
    }

    /**
     * Video version of loadAudios with the same size and duration filters. Width and height are
     * taken straight from MediaStore, without the header fallback that loadImages uses for zero
     * values.
     */
    public static void loadVideos(Activity activity, MediaLoadCallback callback){
        if (activity==null || callback==null) return;
        new Thread(()->{
            ArrayList<MediaModel> models = new ArrayList<>();
            Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            String[] columns = new String[]{
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.DURATION,
                    MediaStore.Video.Media.MIME_TYPE,
                    MediaStore.Video.Media.SIZE,
                    MediaStore.Video.Media.WIDTH,
                    MediaStore.Video.Media.HEIGHT
            };
            ContentResolver contentResolver = activity.getContentResolver();
            Cursor cursor = contentResolver.query(uri, columns, "", new String[]{},
                    MediaStore.Video.Media.DATE_MODIFIED + " desc");
            if (cursor!=null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                    File file = new File(path);
                    if (!file.exists()) {
                        //视频不存在
                        continue;
                    }
                    long sizeV = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.SIZE));
                    if (sizeV <= 1024) {
                        //视频小于1KB，不显示
                        continue;
                    }
                    long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                    if (duration <= 0) {
                        //无效视频
                        continue;
                    }
                    String strDuration = formatDuration(duration);
                    if (strDuration.equals("00:00")){
                        //无效视频
                        continue;
                    }
                    MediaModel model = new MediaModel();
                    model.setPath(path);
                    model.setName(file.getName());
                    model.setSizeV(sizeV);
                    model.setSize(FileUtils.formatSize(sizeV));
                    model.setDuration(duration, strDuration);
                    model.setMimeType(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE)));
                    model.setWidth(cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.WIDTH)));
                    model.setHeight(cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.HEIGHT)));
                    model.setFlag(2);
                    models.add(model);
                }
                cursor.close();
                activity.runOnUiThread(()-> callback.onMediaLoaded(models));
            }
        }).start();
    }

    /**
     * Receives the filtered list; each loader calls it at most once, on the UI thread.
     */
    public interface MediaLoadCallback{
        void onMediaLoaded(ArrayList<MediaModel> models);
    }

    /**
     * Asks the media scanner to index path. Once it reports the content uri, an
     * ACTION_MEDIA_SCANNER_SCAN_FILE broadcast is sent for that uri as well. An empty path does
     * nothing.
     */
    public static void scanFile(Context context, String path) {
        if (TextUtils.isEmpty(path))return;
        MediaScannerConnection.scanFile(context,
                new String[]{path},
                null,
                (path1, uri) -> {
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(uri);
                    context.sendBroadcast(intent);
                });
    }

}
