package base;

import android.os.Bundle;
import android.view.View;

/**
 * A layout fragment that is told through onViewReady when its bound view has been created.
 */
public abstract class BaseFragment2 extends BaseLayoutFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after super, so views bound in onCreateView are in place when onViewReady runs.
        onViewReady();
    }

    /**
     * Runs inside onViewCreated, before the subclass's own work there.
     */
    public void onViewReady() {
    }
}
