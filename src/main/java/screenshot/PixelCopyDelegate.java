/*
 * Captures an activity's window into a bitmap as an RxJava Observable that does nothing until
 * subscribed. The chain allocates a bitmap sized to the display, then on the main thread hides the
 * requested views and records their old visibility, then asks PixelCopy to fill the bitmap. The
 * callback masks and saves a successful copy, restores the views on either outcome, and emits the
 * bitmap or an error. The visibility map travels beside the bitmap in a Pair so the last stage can
 * undo what the middle stage did.
 */
package screenshot;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.PixelCopy;
import android.view.View;

import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.BitmapUtils;
import com.instabug.library.util.InstabugSDKLogger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.HashMap;

import memory.MemoryUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

public class PixelCopyDelegate {
    /**
     * Looks each id up in the activity's view hierarchy, skips ids with no view, and stores each
     * found view's current visibility before setting it to GONE so restoreViews can put it back; a
     * null activity or null id array yields an empty map and hides nothing.
     */
    private static HashMap<View, Integer> hideViews(final Activity activity, final int[] viewId) {
        HashMap<View, Integer> viewIdMap = new HashMap<View, Integer>();
        if (activity == null) {
            return viewIdMap;
        }

        if (viewId != null) {
            for (int i = 0; i < viewId.length; i++) {
                View view = activity.findViewById(viewId[i]);
                if (view != null) {
                    int previousVisibility = view.getVisibility();
                    viewIdMap.put(view, previousVisibility);
                    view.setVisibility(View.GONE);
                }
            }
        }

        return viewIdMap;
    }

    /**
     * Hands a successful copy to BitmapSaver and recycles the bitmap for any other PixelCopy
     * result, freeing its pixel memory.
     */
    private static void saveOrRecycle(final Activity activity, final int copyResult, final Bitmap bitmap) {
        if (copyResult == PixelCopy.SUCCESS) {
            BitmapSaver.save(activity, bitmap);
        } else {
            bitmap.recycle();
        }
    }

    /**
     * Puts each view back to the visibility stored by hideViews; a null or empty map means nothing
     * was hidden.
     */
    private static void restoreViews(HashMap<View, Integer> viewHashMap) {
        if (viewHashMap == null) {
            return;
        }
        if (viewHashMap.size() == 0) {
            return;
        }

        for (final HashMap.Entry<View, Integer> entry : viewHashMap.entrySet()) {
            entry.getKey().setVisibility(entry.getValue());
        }
    }

    public static Observable<Bitmap> capture(final Activity activity, final int[] viewId) {
        Observable<Bitmap> screenCaptureObservable = Observable.create(new ObservableOnSubscribe<Bitmap>() {
                    @Override
                    public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                        // A null activity or display leaves width and height at 0, and
                        // Bitmap.createBitmap throws IllegalArgumentException for a zero size,
                        // which the catch turns into an error on the stream.
                        DisplaySize displaySize = new DisplaySize(activity);
                        try {
                            Bitmap bitmap;
                            // Full-color bitmap only when it fits the available memory
                            if ((displaySize.width * displaySize.height * 4) < MemoryUtils.getMemoryClass(activity)) {
                                bitmap = Bitmap.createBitmap(displaySize.width, displaySize.height, Bitmap.Config.ARGB_8888);
                            } else {
                                // For a 1080 by 1920 display the check computes 1080 * 1920 * 4 =
                                // 8,294,400, the bytes of an ARGB_8888 bitmap at four per pixel;
                                // RGB_565 stores two bytes per pixel, so this bitmap needs
                                // 4,147,200.
                                bitmap = Bitmap.createBitmap(displaySize.width, displaySize.height, Bitmap.Config.RGB_565);
                            }

                            emitter.onNext(bitmap);
                        } catch (IllegalArgumentException | OutOfMemoryError e) {
                            // The logged message is empty when the exception carries none and a
                            // fixed text otherwise; the exception itself is still logged and then
                            // sent as the stream's error.
                            InstabugSDKLogger.e(PixelCopyDelegate.class.getSimpleName(), e.getMessage() != null ? "Something went wrong while capturing " : "", e);
                            emitter.onError(e);
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Bitmap, Pair<Bitmap, HashMap<View, Integer>>>() {

                    // Runs on the main thread because of the preceding observeOn, which hideViews
                    // needs since it changes view visibility.
                    @Override
                    public Pair<Bitmap, HashMap<View, Integer>> apply(Bitmap bitmap) throws Exception {
                        HashMap<View, Integer> previousVisibilityHashMap = PixelCopyDelegate.hideViews(activity, viewId);
                        return new Pair<>(bitmap, previousVisibilityHashMap);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<Pair<Bitmap, HashMap<View, Integer>>, Observable<Bitmap>>() {
                    // Wraps the callback-based PixelCopy request in its own Observable so the
                    // outer chain waits for the copy to finish before anything downstream receives
                    // the bitmap.
                    @Override
                    public Observable<Bitmap> apply(final Pair<Bitmap, HashMap<View, Integer>> pair) throws Exception {
                        final Bitmap bitmap = pair.first;
                        final HashMap<View, Integer> viewHashMap = pair.second;
                        return Observable.create(new ObservableOnSubscribe<Bitmap>() {
                            @Override
                            public void subscribe(final ObservableEmitter<Bitmap> emitter) throws Exception {
                                try {
                                    // The copy is asynchronous: the bitmap is emitted only from the
                                    // callback, after pixels are filled, and hidden views are restored
                                    // there.
                                    PixelCopy.request(activity.getWindow(), bitmap, new PixelCopy.OnPixelCopyFinishedListener() {
                                        @Override
                                        public void onPixelCopyFinished(int copyResult) {
                                            if (copyResult == PixelCopy.SUCCESS) {
                                                // Masking happens before saving, so private views never
                                                // reach the saved image.
                                                BitmapUtils.maskBitmap(activity, bitmap, SettingsManager.getInstance(), null);
                                                saveOrRecycle(activity, copyResult, bitmap);
                                            } else {
                                                // A failed copy leaves the bitmap's pixels unfilled,
                                                // so it is recycled instead of saved and never
                                                // emitted.
                                                final String TAG = PixelCopyDelegate.class.getSimpleName();
                                                InstabugSDKLogger.e(TAG, "Something went wrong while capturing ");
                                                bitmap.recycle();
                                            }
                                            // Runs on both outcomes so hidden views never stay GONE after
                                            // a finished copy; if request itself throws, the catch below
                                            // restores them.
                                            restoreViews(viewHashMap);
                                            if (copyResult == PixelCopy.SUCCESS) {
                                                emitter.onNext(bitmap);
                                            } else {
                                                // A failed copy surfaces as an
                                                // IllegalStateException, so subscribers reach
                                                // onError rather than receiving nothing.
                                                emitter.onError(new IllegalStateException("Something went wrong while capturing "));
                                            }
                                        }
                                    }, new Handler(Looper.getMainLooper()));
                                } catch (Exception e) {
                                    // Runs when request throws before any callback; the views
                                    // hidden earlier are restored and the unused bitmap is
                                    // recycled before the error is emitted.
                                    final String TAG = PixelCopyDelegate.class.getSimpleName();
                                    InstabugSDKLogger.e(TAG, e.getMessage() != null ? "Something went wrong while capturing " : "", e);
                                    restoreViews(viewHashMap);
                                    bitmap.recycle();
                                    emitter.onError(e);
                                }
                            }
                        });
                    }
                });

        // Nothing above executes until a subscriber subscribes, and each subscription repeats the
        // whole capture with a new bitmap.
        return screenCaptureObservable;
    }
}
