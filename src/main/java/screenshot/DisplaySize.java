/*
 * Reads the pixel width and height of an activity's default display once, at construction; when
 * the activity, display, resources or display metrics are null, both fields keep their default of
 * 0.
 */
package screenshot;

import android.app.Activity;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;

public class DisplaySize {
    int width;
    int height;
    public DisplaySize(Activity activity) {
        if(activity == null){
            return;
        }

        if(activity.getWindowManager().getDefaultDisplay() == null){
            return;
        }

        if(activity.getResources() == null){
            return;
        }

        if(activity.getResources().getDisplayMetrics() == null){
            return;
        }

        Point size = getDisplaySize(activity.getWindowManager().getDefaultDisplay());
        this.width = size.x;
        this.height = size.y;
    }

    private Point getDisplaySize(Display display){
        Point outPoint = new Point();
        if (display == null) {
            return outPoint;
        }
        // From API 17 the real size is used, which does not subtract system decoration such as the
        // navigation bar; older versions report only the app-usable size.
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealSize(outPoint);
        } else {
            display.getSize(outPoint);
        }
        return  outPoint;
    }
}
