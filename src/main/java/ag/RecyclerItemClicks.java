package ag;

import androidx.recyclerview.widget.RecyclerView;

import support.ItemClickSupport;

public final class RecyclerItemClicks {

    private RecyclerItemClicks() {
    }

    public static ItemClickSupport attachTo(RecyclerView recyclerView) {
        return ItemClickSupport.addTo(recyclerView);
    }
}
