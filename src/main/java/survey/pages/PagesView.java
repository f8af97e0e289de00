/*
 * Declares the calls a paged survey view must support: moving forward or back, showing loading,
 * dismissing, receiving page fragments and resolving localized strings.
 */
package survey.pages;

import androidx.appcompat.app.AppCompatActivity;

import com.instabug.library.core.ui.BaseContract;

import java.util.List;

public interface PagesView extends BaseContract.View<AppCompatActivity> {
    void showNextPage();

    void showPreviousPage();

    void showLoading();

    void dismiss();

    void setPages(List<PageFragment> fragments);

    String getLocalizedString(int stringId);
}
