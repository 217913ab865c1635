/*
 * Collects static helpers that start screens through Intents, each packing its arguments under
 * fixed string extra keys that the receiving activity must read back with the same names and value
 * types. Most helpers use plain startActivity. The requestCode overload, the crop helper and both
 * image selector helpers use startActivityForResult, so their results arrive in the calling
 * activity's onActivityResult. The crop helper fills and launches its Intent later, from an RxJava
 * subscription delivered on the main thread.
 */
package com.vector.tol.display;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.vector.tol.event.CoinRecord;
import com.vector.tol.greendao.model.Coin;
import com.vector.tol.greendao.model.CoinImage;
import com.vector.tol.ui.activity.CoinRecordActivity;
import com.vector.tol.ui.activity.GoalCreateActivity;
import com.vector.tol.ui.activity.MoveGoalActivity;
import com.vector.tol.ui.image.Image;
import com.vector.tol.ui.image.ImageSelectorActivity;
import com.vector.tol.ui.image.ImageSelectorPreviewImageActivity;
import com.vector.tol.ui.image.ShowImageViewActivity;
import com.vector.tol.util.UriUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class Display {

    public static void startActivity(Context context, Class<?> clazz) {
        context.startActivity(new Intent(context, clazz));
    }

    /**
     * Stored under key_object. The receiver must read it back as a Serializable using the same
     * key.
     */
    public static void startActivity(Context context, Class<?> clazz, Serializable serializable) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra("key_object", serializable);
        context.startActivity(intent);
    }

    /**
     * This long overload and the int overload below both write key_id, but with different extra
     * types. The receiver must use the matching getter, getLongExtra or getIntExtra, or it gets
     * its default value.
     */
    public static  void startActivityAndId(Context context, Class<?> clazz, long id) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra("key_id", id);
        context.startActivity(intent);
    }

    public static  void startActivityAndBool(Context context, Class<?> clazz, boolean bool) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra("key_bool", bool);
        context.startActivity(intent);
    }

    public static void startActivityAndId(Context context, Class<?> clazz, int id) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra("key_id", id);
        context.startActivity(intent);
    }

    /**
     * The String and int overloads both use key_type, so the receiver must read it back with the
     * matching type.
     */
    public static void startActivityAndType(Context context, Class<?> clazz, String type) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra("key_type", type);
        context.startActivity(intent);
    }

    public static void startActivityAndType(Context context, Class<?> clazz, int type) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra("key_type", type);
        context.startActivity(intent);
    }

    /**
     * Writes two extras: desc under key_desc and bool under key_bool.
     */
    public static void startActivityAndDesc(Context context, Class<?> clazz, String desc, boolean bool) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra("key_desc", desc);
        intent.putExtra("key_bool", bool);
        context.startActivity(intent);
    }

    /**
     * Needs an Activity rather than a Context, because the result is delivered to that activity's
     * onActivityResult with the given requestCode.
     */
    public static void startActivity(Activity activity, Class<?> clazz, int requestCode){
        activity.startActivityForResult(new Intent(activity, clazz), requestCode);
    }

    /**
     * Writes the same key_id long extra as startActivityAndId with a long id, fixed to
     * GoalCreateActivity.
     */
    public static void updateGoal(Context context, long id) {
        Intent intent = new Intent(context, GoalCreateActivity.class);
        intent.putExtra("key_id", id);
        context.startActivity(intent);
    }

    /**
     * Uses key_goal_id and key_id_3 rather than key_id, so these extras do not collide with the id
     * that updateGoal sends.
     */
    public static void createdGoal(Context context, long parentGoalId, long parentFolderId) {
        Intent intent = new Intent(context, GoalCreateActivity.class);
        intent.putExtra("key_goal_id", parentGoalId);
        intent.putExtra("key_id_3", parentFolderId);
        context.startActivity(intent);
    }

    public static void showMoveGoalActivity(Context context, long id, long id2) {
        Intent intent = new Intent(context, MoveGoalActivity.class);
        intent.putExtra("key_id", id);
        intent.putExtra("key_id_2", id2);
        context.startActivity(intent);
    }

    /**
     * The Coin and its images are combined into a CoinRecord and sent as a fastjson JSON string,
     * so the receiver must parse key_object from a String, not a Serializable. The three int
     * values travel as separate extras.
     */
    public static void showCoinRecordActivity(Activity activity, Coin coin, List<CoinImage> coinImages,
                                              int minStartTime, int maxEndTime, int coinDate) {
        Intent intent = new Intent(activity, CoinRecordActivity.class);
        intent.putExtra("key_object", JSON.toJSONString(new CoinRecord(coin, coinImages)));
        intent.putExtra("minStartTime", minStartTime);
        intent.putExtra("maxEndTime", maxEndTime);
        intent.putExtra("coinDate", coinDate);
        activity.startActivity(intent);
    }

    /**
     * 调用系统自带裁剪功能
     */
    public static void showPhotoZoom(Activity activity, File file, Uri outFile, int size, int requestCode) {
        // The Intent is created immediately but filled and launched only once the single just("")
        // item reaches the consumer. Because of observeOn(mainThread), getImageContentUri and
        // startActivityForResult run on the main thread, and this method returns before the crop
        // screen starts.
        Intent intent = new Intent("com.android.camera.action.CROP");
        Observable.just("").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(UriUtils.getImageContentUri(activity, file), "image/*"); //设置数据源和类型
            intent.putExtra("crop", "true");//才能出剪辑的小方框，不然没有剪辑功能，只能选取图片
            intent.putExtra("scale", true);  // 去黑边
            intent.putExtra("scaleUpIfNeeded", true);  // 去黑边
            // An aspect ratio of 1:1 plus equal outputX and outputY gives a square crop. For
            // example, size 300 requests a 300 by 300 image.
            intent.putExtra("aspectX", 1); //宽高的比例
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", size); //裁剪后的大小
            intent.putExtra("outputY", size);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", true); // no face detection
            // The crop is written to outFile, and return-data false asks for no bitmap in the
            // result Intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outFile);
            intent.putExtra("return-data", false);
            activity.startActivityForResult(intent, requestCode);
        },(Throwable throwable) -> {
            Toast.makeText(activity, throwable.getMessage(), Toast.LENGTH_SHORT).show();
        });
    }

    public static void showLargeImage(Activity activity, String uri) {
        // Wraps the one uri in a single-element array and uses it as both the small and large
        // list. Viewing starts at position 0 with a 20 by 20 small image size.
        String[] uris = {uri};
        Intent intent = new Intent(activity, ShowImageViewActivity.class);
        intent.putExtra(ShowImageViewActivity.KEY_SMALL_URIS, uris);
        intent.putExtra(ShowImageViewActivity.KEY_LARGE_URIS, uris);
        intent.putExtra(ShowImageViewActivity.KEY_INIT_POSITION, 0);
        intent.putExtra(ShowImageViewActivity.KEY_SMALL_IMAGE_WIDTH, 20);
        intent.putExtra(ShowImageViewActivity.KEY_SMALL_IMAGE_HEIGHT, 20);
        activity.startActivity(intent);
    }

    /**
     * Passes both arrays through as given. Nothing here checks that they are the same length or
     * that initPosition is within range.
     */
    public static void showLargeImage(Activity activity, String[] smallImageUris, String[] largeImageUris,
                                      int initPosition, int smallImageWidth, int smallImageHeight) {
        Intent intent = new Intent(activity, ShowImageViewActivity.class);
        intent.putExtra(ShowImageViewActivity.KEY_SMALL_URIS, smallImageUris);
        intent.putExtra(ShowImageViewActivity.KEY_LARGE_URIS, largeImageUris);
        intent.putExtra(ShowImageViewActivity.KEY_INIT_POSITION, initPosition);
        intent.putExtra(ShowImageViewActivity.KEY_SMALL_IMAGE_WIDTH, smallImageWidth);
        intent.putExtra(ShowImageViewActivity.KEY_SMALL_IMAGE_HEIGHT, smallImageHeight);
        activity.startActivity(intent);
    }

    /**
     * 选择图片
     */
    public static void showImageSelector(Activity activity, int maxSize, List<Image> selectedImages) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra("key_max_size", maxSize);
        // The cast only succeeds if the list object is Serializable at runtime, as an ArrayList
        // is. Any other List fails here with a ClassCastException. The result comes back with
        // request code 1.
        intent.putExtra("key_selected_image", (Serializable) selectedImages);
        activity.startActivityForResult(intent, 1);
    }

    public static void showPreviewImageSelector(Activity activity, int position, List<Image> selectedImages) {
        Intent intent = new Intent(activity, ImageSelectorPreviewImageActivity.class);
        intent.putExtra("key_position", position);
        intent.putExtra("key_selected_image", (Serializable) selectedImages);
        // Returns with request code 0, distinct from the selector's 1, so onActivityResult can
        // tell the two screens apart.
        activity.startActivityForResult(intent, 0);
    }
}
